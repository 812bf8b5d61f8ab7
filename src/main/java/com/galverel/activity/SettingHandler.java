/*
 * Reports SettingActivity upload results on the handler's thread. Message 0 from ContactUploadTask
 * shows a saved toast and closes the contact popup, or shows a connection-failure toast. Message 1
 * from AdviceUploadTask hands over to onFeedbackResult.
 */
package com.galverel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingHandler extends Handler {
	
	final SettingActivity activity;
	
	SettingHandler(SettingActivity sa){
		activity = sa;
	}
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			case 0:
				// HttpUtil gives null when insertContact.php was not reached; the popup then stays open.
				if (activity.contactResult == null) {
					Toast.makeText(activity.getApplicationContext(), "连接失败~", Toast.LENGTH_SHORT).show();
					break;
				}
				Toast.makeText(activity.getApplicationContext(), "已保存", Toast.LENGTH_SHORT)
								.show();
				activity.contactPopup.dismiss();
				break;
			case 1:
				activity.onFeedbackResult();
				break;
			default:
				break;
			}
		}
}
