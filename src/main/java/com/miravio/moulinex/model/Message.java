package com.miravio.moulinex.model;

/**
 * One inbox message. Gson fills it from the server's JSON, so the field names must stay equal to
 * the JSON keys.
 */
public class Message {

	private int id;
	private String date;
	private String title;
	private String message;
	private String push;
	private String name;

	public Message(int id, String date, String title, String message,
			String push, String name) {
		this.id = id;
		this.date = date;
		this.title = title;
		this.message = message;
		this.push = push;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getPush() {
		return push;
	}

	public String getName() {
		return name;
	}
}
