package com.garvalix.peacequran;

//one search result: the matching text and where it stands
public class SearchClass {
	private String contents;
	private String description;

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
