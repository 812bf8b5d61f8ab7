// Stands in for the Weibo Android SDK: a plain stand-in, written from the app's calls.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
