/*
 * Dialog button listener for SettingActivity whose onClick takes no action, so pressing that
 * button does nothing more.
 */
package com.galverel.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
	
	final SettingActivity activity;
	
	DialogDismissListener(SettingActivity sa){
		activity = sa;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
