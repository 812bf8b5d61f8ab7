/*
 * Opens a popup with details of the tapped viewer. The name comes from viewers at that position
 * and five counts come from userProfiles at the same position, so both lists must hold that index.
 * The popup's invite button gets an InviteClickListener wrapping this listener, through which it
 * reaches the fragment.
 */
package com.galverel.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
		
		LayoutInflater inflater = LayoutInflater.from(fragment.activity);
		View popupView = inflater.inflate(R.layout.person_info, null);
		View panel = popupView.findViewById(R.id.person_info_id);
		
		fragment.personPopup = new TipPopup(fragment.activity,fragment.screenWidth,fragment.screenHeight-38,
                panel, popupView);
		
		TextView title = (TextView) popupView.findViewById(R.id.titleId);
		title.setText("Ta的信息");
		
		TextView nameView = (TextView) popupView.findViewById(R.id.info_center_name);
		nameView.setText(fragment.viewers.get(position).getHours());
		
		TextView contribution1 = (TextView) popupView.findViewById(R.id.person_tab0);
		TextView contribution2 = (TextView) popupView.findViewById(R.id.person_tab1);
		TextView contribution3 = (TextView) popupView.findViewById(R.id.person_tab2);
		TextView contribution4 = (TextView) popupView.findViewById(R.id.person_tab3);
		TextView contribution5 = (TextView) popupView.findViewById(R.id.person_tab4);
		
		// Each count is the stored number minus one, so a profile value of "5" shows 4; the value
		// must parse as an integer.
		contribution1.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getName())-1))+"次");
		contribution2.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getPhone())-1))+"次");
		contribution3.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getEmail())-1))+"次");
		contribution4.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getAddress())-1))+"次");
		contribution5.setText("被标记"+String.valueOf((Integer.parseInt(fragment.userProfiles.get(position).getGender())-1))+"次");
	
		Button inviteBt = (Button) popupView.findViewById(R.id.class_invite_bt);
	    // Passing this lets the invite handler reach the fragment's activity through
	    // parent.fragment.
	    inviteBt.setOnClickListener(new InviteClickListener(this));
		
	}
}
