/*
 * Registration screen: the user picks school, college, class and grade from popup lists, then the
 * class timetable is fetched over HTTP and stored in the "classInfo" preferences for
 * PublishActivity. Each tap in onClick builds a fresh TipPopup, and a show method fills its list
 * and sets currentItems. The matching item listener then writes the chosen text back into the
 * field. The avatar and name come from the "userInfo" preferences.
 */
package com.galverel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.galverel.adapter.RegListAdapter;
import com.galverel.session.Catalog;
import com.galverel.util.HttpUtil;
import com.galverel.util.ImageLoader;
import com.galverel.util.LoadingDialog;
import com.galverel.util.TipPopup;
import com.light.galverel.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegisterActivity extends Activity implements View.OnClickListener {
	int screenWidth;
	int screenHeight;

	
	LoadingDialog loadingDialog;
	
	TipPopup popupWindow;
	
	private ListView popupListView;
	private RegListAdapter listAdapter;
	
	private TextView popupTitle;
	private TextView nameView = null;
	private ImageView iconView = null;
	TextView schoolView = null;
	TextView collegeView = null;
	TextView classView = null;
	TextView gradeView = null;
	private Button gotoHomeButton;
	Oauth2AccessToken accessToken;
	String userInfo = "";
	
	public RegisterHandler registerHelper = new RegisterHandler(this);
	
	
	/**
	 * Draws an opaque rounded rectangle the size of the bitmap, then draws the bitmap with SRC_IN
	 * so only pixels inside that shape remain and the corners go transparent; for an 80x80 image a
	 * radius of 40 yields a circle.
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int pixels) {
		Bitmap roundImg = Bitmap.createBitmap(bitmap.getWidth(), bitmap
				.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(roundImg);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float radius = pixels;

		paint.setAntiAlias(true);
		// Starts from a fully transparent canvas so the corners stay clear.
		canvas.drawARGB(0x00, 0x00, 0x00, 0x00);

		// Only the opaque alpha of this colour matters, since SRC_IN keeps source pixels where the
		// destination is opaque.
		paint.setColor(0xff424242);

		canvas.drawRoundRect(rectF, radius, radius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return roundImg;
	}

	public void initView() {
		loadingDialog = new LoadingDialog(this);
		
		// Screen size in pixels; each popup is sized from it, 38 pixels shorter than the screen.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素，如：480px）
		screenHeight = getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800p）
		
		// 创建学校的触发事件
		schoolView = (TextView) findViewById(R.id.reg_school);
		schoolView.setOnClickListener(this);

		// 创建学院的触发事件
		collegeView = (TextView) findViewById(R.id.reg_college);
		collegeView.setOnClickListener(this);
		// 创建班级的触发事件
		classView = (TextView) findViewById(R.id.reg_class);
		classView.setOnClickListener(this);
		// 创建年级的触发事件
		gradeView = (TextView) findViewById(R.id.reg_grade);
		gradeView.setOnClickListener(this);
		
		gotoHomeButton = (Button) findViewById(R.id.reg_gotohome);
		gotoHomeButton.setOnClickListener(new RegisterClickListener(this));
		
		iconView = (ImageView) findViewById(R.id.reg_icon);
		nameView = (TextView) findViewById(R.id.reg_name);
		
		
		SharedPreferences prefs = getSharedPreferences("userInfo",MODE_PRIVATE);
		String userName= prefs.getString("user_name", null);
		String iconUrl = prefs.getString("user_icon", null);
		nameView.setText(userName);
		ImageLoader imageLoader = new ImageLoader();
		// The avatar is shown through AvatarLoadCallback, which rounds it.
		imageLoader.load(iconUrl, iconView, new AvatarLoadCallback(this));
		
	}

	public void saveClassInfoString(String classInfo) {
	
		// The response lists one class entry per "=" part; for example "a,b,c,d,e=f,g,h,i,j" gives
		// two entries.
		String[] strArray=classInfo.split("=");//切割string成数组
		
		saveClassInfo(strArray);
	}
	
public void saveClassInfo(String[] strArray) {
	
		// 将课程信息放入sharedPreference文件中
		SharedPreferences prefs = getSharedPreferences("classInfo",MODE_PRIVATE);
		SharedPreferences.Editor prefsEd = prefs.edit();
		
		// Entries are written as class0, class1 and so on; entries left from a longer earlier save
		// are not removed, but readers only go up to count.
		for(int i=0;i<strArray.length;i++){
			prefsEd.putString("class"+i, strArray[i]);	
		}
		// count is stored as text, for example "2", which PublishActivity parses back.
		prefsEd.putString("count", String.valueOf(strArray.length));
		
		prefsEd.commit();
	}

	/**
	 * Array last given to the college or class list; the college and class click listeners index
	 * it by tapped position.
	 */
	String[] currentItems;
	public void showSchoolList() {
		popupTitle.setText("选择学校");
		//把学校的数据添加要ListView中去
		listAdapter = new RegListAdapter(getApplicationContext(), Catalog.universityNames);
		popupListView.setAdapter(listAdapter);
		
		popupListView.setOnItemClickListener(new SchoolItemClickListener(this));
	
	}
	public void showGradeList() {
		popupTitle.setText("选择年级");
		//把年级的数据添加到ListView中去
		listAdapter = new RegListAdapter(getApplicationContext(),Catalog.yearCodes);
		popupListView.setAdapter(listAdapter);

		popupListView.setOnItemClickListener(new GradeItemClickListener(this));
	}
	
	public void showCollegeList() {
		popupTitle.setText("选择学院");
		// College choices depend on the school already chosen; an empty school leaves the new
		// popup's list without an adapter.
		String currentSchool = schoolView.getText().toString().trim();
		if(!currentSchool.equals("")){
			// Only two school names select a list; any other school keeps whatever currentItems
			// held before.
			if (currentSchool.equals("广东药学院")) {
				currentItems = Catalog.schoolNames;
			}
			if (currentSchool.equals("合肥工业大学")) {
				currentItems = Catalog.collegeNames;
			}
			//把学院名称放入ListView中去
			listAdapter = new RegListAdapter(getApplicationContext(),currentItems);
			popupListView.setAdapter(listAdapter);
		}
		popupListView.setOnItemClickListener(new CollegeItemClickListener(this));
	}	
	
	public void showClassList() {
			
			popupTitle.setText("选择班级");
			String currentSchool = schoolView.getText().toString().trim();
			if(!currentSchool.equals("")){
				if (currentSchool.equals("广东药学院")) {
					currentItems =Catalog.majorNames ;
				}
				if (currentSchool.equals("合肥工业大学")) {
					currentItems = Catalog.departmentNames;
				}
				//把班级名称放入ListView中去
				listAdapter = new RegListAdapter(getApplicationContext(),currentItems);
				popupListView.setAdapter(listAdapter);
			}
			popupListView.setOnItemClickListener(new ClassItemClickListener(this));
		}
	
	public void fetchClassInfo() {
		//获取输入的责任信息
		String className = classView.getText().toString().trim();
		String currentSchool = schoolView.getText().toString().trim();
		String classYearText = gradeView.getText().toString().trim();
		String parsingUrl;
		// Joined as class/school/grade, for example "X/Y/2012", and then URL-encoded whole, so the
		// slashes become %2F.
		String classUrl = className +"/"+currentSchool+"/"+classYearText;
		Log.v("classname", classUrl);
		try {
			classUrl = URLEncoder.encode(classUrl,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	    parsingUrl = "http://app-server.example/excelParsing.php?class="+classUrl;
			
		// Blocking HTTP call, so it must not run on the main thread.
		String courseInfo = HttpUtil.httpRequest(parsingUrl, null);
		if( courseInfo!= null){
			saveClassInfoString(courseInfo);
			
		}
		else{
			// Runs on RegisterSubmitTask's thread, so the toast is shown by RegisterHandler.
			registerHelper.sendEmptyMessage(1);
		}
	}
	public void goToMain(){
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// The activity is finished after starting MainActivity, so going back does not return
		// here.
		finish();
	}
	@Override
	public void onClick(View v) {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View typePupView = inflater.inflate(R.layout.reg_popu, null);
		View parent =typePupView.findViewById(R.id.reg_layout);
		popupTitle = (TextView) typePupView.findViewById(R.id.reg_popu_title);
		// popupTitle and popupListView are set before the switch because every show method writes
		// to them.
		popupWindow = new TipPopup(this, screenWidth, screenHeight - 38, parent, typePupView);
		//把数据填充到ListView中去
		popupListView = ((ListView) typePupView.findViewById(R.id.reg_list));
		switch (v.getId()) {
		case R.id.reg_school:
			showSchoolList();
			break;
		case R.id.reg_college:
			showCollegeList();
			break;
		case R.id.reg_class:
			showClassList();
			break;
		case R.id.reg_grade:
			showGradeList();
			break;
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regsiters);

		initView();
	}
}
