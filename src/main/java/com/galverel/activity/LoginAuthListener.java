/*
 * Receives the result of the Weibo authorization dialog opened by LoginClickListener.
 * Cancellation, dialog errors and SDK exceptions only show a toast. A completed authorization
 * stores the returned "code" on the activity and starts LoginTokenTask on a new thread to exchange
 * it for a token.
 */
package com.galverel.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

/**
 * weibo Auth验证监听器
 * 
 */
class LoginAuthListener implements WeiboAuthListener {

	final LoginActivity activity;

	LoginAuthListener(LoginActivity la) {
		activity = la;
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(), "取消登陆",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(WeiboDialogError e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onComplete(Bundle bundle) {
		activity.authCode = bundle.getString("code");
		// A completed callback can still lack a code; then a failure toast is shown and no token
		// request is made.
		if (activity.authCode != null) {
			Thread mThread = new Thread(new LoginTokenTask(activity));
			mThread.start();
		} else
			Toast.makeText(activity.getApplicationContext(), "授权失败",
					Toast.LENGTH_LONG).show();

	}

}
