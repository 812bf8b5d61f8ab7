/*
 * Opens SettingActivity and finishes MyInfoActivity, so going back from settings does not return
 * to this screen.
 */
package com.galverel.activity;

import android.content.Intent;
import android.view.View;

class MyInfoSettingClickListener implements View.OnClickListener{

	final MyInfoActivity activity;
	
	MyInfoSettingClickListener(MyInfoActivity mia){
		activity = mia;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, SettingActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
