package com.galverel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galverel.session.Catalog;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterActivity activity;

	SchoolItemClickListener(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes Catalog.universityNames, the same array showSchoolList hands to the
		// adapter.
		activity.popupWindow.dismiss();
		activity.schoolView.setText(Catalog.universityNames[position]);
	}
	
}
