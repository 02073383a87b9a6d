/*
 * Shows one chapter's translated verses for the book with Book_ID 2 as a paged, endlessly growing
 * list, with a search box in the action bar. onCreate titles the action bar from the "Name" extra
 * and starts ListLoader. ListLoader reads every matching row into DataList on a background thread,
 * builds the adapter from the first page, and attaches it in onPostExecute. When the list asks for
 * more through the EndlessListener callback loadData, NextPageLoader appends the next slice from
 * createItems. Both loaders share DataList and the read position multi, and each page starts where
 * the previous one stopped.
 */
package com.garvalix.peacequran;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.SearchView;

import java.util.ArrayList;

public class DisplayMuslim extends Activity implements ListViewBukhari.EndlessListener {
	
	ListViewBukhari listView1;
	ArrayAdapter<String> adapter;
	/**
	 * Upper bound on the rows each createItems call returns.
	 */
	private static final int ITEM_PER_REQUEST = Constants.items_per_page;
	
	/**
	 * Lets the inner tasks register this activity as the list's listener and close it when loading
	 * fails.
	 */
	DisplayMuslim myObj ;
	
	/**
	 * Every verse string for the chapter, filled once by generateData; pages are cut from it.
	 */
	ArrayList<String> DataList;
	/**
	 * Index of the next DataList row to hand out; only createItems advances it. With a page size
	 * of 10 and 25 rows, successive calls return rows 0–9, 10–19 and 20–24, then empty lists with
	 * multi left at 25.
	 */
	int multi = 0;
	
	 String Surah_ID = "";
	 
	 /**
	  * Taken from the "Name" extra, shown as the title, and passed on to the search screen as
	  * "Action_Bar".
	  */
	 String chap_name = null;
	
	ProgressBar progress;
	Exception_Handler Error_Handler = new Exception_Handler();
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_muslim);
		
		// Failures here are logged instead of crashing, so the screen stays open without a loaded
		// list.
		try{
		Intent intent = getIntent();
		myObj = this;
		
		//Place actionbar and set its icon
		ActionBar actionbar = getActionBar();
		chap_name = intent.getStringExtra("Name");
		actionbar.setTitle(chap_name);
		Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
		actionbar.setBackgroundDrawable(myIcon);
		actionbar.setDisplayHomeAsUpEnabled(true);

		progress = (ProgressBar) findViewById(R.id.progressbar_loading);
		ListLoader listLoader = new ListLoader();
		listLoader.execute();
		}catch(Exception e){
			// The anonymous class's enclosing method is this one, so getName yields "onCreate" for
			// the log entry's label.
			Object nameobj = new Object() { };
			String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), methodName_Self+" of DisplayMuslimActivity.java");
		}
	}


	/**
	 * onPreExecute and onPostExecute run on the UI thread around the background load, so the
	 * progress bar shows for exactly its duration.
	 */
	public class ListLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			progress.setVisibility(ProgressBar.VISIBLE);
		}

		protected Void doInBackground(Void... params) {

			// Submit results to adapter
			try{
			listView1 = (ListViewBukhari) findViewById(R.id.MuslimListView);
			DataList = generateData();
			// createItems consumes the first page here and advances multi, so the first loadData
			// call continues after it.
			adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.hadees_text,createItems());

			// Only after this registration does the list call loadData for further pages.
			listView1.setListener(myObj);
			}catch(Exception e){
				Object nameobj = new Object() { };
				String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), methodName_Self+" of DisplayMuslimActivity.java");
				myObj.finish();
			}
			return null;
		}

		
		@Override
		protected void onPostExecute(Void result) {
			
			listView1.setLoadingView(R.layout.loading_layout);
			// The adapter is attached on the UI thread, after the background step has built it.
			listView1.setAdapter(adapter);

			progress.setVisibility(ProgressBar.GONE);

		}
	}

	/**
	 * Returns all Ayat_Description values for the chapter in query order, or null after logging if
	 * anything throws.
	 */
	private ArrayList<String> generateData(){
		try{
		Intent intent = getIntent();
		ArrayList<String> titles = new ArrayList<String>();
		// The "Juz_ID" extra holds the chapter's Surah _id. The search later sends the same value as
		// Surah_ID; until this runs, Surah_ID stays "".
		Surah_ID = intent.getStringExtra("Juz_ID");

		// The join keeps only translation rows whose surah belongs to book 2; the placeholder is
		// bound to Surah_ID.
		String selectQuery = "SELECT  Ayat_Description from Ayyat_Translation_Language a, Surah s where s.Book_ID=2 AND a.Surah_ID = s._id AND a.Surah_ID=?";

		Cursor cursor = SplashScreen.database.rawQuery(selectQuery, new String[]{Surah_ID});
		// looping through all rows and adding to list
		cursor.moveToFirst();
		// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		while (!cursor.isAfterLast()) {
			// The column is read as raw bytes and decoded with the platform's default charset.
			String ayat_desc = new String(cursor.getBlob(0));
			titles.add(ayat_desc);
			cursor.moveToNext();
		}

		cursor.close();

		return titles;
		}
		catch(Exception e){
			Object nameobj = new Object() { };
			String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), methodName_Self+" of DisplayMuslimActivity.java");
		}
		
		return null;
	}
	
	/**
	 * Copies up to ITEM_PER_REQUEST rows starting at multi. Once every row has been handed out, it
	 * returns an empty list. An exception, such as DataList being null, is logged, and whatever
	 * was collected so far is returned.
	 */
	private ArrayList<String> createItems() {
		ArrayList<String> result = new ArrayList<String>();
		try{
		// Both bounds are checked on every step, so the last page may be short.
		for (int i = 0; i < ITEM_PER_REQUEST && multi < DataList.size(); i++) {
			result.add(DataList.get(multi++));
		}
		}
		catch(Exception e){
			Object nameobj = new Object() { };
			String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), methodName_Self+" of DisplayMuslimActivity.java");
		}
		return result;
	}

	private class NextPageLoader extends AsyncTask<String, Void, ArrayList<String>> {
		protected ArrayList<String> doInBackground(String... strings) {
			return createItems();
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);
			// Appends the slice to the list already shown; an empty slice adds nothing.
			listView1.addNewData(result);
		}
	}

	@Override
	public void loadData() {

		System.out.println("Load data");
		NextPageLoader l = new NextPageLoader();
		l.execute();
	}
	
	@SuppressLint("NewApi")
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.display_muslim, menu);

		//call search activity
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchItem = menu.findItem(R.id.MuslimSearch);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setQueryHint("Search for Quran");

		// Assumes current activity is the searchable activity
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			@Override
			public boolean onQueryTextSubmit(String query) {
				
				Log.w("Search", query);
				boolean flag  = false;
				// An empty submission returns false, leaving the SearchView to its default
				// handling; otherwise the search screen is opened.
				if(query.length()!=0){
				//call search activity
				Intent intent = new Intent(getApplicationContext(), Search_Activity.class);
				intent.putExtra("SearchKeyword", query);
				// Matches the book filter used in generateData's query, so the search is scoped to
				// the same book and chapter.
				intent.putExtra("Book_ID", "2");
				intent.putExtra("Surah_ID", Surah_ID);
				intent.putExtra("Juz_ID", "%");
				intent.putExtra("Action_Bar", chap_name);
				startActivity(intent);
				flag  = true;
				}
			
			// True tells the SearchView the submission was handled here.
			return flag;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent = new Intent(this, WelcomePage.class);
			// CLEAR_TOP removes any activities above an existing WelcomePage, and finish closes
			// this one, so Up returns to that page instead of stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void onConfigurationChanged(Configuration newConfig)
			{ super.onConfigurationChanged(newConfig); }

}
