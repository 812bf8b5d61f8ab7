/*
 * Opens ClassDetialActivity for a tapped home-list row. It records the row's weekDay in hitIds and
 * passes the row, packed by buildRowString, as the "classDetial" extra. The new screen slides in
 * from the left.
 */
package com.galverel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galverel.activity.ClassDetialActivity;
import com.light.galverel.R;

class ClassDetailClickListener implements AdapterView.OnItemClickListener{

	final HomeFragment fragment;
	
	ClassDetailClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
		
		// the list header takes position 0
		HomeFragment.hitIds.add(fragment.summaries.get(pos - 1).getWeekDay());
		String rawData = fragment.buildRowString(pos - 1);
		Intent intent = new Intent();  
		intent.setClass(fragment.activity, ClassDetialActivity.class);  
			intent.putExtra("classDetial", rawData);
			fragment.startActivity(intent);
			fragment.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	
}
