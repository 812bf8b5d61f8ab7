/*
 * Tests the class fragment, which lists the signed-in user's own posts. Tapping a post with no
 * viewers toasts; tapping one with viewers opens a viewer popup, and tapping a viewer shows that
 * person's mark counts. Three users and three posts are seeded first, including a user from
 * another school.
 */
package com.galverel.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.galverel.activity.MainActivity;
import com.light.galverel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassFragmentTest extends JobTestBase {

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void myPostsShowTheirViewersAndTheViewersMarks() throws Exception {
		String school = "广东药学院";
		String li = register("code-li", school, "管理学院", "12", "工商管理1");
		String wang = register("code-wang", school, "管理学院", "11", "工商管理1");
		String zhao = register("code-zhao", "合肥工业大学", "计算机学院", "11", "通信工程1");
		publish(li, school, "高数,周一,1-2节,A101,张老师", "10元");
		publish(wang, school, "英语,周二,3-4节,B202,王老师", "5元");
		publish(li, school, "化学,周三,5-6节,C3,钱老师", "6元");
		// Post ids follow publish order, so post 1 is li's first post, seen first by zhao and then
		// by wang.
		call("/postHitsInfo.php?hitInfo=" + zhao + "/1", "GET");
		call("/postHitsInfo.php?hitInfo=" + wang + "/1", "GET");
		// This marks wang's first and fourth tabs once each, the counts asserted at the end.
		call("/updatePersonTabs.php?userName=" + gb("王芳芳") + "&tab=1,0,0,1,0,&myuid=" + li, "GET");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ClassFragment mine = (ClassFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_class);
		ListView list = main.findViewById(R.id.fg_class_list);
		waitFor(() -> list.getAdapter() != null);
		// Only li's two posts are listed, newest (post 3) first.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("化学", text(list.getAdapter().getView(0, null, list), R.id.class_tv));
		list.performItemClick(null, 0, 0);
		// Post 3 has no hits, so tapping it only toasts.
		waitForToast("小伙子，你的课还没人看");

		list.performItemClick(null, 1, 0);
		ListView viewers = mine.haveSeePopup.getContentView().findViewById(R.id.haveSee_list);
		waitFor(() -> viewers.getAdapter() != null);
		assertEquals(2, viewers.getAdapter().getCount());
		// Viewer index 1 is wang, the second hit recorded on post 1.
		assertEquals("王芳芳", text(viewers.getAdapter().getView(1, null, viewers), R.id.have_see_name));
		viewers.performItemClick(null, 1, 1);
		View person = mine.personPopup.getContentView();
		StringBuilder marks = new StringBuilder(text(person, R.id.info_center_name));
		for (int id : new int[] {R.id.person_tab0, R.id.person_tab1, R.id.person_tab2, R.id.person_tab3, R.id.person_tab4})
			marks.append(' ').append(text(person, id));
		assertEquals("王芳芳 被标记1次 被标记0次 被标记0次 被标记1次 被标记0次", marks.toString());
		person.findViewById(R.id.class_invite_bt).performClick();
		waitForToast("此功能待开发，如果您有更好的建议，欢迎反馈！");
	}
}
