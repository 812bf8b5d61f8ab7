/*
 * Checks that the main screen first shows the home fragment, that the two indicator tabs swap
 * which fragment is hidden, and that pressing back asks for confirmation before the activity
 * finishes. Visibility changes are polled with waitFor because fragment transactions are applied
 * later, not during the click.
 */
package com.galverel.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.galverel.JobTestBase;
import com.light.galverel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends JobTestBase {

	@Test
	public void homeTabFirstIndicatorSwitchesAndBackAsksBeforeLeaving() throws Exception {
		register("code-li", "广东药学院", "管理学院", "12", "工商管理1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_home);
		Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fragment_class);
		ViewGroup tabs = main.findViewById(R.id.indicator);
		// Tab 0 shows the home fragment and tab 1 the class fragment, each hiding the other.
		waitFor(() -> !home.isHidden() && mine.isHidden());
		tabs.getChildAt(1).performClick();
		waitFor(() -> home.isHidden() && !mine.isHidden());
		tabs.getChildAt(0).performClick();
		waitFor(() -> !home.isHidden() && mine.isHidden());

		main.onBackPressed();
		// The negative button only dismisses the dialog. Idling the main looper runs any pending
		// posts, so the not-finishing check is meaningful.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// Only the positive button ends the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(main::isFinishing);
	}
}
