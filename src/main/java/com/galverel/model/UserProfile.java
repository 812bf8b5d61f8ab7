package com.galverel.model;

/**
 * 自定义用户信息
 * 
 */
public class UserProfile {
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 电子邮箱
	 */
	private String email;
	/**
	 * 手机
	 */
	private String phone;
	/**
	 * 地址
	 */
	private String address;
	/**
	 * 性别
	 */
	private String gender;

	/**
	 * 获取姓名
	 * 
	 * @return 姓名
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置姓名
	 * 
	 * @param name
	 *            姓名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获得手机号码
	 * 
	 * @return 手机号码
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * 设置手机号码
	 * 
	 * @param phone
	 *            手机号码
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 获得电子邮箱地址
	 * 
	 * @return 电子邮箱
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * 设置电子邮箱地址
	 * 
	 * @param email
	 *            电子邮箱地址
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 获得地址
	 * 
	 * @return 地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 设置地址
	 * 
	 * @param address
	 *            地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 获得性别
	 * 
	 * @return 性别
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender 性别
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}
}
