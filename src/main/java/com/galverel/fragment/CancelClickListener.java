/*
 * Handles the negative button of the update dialog from HomeFragment.checkUpdate; its click does
 * nothing beyond the dialog closing.
 */
package com.galverel.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final HomeFragment fragment;
	
	CancelClickListener(HomeFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
