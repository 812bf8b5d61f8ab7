/*
 * Hosts two fragments from the layout, home and class, and shows one at a time. onCreate fills the
 * static fragments array, hides the class fragment and shows home. MainTabListener, handed to the
 * tab indicator, switches between the two. The back button asks for confirmation before the exit
 * listener acts.
 */
package com.galverel.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.galverel.fragment.FragmentIndicator;
import com.light.galverel.R;

public class MainActivity extends FragmentActivity {

	// 0 the home fragment, 1 the class fragment (MainTabListener switches between them)
	static Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		FragmentManager manager = getSupportFragmentManager();
		// The array is rebuilt on every onCreate, so after a recreation it holds the new fragment
		// instances. Because it is static, it outlives the activity.
		fragments = new Fragment[2];
		fragments[0] = manager.findFragmentById(R.id.fragment_home);
		fragments[1] = manager.findFragmentById(R.id.fragment_class);
		// the home tab shows first
		manager.beginTransaction().hide(fragments[1]).show(fragments[0]).commit();

		FragmentIndicator indicator = (FragmentIndicator) findViewById(R.id.indicator);
		indicator.setOnIndicateListener(new MainTabListener(this));
	}

	@Override
	public void onBackPressed() {
		// ask before leaving; MainExitListener finishes
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new MainExitListener(this))
				.setNegativeButton("取消", new MainExitCancelListener(this))
				.show();
	}
}
