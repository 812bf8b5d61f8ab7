/*
 * Handles registration results on the handler's thread. Message 0, sent by RegisterSubmitTask,
 * opens the main screen, closes the loading dialog and starts RegisterShareTask on a new thread.
 * Message 1 shows a toast asking for correct personal details.
 */
package com.galverel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterHandler extends Handler {
	
	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity ra){
		activity = ra;
	}
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {

			case 0:
				activity.goToMain();
				
				if (activity.loadingDialog != null&&activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				
				Thread thread = new Thread(new RegisterShareTask(activity));
				thread.start();
				break;
			case 1:
				Toast.makeText(activity.getApplicationContext(), "请正确选择个人信息",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

}
