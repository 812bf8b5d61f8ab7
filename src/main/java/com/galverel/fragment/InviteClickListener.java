/*
 * Answers the invite button in the viewer popup with a long toast, reaching the activity through
 * the parent listener's fragment.
 */
package com.galverel.fragment;

import android.view.View;
import android.widget.Toast;

class InviteClickListener implements View.OnClickListener{
	
	final PersonInfoClickListener parent;
	
	InviteClickListener(PersonInfoClickListener parent){
		this.parent = parent;
	}
	public void onClick(View v) {
		
		Toast.makeText(parent.fragment.activity, "此功能待开发，如果您有更好的建议，欢迎反馈！", Toast.LENGTH_LONG).show();
	}
}
