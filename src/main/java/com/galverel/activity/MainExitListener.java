/*
 * Dialog button listener that finishes MainActivity when pressed, closing the main screen.
 */
package com.galverel.activity;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener{
	
	final MainActivity activity;
	
	MainExitListener(MainActivity ma){
		activity = ma;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
