/*
 * Handles ClassFragment results on the UI thread. Message 0 shows the class list. Message 1 parses
 * fragment.response into viewers, fills the list inside the popup view that HaveSeeClickListener
 * inflated, attaches PersonInfoClickListener and closes the loading dialog.
 */
package com.galverel.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.galverel.adapter.HaveSeeAdapter;
import com.light.galverel.R;

class MessageHandler extends Handler{

	final ClassFragment fragment;
	
	MessageHandler(ClassFragment fragment){
		this.fragment = fragment;
	}
	
	public void handleMessage(Message message){
		super.handleMessage(message);
		
		switch (message.what) {
		case 0:
			fragment.showClassList();
			break;
			
		case 1:
			
			// On a null response nothing is bound and the loading dialog stays open.
			if(null != fragment.response){
				
				Log.v("result:::", fragment.response);
				
			fragment.parseViewers(fragment.response);
			
				ListView listView = (ListView) fragment.haveSeeView.findViewById(R.id.haveSee_list);
				HaveSeeAdapter adapter = new HaveSeeAdapter(fragment.viewers, fragment.activity);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new PersonInfoClickListener(fragment));
			
				if(null != fragment.dataLoader && fragment.dataLoader.isShowing()){
				 fragment.dataLoader.dismiss();
				} 
			}
			
			break;

		default:
			break;
		}
	}
	
}
