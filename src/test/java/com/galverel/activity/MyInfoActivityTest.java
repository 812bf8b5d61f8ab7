/*
 * Tests the personal info screen opened from the main screen's info button. It must show the
 * stored mark counts and the user's name, download the avatar once into the app's files directory,
 * and lead to settings or back. A second launch after the log is cleared must reuse the saved
 * avatar file instead of requesting it again.
 */
package com.galverel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.galverel.JobTestBase;
import com.light.galverel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class MyInfoActivityTest extends JobTestBase {

	/**
	 * counts() reads the five tab count views in order and joins their texts with single spaces.
	 */
	static String counts(Activity a) {
		String s = "";
		for (int id : new int[] {R.id.myinfo_tab0, R.id.myinfo_tab1, R.id.myinfo_tab2, R.id.myinfo_tab3, R.id.myinfo_tab4})
			s += ((TextView) a.findViewById(id)).getText() + " ";
		return s.trim();
	}

	@Test
	public void infoShowsTheMarkCountsKeepsTheAvatarAndLeadsOnOrBack() throws Exception {
		String uid = register("code-li", "广东药学院", "工商管理1", "12", "工商管理1");
		// Three marks from user 1002 add up per position. Summing 1,1,0,1,0 plus 1,0,0,1,0 plus
		// 1,0,0,0,0 gives 3,1,0,2,0, the counts asserted below.
		for (String tab : new String[] {"1,1,0,1,0,", "1,0,0,1,0,", "1,0,0,0,0,"})
			call("/updatePersonTabs.php?userName=" + gb("李小明") + "&tab=" + tab + "&myuid=1002", "GET");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.infoButton).performClick();
		MyInfoActivity info = next(main, MyInfoActivity.class);
		File icon = new File(app().getFilesDir(), "user_icon.png");
		// The avatar file and the counts both arrive asynchronously, so the test waits for both.
		waitFor(() -> icon.length() > 0 && counts(info).startsWith("被标记3次"));
		assertEquals("被标记3次 被标记1次 被标记0次 被标记2次 被标记0次", counts(info));
		assertEquals("李小明", ((TextView) info.findViewById(R.id.myinfo_name)).getText().toString());
		assertTrue(logged("/getPersonTab.php {uid=" + uid + "}") && logged("/avatar/"));
		info.findViewById(R.id.myinfo_back_bt).performClick();
		assertTrue(info.isFinishing());

		// The log is cleared so that the missing /avatar/ request below proves the cached
		// user_icon.png was used.
		server.log.clear();
		MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		waitFor(() -> counts(again).startsWith("被标记3次"));
		assertNotNull(((ImageView) again.findViewById(R.id.myinfo_icon)).getDrawable());
		assertFalse(logged("/avatar/"));
		again.findViewById(R.id.myinfo_setting_bt).performClick();
		next(again, SettingActivity.class);
		// Opening settings also finishes the info screen.
		assertTrue(again.isFinishing());
	}
}
