/*
 * Base class for Robolectric tests that drive the app against a StandInServer started fresh for
 * each test. galverel.server is set so that HttpUtil and image fetches go to that server. Helpers
 * wait for the app's background threads by draining the main looper, check the server's request
 * log and follow started activities. Others act as a second client, registering users and
 * publishing posts the way the app would and seeding the signed-in user's preferences.
 */
package com.galverel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import galverel.stub.StandInServer;

/** A fresh stand-in server for each test, the app pointed at it, and waiting for the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server pick a free port, and baseUrl then reports it.
		server = new StandInServer(0, Paths.get("stubs/data"));
		// Set before any activity is built, since toServer reads the property on every request.
		System.setProperty("galverel.server", server.baseUrl());
	}

	@After
	public void stopServer() {
		server.stop();
		// Tests may set weibo.code, and clearing it keeps one test's value out of the next.
		// galverel.server is overwritten by the next setup instead.
		System.clearProperty("weibo.code");
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static SharedPreferences prefs(String name) {
		return app().getSharedPreferences(name, 0);
	}

	/** Runs the main looper, 100 ms of its clock a step, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		// 200 steps of 100 ms looper time make 20 seconds in all, plus a 25 ms real sleep per step
		// for the app's own threads. When the steps run out, the test fails.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	protected static void waitForToast(String text) {
		// Only the latest toast is checked, so an earlier matching toast that was later replaced
		// is missed.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected boolean logged(String part) {
		// The log's lock is held for the whole scan.
		synchronized (server.log) {
			return server.log.stream().anyMatch(line -> line.contains(part));
		}
	}

	/** Waits for the activity to start another, and builds that one from the intent it sent. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// A one-slot array lets the lambda keep the intent it polls for.
		Intent[] sent = new Intent[1];
		waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (!sent[0].getComponent().getClassName().equals(type.getName())) {
			fail("started " + sent[0].getComponent().getClassName());
		}
		// setup runs create, start and resume with the sent intent, as a real launch would.
		return Robolectric.buildActivity(type, sent[0]).setup().get();
	}

	/** What another client of the stand-in sends: a GET with the path and query as given. */
	protected String call(String pathAndQuery, String method) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
		c.setRequestMethod(method);
		// A status of 400 or more throws from getInputStream.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	protected static String gb(String text) throws Exception {
		// The whole string is encoded, so the + separators in register are sent as %2B and a space
		// as +. For example, 'a+b c' becomes 'a%2Bb+c'.
		return URLEncoder.encode(text, "GB2312");
	}

	/** Registers a user at the stand-in and returns its uid; the first caller is signed in. */
	protected String register(String code, String school, String college, String grade, String className)
			throws Exception {
		// Follows the app's order: a token for the code, then users/show, then login.php with
		// eight '+'-joined fields.
		JSONObject token = new JSONObject(call("/oauth2/access_token?code=" + code, "POST"));
		String uid = token.getString("uid");
		JSONObject user = new JSONObject(call("/2/users/show.json?uid=" + uid + "&access_token="
				+ token.getString("access_token"), "GET"));
		String name = user.getString("screen_name");
		String icon = user.getString("profile_image_url");
		call("/login.php?userInfo=" + gb(name + "+" + user.getString("gender") + "+" + school + "+" + college
				+ "+" + grade + "+" + className + "+" + uid + "+" + icon), "GET");
		// Only the first registered user is written into the preferences. Later calls add users on
		// the server without changing who is signed in.
		if (!prefs("userInfo").contains("user_id")) {
			prefs("userInfo").edit().putString("access_token", token.getString("access_token"))
					.putString("expires_in", token.getString("expires_in")).putString("user_id", uid)
					.putString("user_name", name).putString("user_sex", user.getString("gender"))
					.putString("user_icon", icon).putString("user_college", school)
					.putString("user_academy", college).putString("user_grade", grade)
					.putString("user_class", className).commit();
			prefs("appVersion").edit().putString("update", "0").commit();
		}
		return uid;
	}

	/** Publishes a post for the user as the app does, and returns its id. */
	protected int publish(String uid, String school, String entry, String reward) throws Exception {
		// The reply must be only the id, with surrounding whitespace allowed; anything else throws
		// NumberFormatException. Example: entry 'Maths', reward '10', uid '7' and school 'S' send
		// 'Maths/10/留言/7/S', encoded.
		return Integer.parseInt(call("/publishClass.php?dkInfo=" + gb(entry + "/" + reward + "/留言/" + uid + "/"
				+ school), "GET").trim());
	}
}
