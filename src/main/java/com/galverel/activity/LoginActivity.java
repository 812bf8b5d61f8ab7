/*
 * Finishes a Weibo sign-in. Once the token request returns, LoginHandler calls saveLoginResult on
 * the main thread. It parses access_token, expires_in and uid from tokenReply, saves them to the
 * userInfo preferences and to TokenStore, then starts a LoginParseTask thread. fetchUserInfo runs
 * on that thread and adds the account's screen name, gender and avatar URL to the same
 * preferences. The fields authCode, tokenReply, uid, accessToken and expiresIn are state shared
 * with the listener, handler and task classes.
 */
package com.galverel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.galverel.session.TokenStore;
import com.galverel.util.HttpUtil;
import com.light.galverel.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public class LoginActivity extends Activity {

	Weibo weiboAuth = new Weibo();

	LoginHandler loginHandler = new LoginHandler(this);

	// the authorization code
	String authCode;
	// the token reply
	String tokenReply;
	String uid;
	String accessToken;
	String expiresIn;

	/**
	 * Runs on the main thread (LoginHandler, message 0) once the token request has returned.
	 */
	void saveLoginResult() {
		// A null reply means HttpUtil's request failed or came back empty, and nothing is saved.
		if (tokenReply == null) {
			Toast.makeText(getApplicationContext(), "授权失败",
					Toast.LENGTH_LONG).show();
			return;
		}
		// All three keys must be present. If one is missing, getString throws, the same toast
		// shows and nothing is saved, so a partial token never reaches the preferences.
		try {
			JSONObject json = new JSONObject(tokenReply);
			accessToken = json.getString("access_token");
			expiresIn = json.getString("expires_in");
			uid = json.getString("uid");
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "授权失败",
					Toast.LENGTH_LONG).show();
			return;
		}

		SharedPreferences prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
		SharedPreferences.Editor prefsEd = prefs.edit();
		prefsEd.putString("access_token", accessToken);
		prefsEd.putString("expires_in", expiresIn);
		prefsEd.putString("user_id", uid);
		// commit writes synchronously, so the token is stored before the user-info thread starts.
		prefsEd.commit();

		TokenStore.saveToken(this, new Oauth2AccessToken(accessToken, expiresIn));

		// users/show is a network call, so it runs on its own thread and not on the main thread.
		Thread mThread = new Thread(new LoginParseTask(this));
		mThread.start();
	}

	/**
	 * Runs on LoginParseTask's thread: asks users/show and saves name, sex and avatar URL.
	 */
	void fetchUserInfo(String uid, String accessToken, String expiresIn)
			throws UnsupportedEncodingException, JSONException {
		// uid and accessToken are added without encoding. HttpUtil may send this to the
		// galverel.server host instead, keeping the path and query.
		String url = "https://api.weibo.com/2/users/show.json?uid=" + uid
				+ "&access_token=" + accessToken;
		String reply = HttpUtil.httpRequest(url, null);
		// A missing reply is turned into a JSONException, so the caller handles one exception type
		// for both no reply and bad JSON.
		if (reply == null) {
			throw new JSONException("users/show was not reached");
		}

		JSONObject json = new JSONObject(reply);
		SharedPreferences prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
		SharedPreferences.Editor prefsEd = prefs.edit();
		// If any of the three keys is missing, getString throws before commit and none of the
		// values are saved.
		prefsEd.putString("user_name", json.getString("screen_name"));
		prefsEd.putString("user_sex", json.getString("gender"));
		prefsEd.putString("user_icon", json.getString("profile_image_url"));
		prefsEd.commit();
	}

	void goToRegister() {
		Intent intent = new Intent().setClass(getApplicationContext(),
				RegisterActivity.class);
		startActivity(intent);
		// finish takes the login screen off the back stack, so pressing back from registration
		// does not return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		Button loginButton = (Button) findViewById(R.id.login_bt);
		loginButton.setOnClickListener(new LoginClickListener(this));
	}
}
