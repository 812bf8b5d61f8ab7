/*
 * Checks the welcome screen. It copies the bundled weibo.jpg into the database path, checks the
 * server version, stores the resulting update flag in "appVersion" and hands over to the login
 * screen.
 */
package com.galverel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galverel.JobTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActivityTest extends JobTestBase {

	@Test
	public void startCopiesTheImageStoresTheUpdateFlagAndHandsOnToLogin() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(app().getDatabasePath("weibo.jpg").length() > 0);
		next(welcome, LoginActivity.class);
		// The fake server's default version gives the flag "0"; the app reports version 1.
		assertEquals("0", prefs("appVersion").getString("update", null));
		assertTrue(logged("/appVersion.php {version=1}"));
	}

	@Test
	public void aNewerVersionOnTheServerStoresTheUpdateFlag() {
		// A server version above the app's version 1 must store the flag "1".
		server.latestVersion = 2;
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> "1".equals(prefs("appVersion").getString("update", null)));
	}
}
