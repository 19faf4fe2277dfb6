package com.miravio.moulinex.user;

/**
 * The user being signed up. Each sign-up step fills its own fields, and WebClientSingUp sends them
 * all. State and city are City ids.
 */
public class User {

	private String name;
	private String family;
	private int sex;
	private String date;
	private String phone;
	private int state;
	private int city;
	private int acq;
	private String codeMeli;
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	/**
	 * 1 for a man, 2 for a woman.
	 */
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * Birth date as shown in the form, for example 1370/03/07.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	/**
	 * How the user heard of the club, 1 to 5.
	 */
	public int getAcq() {
		return acq;
	}

	public void setAcq(int acq) {
		this.acq = acq;
	}

	public String getCodeMeli() {
		return codeMeli;
	}

	public void setCodeMeli(String codeMeli) {
		this.codeMeli = codeMeli;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
