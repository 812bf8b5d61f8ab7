/*
 * Sends the chosen tags for the selected viewer to the server, then posts a Weibo comment that
 * mentions that viewer with the tag labels. It relies on TabConfirmListener having filled
 * markFlags and remarkText, and on selectedIndex pointing into activity.viewers.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.model.CourseDetail;
import com.galverel.session.Catalog;
import com.galverel.weibo.CommentCreateApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.galverel.util.HttpUtil;

class ClassMarkTask implements Runnable {

	final ClassDetialActivity activity;

	ClassMarkTask(ClassDetialActivity cda) {
		activity = cda;
	}

	@Override
	public void run() {
		CourseDetail courseDetail = activity.viewers
				.get(activity.selectedIndex);
		// The viewer's name is the value getHours() returns for the selected entry; the same value
		// is mentioned in the comment below.
		String viewerName = courseDetail.getHours();
		
		SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String token = sp.getString("access_token", null);
		String expiresIn = sp.getString("expires_in", null);
		String userId = sp.getString("user_id", null);
		
		Log.v("sentperSon:userName\t:", viewerName);
		try {
			// If the GB2312 charset is missing, the exception is printed and the name goes into
			// the query unencoded.
			viewerName = URLEncoder.encode(viewerName, "GB2312");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		// markFlags holds five comma-terminated flags, for example "1,0,1,0,0," when the first and
		// third tags were checked.
		String url = "http://campus.example/updatePersonTabs.php?userName="
				+ viewerName + "&tab=" + activity.markFlags+ "&myuid=" + userId;
		String responseBack = HttpUtil.httpRequest(url, null);
		
		Log.v("sentperSon:result\t:", responseBack);
		
		activity.weiboToken = new Oauth2AccessToken(token, expiresIn);
		CommentCreateApi commentCreateApi = new CommentCreateApi(
				activity.weiboToken);
		
		String comment = "@"+courseDetail.getHours()+" 啊哈我在「课代表」应用中发现了你，将你标记为<"+activity.remarkText+">你们觉的呢？";
		ClassShareCallback shareCallback = new ClassShareCallback(activity);
		
		// The server's reply text sits between the tag sentence and the trailing app link in the
		// posted comment.
		commentCreateApi.createComment(comment + responseBack
				+" 「课代表」http://campus.example/", Catalog.appKey, true, shareCallback);
	}

}
