/*
 * Runs the version check, then waits two seconds before sending message 0 so WelcomeHandler opens
 * login.
 */
package com.galverel.activity;

/**
 * 欢迎界面的后台线程,负责检测更新
 * 
 */
class WelcomeTask implements Runnable {

	final WelcomeActivity activity;

	WelcomeTask(WelcomeActivity wa) {
		activity = wa;
	}

	@Override
	public void run() {
		try {

			// 欢迎画面停留大概两秒
			activity.checkAppVersion();
			// If the sleep is interrupted, the exception is printed and message 0 is not sent.
			Thread.sleep(2000);
			activity.welcomeHelper.sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
