/*
 * Launches WelcomeActivity under Robolectric and prints which activity it starts next. It polls
 * for about ten seconds of real time while running the main looper.
 */
package com.galverel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galverel.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way its host does here: the launcher activity under Robolectric, against the
 * server that -Dgalverel.server names. The README's start command runs it; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws InterruptedException {
		ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
		System.out.println("showing " + welcome.get().getClass().getSimpleName());
		Intent next = null;
		// Each step sleeps 100 ms of real time so the app's own threads can progress, then drains
		// the main looper. getNextStartedActivity consumes the intent it returns.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(welcome.get()).getNextStartedActivity();
		}
		System.out.println("reached " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
	}
}
