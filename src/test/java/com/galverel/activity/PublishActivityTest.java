/*
 * Tests publishing a class from the main screen's publish button. clickPublish() seeds the
 * "classInfo" timetable before the main activity is built. tapClass() fetches the class's
 * timetable from the server, opens PublishActivity, checks the expandable list and taps one class
 * to open the publish popup. publish() fills the reward and message and submits. The tests cover a
 * successful post shared to Weibo, empty fields, an unchecked share box, a failed connection, and
 * timetables too small to open the screen.
 */
package com.galverel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.light.galverel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

public class PublishActivityTest extends JobTestBase {
	String li;
	PublishActivity a;

	@Before
	public void signIn() throws Exception {
		li = register("code-li", "广东药学院", "管理学院", "11", "工商管理1");
	}

	/**
	 * The timetable is stored as "count" plus class0 to classN-1. It must be written before the
	 * main activity is built, because the publish button reads it.
	 */
	MainActivity clickPublish(String[] classes) {
		SharedPreferences.Editor e = prefs("classInfo").edit().putString("count", "" + classes.length);
		for (int i = 0; i < classes.length; i++) e.putString("class" + i, classes[i]);
		e.commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.publish_bt).performClick();
		return main;
	}

	View tapClass() throws Exception {
		// The server replies with class records separated by "=", so the split yields one
		// timetable entry per class.
		String[] t = call("/excelParsing.php?class=" + URLEncoder.encode("工商管理1/广东药学院/11", "UTF-8"), "GET").split("=");
		a = next(clickPublish(t), PublishActivity.class);
		ExpandableListView list = a.findViewById(R.id.myExpandableList);
		ExpandableListAdapter ad = list.getExpandableListAdapter();
		StringBuilder s = new StringBuilder();
		// Each weekday group header is followed, without a separator, by " name time" for each of
		// its classes.
		for (int g = 0; g < ad.getGroupCount(); g++) {
			s.append(text(ad.getGroupView(g, true, null, list), R.id.myGroup));
			for (int c = 0; c < ad.getChildrenCount(g); c++) {
				View v = ad.getChildView(g, c, false, null, list);
				s.append(" " + text(v, R.id.myClassName) + text(v, R.id.myClassTime));
			}
		}
		assertEquals("周一 管理学原理1-2节 数据库原理7-8节周二 医药市场营销7-8节周三 大学英语5-6节周四 高等数学3-4节周五 药事管理学1-2节",
				s.toString());
		// In the expanded list, flat position 0 is the Monday header, 1 its first class and 2 its
		// second class, which is the class the popup checks below.
		list.performItemClick(null, 2, 0);
		return a.popupWindow.getContentView();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void publish(View p, String reward, String message) {
		((TextView) p.findViewById(R.id.p_info_reward)).setText(reward);
		((TextView) p.findViewById(R.id.p_info_word)).setText(message);
		p.findViewById(R.id.publish_info_bt).performClick();
	}

	@Test
	public void publishingAClassPostsItAndSharesIt() throws Exception {
		View p = tapClass();
		assertEquals("数据库原理", text(p, R.id.p_info_class));
		publish(p, "20元", "求代课");
		waitForToast("发布成功");
		assertTrue(a.isFinishing());
		waitFor(() -> server.statuses.size() == 1 && server.comments.size() == 1);
		// The publish request joins the class record, reward, message, publisher uid and school
		// with "/".
		assertTrue(logged("{dkInfo=数据库原理,周一,7-8节,实验楼301,郑明/20元/求代课/" + li + "/广东药学院}"));
		// A home page row starts with the post id, here 1 as the first post, followed by its
		// fields separated by "<".
		assertTrue(call("/home.php?name=" + gb("广东药学院") + "/0", "GET")
				.startsWith("1<数据库原理,周一,7-8节,实验楼301,郑明<20元<求代课<"));
		assertTrue(server.comments.get(0).startsWith("数据库原理 周一 7-8节 实验楼301 "));
	}

	@Test
	public void anEmptyFieldSendsNothingAndAnUncheckedBoxNoStatus() throws Exception {
		View p = tapClass();
		// Both attempts leave a field empty. Neither sends a request; both only toast.
		publish(p, "", "求代课");
		publish(p, "20元", "");
		waitForToast("请输入报酬和留言拉~");
		// Clicking the checkbox unchecks Weibo sharing, so publishing still posts the comment but
		// no status.
		p.findViewById(R.id.checkbox_weibo).performClick();
		publish(p, "20元", "求代课");
		waitFor(() -> server.comments.size() == 1);
		assertTrue(server.statuses.isEmpty());
		// Only one publishClass call is logged, which proves the two empty attempts reached
		// nothing.
		assertEquals(1, server.log.stream().filter(l -> l.contains("/publishClass.php")).count());
	}

	@Test
	public void aFailedPublishKeepsThePopupAndSaysSo() throws Exception {
		View p = tapClass();
		// With the server stopped, the publish request fails. The activity must stay open with the
		// popup still showing.
		server.stop();
		publish(p, "20元", "求代课");
		waitForToast("连接失败~");
		assertFalse(a.isFinishing());
		assertTrue(a.popupWindow.isShowing());
	}

	@Test
	public void oneSavedClassOrNoneToastsInsteadOfOpening() {
		MainActivity main = clickPublish(new String[] {"管理学原理,周一,1-2节,教A201,陈卫东"});
		waitForToast("内侧版可能还没有您的课表噢,可以直接联系我们,为您马上定制课表！");
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());
		prefs("classInfo").edit().clear().commit();
		ShadowToast.reset();
		main.findViewById(R.id.publish_bt).performClick();
		waitForToast("内侧版可能还没有您的课表噢,可以直接联系我们,为您马上定制课表！");
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());
	}
}
