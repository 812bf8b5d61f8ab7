/*
 * Fetches the mark counts for activity.userId on a background thread, stores them in
 * activity.markCounts, then sends message 0 to profileHelper.
 */
package com.galverel.activity;

import com.galverel.util.HttpUtil;

class PersonTabLoader implements Runnable {
	final MyInfoActivity activity;
	
	PersonTabLoader(MyInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		String url = "http://backend.example/getPersonTab.php?uid=" + activity.userId;

		activity.markCounts = HttpUtil.httpRequest(url, null);
		
		activity.profileHelper.sendEmptyMessage(0);
	}

}
