/*
 * Posts a Weibo status with an image in the background after registration, using the access token
 * and expiry stored in "userInfo". ShareRequestListener receives the result, ignores success and
 * prints errors.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.weibo.StatusUploadApi;

class RegisterShareTask implements Runnable {

	final RegisterActivity activity;

	RegisterShareTask(RegisterActivity ra) {
		activity = ra;
	}

	@Override
	public void run() {

		SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String token = sp.getString("access_token", null);
		String expiresIn = sp.getString("expires_in", null);
		activity.accessToken = new Oauth2AccessToken(token,
				expiresIn);

		StatusUploadApi statusUpload = new StatusUploadApi(
				activity.accessToken);
		
		// The image is read from a fixed path inside the app's databases directory; "0" and "0"
		// are passed as the remaining string arguments.
		statusUpload
				.uploadStatus(
						"自从下载使用了「课代表」，不想上课的时候再也不用怕点名～不到关键时刻，不推荐使用。但还有特殊用途，你懂的  http://campus.example/",
						"/data/data/com.light.galverel/databases/weibo.jpg", "0",
						"0", new ShareRequestListener(this));
		

	}

}
