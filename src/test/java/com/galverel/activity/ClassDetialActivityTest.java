/*
 * Robolectric tests for the class detail screen, run against the fake server that JobTestBase
 * provides. Before each test, two users from the same class register and the first one publishes a
 * single post. open() can record a view of that post by the second user. It then loads the first
 * home page through a HomeFragment and hands row 0's detail string to the activity as the
 * "classDetial" extra. The tests read the detail fields, the viewer list and the contact and mark
 * popups, and check what reached the server.
 */
package com.galverel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.galverel.fragment.HomeFragment;
import com.light.galverel.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClassDetialActivityTest extends JobTestBase {
	String li, wang;
	int post;

	@Before
	public void publishAPost() throws Exception {
		li = register("code-li", "广东药学院", "管理学院", "11", "工商管理1");
		wang = register("code-wang", "广东药学院", "管理学院", "11", "工商管理1");
		// post keeps the id that publish returns. The hit URL and the getHitsInfo log check both
		// need it.
		post = publish(li, "广东药学院", "高等数学,周四,3-4节,教A104,周建国", "20元");
	}

	ClassDetialActivity open(boolean viewed) throws Exception {
		// The hit is recorded before the activity is built, so the viewer list the activity
		// fetches already contains wang.
		if (viewed) call("/postHitsInfo.php?hitInfo=" + wang + "/" + post, "GET");
		HomeFragment home = new HomeFragment();
		home.loadPage(gb("广东药学院"), 0);
		// Row 0 is always this post, because setup published only one.
		Intent i = new Intent(app(), ClassDetialActivity.class).putExtra("classDetial", home.buildRowString(0));
		return Robolectric.buildActivity(ClassDetialActivity.class, i).setup().get();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	ListView viewers(ClassDetialActivity a) {
		ListView list = a.findViewById(R.id.haveSee_list);
		// The adapter is set only after the viewer request answers, so the list is polled before
		// it is read.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void detailShowsThePostAndWhoViewedIt() throws Exception {
		ClassDetialActivity a = open(true);
		View v = a.getWindow().getDecorView();
		// The six fields are joined with "|". The time field shows the day and the period
		// separated by a space, where the published record used commas.
		assertEquals("高等数学|周四 3-4节 教A104|周建国|20元|李小明|留言", text(v, R.id.detial_name) + "|"
				+ text(v, R.id.detial_time) + "|" + text(v, R.id.detial_teacher) + "|" + text(v, R.id.detial_reward)
				+ "|" + text(v, R.id.detial_publisher) + "|" + text(v, R.id.detial_message));
		ListView list = viewers(a);
		assertEquals(1, list.getCount());
		assertEquals("王芳芳", text(list.getAdapter().getView(0, null, list), R.id.have_see_name));
		assertTrue(logged("/getHitsInfo.php {classId=" + post + "}"));
	}

	@Test
	public void aPostNobodyViewedToasts() throws Exception {
		open(false);
		waitForToast("还没人喜欢，不要灰心，很快会有人喜欢这门课的！~");
	}

	@Test
	public void contactShowsThePublisherAndOffersHelp() throws Exception {
		// The empty segment between the two slashes leaves the phone unset, so the popup shows its
		// placeholder text in that field.
		call("/insertContact.php?contactInfo=12345//" + li, "GET");
		ClassDetialActivity a = open(false);
		a.findViewById(R.id.detial_contact_bt).performClick();
		assertTrue(a.popupWindow.isShowing());
		View p = a.popupWindow.getContentView();
		assertEquals("李小明 12345 ta太懒了还木填呢~", text(p, R.id.contact_name) + " " + text(p, R.id.contact_qq)
				+ " " + text(p, R.id.contact_tele));
		waitFor(() -> logged("/helpCount.php {uid=" + li + "}") && server.comments.size() == 1);
		assertTrue(server.comments.get(0).startsWith("@李小明 "));
	}

	@Test
	public void markingAViewerNeedsATabAndAddsToTheirCounts() throws Exception {
		ClassDetialActivity a = open(true);
		ListView list = viewers(a);
		list.performItemClick(null, 0, 0);
		View p = a.markPopup.getContentView();
		p.findViewById(R.id.detial_setTab).performClick();
		// With no tab checked, the set button only toasts. The single updatePersonTabs entry
		// asserted below proves that this click sent nothing.
		assertEquals("土豪，你有标记吗？", ShadowToast.getTextOfLatestToast());
		p.findViewById(R.id.tab_check0).performClick();
		p.findViewById(R.id.tab_check2).performClick();
		p.findViewById(R.id.detial_setTab).performClick();
		assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> server.comments.size() == 1);
		// The tab string has one flag per checkbox, with 1 for checked. tab0 and tab2 give
		// 1,0,1,0,0 followed by a trailing comma, which is why ",," appears in the log.
		assertTrue(logged("/updatePersonTabs.php {userName=王芳芳, tab=1,0,1,0,0,, myuid=" + li + "}"));
		assertEquals(1, server.log.stream().filter(l -> l.contains("/updatePersonTabs.php")).count());
		assertTrue(server.comments.get(0).startsWith("@王芳芳 ") && server.comments.get(0).contains("ta已被标记2次"));
		// The stored counts come back as 2,1,2,1,1: the first and third positions are one higher
		// than the rest, matching the two boxes checked.
		assertEquals("2,1,2,1,1", call("/getPersonTab.php?uid=" + wang, "GET"));
	}
}
