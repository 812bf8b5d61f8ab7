/*
 * Dialog button listener for MainActivity whose onClick takes no action, so the activity keeps
 * running.
 */
package com.galverel.activity;

import android.content.DialogInterface;

class MainExitCancelListener implements DialogInterface.OnClickListener{

	final MainActivity activity;
	
	MainExitCancelListener(MainActivity ma){
		activity = ma;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
