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

/**
 * Loads the user's courses from the server and lists them. courses and courseInfos grow together,
 * so index i in both describes the same record.
 */
public class ClassFragment extends Fragment {
	/**
	 * 主页面布局
	 */
	View contentView;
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
	 * 存放课程详细信息列表
	 */
	public ArrayList<CourseDetail> courseDetails = new ArrayList<CourseDetail>();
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
	String rawData;
	/**
	 * 头布局
	 */
	View headerView;
	/**
	 * 加载提示框
	 */
	LoadingDialog dataLoader;
	/**
	 * 请求返回信息处理类实例
	 */
	public MessageHandler helper;
	TipPopup scheduleAdapter;
	TipPopup courseAdapter;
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
		this.helper = new MessageHandler(this);
	}

	/**
	 * character is a regular expression for String.split. "=", "<", ">" and "," match literally,
	 * but "." or "|" would need escaping. Trailing empty fields are dropped.
	 */
	public String[] splitString(String originStr, String character) {
		return originStr.split(character);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		/* 获取上下文 */
		this.activity = getActivity();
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

		// With no saved user_id, userId is null and the request URL ends in "uid=null".
		SharedPreferences prefs = this.activity.getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		// 读取用户ID
		userId = prefs.getString("user_id", null);
		// 获取课表
		classListView = (ListView) rootView
				.findViewById(R.id.fg_class_list);
		// The click listener is attached at once, before the loading thread has produced any data.
		Thread loadMyClasses = new Thread(new InitRunnable(this));
		loadMyClasses.start();
		classListView.setOnItemClickListener(new HaveSeeClickListener(this));
	}

	public void loadMyClasses() {
		this.response = com.galverel.util.HttpUtil
				.httpRequest("http://campus.example/getMyclassInfo.php?uid=" + userId,
						null);
		if (response != null) {
			// Records are split on "=" and fields on "<". Each record must have at least 15
			// fields, indexes 0 to 14. Index 3 is the course id and index 4 the place.
			String[] ss = splitString(response, "=");
			for (int i = 0; i < ss.length; i++) {
				String[] s = splitString(ss[i], "<");
				CourseDetail courseDetail = new CourseDetail();
				CourseInfo courseInfo = new CourseInfo();
				courseInfo.setWeekDay(s[0]);
				courseInfo.setTitle(s[1]);
				courseInfo.setTeacher(s[2]);
				courseInfo.setPlace(s[4]);
				courseInfo.setCourseId(s[3]);
				courseDetail.setScore(s[5]);
				courseDetail.setHours(s[6]);
				courseDetail.setCourseName(s[7]);
				courseDetail.setCredit(s[8]);
				courseDetail.setTeacher(s[9]);
				courseDetail.setLocation(s[10]);
				courseDetail.setCourseCode(s[11]);
				courseDetail.setSemester(s[12]);
				courseDetail.setYear(s[13]);
				courseInfo.setComment(s[14]);

				this.courses.add(courseDetail);
				// Field 1 is split on ",". Its parts are period, course name, credit, end week,
				// then start week, so at least five parts are needed.
				String[] sss = splitString(s[1], ",");
				for (int j = 0; j < sss.length; j++) {
					courseInfo.setPeriod(sss[0]);
					courseInfo.setCourseName(sss[1]);
					courseInfo.setCredit(sss[2]);
					courseInfo.setEndWeek(sss[3]);
					courseInfo.setStartWeek(sss[4]);
				}
				this.courseInfos.add(courseInfo);
			}
		}
	}

	public void showClassList() {
		ClassListAdapter adapter = new ClassListAdapter(this.activity,
				this.courses, courseInfos);
		classListView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void parseSchedule(String rawdata) {
		// Both lists are cleared first, so each call replaces the previous result. Records are
		// split on ">" and each needs at least seven ","-separated fields: hours, course code,
		// name, phone, email, address and gender.
		courseDetails.clear();
		userProfiles.clear();
		String[] courses = rawdata.split(">");
		for (int i = 0; i < courses.length; i++) {
			CourseDetail cd = new CourseDetail();
			UserProfile up = new UserProfile();
			String[] courseInfo = courses[i].split(",");
			cd.setHours(courseInfo[0]);
			cd.setCourseCode(courseInfo[1]);
			up.setName(courseInfo[2]);
			up.setPhone(courseInfo[3]);
			up.setEmail(courseInfo[4]);
			up.setAddress(courseInfo[5]);
			up.setGender(courseInfo[6]);
			courseDetails.add(cd);
			userProfiles.add(up);
		}
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
	}
}
