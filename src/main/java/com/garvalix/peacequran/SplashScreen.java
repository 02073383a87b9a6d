/*
 * Opens the app's database on a background task and then moves on to WelcomePage. The
 * SQLiteDatabase and DBHelper are stored in public static fields, which other screens such as
 * Search_Activity and Surah read and replace after this activity has finished. The background work
 * runs in three steps in order: record the version code, create the database, open it. When a step
 * fails it is reported and the next step still runs.
 */
package com.garvalix.peacequran;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;

public class SplashScreen extends Activity {

	/**
	 * Stays null until the open step in LoadDBThread succeeds; Surah checks for null before it
	 * queries.
	 */
	public static SQLiteDatabase database;
	public static DBHelper DatabaseHelper;
	//exception handler instance
	Exception_Handler Error_Handler = new Exception_Handler();
	
	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_splash_screen);
			//hide action bar
			ActionBar actionbar = getActionBar();
			actionbar.hide();
			//Database thread
			LoadDBThread bg_thread = new LoadDBThread();
			bg_thread.execute();
			
		}
		  catch (Exception e) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), Task_name
						+ "of SplashScreen.java");
			};
		
	}
	public class LoadDBThread extends AsyncTask<Void,Void,Void> {
		
		@Override 
		protected Void doInBackground(Void... params) {
			
			try {
				//aUTOmatically map versioncode!
				PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				
				// Assigned before the helper below is constructed, so the static version is
				// already set when DBHelper is created.
				DBHelper.DATABASE_VERSION=pInfo.versionCode;
				
				} catch (Exception e) {
					String Task_name = new Object() {
					}.getClass().getEnclosingMethod().getName();
					Error_Handler.Report_Exception(e.toString(), Task_name
							+ "1 of SplashScreen.java");
				}
			
			DatabaseHelper = new DBHelper(getApplicationContext());
			
			try {
				// A failure here is only reported; the open step below still runs against whatever
				// database file is present.
				DatabaseHelper.createDataBase();

			} catch (Exception ioe) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(ioe.toString(), Task_name
						+ "2 of SplashScreen.java");
			}

			try {
				DatabaseHelper.openDataBase();
				// The readable handle is published for the other screens; Surah later replaces it
				// with a writable one.
				database = DatabaseHelper.getReadableDatabase();

			} catch (Exception e) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), Task_name
						+ "3 of SplashScreen.java");
			}
			return null;
		}

		/**
		 * Runs after all three steps whether or not they succeeded, so WelcomePage can start while
		 * database is still null.
		 */
		@SuppressLint("SdCardPath")
		protected void onPostExecute(Void result) {
			//goto welcome page
			Intent i = new Intent(SplashScreen.this,WelcomePage.class);
		    startActivity(i);
		    //finish current activity
		    SplashScreen.this.finish();
			
		}
	}
}
