/*
 * Click handler that opens a contact popup for the class owner on ClassDetialActivity and fills
 * its name, QQ and phone fields from the activity's detailParts array. When it is shown, it starts
 * a ClassHelpTask thread on the same activity.
 */
package com.galverel.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galverel.util.TipPopup;
import com.light.galverel.R;

class ContactClickListener implements View.OnClickListener {

	final ClassDetialActivity activity;

	ContactClickListener(ClassDetialActivity cda) {
		this.activity = cda;//保存调用该innerClass的ClassDetailActivity，联系责任人私有变量
	}

	@Override
	public void onClick(View v) {
		//初始化联系责任人弹窗
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View contactPupView = inflater.inflate(R.layout.contact_way, null);
		View parent = contactPupView.findViewById(R.id.contactId);
		
		TextView nameTv = (TextView)contactPupView.findViewById(R.id.contact_name);
		TextView qqTv = (TextView)contactPupView.findViewById(R.id.contact_qq);
		TextView telTv = (TextView)contactPupView.findViewById(R.id.contact_tele);
		
		activity.popupWindow = new TipPopup(activity, activity.screenWidth,activity.screenHeight - 38, parent, contactPupView);
		// Fields 4, 8 and 9 of detailParts hold the name, QQ and phone, so the array needs at
		// least ten entries.
		nameTv.setText(activity.detailParts[4]);
		
		String qq =activity.detailParts[8];
		// Compares against the text "null" and not a null reference, so an empty value must arrive
		// as that four-letter string; a real null would throw here.
		if (qq.equals("null")){
			qqTv.setText("ta太懒了还木填呢~");
		}
		else{
			qqTv.setText(qq);
		}
		
		String tele = activity.detailParts[9];
		if (tele.equals("null")){
			telTv.setText("ta太懒了还木填呢~");
		}
		else{
			telTv.setText(tele);
		}
		
		// The thread starts only after the popup and its texts are set up, so it runs while the
		// popup is showing.
		Thread helpThread = new Thread(new ClassHelpTask(activity));
		helpThread.start();//启动线程
		
		
		
	}
}
