/*
 * Tests the settings screen after a registered sign-in. The contact popup saves the QQ and phone
 * both locally and to the server. The advice popup sends feedback, the about item shows a popup
 * and back finishes the screen. Empty input only toasts, a stopped server leaves the popups open
 * with a failure toast, and the update dialog appears only when the stored flag is "1".
 */
package com.galverel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.galverel.JobTestBase;
import com.light.galverel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends JobTestBase {

	/**
	 * Registering first leaves user 1001's profile in "userInfo", which the screen's requests use.
	 */
	SettingActivity launch() throws Exception {
		register("code-li", "广东药学院", "工商管理1", "12", "工商管理1");
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void contactAndAdviceReachTheServerAboutShowsAndBackCloses() throws Exception {
		SettingActivity s = launch();
		// The QQ is stored after launch, yet it appears in the popup, so the popup reads the
		// preferences when it opens.
		prefs("userInfo").edit().putString("user_qq", "12345").commit();
		s.findViewById(R.id.myinfo_contact).performClick();
		assertEquals("12345", s.qqEdit.getText().toString());
		// With no stored phone, the field shows its hint.
		assertEquals("点击填写", s.phoneEdit.getHint().toString());
		s.phoneEdit.setText("138 0000 0000");
		s.contactPopup.getContentView().findViewById(R.id.contact_save_bt).performClick();
		waitForToast("已保存");
		assertFalse(s.contactPopup.isShowing());
		assertEquals("138 0000 0000", prefs("userInfo").getString("user_tele", null));
		// The contact request joins QQ, phone and uid with "/".
		assertTrue(logged("/insertContact.php {contactInfo=12345/138 0000 0000/1001}"));

		s.findViewById(R.id.backAdvice_tv).performClick();
		s.adviceEmailEdit.setText("li@example.com");
		s.adviceTextEdit.setText("很好用");
		s.popupWindow.getContentView().findViewById(R.id.advice_sent_bt).performClick();
		waitForToast("感谢您的真诚反馈。");
		// The advice request joins uid, email and text with "/".
		assertTrue(logged("/advicesBack.php {advicesInfo=1001/li@example.com/很好用}"));

		s.findViewById(R.id.about_us).performClick();
		assertTrue(s.popupWindow.isShowing());
		s.findViewById(R.id.setBackButton).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void emptyFieldsSendNothingAndAnUnreachableServerSaysSo() throws Exception {
		SettingActivity s = launch();
		s.findViewById(R.id.myinfo_contact).performClick();
		// With both contact fields empty, the save only toasts.
		s.contactPopup.getContentView().findViewById(R.id.contact_save_bt).performClick();
		assertEquals("坑爹啊，土豪你有填写吗？", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		s.findViewById(R.id.backAdvice_tv).performClick();
		s.popupWindow.getContentView().findViewById(R.id.advice_sent_bt).performClick();
		assertEquals("坑爹啊，土豪你有填写吗？", ShadowToast.getTextOfLatestToast());
		assertFalse(logged("insertContact") || logged("advicesBack"));

		server.stop();
		// An empty email does not block sending, since this attempt reaches the network and fails
		// there.
		s.adviceTextEdit.setText("很好用");
		s.popupWindow.getContentView().findViewById(R.id.advice_sent_bt).performClick();
		waitForToast("连接失败~");
		assertTrue(s.popupWindow.isShowing());
		ShadowToast.reset();
		s.findViewById(R.id.myinfo_contact).performClick();
		s.qqEdit.setText("12345");
		s.contactPopup.getContentView().findViewById(R.id.contact_save_bt).performClick();
		waitForToast("连接失败~");
		assertTrue(s.contactPopup.isShowing());
	}

	@Test
	public void updateShowsTheDialogOnlyWhenTheFlagIsOne() throws Exception {
		SettingActivity s = launch();
		// With no update flag stored, no dialog is created.
		s.findViewById(R.id.update).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		prefs("appVersion").edit().putString("update", "1").commit();
		s.findViewById(R.id.update).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("系统更新", shadowOf(d).getTitle().toString());
	}
}
