/*
 * Sends the collected row ids to the server on a worker thread as userId followed by "/id" for
 * each id, so "u1" with ids 3 and 5 gives "u1/3/5". Ids are cleared only after a non-null reply,
 * so a failed post keeps them.
 */
package com.galverel.fragment;

import android.util.Log;

import com.galverel.util.HttpUtil;

class PostHitsRunnable implements Runnable{

	final HomeFragment fragment;
	
	PostHitsRunnable(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		String result ;
		String hitInfo = fragment.userId;
		for(int i=0; i<HomeFragment.hitIds.size(); i++){
			hitInfo += "/"+HomeFragment.hitIds.get(i);
		}
		String url = "http://server.example/postHitsInfo.php?hitInfo="+hitInfo;
		result = HttpUtil.httpRequest(url, null);
		
		Log.v("adress:", "http://server.example/postHitsInfo.php?hitInfo="+hitInfo);
		if(result != null){
			Log.v("result:", result);
			HomeFragment.hitIds.clear();
		}
		
	}
}
