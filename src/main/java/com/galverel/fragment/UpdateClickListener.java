/*
 * Handles the positive button of the update dialog; its click does nothing beyond the dialog
 * closing.
 */
package com.galverel.fragment;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
	final HomeFragment fragment;
	
	UpdateClickListener(HomeFragment fragment){
		this.fragment=fragment;
	}
	
	@Override  
    public void onClick(DialogInterface dialog, int which) {  
  
    }  
}
