/*
 * Login button listener that opens Weibo authorization for the activity, with LoginAuthListener
 * handling the outcome.
 */
package com.galverel.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener{
	
	final LoginActivity activity;
	
	LoginClickListener(LoginActivity la){
		activity = la;
	}
	@Override
	public void onClick(View view) {
		
		activity.weiboAuth.authorize(activity, new LoginAuthListener(activity));
		
	}

}
