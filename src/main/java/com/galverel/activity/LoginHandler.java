/*
 * Dispatches login results on the handler's thread: message 0 from LoginTokenTask saves the token
 * reply, and message 1 from LoginParseTask opens registration.
 */
package com.galverel.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Login界面的Message Handler
 * 
 */
class LoginHandler extends Handler {

	final LoginActivity activity;

	LoginHandler(LoginActivity la) {
		activity = la;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);

		switch (message.what) {


		case 0:
			// 标识消息为0，处理登陆逻辑
			activity.saveLoginResult();
			break;

		case 1:
			// 标识消息为1，启动Register
			activity.goToRegister();

		default:
			break;
		}
	}
}
