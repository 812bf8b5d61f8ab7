package com.galverel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galverel.session.Catalog;

class GradeItemClickListener implements AdapterView.OnItemClickListener {

	final RegisterActivity activity;

	GradeItemClickListener(RegisterActivity ra) {
		this.activity = ra;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes Catalog.yearCodes, the same array showGradeList gives the adapter.
		activity.popupWindow.dismiss();
		activity.gradeView.setText(Catalog.yearCodes[position]);
	}
	
}
