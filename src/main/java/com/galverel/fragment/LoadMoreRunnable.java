package com.galverel.fragment;

import android.util.Log;

class LoadMoreRunnable implements Runnable{

	final HomeFragment fragment;
	
	LoadMoreRunnable(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		if(fragment.details.size() != 0)
		fragment.pageFlag = Integer.parseInt(fragment.summaries.get((fragment.details.size() - 1)).getWeekDay());
		
		Log.v("start---------",String.valueOf(fragment.pageFlag));
		if(fragment.pageFlag != 1 && fragment.pageFlag !=7){
			fragment.loadPage(fragment.college, fragment.pageFlag);
		}
		fragment.handler.sendEmptyMessage(1);
	}
};
