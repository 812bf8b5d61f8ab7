/*
 * On a background thread, posts a Weibo comment that mentions the course publisher and offers to
 * take the class, then reports the help to the server with the user's id. The token, its expiry
 * and the user id come from the "userInfo" preferences.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.weibo.CommentCreateApi;
import com.galverel.session.Catalog;

import com.galverel.util.HttpUtil;

class ClassHelpTask implements Runnable {

	final ClassDetialActivity activity;

	ClassHelpTask(ClassDetialActivity cda) {
		activity = cda;

	}

	@Override
	public void run() {

		SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String token = sp.getString("access_token", null);
		String expiresIn = sp.getString("expires_in", null);
		String userId = sp.getString("user_id", null);

		// The token is kept on the activity as weiboToken; ClassMarkTask builds and stores it the
		// same way.
		activity.weiboToken = new Oauth2AccessToken(token, expiresIn);
		CommentCreateApi commentCreateApi = new CommentCreateApi(
				activity.weiboToken);
		
		String publisherName = activity.publisherView.getText().toString()
				.trim();
		String comment = "@" + publisherName
				+ " 我在「课代表」中看到你发的代课，刚好有空，"
				+ "想帮你上课噢！ 快联系我吧.";
		
		ClassShareCallback shareCallback = new ClassShareCallback(activity);
		
		commentCreateApi.createComment(comment,
				Catalog.appKey, true, shareCallback);
		
		// This count request is sent whatever the comment outcome, since ClassShareCallback
		// ignores success and only prints errors; its reply is discarded.
		String url = "http://campus.example/helpCount.php?uid=" + userId;
		HttpUtil.httpRequest(url, null);
	
	}

}
