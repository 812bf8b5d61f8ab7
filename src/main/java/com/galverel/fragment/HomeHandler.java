/*
 * Applies page loads to the home list on the UI thread. Message 2, sent after a refresh, closes
 * the loading dialog and sets a new adapter on the fresh lists. Message 1, sent after load more,
 * toasts when pageFlag is 1 or 7, then points the adapter at the copied lists and notifies it.
 */
package com.galverel.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galverel.adapter.ClassListAdapter;

class HomeHandler extends Handler{

	
	final HomeFragment fragment;
	
	HomeHandler(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	public void handleMessage(Message message) {

		super.handleMessage(message);

		switch (message.what) {

		case 1:
			if(fragment.pageFlag == 1 || fragment.pageFlag == 7){
				Toast.makeText(fragment.activity, "已经没有了~", Toast.LENGTH_SHORT).show();

			}
			// Case 1 needs the adapter made by an earlier case 2.
			fragment.adapter.items = fragment.details;
			fragment.adapter.details = fragment.summaries;
			fragment.adapter.notifyDataSetChanged();
			fragment.stopRefreshing();
			break;

		case 2:
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}

			fragment.adapter = new ClassListAdapter(fragment.activity, fragment.details,
					fragment.summaries);
			fragment.listView.setAdapter(fragment.adapter);
			fragment.stopRefreshing();
			break;

		default:
			break;
		}
	}
}
