/*
 * Back button listener that finishes MyInfoActivity, closing that screen.
 */
package com.galverel.activity;

import android.view.View;

class MyInfoBackClickListener implements View.OnClickListener {

	final MyInfoActivity activity;

	MyInfoBackClickListener(MyInfoActivity mia) {
		activity = mia;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
