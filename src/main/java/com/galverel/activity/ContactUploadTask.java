/*
 * Sends the encoded contact string to the server in the background, keeps the reply in
 * contactResult and sends message 0 so SettingHandler can report success or failure.
 */
package com.galverel.activity;

import com.galverel.util.HttpUtil;

class ContactUploadTask implements Runnable{
	
	final SettingActivity activity;
	
	ContactUploadTask(SettingActivity sa){
		activity = sa;
	}

	@Override
	public void run() {
		
		String url = "http://campus.example/insertContact.php?contactInfo="+activity.contactInfo;
		activity.contactResult = HttpUtil.httpRequest(url, null);
		activity.settingHelper.sendEmptyMessage(0);
		
	}

}
