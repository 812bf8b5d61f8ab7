/*
 * Shows the signed-in user's course list. onActivityCreated binds the title, list view and loading
 * dialog, reads the user id from the "userInfo" preferences and starts a new thread running an
 * InitRunnable that holds this fragment. loadMyClasses fetches a delimited text response over HTTP
 * and fills the parallel courses and courseInfos lists, and showClassList hands both lists to a
 * ClassListAdapter. parseViewers separately turns a viewer string into the parallel viewers and
 * userProfiles lists. MessageHandler, InitRunnable and HaveSeeClickListener each receive this
 * fragment, and the public fields are the state they can share.
 */
package com.galverel.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galverel.adapter.ClassListAdapter;
import com.galverel.model.CourseDetail;
import com.galverel.model.CourseInfo;
import com.galverel.model.UserProfile;
import com.galverel.util.HttpUtil;
import com.galverel.util.LoadingDialog;
import com.galverel.util.TipPopup;
import com.light.galverel.R;

import java.util.ArrayList;

public class ClassFragment extends Fragment {
	/**
	 * 看过的人弹窗的面板
	 */
	View haveSeePanel;
	/**
	 * 主页面标题布局
	 */
	private RelativeLayout titleLayout;
	/**
	 * 主页面标题框布局
	 */
	private TextView titleText;
	/**
	 * 主页面课表
	 */
	private ListView classListView;
	/**
	 * 请求返回的课程信息字符串
	 */
	public String response = "";
	/**
	 * 存放课程信息列表
	 */
	public ArrayList courses = new ArrayList();
	/**
	 * 存放看过的人列表
	 */
	public ArrayList<CourseDetail> viewers = new ArrayList<CourseDetail>();
	/**
	 * 存放个人信息列表
	 */
	public ArrayList<UserProfile> userProfiles = new ArrayList<UserProfile>();
	/**
	 * 存放课表信息列表
	 */
	public ArrayList<CourseInfo> courseInfos = new ArrayList<CourseInfo>();
	/**
	 * 获取上下文
	 */
	FragmentActivity activity;
	String classId;
	/**
	 * 看过的人弹窗布局
	 */
	View haveSeeView;
	/**
	 * 加载提示框
	 */
	LoadingDialog dataLoader;
	/**
	 * 请求返回信息处理类实例
	 */
	public MessageHandler helper;
	TipPopup personPopup;
	TipPopup haveSeePopup;
	/**
	 * 屏幕宽度
	 */
	int screenWidth;
	/**
	 * 屏幕高度
	 */
	int screenHeight;
	private String userId;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_class, container, false);
	}

	public ClassFragment() {
		// The handler is built here, before any view exists, so it is already in place when
		// onActivityCreated starts the loading thread.
		this.helper = new MessageHandler(this);
	}

	/**
	 * Thin wrapper over String.split, so character is a regular expression. The separators used
	 * here ("=", "<", ",") have no special meaning there, and trailing empty pieces are dropped.
	 */
	public String[] splitString(String originStr, String character) {
		return originStr.split(character);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		/* 获取上下文 */
		this.activity = getActivity();
		// getView returns the view built by onCreateView, which has already run at this point, so
		// the findViewById calls below find the layout's children.
		this.rootView = getView();
		/* 获取屏幕宽度 */
		/* 获取屏幕高度 */
		this.screenWidth = this.activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		this.screenHeight = this.activity.getWindowManager()
				.getDefaultDisplay().getHeight();

		this.titleLayout = (RelativeLayout) rootView.findViewById(R.id.includeTitle);
		this.titleText = (TextView) this.titleLayout.findViewById(R.id.titleId);
		titleText.setText("我的课程");
		this.dataLoader = new LoadingDialog(this.activity);

		// user_id may be absent, which leaves userId null; string concatenation then puts the
		// literal text "null" into the request.
		SharedPreferences prefs = this.activity.getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		// 读取用户ID
		userId = prefs.getString("user_id", null);
		// 获取课表
		classListView = (ListView) rootView
				.findViewById(R.id.fg_class_list);
		// Views are looked up before the thread starts, so none of them is still unset when it
		// runs. The item click listener is attached afterwards and also receives this fragment.
		Thread loadMyClasses = new Thread(new InitRunnable(this));
		loadMyClasses.start();
		classListView.setOnItemClickListener(new HaveSeeClickListener(this));
	}

	public void loadMyClasses() {
		// Records are separated by "=" and fields by "<". Each record needs at least 15 fields, or
		// reading fields[14] throws ArrayIndexOutOfBoundsException. A null response leaves both
		// lists unchanged.
		this.response = HttpUtil
				.httpRequest("http://campus.example/getMyclassInfo.php?uid=" + userId,
						null);
		if (response != null) {
			String[] records = splitString(response, "=");
			for (int i = 0; i < records.length; i++) {
				String[] fields = splitString(records[i], "<");
				CourseDetail courseDetail = new CourseDetail();
				CourseInfo courseInfo = new CourseInfo();
				courseInfo.setWeekDay(fields[0]);
				courseInfo.setTitle(fields[1]);
				courseInfo.setTeacher(fields[2]);
				courseInfo.setPlace(fields[4]);
				courseInfo.setCourseId(fields[3]);
				courseDetail.setScore(fields[5]);
				courseDetail.setHours(fields[6]);
				courseDetail.setCourseName(fields[7]);
				courseDetail.setCredit(fields[8]);
				courseDetail.setTeacher(fields[9]);
				courseDetail.setLocation(fields[10]);
				courseDetail.setCourseCode(fields[11]);
				courseDetail.setSemester(fields[12]);
				courseDetail.setYear(fields[13]);
				courseInfo.setComment(fields[14]);

				// courses and courseInfos get one entry per record in the same order, so index i
				// in one matches index i in the other for the adapter. Neither list is cleared
				// here, so a second call appends to the earlier entries.
				this.courses.add(courseDetail);
				// fields[1] is split again by ",". For example, "2,Math,3,16,1" gives period 2,
				// courseName Math, credit 3, endWeek 16 and startWeek 1, with the end week coming
				// before the start week. Fewer than five parts throws
				// ArrayIndexOutOfBoundsException.
				String[] parts = splitString(fields[1], ",");
				for (int j = 0; j < parts.length; j++) {
					courseInfo.setPeriod(parts[0]);
					courseInfo.setCourseName(parts[1]);
					courseInfo.setCredit(parts[2]);
					courseInfo.setEndWeek(parts[3]);
					courseInfo.setStartWeek(parts[4]);
				}
				this.courseInfos.add(courseInfo);
			}
		}
	}

	public void showClassList() {
		// The adapter receives the list objects themselves, so it shows whatever loadMyClasses has
		// put in them.
		ClassListAdapter adapter = new ClassListAdapter(this.activity,
				this.courses, courseInfos);
		classListView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void parseViewers(String rawdata) {
		// Both lists are cleared first, unlike in loadMyClasses, so each call replaces the
		// previous viewers.
		viewers.clear();
		userProfiles.clear();
		// Records are separated by ">" and fields by ",", and each record needs seven fields, as
		// in "h,c,n,p,e,a,g". The first two fields go into a CourseDetail and the other five into
		// a UserProfile, and both are added at the same index.
		String[] records = rawdata.split(">");
		for (int i = 0; i < records.length; i++) {
			CourseDetail cd = new CourseDetail();
			UserProfile up = new UserProfile();
			String[] fields = records[i].split(",");
			cd.setHours(fields[0]);
			cd.setCourseCode(fields[1]);
			up.setName(fields[2]);
			up.setPhone(fields[3]);
			up.setEmail(fields[4]);
			up.setAddress(fields[5]);
			up.setGender(fields[6]);
			viewers.add(cd);
			userProfiles.add(up);
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
	}
}
