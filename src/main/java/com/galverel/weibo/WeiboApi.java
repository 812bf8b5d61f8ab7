/*
 * Base for Weibo API calls: it keeps the token string taken at construction and adds it to each
 * request.
 */
package com.galverel.weibo;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 微博接口基类
 * 
 */
public abstract class WeiboApi {
	private Oauth2AccessToken auth;
	private String accessToken;

	public WeiboApi(Oauth2AccessToken auth) {
		this.auth = auth;

		// A null auth leaves accessToken null, and request still adds that null.
		if (this.auth != null) {
			this.accessToken = this.auth.getToken();
		}
	}

	protected void request(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
		// Adds the token to the caller's own params object, then passes the call and listener to
		// AsyncWeiboRunner, which reports the result through the listener.
		params.add("access_token", this.accessToken);
		AsyncWeiboRunner.request(url, params, httpMethod, listener);
	}
}
