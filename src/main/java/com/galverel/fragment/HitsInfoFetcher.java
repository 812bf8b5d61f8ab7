/*
 * Fetches viewer data for fragment.classId on a worker thread, saves it in fragment.response, then
 * sends message 1 so the UI thread reads it.
 */
package com.galverel.fragment;

import android.util.Log;

import com.galverel.util.HttpUtil;

class HitsInfoFetcher implements Runnable{

	final ClassFragment fragment;
	
	HitsInfoFetcher(ClassFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		fragment.response = HttpUtil.httpRequest("http://server.example/getHitsInfo.php?classId="+fragment.classId, null);
		Log.v("url:::", "http://server.example/getHitsInfo.php?classId="+fragment.classId);
		fragment.helper.sendEmptyMessage(1);
	}
}
