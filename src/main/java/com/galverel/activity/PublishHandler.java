package com.galverel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * On message 0, starts WeiboPublishTask on a new thread; every other what value is ignored.
 */
class PublishHandler extends Handler {
	final PublishActivity activity;

	PublishHandler(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			new Thread(new WeiboPublishTask(activity)).start();

			break;

		default:
			break;
		}
	}
}
