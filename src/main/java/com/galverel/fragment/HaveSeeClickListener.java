/*
 * Reacts to a tap on ClassFragment's list by storing the row's weekDay as classId. When the row's
 * comment field is not "0", it inflates the viewers popup, shows the loading dialog and starts
 * HitsInfoFetcher on a new thread; otherwise it shows a short toast. haveSeeView is kept on the
 * fragment because the fetch result later fills its list.
 */
package com.galverel.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galverel.util.TipPopup;
import com.light.galverel.R;

class HaveSeeClickListener implements AdapterView.OnItemClickListener{

	final ClassFragment fragment;
	
	HaveSeeClickListener(ClassFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
		
		Log.v("ListViewListenr:", String.valueOf(pos));
		fragment.classId = fragment.courseInfos.get(pos).getWeekDay();
		
		if(!fragment.courseInfos.get(pos).getComment().equals("0")){
			
			fragment.haveSeeView = LayoutInflater.from(fragment.activity).inflate(R.layout.popu_havesee, null);
			fragment.haveSeePanel = fragment.haveSeeView.findViewById(R.id.popuhaveSeeId);
			fragment.haveSeePopup = new TipPopup(fragment.activity,fragment.screenWidth,fragment.screenHeight-38,
					fragment.haveSeePanel, fragment.haveSeeView);
			// The fetch thread builds its request from classId, so classId must be set before the
			// thread starts.
			fragment.dataLoader.show();
			new Thread(new HitsInfoFetcher(fragment)).start();
			
		}else{
			Toast.makeText(fragment.activity, "小伙子，你的课还没人看", Toast.LENGTH_SHORT).show();
		}
	}
}
