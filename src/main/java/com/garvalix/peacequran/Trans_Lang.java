package com.garvalix.peacequran;

//holds the text of a verse in arabic and each translation
public class Trans_Lang {
	//
	//Fields
	//
	String Arabic = "";
	/**
	 * Each translation starts as an empty string, not null.
	 */
	String Sahih_International = "";
	String Muhsin_Khan = "";
	String Pickthall = "";
	String Yusuf_Ali = "";
	String Shakir = "";
	String Dr_Ghali = "";
	String Malay = "";
	String Urdu = "";
	String Tamil = "";
	String Indonesian = "";
	String Bangla = "";
	//ayat number
	String ayat_number="";


}
