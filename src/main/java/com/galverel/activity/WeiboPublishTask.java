/*
 * Runnable that posts a publish to Weibo on a worker thread: it rebuilds the access token from the
 * "userInfo" preferences and writes a text from the course fields of PublishActivity. A status
 * with an image goes up only when shareToWeibo is true, while the comment, which ends with
 * publishResult, is always sent. Both requests report to one WeiboRequestCallback.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.session.Catalog;
import com.galverel.weibo.CommentCreateApi;
import com.galverel.weibo.StatusUploadApi;

class WeiboPublishTask implements Runnable {

	final PublishActivity activity;

	WeiboPublishTask(PublishActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		//新浪AccessToken
		SharedPreferences prefs = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String token = prefs.getString("access_token", null);
		String expiresIn = prefs.getString("expires_in", null);
		// The token is stored on the activity as well as used here.
		activity.accessToken = new Oauth2AccessToken(token,expiresIn);
		//微博发布
		StatusUploadApi statusUpload = new StatusUploadApi(activity.accessToken);
		CommentCreateApi commentCreateApi = new CommentCreateApi(activity.accessToken);
		
		WeiboRequestCallback callback = new WeiboRequestCallback(this);

		//分享信息的共有内容
		String publicInfo = activity.courseName+" "+activity.courseDay+" "+activity.courseTime+" "+activity.classroom+" ";
		//分享微博
		if ( activity.shareToWeibo){
			String status= "我最看不惯那些自己课不去上，老是帮别人上课的同学，我只想对这样的同学说："+publicInfo+"来帮我上吧！？报酬在： 「课代表」"+"http://app-server.example/";
			// The image path points at weibo.jpg in the app's databases directory, the file
			// WelcomeActivity.copyAssetDatabase writes.
			statusUpload.uploadStatus(status , "/data/data/com.light.galverel/databases/weibo.jpg", "0", "0", callback);
		}
		//发布微博评论
		String commentStr = publicInfo + "谁有空帮我上这门课吗？我那天有事不在学校，求代课！报酬在「课代表」"+"http://app-server.example/"+activity.publishResult;
		commentCreateApi.createComment(commentStr, Catalog.appKey, true, callback);
		
        
	}
}
