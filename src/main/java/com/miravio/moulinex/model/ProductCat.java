package com.miravio.moulinex.model;

import java.io.Serializable;

/**
 * One feed row: a category, a product, a news item, a tip or a recipe. Rows point to their parent
 * through idParent, and 0 means top level. Serializable, so a screen's intent can carry it.
 */
public class ProductCat implements Serializable {

	private int id;
	private String title;
	private String link;
	private int idParent;
	private String description;
	private String content;

	public ProductCat() {
	}

	/**
	 * Argument order follows the table columns, so the SQL helpers can pass cursor columns 0 to 5
	 * straight through.
	 */
	public ProductCat(int id, String title, String link, int idParent,
			String description, String content) {
		this.id = id;
		this.title = title;
		this.link = link;
		this.idParent = idParent;
		this.description = description;
		this.content = content;
	}

	/**
	 * For rows not stored yet; id stays 0 until the database gives one.
	 */
	public ProductCat(String title, String link, int idParent,
			String description, String content) {
		this.title = title;
		this.link = link;
		this.idParent = idParent;
		this.description = description;
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public int getIdParent() {
		return idParent;
	}

	public String getDescription() {
		return description;
	}

	public String getContent() {
		return content;
	}

}
