package com.galverel.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galverel.util.TipPopup;
import com.light.galverel.R;

class PersonInfoClickListener implements AdapterView.OnItemClickListener{

	final ClassFragment fragment;
	
	PersonInfoClickListener(ClassFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long rid) {
		
		LayoutInflater cselect_popup_layout = LayoutInflater.from(fragment.activity);
		View cselect_top_view = cselect_popup_layout.inflate(R.layout.person_info, null);
		View cselect_view = cselect_top_view.findViewById(R.id.person_info_id);
		
		fragment.scheduleAdapter = new TipPopup(fragment.activity,fragment. screenWidth,fragment. screenHeight-38,
                cselect_view, cselect_top_view);
		
		RelativeLayout relativeLayout = (RelativeLayout) cselect_top_view.findViewById(R.id.includeTitle);
		TextView title = (TextView) cselect_top_view.findViewById(R.id.titleId);
		title.setText("Ta的信息");
		
		TextView classTitle = (TextView) cselect_top_view.findViewById(R.id.info_center_name);
		classTitle.setText(fragment.courseDetails.get(position).getHours());
		
		TextView contribution1 = (TextView) cselect_top_view.findViewById(R.id.person_tab0);
		TextView contribution2 = (TextView) cselect_top_view.findViewById(R.id.person_tab1);
		TextView contribution3 = (TextView) cselect_top_view.findViewById(R.id.person_tab2);
		TextView contribution4 = (TextView) cselect_top_view.findViewById(R.id.person_tab3);
		TextView contribution5 = (TextView) cselect_top_view.findViewById(R.id.person_tab4);
		
		contribution1.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getName())-1))+"次");
		contribution2.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getPhone())-1))+"次");
		contribution3.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getEmail())-1))+"次");
		contribution4.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getAddress())-1))+"次");
		contribution5.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getGender())-1))+"次");
	
		Button inviteBt = (Button) cselect_top_view.findViewById(R.id.class_invite_bt);
	    inviteBt.setOnClickListener(new InviteClickListener(this));
		
	}
};
