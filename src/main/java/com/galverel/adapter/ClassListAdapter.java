/*
 * Fills the rows of the home list. Each row combines the CourseDetail in items and the CourseInfo
 * in details at the same index: text fields, a sex icon with a background colour, and an avatar
 * loaded through the shared Volley image loader. The row count comes from items, so details must
 * be at least as long. roundCorners is a static helper that masks a bitmap to a rounded rectangle,
 * and ImageLoadListener uses it.
 */
package com.galverel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.galverel.model.CourseDetail;
import com.galverel.model.CourseInfo;
import com.galverel.util.VolleyManager;
import com.light.galverel.R;

import java.util.ArrayList;

public class ClassListAdapter extends BaseAdapter {
	public ArrayList items = null;
	public ArrayList details = null;
	private LayoutInflater inflater;
	private Context context;

	public ClassListAdapter(Context context, ArrayList items,
			ArrayList details) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.details = details;
		this.context = context;
	}

	/**
	 * Gives a bitmap round corners.
	 * 
	 * @param bitmap
	 *            The original bitmap, should not be null
	 * @param pixels
	 *            Distance should we make our borders round
	 * @return the rounded copy of the bitmap
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int pixels) {
		// Create a canvas.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// All drawing goes into output, a new ARGB_8888 bitmap the size of the source, so the
		// source bitmap is left unchanged.
		Canvas canvas = new Canvas(output);

		// Bounds of the rounded area.
		Paint paint = new Paint();
		Rect roundRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF roundRectf = new RectF(roundRect);
		float roundDis = pixels;

		// Set the canvas.
		paint.setAntiAlias(true);
		// Clears output to fully transparent, so the pixels outside the rounded shape stay
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		// Only the alpha of this colour matters. SRC_IN later keeps source pixels wherever this
		// shape was painted.
		paint.setColor(0xff424242);
		canvas.drawRoundRect(roundRectf, roundDis, roundDis, paint);

		// Draw the source bitmap at given position.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// With SRC_IN, each source pixel survives only where the rounded rectangle was drawn,
		// which cuts off the corners. pixels is used as the corner radius on both axes.
		canvas.drawBitmap(bitmap, roundRect, roundRect, paint);

		return output;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int index) {

		// getItem gives null and getItemId gives 0 for every row, so code that needs a row's data
		// must read items or details directly.
		return null;
	}

	@Override
	public long getItemId(int index) {

		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		ClassViewHolder holder = null;
		// A recycled row already carries its ClassViewHolder as its tag, so inflating and
		// findViewById run only for newly created rows.
		if (convertView == null) {
			holder = new ClassViewHolder(this);
			convertView = inflater.inflate(R.layout.home_list_item, null);
			holder.classTitle = (TextView) convertView
					.findViewById(R.id.class_tv);

			holder.divider = (TextView) convertView.findViewById(R.id.fenge_tv);
			holder.classTime = (TextView) convertView
					.findViewById(R.id.class_time_tv);
			holder.userIcon = (NetworkImageView) convertView
					.findViewById(R.id.user_icon);
			holder.sexIcon = (ImageView) convertView
					.findViewById(R.id.user_sex);
			holder.grade = (TextView) convertView.findViewById(R.id.grade_tv);
			holder.rewardLabel = (TextView) convertView
					.findViewById(R.id.reward_static);
			holder.reward = (TextView) convertView.findViewById(R.id.reward_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.sexLayout = (LinearLayout) convertView
					.findViewById(R.id.sexLinearLayout);
			holder.seeText = (TextView) convertView.findViewById(R.id.see_tv);

			convertView.setTag(holder);
		} else {
			holder = (ClassViewHolder) convertView.getTag();
		}

		holder.classTitle.setText(((CourseInfo) details
				.get(index)).getPeriod());
		holder.classTime.setText(((CourseInfo) details
				.get(index)).getCourseName());
		holder.reward.setText(((CourseInfo) details
				.get(index)).getTeacher());
		holder.grade.setText(((CourseDetail) items.get(index)).getTeacher());
		holder.timeText.setText(((CourseInfo) details
				.get(index)).getPlace());

		// getCourseName() of the CourseDetail picks the style: exactly "m" gives the sex_m icon on
		// blue, and any other value gives sex_f on pink.
		if (((CourseDetail) items.get(index)).getCourseName().equals(
				"m")) {
			holder.sexIcon.setImageResource(R.drawable.sex_m);
			holder.sexLayout.setBackgroundResource(R.color.blue);
		} else {
			holder.sexIcon.setImageResource(R.drawable.sex_f);
			holder.sexLayout.setBackgroundResource(R.color.pink);
		}

		holder.seeText.setText("查看 "
				+ ((CourseInfo) details.get(index))
						.getComment());

		// The CourseDetail's getCourseCode() is passed as the avatar image URL.
		holder.userIcon.setImageUrl(((CourseDetail) items.get(index)).getCourseCode(),
				VolleyManager.getInstance(context).getImageLoader());

		return convertView;
	}

}
