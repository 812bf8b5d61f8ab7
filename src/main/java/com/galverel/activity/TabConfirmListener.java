/*
 * Turns the five tag checkboxes into markFlags and remarkText, then closes the popup and starts
 * ClassMarkTask, or shows a toast asking the user to pick a tag.
 */
package com.galverel.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * 详单TAB按钮的监听器
 * 
 */
class TabConfirmListener implements View.OnClickListener {

	final ViewerClickListener parent;
	private final String[] labels;

	TabConfirmListener(ViewerClickListener viewerClick, String[] remarkTabs) {
		parent = viewerClick;
		labels = remarkTabs;

	}

	@Override
	public void onClick(View view) {
		parent.activity.markFlags = "";
		parent.activity.remarkText = "";
		// checked and labels must hold at least five entries. Checked
		// {true,false,true,false,false} gives markFlags "1,0,1,0,0," and remarkText labels[0]+"
		// "+labels[2]+" ".
		for (int index = 0; index < 5; index++) {
			// 拼出标记详情，sentStr，和标签文字
			if (parent.activity.checked[index]) {
				parent.activity.remarkText += labels[index] + " ";
				parent.activity.markFlags += "1,";
			} else {
				parent.activity.markFlags += "0,";
			}
		}

		// remarkText stays empty only when no box is checked, so ClassMarkTask is started here
		// only when at least one tag is checked.
		if (!parent.activity.remarkText.equals("")) {
			Toast.makeText(parent.activity.getApplicationContext(), "标记成功",
					Toast.LENGTH_SHORT).show();
			
			parent.activity.markPopup.dismiss();
			Log.v("sentStr", parent.activity.markFlags);
			Thread mThread = new Thread(new ClassMarkTask(parent.activity));
			mThread.start();
		} else {
			Toast.makeText(parent.activity.getApplicationContext(),
					"土豪，你有标记吗？", Toast.LENGTH_SHORT).show();
		}

	}

}
