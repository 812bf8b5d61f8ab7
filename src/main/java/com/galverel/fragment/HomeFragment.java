/*
 * Shows the user's college course list in pages and records which rows were opened.
 * RefreshRunnable and LoadMoreRunnable run loadPage on worker threads to fill the parallel details
 * and summaries lists. They then post message 2 or 1 to HomeHandler, which binds or updates the
 * adapter on the UI thread. hitIds gathers opened rows until onStop posts them through
 * PostHitsRunnable.
 */
package com.galverel.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.galverel.adapter.ClassListAdapter;
import com.galverel.listRefreshAndLoad.IXListViewListener;
import com.galverel.listRefreshAndLoad.XListView;
import com.galverel.model.CourseDetail;
import com.galverel.model.CourseInfo;
import com.galverel.util.HttpUtil;
import com.galverel.util.LoadingDialog;
import com.light.galverel.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements IXListViewListener {
	
	private ImageButton publishButton;
	
	private ImageButton infoButton;

	/**
	 * Kept parallel with summaries: loadPage adds to both for each accepted record, and
	 * buildRowString reads the same index from each.
	 */
	public ArrayList<CourseDetail> details = new ArrayList<CourseDetail>();
	public ArrayList<CourseInfo> summaries = new ArrayList<CourseInfo>();

	public String result = "";
	/**
	 * Handler() binds to the looper of the thread that creates the fragment; worker threads post
	 * to it to reach the UI.
	 */
	public HomeHandler handler = new HomeHandler(this);

	private View rootView;
	
	FragmentActivity activity;
	String college;
	String userId;

	/**
	 * Static, so shared by every HomeFragment; it is recreated in setupListeners and cleared by
	 * PostHitsRunnable after a non-null reply.
	 */
	static ArrayList hitIds;
	
	ClassListAdapter adapter;
	XListView listView;
	
	LoadingDialog loadingDialog;

	/**
	 * Page index for the next load more, taken from the last row's weekDay; the values 1 and 7
	 * stop further loading.
	 */
	int pageFlag = 0;
	
	final void stopRefreshing() {

		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("now");

	}

	/**
	 * Most fields are joined by "=", but courseName, credit and endWeek are joined by spaces.
	 * Period "P", name "C", credit "2", end week "16" and start week "1" give a string starting
	 * "P=C 2 16=1=", ending with weekDay.
	 */
	public String buildRowString(int pos) {

		return summaries.get(pos).getPeriod() + "="
				+ summaries.get(pos).getCourseName() + " "
				+ summaries.get(pos).getCredit() + " "
				+ summaries.get(pos).getEndWeek() + "="
				+ summaries.get(pos).getStartWeek() + "="
				+ summaries.get(pos).getTeacher() + "="
				+ details.get(pos).getHours() + "="
				+ details.get(pos).getCredit() + "="
				+ summaries.get(pos).getCourseId() + "="
				+ details.get(pos).getCourseCode() + "="
				+ details.get(pos).getSemester() + "="
				+ details.get(pos).getYear() + "="
				+ summaries.get(pos).getWeekDay();

	}

	/**
	 * Appends one page's rows. A null reply leaves both lists unchanged, and college must already
	 * be URL-encoded.
	 */
	public void loadPage(String college, int pageIndex) {

		String url = "http://server.example/home.php?name=" + college + "/"
				+ String.valueOf(pageIndex);

		result = HttpUtil.httpRequest(url, null);
		
		if (null != result) {
			// records are separated by "=", their fields by "<"
			String records[] = splitString(result, "=");

			for (int i = 0; i < records.length; i++) {
				String fields[] = splitString(records[i], "<");
				// Short records are skipped before anything is added, so both lists keep equal
				// length.
				if (fields.length < 15) {
					continue;
				}
				// Field 1 is kept whole as the title and also split by commas. "A,B,3,16,1" gives
				// period A, course name B, credit 3, end week 16 and start week 1; extra parts are
				// ignored.
				String parts[] = splitString(fields[1], ",");
				if (parts.length < 5) {
					continue;
				}
				CourseDetail detail = new CourseDetail();
				CourseInfo item = new CourseInfo();
				item.setWeekDay(fields[0]);

				item.setTitle(fields[1]);
				item.setTeacher(fields[2]);
				item.setPlace(fields[4]);
				item.setCourseId(fields[3]);
				detail.setScore(fields[5]);
				detail.setHours(fields[6]);
				detail.setCourseName(fields[7]);
				detail.setCredit(fields[8]);
				detail.setTeacher(fields[9]);
				detail.setLocation(fields[10]);
				detail.setCourseCode(fields[11]);
				detail.setSemester(fields[12]);
				detail.setYear(fields[13]);
				item.setComment(fields[14]);
				details.add(detail);

				for (int j = 0; j < parts.length; j++) {
					item.setPeriod(parts[0]);
					item.setCourseName(parts[1]);
					item.setCredit(parts[2]);
					item.setEndWeek(parts[3]);
					item.setStartWeek(parts[4]);

				}
				summaries.add(item);
			}

		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	public String[] splitString(String source, String sep) {

		return source.split(sep);

	}
	
	/**
	 * Shows the update dialog only when the appVersion preference "update" is "1".
	 */
	public void checkUpdate(){
		
		SharedPreferences sharedPreferences = activity.getSharedPreferences("appVersion", Context.MODE_PRIVATE);
    	String handlerResult = sharedPreferences.getString("update", null);
    	if(handlerResult.equals("1")){
    		AlertDialog.Builder builder = new AlertDialog.Builder(activity);  
            builder.setTitle("系统更新").setMessage("已有新版本，是否更新？").setPositiveButton("确定", new UpdateClickListener(this)).setNegativeButton("取消",new CancelClickListener(this)).create().show();  

    	}

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	/**
	 * Order matters here. setupListeners needs listView and creates hitIds before any tap. The
	 * dialog is shown before onRefresh so that HomeHandler's case 2 can dismiss it.
	 */
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		
		activity = getActivity();
		rootView = getView();
		listView = (XListView) rootView.findViewById(R.id.xListView);
		listView.setPullLoadEnable(true);
		
		SharedPreferences sharedPreferences = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		college = sharedPreferences.getString("user_college", null);
		userId = sharedPreferences.getString("user_id", null);
		
		// On UnsupportedEncodingException the raw college name goes into page URLs.
		try {
			college = URLEncoder.encode(college, "GB2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		setupListeners();

		onRefresh();
		
		checkUpdate();

	}

	@Override
	public void onStop() {

		super.onStop();
		
		// Posts only when exactly two ids have been collected.
		if(hitIds.size() == 2){
			Log.v("stop:", "start");
			new Thread(new PostHitsRunnable(this)).start();
		}
		Log.v("stop:", String.valueOf(hitIds.size()));
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		
	}

	public void setupListeners() {
		
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ClassDetailClickListener(this)); 
		hitIds = new ArrayList();
		
		publishButton = (ImageButton) rootView.findViewById(R.id.publish_bt);
        publishButton.setOnClickListener(new PublishClickListener(this));
        
        infoButton = (ImageButton) rootView.findViewById(R.id.infoButton);
        infoButton.setOnClickListener(new MyInfoClickListener(this));

	}
	@Override
	public void onRefresh() {

		new Thread(new RefreshRunnable(this)).start();

	}

	@Override
	public void onLoadMore() {

		new Thread(new LoadMoreRunnable(this)).start();

	}

}
