package com.galverel.activity;

import android.os.Bundle;
import android.widget.Toast;

/**
 * weibo Auth验证监听器
 * 
 */
class LoginAuthListener implements com.b.a.a.f {

	final LoginActivity activity;

	LoginAuthListener(LoginActivity la) {
		activity = la;
	}

	@Override
	public void a() {
		Toast.makeText(activity.getApplicationContext(), "取消登陆",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void a(com.b.a.a.i e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void a(com.b.a.a.j e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void a(Bundle bundle) {
		activity.userName = bundle.getString("code");
		if (activity.userName != null) {
			Thread mThread = new Thread(new LoginTokenTask(activity));
			mThread.start();
		} else
			Toast.makeText(activity.getApplicationContext(), "授权失败",
					Toast.LENGTH_LONG).show();

	}

}
