package com.galverel.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Validates the popup's two inputs before starting the publish request.
 */
class PublishButtonListener implements View.OnClickListener {
	final PublishChildClickListener parent;
	
	PublishButtonListener(PublishChildClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		// get the information to publish
		parent.activity.dayText = parent.activity.contentEdit.getText().toString();
		parent.activity.weekText = parent.activity.titleEdit.getText().toString();
		Log.v("is_publish_weibo?:", parent.activity.shareTo3 + "");
		// Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
		if (parent.activity.dayText.equals("") || parent.activity.weekText.equals("")) {
			Toast.makeText(parent.activity.getApplicationContext(),
					"请输入报酬和留言拉~", Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new PublishTask(parent.activity)).start();
		}

	}

}
