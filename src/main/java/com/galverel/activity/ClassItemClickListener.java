/*
 * Item-click handler for the class popup; it closes the popup and copies the tapped entry of
 * activity.currentItems, so that array must be the one showClassList gave the list.
 */
package com.galverel.activity;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterActivity activity;

	ClassItemClickListener(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.popupWindow.dismiss();
		activity.classView.setText(activity.currentItems[position]);
	}
	
}
