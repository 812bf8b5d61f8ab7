/*
 * Tests the Weibo helpers against the fake server. TokenStore must save and load a token with its
 * expiry intact. CommentCreateApi and StatusUploadApi must send their fields together with the
 * access token and report the reply to a RequestListener. A rejected token must reach onError.
 */
package com.galverel.weibo;

import static org.junit.Assert.*;

import com.galverel.JobTestBase;
import com.galverel.session.TokenStore;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;
import org.junit.Test;

public class WeiboApiTest extends JobTestBase {

	/**
	 * The fields are volatile because the callbacks run on a request thread while the test thread
	 * polls them.
	 */
	static class Result implements RequestListener {
		volatile String reply;
		volatile WeiboException error;

		public void onComplete(String r) {
			reply = r;
		}

		public void onError(WeiboException e) {
			error = e;
		}
	}

	@Test
	public void aSavedTokenIsLoadedBack() {
		Oauth2AccessToken saved = new Oauth2AccessToken("tok", "3600");
		TokenStore.saveToken(app(), saved);
		Oauth2AccessToken loaded = TokenStore.loadToken(app());
		assertEquals("tok", loaded.getToken());
		assertEquals(saved.getExpiresTime(), loaded.getExpiresTime());
	}

	@Test
	public void commentAndStatusGoThroughTheRunnerWithTheToken() throws Exception {
		String token = new JSONObject(call("/oauth2/access_token?code=code-li", "POST")).getString("access_token");
		Result comment = new Result(), status = new Result();
		// The true flag passed here shows up in the log as comment_ori=0.
		new CommentCreateApi(new Oauth2AccessToken(token, "60")).createComment("我帮你", 7, true, comment);
		// Latitude "1" is passed before longitude "2"; the log checks each under its own key.
		new StatusUploadApi(new Oauth2AccessToken(token, "60")).uploadStatus("测试状态", "/p.jpg", "1", "2", status);
		waitFor(() -> comment.reply != null && status.reply != null);
		assertEquals("[我帮你]", server.comments.toString());
		assertEquals("[测试状态]", server.statuses.toString());
		assertTrue(logged("{comment=我帮你, id=7, comment_ori=0, access_token=" + token + "}"));
		assertTrue(logged("{status=测试状态, pic=/p.jpg, long=2, lat=1, access_token=" + token + "}"));
	}

	@Test
	public void aBadTokenGivesOnError() {
		Result r = new Result();
		// The server rejects the "bad" token, so only onError runs and no comment is stored.
		new CommentCreateApi(new Oauth2AccessToken("bad", "60")).createComment("x", 1, false, r);
		waitFor(() -> r.error != null);
		assertNull(r.reply);
		assertTrue(server.comments.isEmpty());
	}
}
