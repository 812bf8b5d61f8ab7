// Stands in for the Weibo Android SDK: a plain stand-in, written from the app's calls.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

/**
 * The sign-in object. It signs nobody in by itself: the authorization code comes from the system
 * property weibo.code, handed over at once on the caller's thread; without it the sign-in is
 * cancelled.
 */
public class Weibo {
	public Weibo() {
	}

	public void authorize(Context context, WeiboAuthListener listener) {
		String code = System.getProperty("weibo.code");
		if (code == null) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("code", code);
		listener.onComplete(values);
	}
}
