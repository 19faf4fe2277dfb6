/*
 * Holds an untyped List named messages and one string, var, set through the constructor or the
 * plain setters; the list reference is stored as given and nothing is checked.
 */
package com.miravio.moulinex.model;

import java.util.List;

public class Jsondata {

	private List messages;
	private String var;
	
	

	public Jsondata(List messages,String var) {
		super();
		this.messages = messages;
		this.var = var;
	}

	public List getMessages() {
		return messages;
	}

	public void setMessages(List messages) {
		this.messages = messages;
	}

	public String getVar() {
		return var;
	}

	public void setVar(String var) {
		this.var = var;
	}

}
