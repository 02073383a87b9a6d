package com.garvalix.peacequran;

/**
 * One row of the surah, juz, bookmark and hadith chapter lists: a title, a description and the
 * number shown before them.
 */
public class surah_description {
	private String title;
	private String description;
	String number;

	public surah_description(String title, String description, String number) {
		this.title = title;
		this.description = description;
		this.number = number;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
