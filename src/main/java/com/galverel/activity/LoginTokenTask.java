/*
 * Exchanges the Weibo authorization code for an access token in the background, stores the raw
 * reply in tokenReply and sends message 0 so LoginHandler saves it.
 */
package com.galverel.activity;

import android.util.Log;

import com.galverel.util.HttpUtil;

class LoginTokenTask implements Runnable{
	
	final LoginActivity activity;
	
	LoginTokenTask(LoginActivity la) {
		activity = la;
	}
	@Override
	public void run() {
		
		String tokenURL = "https://api.weibo.com/oauth2/access_token?"
							+ "client_id=YOUR_APP_KEY&client_secret=YOUR_APP_SECRET"
							+ "&grant_type=authorization_code&redirect_uri=http://campus.example/&code=" + activity.authCode;
		
		activity.tokenReply = HttpUtil.httpRequest(tokenURL, "");
		// Only the base address is logged, not the full URL that carries the code.
		Log.v("Https address:", "https://api.weibo.com/oauth2/access_token");
		activity.loginHandler.sendEmptyMessage(0);
		
	}

}
