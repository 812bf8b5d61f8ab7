/*
 * Switches the visible main fragment when a tab is selected, all within one fragment transaction.
 */
package com.galverel.activity;

import android.view.View;

import com.galverel.fragment.ItemSelectionListener;

class MainTabListener implements ItemSelectionListener {

	final MainActivity activity;

	MainTabListener(MainActivity ma) {
		activity = ma;
	}

	@Override
	public void onItemSelected(View view, int position) {
		// Both fragments are hidden before the chosen one is shown, so for position 0 or 1 only
		// that fragment stays visible.
		activity.getSupportFragmentManager()
				.beginTransaction()
				.hide(MainActivity.fragments[0])
				.hide(MainActivity.fragments[1])
				.show(MainActivity.fragments[position])
				.commit();
	}

}
