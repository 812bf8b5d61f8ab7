package com.galverel.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * 详单TAB按钮的监听器
 * 
 */
class TabConfirmListener implements View.OnClickListener {

	final ClassItemClickListener2 listItem;
	private final String[] labels;

	TabConfirmListener(ClassItemClickListener2 classItem, String[] remarkTabs) {
		listItem = classItem;
		labels = remarkTabs;

	}

	@Override
	public void onClick(View view) {
		listItem.activity.extraText = "";
		listItem.activity.remarkText = "";
		for (int index = 0; index < 5; index++) {
			// 拼出标记详情，sentStr，和标签文字
			if (listItem.activity.checked[index]) {
				listItem.activity.remarkText += labels[index] + " ";
				listItem.activity.extraText += "1,";
			} else {
				listItem.activity.extraText += "0,";
			}
		}

		if (!listItem.activity.remarkText.equals("")) {
			Toast.makeText(listItem.activity.getApplicationContext(), "标记成功",
					Toast.LENGTH_SHORT).show();
			
			listItem.activity.detailPopup.dismiss();
			Log.v("sentStr", listItem.activity.extraText);
			Thread mThread = new Thread(new ClassMarkTask(listItem.activity));
			mThread.start();
		} else {
			Toast.makeText(listItem.activity.getApplicationContext(),
					"土豪，你有标记吗？", Toast.LENGTH_SHORT).show();
		}

	}

}
