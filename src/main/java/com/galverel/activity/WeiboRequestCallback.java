/*
 * Request listener for the Weibo calls in WeiboPublishTask; a failure is only printed and a
 * success is ignored, so neither result reaches the user.
 */
package com.galverel.activity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

class WeiboRequestCallback implements RequestListener{

	final WeiboPublishTask parentTask;
	
	WeiboRequestCallback(WeiboPublishTask parentTask){
		this.parentTask = parentTask;
	}
	@Override
	public void onError(WeiboException exception) {
		exception.printStackTrace();
		
	}

	@Override
	public void onComplete(String response) {
		// 请求成功时无需处理
		
	}

}
