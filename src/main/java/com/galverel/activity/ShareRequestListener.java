/*
 * Weibo request listener for RegisterShareTask's status post; success is ignored and errors are
 * only printed.
 */
package com.galverel.activity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

class ShareRequestListener implements RequestListener{

	final RegisterShareTask task;

	ShareRequestListener(RegisterShareTask rst) {
		task = rst;
	}

	@Override
	public void onComplete(String response) {

	}

	@Override
	public void onError(WeiboException e) {
		e.printStackTrace();

	}

}
