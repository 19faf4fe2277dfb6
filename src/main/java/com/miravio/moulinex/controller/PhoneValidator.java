/*
 * Accepts a phone string only when its length is exactly 12 characters.
 */
package com.miravio.moulinex.controller;

public class PhoneValidator {
	 public static boolean validator(String phone){
		 boolean valid = false;
		 
		 if(phone.length()==12){
			 valid = true;
		 }
		return valid;
	 }

}
