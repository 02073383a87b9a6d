/*
 * Shows search results read from the local SQLite database, filtered by the book, surah, juz and
 * ayat LIKE patterns passed as intent extras. onCreate copies the extras into fields and starts a
 * ListLoader. Its background step runs createItems to read one page of rows and wraps them in a
 * MyAdapter. Its post step attaches the adapter, hides the progress bar and toasts the row count.
 * The action bar search field sends "surah:ayat" input back to this screen and other text to
 * Search_Activity, and Home returns to WelcomePage.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Acts as the ListViewSearch.EndlessListener for its own list, so the list reports back to this
 * activity.
 */
@SuppressLint("NewApi")
public class Advanced_Search extends Activity implements ListViewSearch.EndlessListener{
	MyAdapter adapter;
	ListViewSearch listView1;
	ArrayList<SearchClass> DataList;
	Exception_Handler Error_Handler = new Exception_Handler();
	ProgressBar progress;
	/**
	 * start_index and item_per_iteration are bound as OFFSET and LIMIT in createItems, so
	 * item_per_iteration sets how many rows one page holds.
	 */
	int start_index = 0, item_per_iteration = Constants.items_per_page;
	int multi = 0;
	/**
	 * Set by createItems when the query returns no rows, and read by onPostExecute to report zero
	 * results.
	 */
	boolean no_result = false;
	/**
	 * Keeps a reference to the activity so the inner task can pass it to setListener.
	 */
	Advanced_Search myObj;
	/**
	 * Book_ID, Surah_ID, Juz_ID and Ayat_Number are used as SQL LIKE patterns, so "%" matches any
	 * value. A missing extra leaves the field null.
	 */
	String SearchKeyword = "", Surah_ID = "", Book_ID = "", Ayat_Number="", Juz_ID="" ;
	ActionBar actionbar;
	TextView tv;
	int Result_Count=0;
	@Override
	@SuppressWarnings("unused")
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_);
		try{
			Intent intent = getIntent();
			myObj = this;
			actionbar = getActionBar();
			Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
			actionbar.setBackgroundDrawable(myIcon);
			actionbar.setDisplayHomeAsUpEnabled(true);
			tv = (TextView)findViewById(R.id.Keyword);
			// The heading shows the raw keyword extra, without the "%" wildcards added on the next
			// line.
			tv.setText("Results for '" + intent.getStringExtra("SearchKeyword")+"'");
			SearchKeyword = "%" + intent.getStringExtra("SearchKeyword") + "%";
			Book_ID = intent.getStringExtra("Book_ID");
			Surah_ID = intent.getStringExtra("Surah_ID");
			Juz_ID = intent.getStringExtra("Juz_ID");
			Ayat_Number = intent.getStringExtra("Ayat_Number");
			actionbar.setTitle(intent.getStringExtra("Action_Bar"));
			progress=(ProgressBar)findViewById(R.id.progressbar_loading);
			// A fresh task instance is used because an AsyncTask can be executed only once.
			ListLoader listLoader = new ListLoader();
			listLoader.execute();
		}catch(Exception e){
			// The anonymous class is created only so getEnclosingMethod can supply the current
			// method's name for the error report.
			String method = new Object() {}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), method+" of AdvancedSearchActivity.java");
		}
	}

	/**
	 * Runs createItems off the UI thread while the progress bar is shown, then hands the finished
	 * adapter to the list on the UI thread.
	 */
	@SuppressLint("InlinedApi")
	public class ListLoader extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			progress.setVisibility(View.VISIBLE);
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				listView1 = (ListViewSearch) findViewById(R.id.SurahListView);
				// createItems runs here, so the database read happens on the background thread.
				// The list only receives the adapter later, in onPostExecute.
				adapter = new MyAdapter(getApplicationContext(), createItems());
				listView1.setListener(myObj);
			}catch(Exception e){
				String method = new Object() {}.getClass().getEnclosingMethod().getName();
				// If the page cannot be built, the screen is closed and the error is reported.
				finish();
				Error_Handler.Report_Exception(e.toString(),method+" of AdvancedSearchActivity.java");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try{
				// The loading view is set before the adapter, so the list has it from the first
				// layout.
				listView1.setLoadingView(R.layout.advance_search);
				listView1.setAdapter(adapter);
				progress.setVisibility(View.GONE);
				int duration = Toast.LENGTH_SHORT;
				// The count is the number of rows on the page that createItems read.
				if(no_result)
					Result_Count = 0;
				else
					Result_Count = adapter.getCount();
				Toast toast = Toast.makeText(getApplicationContext(), Result_Count + " Result Found!", duration);
				toast.show();
			}catch(Exception e){
				String method = new Object() {}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), method+" of AdvancedSearchActivity.java");
			}
		}
	}
	/**
	 * Binds each SearchClass to a search_layout row, with the verse text in "contents" and the
	 * source label in "descriptn".
	 */
	public class MyAdapter extends ArrayAdapter<SearchClass>{
		private final Context context;
		private final ArrayList<SearchClass> searchList;

		public MyAdapter(Context context, ArrayList<SearchClass> searchList) {
			super(context, R.layout.search_layout, searchList);
			this.context = context;
			this.searchList = searchList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = convertView;
			ViewHolder holder;
			// A new row is inflated only when no recycled view is passed in. A recycled view keeps
			// its ViewHolder in the tag, so its child lookups are skipped.
			if (rowView == null) {
				rowView = inflater.inflate(R.layout.search_layout, parent, false);
				holder = new ViewHolder();
				holder.contents = (TextView) rowView.findViewById(R.id.contents);
				holder.description = (TextView) rowView.findViewById(R.id.descriptn);
				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();
			}
			holder.contents.setText(searchList.get(position).getContents());
			holder.description.setText(searchList.get(position).getDescription());
			return rowView;
		}
	}
	/**
	 * Caches the two TextViews of a row so getView does not look them up again when the row is
	 * reused.
	 */
	static class ViewHolder {
		TextView contents;
		TextView description;
	}

	/**
	 * Builds one item for each row of the page. The translation
	 * language is fixed in the query. With 20 items per page and start_index 0, the page is LIMIT
	 * 20 OFFSET 0.
	 */
	private ArrayList<SearchClass> createItems() {
		ArrayList<SearchClass> result = new ArrayList<SearchClass>();
		try{
			// The column order matters: index 0 is the translation text, 1 the ayat number, 2 the
			// surah name and 3 the book id, as read below.
			String query = "select a.Ayat_Description, Ayat_Number, s.SurahDescription, s.Book_ID"
					+ " from Ayyat_Translation_Language a, Surah s where Translation_Laanguage_ID=7 "
					+ "and s.Book_ID like ? "
					+ " and Ayat_Number like ?  "
					+ " and s._id= a.Surah_ID and a.Surah_ID like ? ";
			query += " and Juz_ID like ? "
			+" LIMIT ? OFFSET ?";
			Cursor cursor = SplashScreen.database.rawQuery(query,
					new String [] {Book_ID, Ayat_Number,Surah_ID, Juz_ID, String.valueOf(item_per_iteration),String.valueOf(start_index)});
			// An empty cursor sets no_result and returns an empty list.
			if(!cursor.moveToFirst())
				no_result = true;
			else do{
				SearchClass tempObj = new SearchClass();
				// The blob columns are turned into text with the platform's default charset.
				String contents = new String(cursor.getBlob(0));
				String desc = new String(cursor.getBlob(2));
				tempObj.setContents(contents);
				// Book 1 gets "[Quran]", book 2 gets "[Sahi-Muslim]" and any other id gets
				// "[Sahi-Bukhari]". For example, book 1, surah name "Al-Fatiha" and ayat 5 give
				// "[Quran] Al-Fatiha :5".
				if(cursor.getInt(3) == 1)
					tempObj.setDescription("[Quran] "+desc+" :"+cursor.getInt(1));
				else if(cursor.getInt(3) == 2)
					tempObj.setDescription("[Sahi-Muslim] "+desc+" :"+cursor.getInt(1));
				else
					tempObj.setDescription("[Sahi-Bukhari] "+desc+" :"+cursor.getInt(1));
				result.add(tempObj);
			}while(cursor.moveToNext());
			cursor.close();
		}catch(Exception e){
			String method = new Object() {}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), method+" of AdvancedSearchActivity.java");
		}
		// If an exception is thrown partway, the rows collected before it are still returned.
		return result;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.serachbutton, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);

		SearchView searchView = 
				(SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setQueryHint("Search for Quran");
		searchView.setSearchableInfo(searchManager.getSearchableInfo( getComponentName()));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String queryString) {
				boolean flag = true;
				Log.w("Search",queryString);
                // split drops trailing empty strings. "2:255" gives two parts, "2:" gives one
                // part, and "1:2:3" gives three.
                String [] skey = queryString.split(":"); 
                // Exactly two parts re-open this screen on one Quran verse. For "2:255", Surah_ID
                // is "2", Ayat_Number is "255", Book_ID is "1" and Juz_ID is "%".
                if(skey.length == 2){
					Intent intent = new Intent(getApplicationContext(), Advanced_Search.class);
					intent.putExtra("SearchKeyword", queryString);
					intent.putExtra("Book_ID", "1");
					intent.putExtra("Surah_ID", skey[0]);
					intent.putExtra("Juz_ID", "%");
					intent.putExtra("Ayat_Number", skey[1]);
					intent.putExtra("Action_Bar", "Peace Qur'an");
					startActivity(intent);
					// The current screen is finished, so the new results replace it in the back
					// stack.
					finish();
                }else if (queryString.length() > 1){
					SearchKeyword = "%"+queryString+"%";
					Intent intent = new Intent(getApplicationContext(), Search_Activity.class);
					intent.putExtra("SearchKeyword", queryString);
					intent.putExtra("Book_ID", "%");
					intent.putExtra("Surah_ID", "%");
					intent.putExtra("Juz_ID", "%");
					intent.putExtra("Action_Bar", "Peace Qur'an");
					startActivity(intent);
					finish();
				}else{
					// Returning false for input of one character or less lets the SearchView
					// perform its default action.
					flag = false;
				}
				return flag;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing WelcomePage in the
			// task, so it is not stacked twice.
			Intent intent = new Intent(this, WelcomePage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void loadData() {
	}

}
