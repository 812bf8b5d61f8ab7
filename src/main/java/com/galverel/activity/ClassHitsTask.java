package com.galverel.activity;

import com.galverel.util.HttpUtil;

class ClassHitsTask implements Runnable {
	
	final ClassDetialActivity activity;
	
	ClassHitsTask(ClassDetialActivity cda){
		activity = cda;
	}
	@Override
	public void run() {
		String classId = activity.detailParts[10];
		String requestUrl = "http://campus.example/getHitsInfo.php?classId="+classId;
		activity.selectionText = HttpUtil.httpRequest(requestUrl, null);
		com.sina.weibo.sdk.a.a.a("url:::",requestUrl);
		activity.adapter.sendEmptyMessage(0);
		
	}

}
