/*
 * Start screen that starts WelcomeTask on a new thread and copies the weibo.jpg asset into the
 * databases directory. checkAppVersion asks the server whether the installed version code needs an
 * update and stores "1" or "0" under "update" in the "appVersion" preferences for
 * SettingActivity.checkUpdate. goToLogin moves on to LoginActivity.
 */
package com.galverel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galverel.util.HttpUtil;
import com.light.galverel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class WelcomeActivity extends Activity {

	public WelcomeHandler welcomeHelper = new WelcomeHandler(this);

	public void goToLogin() {
		Intent intent = new Intent().setClass(getApplicationContext(),
				LoginActivity.class);
		startActivity(intent);
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
	}
	
	private static String imageName = "weibo.jpg";
	/**
	 * Copies the asset only when the target file is absent, so later starts reuse the existing
	 * copy.
	 */
	public void copyAssetDatabase(String filename) {

		String outFileName = getDatabasePath(filename).getPath();
		
		File destFile = getDatabasePath(filename).getParentFile();

		if (!destFile.exists()) {
			// mkdir creates only the last directory level, which is enough when the app data
			// directory already exists.
			destFile.mkdir();
		}
		
		File data = new File(outFileName);
		if (!data.exists()){
			try (InputStream myInput = getAssets().open(filename);
					FileOutputStream myOutput = new FileOutputStream(outFileName)) {
				byte[] buffer = new byte[8192];
				int length;
				// Copies in 8 KB chunks until read reports end of stream.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A partial copy would pass the exists check above on every later start.
				data.delete();
			}
		}
		
	}

	public void checkAppVersion() {
		String versionStr = "";

		SharedPreferences prefs = getSharedPreferences("appVersion",MODE_PRIVATE);
		SharedPreferences.Editor prefsEd = prefs.edit();
		try {
			// Blocking network call; it must run off the main thread, such as from WelcomeTask.
			versionStr = HttpUtil
					.httpRequest(
							"http://app-server.example/appVersion.php?version="
									+ this.getPackageManager().getPackageInfo(
											this.getPackageName(), 0).versionCode,
							null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.out.println("update??-------->"+versionStr);
		// Only the exact reply "update" sets the flag; an empty reply, a null reply or a failed
		// request stores "0".
		if ("update".equals(versionStr)){
			prefsEd.putString("update", "1");
		}
		else{
			prefsEd.putString("update", "0");
		}
		prefsEd.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome);
		Thread welcomeThread = new Thread(new WelcomeTask(this));
		welcomeThread.start();
		// The copy runs on the main thread while WelcomeTask runs in parallel.
		copyAssetDatabase(imageName);
	}
}
