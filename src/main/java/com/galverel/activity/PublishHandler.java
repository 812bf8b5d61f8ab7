package com.galverel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * On message 0, sent once publishClass.php has answered, reports the publish and starts
 * WeiboPublishTask on a new thread; every other what value is ignored.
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
			// HttpUtil gives null when publishClass.php was not reached; the popup then stays open.
			if (activity.publishResult == null) {
				Toast.makeText(activity.getApplicationContext(), "连接失败~", Toast.LENGTH_SHORT).show();
				break;
			}
			activity.onPublishSuccess();
			new Thread(new WeiboPublishTask(activity)).start();

			break;

		default:
			break;
		}
	}
}
