/*
 * Screen for publishing a class: it reads the saved timetable from the "classInfo" preferences,
 * groups it into five weekday lists and shows them in an expandable list whose child clicks go to
 * PublishChildClickListener. The course, reward and message fields and shareToWeibo are shared
 * state that WeiboPublishTask later reads. onPublishSuccess closes the popup and the screen once a
 * publish is done.
 */
package com.galverel.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.adapter.GroupedClassAdapter;
import com.galverel.model.CourseInfo;
import com.galverel.util.TipPopup;
import com.light.galverel.R;

import java.util.ArrayList;

public class PublishActivity extends Activity {
	
	private ArrayList classList;
	private ExpandableListView classListView;
	
	
	/**
	 * Handler built with this activity, so messages from worker threads can reach it.
	 */
	public PublishHandler shareHelper = new PublishHandler(this);
	private GroupedClassAdapter expandAdapter;
	

	
	EditText rewardEdit;
	EditText messageEdit;
	Oauth2AccessToken accessToken;
	// 是否发布到微博
	Boolean shareToWeibo = true;
	
	View selectedView = null;
	
	String publishInfo;


	String userSchool = "";
	String userId = "";
	String teacherName = "";
	String rewardText = "";
	String messageText = "";
	ArrayList groupedClasses;
	
	String courseName = "";
	String courseDay = "";
	String courseTime = "";
	String classroom = "";
	String publishResult;
	
	TipPopup popupWindow;
	public void initView() {
		// Labels in the same Monday-to-Friday order as the five lists loadClassData adds to
		// groupedClasses; the adapter pairs them by index.
		String[] day = new String[] { "周一", "周二", "周三","周四", "周五"};
		loadClassData();
		expandAdapter = new GroupedClassAdapter(getApplicationContext(), day,
				groupedClasses);
		classListView = (ExpandableListView) findViewById(R.id.myExpandableList);
		classListView.setGroupIndicator(null);
		classListView.setAdapter(expandAdapter);
		// 展开所有节点
		classListView.expandGroup(0);
		classListView.expandGroup(1);
		classListView.expandGroup(2);
		classListView.expandGroup(3);
		classListView.expandGroup(4);
		classListView.setOnChildClickListener(new PublishChildClickListener(this));

	}
	
	/**
	 * Reads what RegisterActivity.saveClassInfo stored: "count" plus entries "class0" to
	 * "class(count-1)". Each entry is "name,day,time,classroom,teacher", kept in the five slots
	 * period, courseName, credit, endWeek and startWeek that a post's field 1 fills elsewhere, so
	 * an entry with fewer than five fields throws. A missing count leaves every day empty. A missing entry still adds
	 * an empty CourseInfo.
	 */
	public void loadClassData() {
		classList = new ArrayList();
		
		SharedPreferences prefs = getSharedPreferences("classInfo",MODE_PRIVATE);
		// count is kept as a string, for example "3" for entries class0 to class2.
		String countClass = prefs.getString("count", null);
		
		if (countClass!=null) {
			// A count that is not a decimal number makes parseInt throw NumberFormatException.
			int classCount = Integer.parseInt(countClass);
			
			for (int i=0;i<classCount;i++){
				String classInfo = prefs.getString("class"+i, null);
				CourseInfo courseInfo = new CourseInfo();
				
				String[] strArray = null;
				if(classInfo!=null){
					strArray = classInfo.split(",");
					courseInfo.setPeriod(strArray[0]);
					courseInfo.setCourseName(strArray[1]);
					courseInfo.setCredit(strArray[2]);
					courseInfo.setEndWeek(strArray[3]);
					courseInfo.setStartWeek(strArray[4]);
				}
				// Added even when the entry was missing, which keeps list positions matching the
				// stored indexes.
				classList.add(courseInfo);
				
			} 
		} 
		
		groupedClasses = new ArrayList();
		//实例化集合类，并保存相关信息
		ArrayList classOfMon = new ArrayList();
		
		ArrayList classOfTue = new ArrayList();
		ArrayList classOfWed = new ArrayList();
		ArrayList classOfThu = new ArrayList();
		ArrayList classOfFri = new ArrayList();

		// Grouping tests the courseName slot, which holds the stored day field; an entry whose day
		// matches none of the five labels goes into no group and is not shown.
		for (int i = 0; i < classList.size(); i++) {
			if (((CourseInfo) classList.get(i)).getCourseName().equals("周一"))
				classOfMon.add(((CourseInfo) classList.get(i)));
			if (((CourseInfo) classList.get(i)).getCourseName().equals("周二"))
				classOfTue.add(((CourseInfo) classList.get(i)));
			if (((CourseInfo) classList.get(i)).getCourseName().equals("周三"))
				classOfWed.add(((CourseInfo) classList.get(i)));
			if (((CourseInfo) classList.get(i)).getCourseName().equals("周四"))
				classOfThu.add(((CourseInfo) classList.get(i)));
			if (((CourseInfo) classList.get(i)).getCourseName().equals("周五"))
				classOfFri.add(((CourseInfo) classList.get(i)));

		}
		// Added in Monday-to-Friday order so group i matches day[i] in initView.
		groupedClasses.add(classOfMon);
		groupedClasses.add(classOfTue);
		groupedClasses.add(classOfWed);
		groupedClasses.add(classOfThu);
		groupedClasses.add(classOfFri);
	}
	
	
	/**
	 * Dismisses popupWindow, so that popup must have been created before this is called.
	 */
	public void onPublishSuccess() {
		popupWindow.dismiss();
		Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_LONG).show();
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
	}
	
	// 监听复选框操作
	public void onCheckboxClicked(View view) {
	    // Is the view now checked?
	    boolean checked = ((CheckBox) view).isChecked();
	    
	    // Check which checkbox was clicked
	    switch(view.getId()) {
	        case R.id.checkbox_weibo:
	        	if (checked){
	        		shareToWeibo = true;
	        	}
	        	else{
	        		shareToWeibo = false;
	        	}
	            break;

	        default:
	            break;
	    }
	    
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		
		initView();
	}

}
