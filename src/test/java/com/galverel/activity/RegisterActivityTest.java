/*
 * Tests the registration screen. signedIn() fetches a real token from the fake server and writes
 * the profile the login step would save. pick() chooses school, college, class and grade from the
 * popup list. Submitting with every field set logs the user in, saves the class timetable, opens
 * the main screen and posts a status. A missing field sends nothing, and a class with no timetable
 * is toasted but still continues.
 */
package com.galverel.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.light.galverel.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends JobTestBase {

	RegisterActivity signedIn() throws Exception {
		// A token the fake server issued is needed so that the status posted after registration is
		// accepted.
		JSONObject t = new JSONObject(call("/oauth2/access_token?code=code-li", "POST"));
		prefs("userInfo").edit().putString("user_name", "李小明").putString("user_sex", "m")
				.putString("user_icon", server.baseUrl() + "/avatar/1001.png").putString("user_id", "1001")
				.putString("access_token", t.getString("access_token")).putString("expires_in", "604800").commit();
		return Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	/**
	 * pick() opens the list popup for one field and taps a row. The popup must close, and the
	 * field's text is returned.
	 */
	static String pick(RegisterActivity a, int view, int row) {
		a.findViewById(view).performClick();
		ListView list = a.popupWindow.getContentView().findViewById(R.id.reg_list);
		list.performItemClick(null, row, 0);
		assertFalse(a.popupWindow.isShowing());
		return ((TextView) a.findViewById(view)).getText().toString();
	}

	/**
	 * The main activity is started only after a network reply, so the test polls for it.
	 */
	Intent started(RegisterActivity a) {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void registerSavesTheTimetableOpensMainAndPostsAStatus() throws Exception {
		RegisterActivity a = signedIn();
		assertEquals("李小明", ((TextView) a.findViewById(R.id.reg_name)).getText().toString());
		assertEquals("广东药学院", pick(a, R.id.reg_school, 0));
		assertEquals("中药学院", pick(a, R.id.reg_college, 0));
		assertEquals("工商管理1", pick(a, R.id.reg_class, 5));
		assertEquals("11", pick(a, R.id.reg_grade, 0));
		a.findViewById(R.id.reg_gotohome).performClick();
		assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
		// The login request joins name, sex, school, college, grade, class and uid with "+".
		assertTrue(logged("/login.php {userInfo=李小明+m+广东药学院+中药学院+11+工商管理1+1001+"));
		// The chosen class's six timetable entries are stored as count plus class0 to class5.
		assertEquals("6", prefs("classInfo").getString("count", null));
		assertEquals("管理学原理,周一,1-2节,教A201,陈卫东", prefs("classInfo").getString("class0", null));
		waitFor(() -> server.statuses.size() == 1);
	}

	@Test
	public void anEmptyFieldSendsNothingAndAClassWithoutTimetableIsToasted() throws Exception {
		RegisterActivity a = signedIn();
		assertEquals("合肥工业大学", pick(a, R.id.reg_school, 1));
		assertEquals("机械与汽车工程学院", pick(a, R.id.reg_college, 0));
		assertEquals("通信工程2", pick(a, R.id.reg_class, 1));
		// The grade is still unset here, so submitting only toasts and the login request is never
		// sent.
		a.findViewById(R.id.reg_gotohome).performClick();
		waitForToast("土豪，你有填写吗？");
		assertFalse(logged("login.php"));
		pick(a, R.id.reg_grade, 0);
		a.findViewById(R.id.reg_gotohome).performClick();
		// This class has no timetable. The toast is shown, yet the main screen still opens, no
		// count is saved and the status is still posted.
		waitForToast("请正确选择个人信息");
		assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
		assertFalse(prefs("classInfo").contains("count"));
		waitFor(() -> server.statuses.size() == 1);
	}
}
