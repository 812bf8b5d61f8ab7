package com.galverel.activity;

import com.b.a.a.a.h;
import com.b.a.a.j;

/**
 * Failures are only printed and successes ignored, so the activity is never told the result.
 */
class WeiboRequestCallback implements h{

	final WeiboPublishTask parentTask;
	
	WeiboRequestCallback(WeiboPublishTask parentTask){
		this.parentTask = parentTask;
	}
	@Override
	public void a(j exception) {
		exception.printStackTrace();
		
	}

	@Override
	public void a(String response) {
		// 请求成功时无需处理
		
	}

}
