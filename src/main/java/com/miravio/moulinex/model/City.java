package com.miravio.moulinex.model;

/**
 * A state or a city. States have parent 0; a city's parent is its state's id. Higher sort values
 * are listed first.
 */
public class City {

	private int id;
	private String name;
	private int parent;
	private int sort;

	public City(int id, String name, int parent, int sort) {
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.sort = sort;
	}

	/**
	 * Sort is 0.
	 */
	public City(int id, String name, int parent) {
		this.id = id;
		this.name = name;
		this.parent = parent;
	}

	/**
	 * A state: parent and sort are 0.
	 */
	public City(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getParent() {
		return parent;
	}

	public int getSort() {
		return sort;
	}

	/**
	 * The name, which is what a spinner shows and what Validation.spinnerIsValid compares.
	 */
	@Override
	public String toString() {
		return name;
	}
}
