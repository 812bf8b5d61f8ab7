/*
 * Message 0 from WelcomeTask opens the login screen on the handler's thread; other message codes
 * are ignored.
 */
package com.galverel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 欢迎界面的Message Handler
 * 
 */
class WelcomeHandler extends Handler {

	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity wa) {
		activity = wa;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			// 标识消息为0，启动Login
			activity.goToLogin();
			break;
		default:
			break;
		}

	}
}
