package com.galverel.activity;

class ShareRequestListener implements com.b.a.a.a.h{

	final RegisterShareTask task;

	ShareRequestListener(RegisterShareTask rst) {
		task = rst;
	}

	@Override
	public void a(String response) {

	}

	@Override
	public void a(com.b.a.a.j e) {
		e.printStackTrace();

	}

}
