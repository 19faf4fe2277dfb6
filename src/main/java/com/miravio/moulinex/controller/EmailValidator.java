package com.miravio.moulinex.controller;

import java.util.regex.Pattern;

/**
 * Checks the shape of an e-mail address only: a local part, "@", and a domain with a dot and at
 * least two letters at the end. A null address throws.
 */
public class EmailValidator {

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");

	public boolean validate(String email) {
		return EMAIL_PATTERN.matcher(email).matches();
	}
}
