/*
 * Sends the registration profile to the server, loads class data through fetchClassInfo, then
 * sends message 0 to RegisterHandler; the server's reply is not used.
 */
package com.galverel.activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.galverel.util.HttpUtil;

class RegisterSubmitTask implements Runnable {

	final RegisterActivity activity;
	
	RegisterSubmitTask(RegisterActivity ra){
		activity = ra;
	}
	@Override
	public void run() {
		try {
			// userInfo is replaced in place by its GB2312-encoded form, so the "+" separators
			// travel as "%2B".
			activity.userInfo = URLEncoder.encode(
					activity.userInfo, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = "http://campus.example/login.php?userInfo="+activity.userInfo;
		HttpUtil.httpRequest(url, null);
		activity.fetchClassInfo();
		activity.registerHelper.sendEmptyMessage(0);
	}

}
