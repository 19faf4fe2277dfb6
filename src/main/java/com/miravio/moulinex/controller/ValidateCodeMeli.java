package com.miravio.moulinex.controller;

/**
 * Iranian national code (code meli): exactly ten digits, the last being a check digit. With
 * sum = digit[0]*10 + digit[1]*9 + ... + digit[8]*2 and r = sum % 11, the check digit must be r
 * when r is below 2, and 11 - r otherwise. A null code throws.
 */
public class ValidateCodeMeli {

	public static boolean checkCocdeMeli(String code) {
		if (!code.matches("[0-9]{10}")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += (code.charAt(i) - '0') * (10 - i);
		}
		int r = sum % 11;
		int check = code.charAt(9) - '0';
		return (r < 2 && check == r) || (r >= 2 && check == 11 - r);
	}
}
