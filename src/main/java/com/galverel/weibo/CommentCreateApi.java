/*
 * Posts a comment on the Weibo status with the given id through the shared request path in
 * WeiboApi, which adds the access token.
 */
package com.galverel.weibo;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.RequestListener;

/**
 * 创建评论接口类
 * 
 */
public class CommentCreateApi extends WeiboApi {
	public CommentCreateApi(Oauth2AccessToken auth) {
		super(auth);
	}

	public void createComment(String comment, long id, boolean query, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("comment", comment);
		params.add("id", id);

		// query true sends comment_ori 0, and false sends 1.
		if (query){
			params.add("comment_ori", 0);
		}
		else{
			params.add("comment_ori", 1);
		}
		
		String url = "https://api.weibo.com/2/comments/create.json";
		request(url, params, "POST", listener);
	}
}
