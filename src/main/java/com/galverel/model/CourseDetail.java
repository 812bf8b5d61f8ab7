package com.galverel.model;

/**
 * 课程详细信息
 * 
 */
public class CourseDetail {
	/**
	 * 课程编号
	 */
	public String courseCode;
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
	public String hours;
	/**
	 * 任课老师
	 */
	public String teacher;
	/**
	 * 成绩
	 */
	public String score;
	/**
	 * 上课地点
	 */
	public String location;
	/**
	 * 学期
	 */
	public String semester;
	/**
	 * 学年
	 */
	public String year;

	/**
	 * @return 学期
	 */
	public String getSemester() {
		return semester;
	}

	/**
	 * @param semester 学期
	 */
	public void setSemester(String semester) {
		this.semester = semester;
	}

	/**
	 * @return 学年
	 */
	public String getYear() {
		return year;
	}

	/**
	 * @param year 学年
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * @return 课程编号
	 */
	public String getCourseCode() {
		return courseCode;
	}

	/**
	 * @param courseCode 课程编号
	 */
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	/**
	 * @return 课程名称
	 */
	public String getCourseName() {
		return courseName;
	}

	/**
	 * @param courseName 课程名称
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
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
	public String getHours() {
		return hours;
	}

	/**
	 * 设置上课地点
	 * 
	 * @param location
	 *            上课地点
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * 设置成绩
	 * 
	 * @param score
	 *            成绩
	 */
	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * 设置学时
	 * 
	 * @param hours
	 *            学时
	 */
	public void setHours(String hours) {
		this.hours = hours;
	}
}
