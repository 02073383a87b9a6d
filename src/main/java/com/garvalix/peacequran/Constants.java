/*
 * Static values shared across the app: web page addresses, the API level at which Bookmark rows
 * get a custom font, the page size that Advanced_Search binds as its query LIMIT, and a version
 * number read only through getversionNo.
 */
package com.garvalix.peacequran;

public class Constants {
	public static String  Mp3 = "http://www.quran-app.example/jplayer.html";
	public static String Mp4 = "http://m.youtube.com/playlist?list=PLACEHOLDER_PLAYLIST_ID";
	public static String Read_Quran = "http://www.quran-app.example/ReadQuranMobile.php";
	public static String Live = "http://m.ustream.tv/channel/example-channel";
	public static String Hijri_Calender = "http://www.quran-app.example/hijricalendar.html";
	public static String Google_Calender = "https://www.google.com/calendar/embed?src=calendar%40quran-app.example&ctz=Asia/Singapore%20";
	public static String Qurbani = "http://m.quran-app.example/app/qurban-order-form/1916074/47/";
	public static int Min_API = 18;
	public static int items_per_page = 20;
	private static int app_version = 20140716;
	public static int getversionNo(){
		return app_version;
	}
}
