/*
 * Runs fragment.loadMyClasses off the UI thread, then sends message 0 so the list is shown.
 */
package com.galverel.fragment;

class InitRunnable implements Runnable{

	final ClassFragment fragment;
	
	InitRunnable(ClassFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		
		fragment.loadMyClasses();
		fragment.helper.sendEmptyMessage(0);
		
	}
}
