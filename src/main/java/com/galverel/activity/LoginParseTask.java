/*
 * Loads the user's profile in the background using the stored uid, token and expiry, then sends
 * message 1 so LoginHandler opens registration.
 */
package com.galverel.activity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

class LoginParseTask implements Runnable {
	
	final LoginActivity activity;
	
	LoginParseTask(LoginActivity la){
		activity = la;
	}

	@Override
	public void run() {
		try {
			activity.fetchUserInfo(activity.uid, activity.accessToken, activity.expiresIn);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Message 1 is sent even when fetchUserInfo throws, after the exception has been printed.
		activity.loginHandler.sendEmptyMessage(1);
	}

}
