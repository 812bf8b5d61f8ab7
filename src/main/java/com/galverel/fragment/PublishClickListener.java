/*
 * Opens PublishActivity from the home screen's publish button only when the "count" value in
 * classInfo preferences exceeds 1. A missing value, or one of "1" or less, shows a long toast
 * instead, while "2" opens the screen.
 */
package com.galverel.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.galverel.activity.PublishActivity;

class PublishClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	
	PublishClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {

		SharedPreferences sharedPreferences = fragment.activity.getSharedPreferences("classInfo", Context.MODE_PRIVATE);
		String number = sharedPreferences.getString("count", null);
		
		if(null == number || Integer.parseInt(number)<=1){
			Toast.makeText(fragment.activity, "内侧版可能还没有您的课表噢,可以直接联系我们,为您马上定制课表！", Toast.LENGTH_LONG).show();
		}
		else{
		Intent intent = new Intent();  
		intent.setClass(fragment.activity, PublishActivity.class);  
		fragment.startActivity(intent);
		}
	}
	
}
