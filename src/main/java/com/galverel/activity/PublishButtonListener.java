/*
 * Handles clicks on the publish button. It copies the reward and message text into the activity
 * and shows a toast if either is empty. Otherwise it runs PublishTask on a new background thread.
 */
package com.galverel.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class PublishButtonListener implements View.OnClickListener {
	final PublishChildClickListener parent;
	
	PublishButtonListener(PublishChildClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

		// get the information to publish
		parent.activity.rewardText = parent.activity.rewardEdit.getText().toString();
		parent.activity.messageText = parent.activity.messageEdit.getText().toString();
		Log.v("is_publish_weibo?:", parent.activity.shareToWeibo + "");
		// The check uses equals(""), so input made only of spaces still counts as filled.
		if (parent.activity.rewardText.equals("") || parent.activity.messageText.equals("")) {
			Toast.makeText(parent.activity.getApplicationContext(),
					"请输入报酬和留言拉~", Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new PublishTask(parent.activity)).start();
		}

	}

}
