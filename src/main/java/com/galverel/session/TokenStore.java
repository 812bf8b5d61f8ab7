/*
 * Stores a Weibo SDK access token in the com_weibo_sdk_android preferences file under the keys
 * token and expiresTime, and rebuilds a token from those keys.
 */
package com.galverel.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * 新浪微博令牌存储类
 * 
 */
public class TokenStore {
	/**
	 * 加载Token
	 * @param context
	 * @return Token信息
	 */
	public static Oauth2AccessToken loadToken(Context context){
		Oauth2AccessToken token = new Oauth2AccessToken(); 
		SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android",Context.MODE_APPEND);
		// When nothing is stored, the token and expiry take the getString and getLong defaults
		// given here.
		token.setToken(prefs.getString("token", ""));
		token.setExpiresTime(prefs.getLong("expiresTime", 0));
		return token;
	}
	
	/**
	 * 保存Token
	 * @param context
	 * @param token
	 */
	public static void saveToken(Context context, Oauth2AccessToken token){
		SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		// commit writes synchronously, so a loadToken call made afterwards sees the new values.
		editor.commit();
	}
}
