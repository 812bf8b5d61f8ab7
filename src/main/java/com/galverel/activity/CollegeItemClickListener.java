/*
 * Item-click handler for the college popup; it closes the popup and copies the tapped entry of
 * activity.currentItems, which must be the array showCollegeList gave the list.
 */
package com.galverel.activity;

import android.view.View;
import android.widget.AdapterView;

class CollegeItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterActivity activity;

	CollegeItemClickListener(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.popupWindow.dismiss();
		activity.collegeView.setText(activity.currentItems[position]);
	}
	
}
