/*
 * Tests the home fragment's post list for the signed-in user's school. home() builds a fresh
 * MainActivity and waits for a given row count. row() flattens one list row into comparable text.
 * stillShownWhileQueued() checks that a worker's result is handed to the fragment's handler and
 * not applied directly to the list. The tests cover ordering and filtering, pull-to-refresh,
 * load-more paging, the update dialog, and opening the detail screen with hits sent when the
 * activity stops.
 */
package com.galverel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.galverel.activity.ClassDetialActivity;
import com.galverel.activity.MainActivity;
import com.light.galverel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeFragmentTest extends JobTestBase {
	static final String SCHOOL = "广东药学院";
	ActivityController<MainActivity> main;
	String li;

	@Before
	public void signIn() throws Exception {
		li = register("code-li", SCHOOL, "管理学院", "12", "工商管理1");
	}

	/**
	 * Each call builds a new MainActivity, so the fragment rereads the preferences and reloads
	 * from the server.
	 */
	HomeFragment home(int rows) {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_home);
		waitFor(() -> home.adapter != null && home.adapter.getCount() == rows);
		return home;
	}

	/** name|day|reward|grade|views|time|sex icon|sex colour of a list row */
	static String row(HomeFragment home, int pos) {
		View v = home.listView.getAdapter().getView(pos, null, home.listView);
		StringBuilder s = new StringBuilder();
		for (int id : new int[] {R.id.class_tv, R.id.class_time_tv, R.id.reward_tv, R.id.grade_tv, R.id.see_tv})
			s.append(((TextView) v.findViewById(id)).getText()).append('|');
		// Digits in the time text are replaced with 0, so the comparison does not depend on the
		// clock.
		return s + ((TextView) v.findViewById(R.id.time_tv)).getText().toString().replaceAll("\\d", "0") + "|"
				+ shadowOf(((ImageView) v.findViewById(R.id.user_sex)).getDrawable()).getCreatedFromResId() + "|"
				+ ((ColorDrawable) v.findViewById(R.id.sexLinearLayout).getBackground()).getColor();
	}

	/** Waits for a worker's message; until it is handled, the list's adapter must still hold what it shows. */
	static void stillShownWhileQueued(HomeFragment home, int what, int shown) throws InterruptedException {
		// The loop polls for at most 400 × 25 ms, which is 10 s.
		for (int i = 0; i < 400 && !home.handler.hasMessages(what); i++)
			Thread.sleep(25);
		assertTrue(home.handler.hasMessages(what));
		assertEquals(shown, home.listView.getAdapter().getCount());
	}

	@Test
	public void listsTheSchoolsPostsNewestFirstAndPullDownRefreshes() throws Exception {
		String wang = register("code-wang", SCHOOL, "管理学院", "11", "工商管理1");
		String zhao = register("code-zhao", "合肥工业大学", "计算机学院", "11", "通信工程1");
		publish(li, SCHOOL, "高数,周一,1-2节,A101,张老师", "10元");
		publish(zhao, "合肥工业大学", "电路,周三,1-2节,C1,赵老师", "3元");
		publish(wang, SCHOOL, "坏课", "1元"); // malformed records are skipped
		// A reward containing "=" is also left out of the list, because "=" separates rows in the
		// home page reply.
		publish(wang, SCHOOL, "英语,周二,3-4节,B202,王老师", "5=元");
		publish(wang, SCHOOL, "英语,周二,3-4节,B202,王老师", "5元");
		// Two rows are expected, but they are read at positions 1 and 2, because position 0 of the
		// list's adapter is taken by the header.
		HomeFragment home = home(2);
		int blue = app().getColor(R.color.blue), pink = app().getColor(R.color.pink);
		// Icon and colour follow the poster's sex: wang's post is female and pink, li's is male
		// and blue. The grade comes from each poster's registration.
		assertEquals("英语|周二|5元|11|查看 0|00-00 00:00|" + R.drawable.sex_f + "|" + pink, row(home, 1));
		assertEquals("高数|周一|10元|12|查看 0|00-00 00:00|" + R.drawable.sex_m + "|" + blue, row(home, 2));

		publish(wang, SCHOOL, "物理,周四,5-6节,D4,钱老师", "8元");
		int shown = home.listView.getAdapter().getCount();
		// The sequence is down at y 10, moves to 40, 110 and 180, then up at 180. A negative y
		// marks the up event and its absolute value is used. This drag pulls the header far enough
		// to refresh.
		for (int y : new int[] {10, 40, 110, 180, -180})
			home.listView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
					y == 10 ? MotionEvent.ACTION_DOWN : y < 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, Math.abs(y), 0));
		// Message 2 carries the refresh result and message 1 the load-more result.
		stillShownWhileQueued(home, 2, shown);
		waitFor(() -> home.adapter.getCount() == 3);
		assertTrue(row(home, 1).startsWith("物理|周四|8元"));
	}

	@Test
	public void loadMoreBringsOlderPagesUntilThereAreNone() throws Exception {
		for (int i = 1; i <= 12; i++)
			publish(li, SCHOOL, "课" + i + ",周一,1-2节,A1,张老师", i + "元");
		// Twelve posts fill a first page of ten rows.
		HomeFragment home = home(10);
		View footer = home.listView.findViewById(R.id.xlistview_footer);
		int shown = home.listView.getAdapter().getCount();
		footer.performClick();
		stillShownWhileQueued(home, 1, shown);
		waitFor(() -> home.adapter.getCount() == 12);
		assertTrue(logged("/home.php {name=" + SCHOOL + "/3}"));
		// Row 12, counting after the header, is the oldest post.
		assertTrue(row(home, 12).startsWith("课1|"));
		footer.performClick();
		// A further load finds nothing, so it only toasts and the count stays 12.
		waitForToast("已经没有了~");
		assertEquals(12, home.adapter.getCount());
	}

	@Test
	public void theUpdateDialogShowsOnlyWhenTheFlagIsOne() {
		home(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		prefs("appVersion").edit().putString("update", "1").commit();
		home(0);
		assertEquals("已有新版本，是否更新？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aTappedRowOpensTheDetailAndTwoViewsArePostedOnStop() throws Exception {
		String wang = register("code-wang", SCHOOL, "管理学院", "11", "工商管理1");
		call("/insertContact.php?contactInfo=123/456/" + wang, "GET");
		publish(li, SCHOOL, "高数,周一,1-2节,A101,张老师", "10元");
		publish(wang, SCHOOL, "英语,周二,3-4节,B202,王老师", "5元");
		HomeFragment home = home(2);
		home.listView.performItemClick(null, 1, 0);
		ClassDetialActivity detail = next(main.get(), ClassDetialActivity.class);
		// The detail string joins, with "=": name, day and period, teacher, reward, publisher
		// name, school, a message placeholder, avatar URL, QQ, phone and post id 2.
		assertEquals("英语=周二 3-4节 B202=王老师=5元=王芳芳=" + SCHOOL + "=留言=" + server.baseUrl() + "/avatar/" + wang
				+ ".png=123=456=2", detail.getIntent().getStringExtra("classDetial"));
		home.listView.performItemClick(null, 2, 0);
		// Hits are collected while the activity runs and sent when it stops, in one request that
		// covers both tapped posts. Afterwards every row's last field, its view count, is 1.
		main.pause().stop();
		waitFor(() -> logged("/postHitsInfo.php {hitInfo=" + li + "/2/1}"));
		for (String r : call("/home.php?name=" + gb(SCHOOL) + "/0", "GET").split("="))
			assertTrue(r.endsWith("<1"));
	}
}
