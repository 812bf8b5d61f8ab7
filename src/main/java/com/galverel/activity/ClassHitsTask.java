/*
 * Fetches the current course's viewers in the background, stores the reply in hitsInfo and sends
 * message 0 so ClassDetailHandler can show it.
 */
package com.galverel.activity;

import android.util.Log;

import com.galverel.util.HttpUtil;

class ClassHitsTask implements Runnable {
	
	final ClassDetialActivity activity;
	
	ClassHitsTask(ClassDetialActivity cda){
		activity = cda;
	}
	@Override
	public void run() {
		// detailParts must hold at least 11 entries, because index 10 is used as the class id.
		String classId = activity.detailParts[10];
		String requestUrl = "http://campus.example/getHitsInfo.php?classId="+classId;
		activity.hitsInfo = HttpUtil.httpRequest(requestUrl, null);
		Log.v("url:::",requestUrl);
		activity.handler.sendEmptyMessage(0);
		
	}

}
