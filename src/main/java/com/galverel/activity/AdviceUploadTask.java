/*
 * Sends the already URL-encoded feedback string to the server on a background thread, keeps the
 * reply in feedbackResult, then sends message 1 so SettingHandler can react.
 */
package com.galverel.activity;

import com.galverel.util.HttpUtil;

class AdviceUploadTask implements Runnable{
	
	final SettingActivity activity;
	
	AdviceUploadTask(SettingActivity sa){
		activity = sa;
	}

	@Override
	public void run() {

		String url = "http://campus.example/advicesBack.php?advicesInfo="+activity.adviceInfo;
		activity.feedbackResult = HttpUtil.httpRequest(url, null);
		activity.settingHelper.sendEmptyMessage(1);
		
	}

}
