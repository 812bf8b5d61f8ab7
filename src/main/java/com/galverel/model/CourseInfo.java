package com.galverel.model;

/**
 * 课程信息
 * 
 */
public class CourseInfo {
	/**
	 * 星期几
	 */
	public String weekDay;
	/**
	 * 标题
	 */
	public String title;
	/**
	 * 任课老师
	 */
	public String teacher;
	/**
	 * 上课地点
	 */
	public String place;
	/**
	 * 课程编号
	 */
	public String courseId;
	/**
	 * 课程名称
	 */
	public String courseName;
	/**
	 * 学分
	 */
	public String credit;
	/**
	 * 学时
	 */
	public String period;
	/**
	 * 开始周
	 */
	public String startWeek;
	/**
	 * 结束周
	 */
	public String endWeek;
	/**
	 * 备注
	 */
	public String comment;

	/**
	 * 获取星期几
	 * 
	 * @return 星期几
	 */
	public String getWeekDay() {
		return weekDay;

	}

	/**
	 * 设置星期几
	 * 
	 * @param weekday
	 *            星期几
	 */
	public void setWeekDay(String weekday) {
		this.weekDay = weekday;
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 获取任课老师
	 * 
	 * @return 任课老师
	 */
	public String getTeacher() {
		return teacher;
	}

	/**
	 * 设置任课老师
	 * 
	 * @param teacher
	 *            任课老师
	 */
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	/**
	 * 获取上课地点
	 * 
	 * @return 上课地点
	 */
	public String getPlace() {
		return place;
	}

	/**
	 * 设置上课地点
	 * 
	 * @param place
	 *            上课地点
	 */
	public void setPlace(String place) {
		this.place = place;
	}

	/**
	 * 获取课程号
	 * 
	 * @return 课程号
	 */
	public String getCourseId() {
		return courseId;
	}

	/**
	 * 设置课程号
	 * 
	 * @param courseId
	 *            课程号
	 */
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * 获取课程名称
	 * 
	 * @return 课程名称
	 */
	public String getCourseName() {
		return courseName;
	}

	/**
	 * 设置设置课程名称
	 * 
	 * @param courseName
	 *            课程名称
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	/**
	 * 获取学分
	 * 
	 * @return 学分
	 */
	public String getCredit() {
		return credit;
	}

	/**
	 * 设置学分
	 * 
	 * @param credit
	 *            学分
	 */
	public void setCredit(String credit) {
		this.credit = credit;
	}

	/**
	 * 获取学时
	 * 
	 * @return 学时
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * 设置学时
	 * 
	 * @param period
	 *            学时
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * 获取起始周
	 * 
	 * @return 起始周
	 */
	public String getStartWeek() {
		return startWeek;
	}

	/**
	 * 设置起始周
	 * 
	 * @param startWeek
	 *            起始周
	 */
	public void setStartWeek(String startWeek) {
		this.startWeek = startWeek;
	}

	/**
	 * 获取结束周
	 * 
	 * @return 结束周
	 */
	public String getEndWeek() {
		return endWeek;
	}

	/**
	 * 设置结束周
	 * 
	 * @param endWeek
	 *            结束周
	 */
	public void setEndWeek(String endWeek) {
		this.endWeek = endWeek;
	}

	/**
	 * 获取备注
	 * 
	 * @return 备注
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * 设置备注
	 * 
	 * @param comment
	 *            备注
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
}
