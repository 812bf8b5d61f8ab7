/*
 * Publishes a Weibo status with a picture by posting status, pic and optional coordinates to the
 * upload endpoint through WeiboApi.request.
 */
package com.galverel.weibo;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 发布微博微博，支持同时发布图片
 * 
 */
public class StatusUploadApi extends WeiboApi{
	public StatusUploadApi(Oauth2AccessToken auth) {
		super(auth);
	}
	
	public void uploadStatus(String status, String picFile, String lat, String lng, RequestListener listener){
		WeiboParameters params = new WeiboParameters();
		params.add("status", status);
		params.add("pic", picFile);
		// Each coordinate is checked on its own and sent only when non-empty, so one can be sent
		// without the other.
		if(!TextUtils.isEmpty(lng)){
			params.add("long", lng);
		}
		if(!TextUtils.isEmpty(lat)){
			params.add("lat", lat);
		}
		
		String url = "https://api.weibo.com/2/statuses/upload.json";
		request(url, params, "POST", listener);
	}
}
