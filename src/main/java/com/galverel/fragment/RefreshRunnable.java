package com.galverel.fragment;

class RefreshRunnable implements Runnable{

	final HomeFragment fragment;
	
	RefreshRunnable(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		fragment.details.clear();
		fragment.summaries.clear();
		if (fragment.loaded) {
			fragment.adapter.notifyDataSetChanged();
		} else 
			fragment.loaded = true;
		
		fragment.loadPage(fragment.college, 0);
		fragment.handler.sendEmptyMessage(2);
	}
	
}
