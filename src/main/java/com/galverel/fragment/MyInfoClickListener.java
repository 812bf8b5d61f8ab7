/*
 * Starts MyInfoActivity from the home screen's info button, using the fragment's activity as
 * context and the fragment to launch it.
 */
package com.galverel.fragment;

import android.content.Intent;
import android.view.View;

import com.galverel.activity.MyInfoActivity;

class MyInfoClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	
	MyInfoClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();  
		intent.setClass(fragment.activity, MyInfoActivity.class);  
		fragment.startActivity(intent);
		
	}
	
}
