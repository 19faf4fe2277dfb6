package com.miravio.moulinex.model;

import com.miravio.moulinex.persindatepicker.util.PersianCalendar;

import java.util.Locale;

/**
 * The warranty card filled over the two registration steps and then sent to the server. State and
 * city are City ids.
 */
public class WarrantyCart {

	private String model;
	private String registerSerial;
	private String productSerial;
	private String date;
	private String shopName;
	private String shopAddress;
	private int state;
	private int city;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getRegisterSerial() {
		return registerSerial;
	}

	public void setRegisterSerial(String registerSerial) {
		this.registerSerial = registerSerial;
	}

	public String getProductSerial() {
		return productSerial;
	}

	public void setProductSerial(String productSerial) {
		this.productSerial = productSerial;
	}

	/**
	 * Purchase date as shown in the form, for example 1394/05/12.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * The card is registered the day it is sent: today, written as the date picker writes the
	 * purchase date, for example 1394/05/12.
	 */
	public String getRegisterDate() {
		PersianCalendar today = new PersianCalendar();
		return String.format(Locale.US, "%d/%02d/%02d", today.getPersianYear(), today.getPersianMonth(),
				today.getPersianDay());
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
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
}
