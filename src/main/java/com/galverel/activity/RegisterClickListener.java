package com.galverel.activity;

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
		activity.schoolLoader.show();
		String school = activity.schoolView.getText().toString();
		String college = activity.collegeView.getText().toString();
		String classTemp = activity.classView.getText().toString();
		String grade = activity.gradeView.getText().toString();
		
		if(school.equals("")||college.equals("")||classTemp.equals("")||grade.equals("")){	
			
			Toast.makeText(activity.getApplicationContext(), "土豪，你有填写吗？", Toast.LENGTH_SHORT).show();

			if (activity.schoolLoader != null&&activity.schoolLoader.isShowing()) {
				activity.schoolLoader.dismiss();
			}
		}
		else{
			
			SharedPreferences sp = activity.getSharedPreferences("userInfo", 0);
			SharedPreferences.Editor spe = sp.edit();
			spe.putString("user_college", school);
			spe.putString("user_academy", college);
			spe.putString("user_class",classTemp);
			spe.putString("user_grade", grade);
			spe.commit();
			
			String userName = sp.getString("user_name",null);
			String userSex = sp.getString("user_sex", null);
			String userId = sp.getString("user_id",null);
			String userIcon = sp.getString("user_icon", null);
			
			activity.resultText = userName+"+"+userSex+"+"+school+"+"+college+"+"+grade+"+"+classTemp+"+"+userId+"+"+userIcon;
			Thread thread = new Thread(new RegisterSubmitTask(activity));
			thread.start();
		}
		
	}

}
