/*
 * Tests sign-in through the Weibo authorization listener. The "weibo.code" system property selects
 * the authorization code the flow returns. A good code must store the token and the user's profile
 * in "userInfo" and move on to registration, while a cancel or a failure must toast and leave
 * everything unchanged.
 */
package com.galverel.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.content.SharedPreferences;

import com.galverel.JobTestBase;
import com.galverel.session.TokenStore;
import com.light.galverel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends JobTestBase {

	@Test
	public void signInSavesTheTokenAndUserAndOpensRegister() {
		// code-li is the code the fake server maps to user 1001, whose profile the assertions
		// below expect.
		System.setProperty("weibo.code", "code-li");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_bt).performClick();
		next(login, RegisterActivity.class);
		SharedPreferences p = prefs("userInfo");
		assertEquals("1001", p.getString("user_id", null));
		assertEquals("李小明", p.getString("user_name", null));
		assertEquals("m", p.getString("user_sex", null));
		assertEquals(server.baseUrl() + "/avatar/1001.png", p.getString("user_icon", null));
		assertEquals("604800", p.getString("expires_in", null));
		// The token string in the preferences must equal the one TokenStore loads back.
		assertEquals(p.getString("access_token", "none"), TokenStore.loadToken(app()).getToken());
	}

	@Test
	public void cancelledOrFailedAuthorizationStaysOnLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_bt).performClick();
		// The first click happens before this test sets a code and expects the cancel toast.
		assertEquals("取消登陆", ShadowToast.getTextOfLatestToast());
		System.setProperty("weibo.code", "code-nobody");
		login.findViewById(R.id.login_bt).performClick();
		waitForToast("授权失败");
		assertTrue(logged("code=code-nobody"));
		ShadowToast.reset();
		// A completion Bundle that carries no data gives the same failure toast as a rejected
		// code.
		new LoginAuthListener(login).onComplete(new Bundle());
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		// Neither failure path starts an activity or stores a token.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(prefs("userInfo").contains("access_token"));
	}
}
