/*
 * Checks the four registration fields, saves them to the "userInfo" preferences and starts
 * RegisterSubmitTask with a joined profile string. The loading dialog is shown first and is closed
 * here only when a field is empty; on success it stays up until RegisterHandler handles message 0.
 */
package com.galverel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class RegisterClickListener implements View.OnClickListener{
	
	final RegisterActivity activity;
	
	RegisterClickListener(RegisterActivity ra){
		activity = ra;
	}
	@Override
	public void onClick(View view) {
		activity.loadingDialog.show();
		String school = activity.schoolView.getText().toString();
		String college = activity.collegeView.getText().toString();
		String className = activity.classView.getText().toString();
		String grade = activity.gradeView.getText().toString();
		
		// Every field must be non-empty; the fields are not trimmed, so spaces alone count as
		// content.
		if(school.equals("")||college.equals("")||className.equals("")||grade.equals("")){	
			
			Toast.makeText(activity.getApplicationContext(), "土豪，你有填写吗？", Toast.LENGTH_SHORT).show();

			if (activity.loadingDialog != null&&activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
		else{
			
			SharedPreferences sp = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor spe = sp.edit();
			spe.putString("user_college", school);
			spe.putString("user_academy", college);
			spe.putString("user_class",className);
			spe.putString("user_grade", grade);
			// commit() writes synchronously, so the four values are stored before the submit
			// thread starts.
			spe.commit();
			
			String userName = sp.getString("user_name",null);
			String userSex = sp.getString("user_sex", null);
			String userId = sp.getString("user_id",null);
			String userIcon = sp.getString("user_icon", null);
			
			// Fields are joined with "+" in a fixed order: name, sex, school, college, grade,
			// class, id, icon. A missing preference value becomes the text "null".
			// RegisterSubmitTask later URL-encodes the string, turning each "+" into "%2B".
			activity.userInfo = userName+"+"+userSex+"+"+school+"+"+college+"+"+grade+"+"+className+"+"+userId+"+"+userIcon;
			Thread thread = new Thread(new RegisterSubmitTask(activity));
			thread.start();
		}
		
	}

}
