/*
 * Shows one post's details from a single '='-joined intent extra, loads the publisher's avatar in
 * the background, and starts a ClassHitsTask thread behind a loading dialog. The activity's fields
 * are state shared with its helper classes. ViewerClickListener sets selectedIndex, markPopup and
 * checked when a viewer row is tapped, and onTabChecked then records that popup's checkboxes.
 * parseViewers turns a '>'-joined reply into the viewers list. screenWidth and screenHeight are
 * read once here and size those popups.
 */
package com.galverel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galverel.model.CourseDetail;
import com.galverel.util.ImageLoader;
import com.galverel.util.LoadingDialog;
import com.galverel.util.TipPopup;
import com.light.galverel.R;
import com.weibo.sdk.android.Oauth2AccessToken;

import java.util.ArrayList;

public class ClassDetialActivity extends Activity {

	/**
	 * The extra "classDetial" split on "=": 0 name, 1 "day time classroom", 2 teacher, 3 reward,
	 * 4 publisher's name, 5 school, 6 message, 7 avatar URL, 8 QQ, 9 phone, 10 post id.
	 */
	String[] detailParts;

	TextView publisherView;

	int screenWidth;
	int screenHeight;

	ClassDetailHandler handler = new ClassDetailHandler(this);
	LoadingDialog loadingDialog;

	// holds haveSee_list, the viewers of the post
	View haveSeeView;
	// getHitsInfo.php's reply
	String hitsInfo;
	/**
	 * The activity keeps this same list object for its whole life. parseViewers refills it in
	 * place, so anything holding this reference sees the new rows without being handed a new list.
	 */
	ArrayList<CourseDetail> viewers = new ArrayList<CourseDetail>();

	// the viewer tapped, and its mark popup
	int selectedIndex;
	TipPopup markPopup;
	// the contact popup
	TipPopup popupWindow;

	// the five tabs of the mark popup, set by onTabChecked
	boolean[] checked;
	String markFlags;
	String remarkText;

	Oauth2AccessToken weiboToken;

	/**
	 * Records joined by ">", each "name,avatarURL,c0,c1,c2,c3,c4": the name goes into hours, the
	 * avatar URL into courseCode.
	 */
	void parseViewers(String text) {
		// Clearing first means a second reply replaces the old viewers rather than appending to
		// them.
		viewers.clear();
		String[] records = text.split(">");
		for (int i = 0; i < records.length; i++) {
			String[] fields = records[i].split(",");
			CourseDetail item = new CourseDetail();
			item.setHours(fields[0]);
			item.setCourseCode(fields[1]);
			viewers.add(item);
		}
	}

	/**
	 * android:onClick of detial_set_tab's five checkboxes.
	 */
	public void onTabChecked(View view) {
		// checked is null until ViewerClickListener creates it on a row tap, so these boxes must
		// only be reachable from that popup. The box tab_checkN sets checked[N].
		boolean isChecked = ((CheckBox) view).isChecked();

		switch (view.getId()) {
		case R.id.tab_check0:
			checked[0] = isChecked;
			break;
		case R.id.tab_check1:
			checked[1] = isChecked;
			break;
		case R.id.tab_check2:
			checked[2] = isChecked;
			break;
		case R.id.tab_check3:
			checked[3] = isChecked;
			break;
		case R.id.tab_check4:
			checked[4] = isChecked;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_detial);

		// ViewerClickListener sizes the mark popup from these two values.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		// String.split drops trailing empty strings, so 'a=b=c=d=e=f=g=h==' gives 8 parts. This
		// method reads up to index 7, so fewer than 8 parts throws below.
		detailParts = getIntent().getStringExtra("classDetial").split("=");

		((TextView) findViewById(R.id.detial_name)).setText(detailParts[0]);
		((TextView) findViewById(R.id.detial_time)).setText(detailParts[1]);
		((TextView) findViewById(R.id.detial_teacher)).setText(detailParts[2]);
		((TextView) findViewById(R.id.detial_reward)).setText(detailParts[3]);
		((TextView) findViewById(R.id.detial_message)).setText(detailParts[6]);

		publisherView = (TextView) findViewById(R.id.detial_publisher);
		publisherView.setText(detailParts[4]);

		ImageView iconView = (ImageView) findViewById(R.id.detial_icon);
		// The fetch runs on its own thread, and ClassDetailImageCallback gets the drawable on the
		// main thread. Nothing is called if the fetch fails or the URL is null.
		new ImageLoader().load(detailParts[7], iconView,
				new ClassDetailImageCallback(this));

		Button contactButton = (Button) findViewById(R.id.detial_contact_bt);
		contactButton.setOnClickListener(new ContactClickListener(this));

		haveSeeView = findViewById(R.id.detial_layout);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		Thread hitsThread = new Thread(new ClassHitsTask(this));
		// ClassHitsTask runs on a new thread, which keeps its work off the main thread.
		hitsThread.start();
	}
}
