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
		activity.e()
				.a()
				.a(MainActivity.fragments[0])
				.a(MainActivity.fragments[1])
				.b(MainActivity.fragments[position])
				.a();
	}

}
