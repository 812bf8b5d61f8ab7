/*
 * Runs when a course row in the expandable list is tapped. It inflates the publish form and copies
 * the tapped CourseInfo, plus the stored user id and college, into fields of the activity. It then
 * builds a TipPopup around the form and wires its button to PublishButtonListener. PublishTask
 * later reads all of these fields, so this click must come before any publish.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galverel.model.CourseInfo;
import com.galverel.util.TipPopup;
import com.light.galverel.R;

import java.util.ArrayList;

class PublishChildClickListener implements ExpandableListView.OnChildClickListener {
	final PublishActivity activity;
	
	PublishChildClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// Display dimensions
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		
		// Inflate content view
		activity.selectedView = LayoutInflater.from(activity).inflate(R.layout.publish_infos, null);
		
		View titleLayout = activity.selectedView.findViewById(R.id.p_info_layout);

		TextView classListName = (TextView) activity.selectedView
				.findViewById(R.id.p_info_class);

		Button publishInfoButton = (Button) activity.selectedView
				.findViewById(R.id.publish_info_bt);

		// groupedClasses holds one ArrayList per group, and the child index picks the CourseInfo.
		// Each field is read from its own getter as written: for example, courseName takes
		// getPeriod() and teacherName takes getStartWeek().
		activity.courseName = ((CourseInfo) ((ArrayList) activity.groupedClasses.get(groupPosition)).get(childPosition)).getPeriod();
		activity.courseDay = ((CourseInfo) ((ArrayList) activity.groupedClasses.get(groupPosition)).get(childPosition)).getCourseName();
		activity.courseTime = ((CourseInfo) ((ArrayList) activity.groupedClasses.get(groupPosition)).get(childPosition)).getCredit();
		activity.classroom = ((CourseInfo) ((ArrayList) activity.groupedClasses.get(groupPosition)).get(childPosition)).getEndWeek();
		activity.teacherName = ((CourseInfo) ((ArrayList) activity.groupedClasses.get(groupPosition)).get(childPosition)).getStartWeek();

		SharedPreferences userInfo = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

		// Both values fall back to null when the preference is missing, and string concatenation
		// in PublishTask then writes them as the text "null".
		activity.userId = userInfo.getString("user_id", null);
		activity.userSchool = userInfo.getString("user_college", null);

		classListName.setText(activity.courseName);
		
		activity.rewardEdit = (EditText) activity.selectedView
				.findViewById(R.id.p_info_reward);
		
		activity.messageEdit = (EditText) activity.selectedView
				.findViewById(R.id.p_info_word);
		
		// The popup is as wide as the display and 38 pixels shorter than it, so an 800-pixel-high
		// display gives 762.
		activity.popupWindow = new TipPopup(activity, width, height - 38, titleLayout, activity.selectedView);
		
		publishInfoButton
				.setOnClickListener(new PublishButtonListener(this));
		// Returning true reports the child click as handled.
		return true;
	}
	
	
}
