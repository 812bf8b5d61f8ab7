// Stands in for the Weibo Android SDK: a plain stand-in, written from the app's calls.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
	public WeiboDialogError(String message) {
		super(message);
	}
}
