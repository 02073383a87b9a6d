/*
 * A plain holder for one Juz row's id, book id and description. Juz.CursorToJuz fills it from a
 * cursor, and only the description is read back there.
 */
package com.garvalix.peacequran;

public class JuzObject {
	
	private int Juz_ID;
	private int Book_ID;
	private String Juz_Decription;
	
	
	
	public int getJuz_ID() {
		return Juz_ID;
	}
	public void setJuz_ID(int juz_ID) {
		Juz_ID = juz_ID;
	}
	public int getBook_ID() {
		return Book_ID;
	}
	public void setBook_ID(int book_ID) {
		Book_ID = book_ID;
	}
	public String getJuz_Decription() {
		return Juz_Decription;
	}
	public void setJuz_Decription(String juz_Decription) {
		Juz_Decription = juz_Decription;
	}

	
}
