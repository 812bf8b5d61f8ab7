/*
 * Runs on the handler's thread after ClassHitsTask has stored the server reply in hitsInfo and
 * sent message 0. A non-null reply is parsed into activity.viewers and shown in the haveSee list,
 * where ViewerClickListener handles item clicks, and the loading dialog is then closed. A null
 * reply closes the dialog and shows a toast saying nobody has liked the course yet.
 */
package com.galverel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.galverel.adapter.HaveSeeAdapter;
import com.light.galverel.R;

class ClassDetailHandler extends Handler {
	
	final ClassDetialActivity activity;
	
	ClassDetailHandler(ClassDetialActivity cda){
		activity = cda;
	}
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {

			case 0:
				
				if(activity.hitsInfo!=null){
					Log.v("result:::", activity.hitsInfo);
					
					// parseViewers has to run before the adapter is built, because the adapter is
					// handed the viewers list that this call fills.
					activity.parseViewers(activity.hitsInfo);
								
					ListView listView = (ListView)activity.haveSeeView.findViewById(R.id.haveSee_list);
					
					listView.setAdapter(new HaveSeeAdapter(activity.viewers,
							activity.getApplicationContext()));
					
					listView.setOnItemClickListener(new ViewerClickListener(activity));
					
					if (activity.loadingDialog != null&&activity.loadingDialog.isShowing()) {
						activity.loadingDialog.dismiss();
					}
				}
				else{
		
					activity.loadingDialog.dismiss();
					Toast.makeText(activity.getApplicationContext(),
							"还没人喜欢，不要灰心，很快会有人喜欢这门课的！~", Toast.LENGTH_LONG).show();
				}
				
				break;
			default:
				break;
			}
		}

}
