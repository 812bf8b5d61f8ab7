/*
 * Opens the mark popup when a viewer row is tapped. It records the row in the activity, shows
 * detial_set_tab in a TipPopup and resets the five checkbox flags. It then wires the confirm
 * button to a TabConfirmListener that carries the five tab labels.
 */
package com.galverel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.galverel.util.TipPopup;
import com.light.galverel.R;

class ViewerClickListener implements AdapterView.OnItemClickListener{
	
	final ClassDetialActivity activity;
	
	ViewerClickListener(ClassDetialActivity cda){
		activity = cda;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.selectedIndex = position;
		
		View contentView =LayoutInflater.from(activity).inflate(R.layout.detial_set_tab, null);
		View anchor = contentView.findViewById(R.id.setTabId);
		// The popup shows as soon as it is built, 38 pixels shorter than the screen, and a touch
		// outside the setTabId view closes it.
		activity.markPopup = new TipPopup(activity, activity.screenWidth, activity.screenHeight-38, anchor, contentView);
		
		// A new all-false array is made on each tap, so choices from an earlier popup do not carry
		// over.
		activity.checked = new boolean[5];
		String[] remarkTabs = {activity.getString(R.string.tab_0),activity.getString(R.string.tab_1),activity.getString(R.string.tab_2),activity.getString(R.string.tab_3),activity.getString(R.string.tab_4)};
		Button confirmButton = (Button)contentView.findViewById(R.id.detial_setTab);
		
		confirmButton.setOnClickListener(new TabConfirmListener(this, remarkTabs));
		

	}

}
