/*
 * Settings screen whose options open popups: editing contact details, sending feedback and an
 * about page, plus an update check and a back button. Contact details are read from the "userInfo"
 * preferences, and the update flag from "appVersion", which WelcomeActivity.checkAppVersion
 * writes. The feedback and about popups share popupWindow; the contact popup has its own
 * contactPopup field.
 */
package com.galverel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galverel.util.TipPopup;
import com.light.galverel.R;

public class SettingActivity extends Activity implements
		View.OnClickListener {
	int screenWidth;
	int screenHeight;

	/**
	 * Holds whichever of the feedback or about popup opened last; onFeedbackResult dismisses this
	 * one.
	 */
	TipPopup popupWindow;
	TipPopup contactPopup;

	private TextView contactView = null;
	private TextView updateView = null;
	private TextView adviceView = null;
	private TextView aboutView = null;
	
	EditText adviceEmailEdit = null;
	String adviceInfo = "";
	String feedbackResult = "";
	
	String contactInfo = "";
	String qqNumber = "";
	String phoneNumber = "";
	EditText qqEdit = null;
	EditText phoneEdit = null;
    
	String contactResult = "";
	EditText adviceTextEdit = null;

	private Button backButton = null;

	public SettingHandler settingHelper = new SettingHandler(this);

	private void initViews() {
		
		contactView = (TextView) findViewById(R.id.myinfo_contact);
		contactView.setOnClickListener(this);
		
		updateView = (TextView) findViewById(R.id.update);
		updateView.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.setBackButton);
		backButton.setOnClickListener(this);

		aboutView = (TextView) findViewById(R.id.about_us);
		aboutView.setOnClickListener(this);

		adviceView = (TextView) findViewById(R.id.backAdvice_tv);
		adviceView.setOnClickListener(this);
	}
	
	public void showContactPopup() {
	
		
		LayoutInflater inflater = LayoutInflater.from(this);
		final View contactPupView = inflater.inflate(
				R.layout.myinfo_contact, null);
		
		View parent = contactPupView.findViewById(R.id.info_concateId);
		// Sized from the screen dimensions read in onCreate, so onCreate must run first.
		contactPopup = new TipPopup(this, screenWidth,
				screenHeight - 38, parent, contactPupView);
		
		
		SharedPreferences prefs = getSharedPreferences("userInfo",MODE_PRIVATE);
		TextView nameTV = (TextView) contactPupView.findViewById(R.id.contact_name_tv);
		// Name is read-only here; QQ and phone are shown in edit fields.
		nameTV.setText(prefs.getString("user_name", null));
		
		qqEdit = (EditText) contactPupView.findViewById(R.id.contact_qq_et);
		phoneEdit =(EditText) contactPupView.findViewById(R.id.contact_tele_et);
		qqNumber =prefs.getString("user_qq", null);
		phoneNumber =prefs.getString("user_tele", null);
		// A missing QQ or phone shows a hint instead of text, so the field stays empty for the
		// save listener.
		if(qqNumber==null){
			qqEdit.setHint("点击填写");	
		}
		else{
			qqEdit.setText(qqNumber);
		}
		if(phoneNumber==null){
			phoneEdit.setHint("点击填写");	
		}
		else{
			phoneEdit.setText(phoneNumber);
		}

		Button saveContactButton = (Button) contactPupView
				.findViewById(R.id.contact_save_bt);
		// Saving is left to SettingSaveClickListener, which gets this activity and reaches the
		// edit fields through it.
		saveContactButton.setOnClickListener(new SettingSaveClickListener(this));

	}
	public void showAdvicePopup() {
	
	
		LayoutInflater inflater = LayoutInflater.from(this);
		final View adviceBackView = inflater.inflate(
				R.layout.advice_back, null);
		View parent = adviceBackView.findViewById(R.id.linearLayout2);
		popupWindow = new TipPopup(this, screenWidth,
				screenHeight - 38, parent, adviceBackView);
	
		adviceEmailEdit = (EditText) adviceBackView
				.findViewById(R.id.advice_email_et);

		adviceTextEdit = (EditText) adviceBackView
				.findViewById(R.id.advice_back_et);

		Button adviceSentButton = (Button) adviceBackView
				.findViewById(R.id.advice_sent_bt);
		// Sending is left to SettingAdviceClickListener, which reaches the two edit fields through
		// this activity.
		adviceSentButton
				.setOnClickListener(new SettingAdviceClickListener(this));
	}
	

	public void onFeedbackResult() {
		// Only the exact reply "succeed!" counts as success and closes the popup; any other value,
		// including the empty default, shows the failure toast and leaves it open.
		if ("succeed!".equals(feedbackResult)) {
			Toast.makeText(getApplicationContext(), "感谢您的真诚反馈。",Toast.LENGTH_SHORT).show();

			popupWindow.dismiss();
		} else {
			Toast.makeText(getApplicationContext(), "连接失败~",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void checkUpdate() {
		SharedPreferences prefs = getSharedPreferences("appVersion",MODE_PRIVATE);
		String isUpdate = prefs.getString("update", null);
		// The dialog appears only when the stored flag is "1"; "0" does nothing.
		if(isUpdate.equals("1")){
			new AlertDialog.Builder(this).setTitle("系统更新").setMessage("已有新版本，是否更新？").setPositiveButton("确定",new DialogConfirmListener(this)).setNegativeButton("取消",new DialogDismissListener(this)).create().show();	
     	}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.setBackButton:
			finish();
			break;
		case R.id.myinfo_contact:
			showContactPopup();
			break;
		case R.id.about_us:
			LayoutInflater inflater = LayoutInflater.from(this);
			final View aboutSettingView = inflater.inflate(
					R.layout.about_us, null);

			View parent = aboutSettingView.findViewById(R.id.aboutLayout);
			// The about popup has no buttons wired, so it closes only through TipPopup's own
			// behaviour.
			popupWindow = new TipPopup(this, screenWidth,
					screenHeight - 38, parent, aboutSettingView);

			break;
		case R.id.update:
			checkUpdate();
			break;
		case R.id.backAdvice_tv:
			showAdvicePopup();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		screenWidth = getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
		screenHeight = getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800p）

		initViews();
	}

}
