/*
 * Holds a SettingActivity for a dialog button; clicking the button runs no code of its own.
 */
package com.galverel.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	DialogConfirmListener(SettingActivity sa) {
		activity = sa;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
