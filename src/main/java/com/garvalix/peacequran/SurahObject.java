/*
 * Holds one row of the Surah table as filled by Surah.CursorToSurah: the ids, description, Makki
 * text, verse count and Marked flag. It is a plain holder with getters and setters and no checks.
 */
package com.garvalix.peacequran;

//model of all the surah object
public class SurahObject {
	
	private int Surah_ID;
	private int Book_ID;
	/**
	 * Maps to the Surah column that a long press in Surah sets to 1.
	 */
	private int Marked;
	private String Surah_Decription;
	private String Makki;
	/**
	 * Verse count, shown in the Surah list as "N verses".
	 */
	private int Count;
	
	public void setMarked(int val){
		this.Marked=val;
	}
	
	public int getMarked(){
		return this.Marked;
	}
	public int getSurah_ID() {
		return Surah_ID;
	}

	public void setSurah_ID(int surah_ID) {
		this.Surah_ID = surah_ID;
	}

	public int getBook_ID() {
		return Book_ID;
	}

	public void setBook_ID(int book_ID) {
		this.Book_ID = book_ID;
	}

	public String getSurah_Decription() {
		return Surah_Decription;
	}

	public void setSurah_Decription(String surah_Decription) {
		this.Surah_Decription = surah_Decription;
	}

	public String getMakki() {
		return Makki;
	}

	public void setMakki(String makki) {
		this.Makki = makki;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}


}
