/*
 * Shows a paged list of verse search results read from the shared database that SplashScreen
 * opens, filtered by keyword, book, surah and juz taken from the starting intent. onCreate stores
 * the filters and runs ListLoader, which builds the first page through createItems and then shows
 * a total count. When the list asks for more rows, loadData runs NextPageLoader for the next page.
 * start_index is the shared paging position: createItems reads it and advances it, and a new
 * keyword search resets it to zero. A submitted query of the form "surah:ayat" leaves this screen
 * for Advanced_Search instead.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Search_Activity extends Activity implements ListViewSearch.EndlessListener {
	
	/**
	 * Binds each SearchClass to a search_layout row, putting the verse text in one TextView and
	 * the labelled source in the other.
	 */
	public class MyAdapter extends ArrayAdapter<SearchClass> {
		  private final Context context;
		  private final ArrayList<SearchClass> searchList;

		  public MyAdapter(Context context, ArrayList<SearchClass> searchList) {
		    super(context, R.layout.search_layout, searchList);
		    this.context = context;
		    this.searchList = searchList;
		  }

		  /**
		   * Recycled rows already carry a ViewHolder in their tag, so the two findViewById lookups
		   * run only when a row is first inflated; both texts are still rewritten on every call,
		   * because a reused row holds the previous position's values.
		   */
		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = convertView;

			// reuse views
			if (rowView == null) {
				rowView = inflater.inflate(R.layout.search_layout, parent,
						false);
				// configure view holder
				ViewHolder viewHolder = new ViewHolder();
				
				viewHolder.contents = (TextView) rowView
						.findViewById(R.id.contents);
				viewHolder.description = (TextView) rowView.findViewById(R.id.descriptn);
				rowView.setTag(viewHolder);
			}

			// fill data
			ViewHolder holder = (ViewHolder) rowView.getTag();
		    holder.contents.setText(searchList.get(position).getContents());
		    holder.description.setText(searchList.get(position).getDescription());
		    
		    return rowView;
		  }
	}
	
	/**
	 * Caches the two TextViews of a search row so recycled rows skip the view lookups.
	 */
	static class ViewHolder {
		TextView contents;
		TextView description;
	}

	
	//
	//class fields 
	//
	ActionBar actionbar;
	ArrayList<SearchClass> DataList;
	MyAdapter adapter;
	ProgressBar progress;
	
	//view fields
	TextView tv;
	
	//exception handler instance
	Exception_Handler Error_Handler = new Exception_Handler();
	//start index
	int start_index = 0;
	/**
	 * Page size bound into the LIMIT clause, and also the step by which start_index grows after
	 * each page.
	 */
	int item_per_iteration = Constants.items_per_page;
	int multi=0;
	
	/**
	 * Refers to this activity, so the loader task can register it as the list's endless listener.
	 */
	Search_Activity myObj;
	ListViewSearch listView1;
	
	/**
	 * Stored with % on both sides, so the LIKE filter matches the keyword anywhere in a verse.
	 */
	String SearchKeyword="";
	/**
	 * These filters come from the intent and are bound straight into LIKE clauses, so a value of
	 * "%" matches every row for that column.
	 */
	String Surah_ID="";
	String Book_ID="";
	String Juz_ID="";
	int Result_Count = 0;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_);
		try{
			Intent intent = getIntent();
			myObj=this;
			//action bar object
			actionbar = getActionBar();
			 Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
		    actionbar.setBackgroundDrawable(myIcon);
			// Show the Up button in the action bar.
			actionbar.setDisplayHomeAsUpEnabled(true);
			//display the search keyword
			tv = (TextView)findViewById(R.id.Keyword);
			// The title shows the keyword as typed, while the stored copy below is wrapped for
			// LIKE: "mercy" is shown as "Results for 'mercy'" and queried as "%mercy%".
			tv.setText("Results for '"+intent.getStringExtra("SearchKeyword")+"'");
			
			//set the search keyword
			SearchKeyword =("%"+intent.getStringExtra("SearchKeyword")+"%");
			Book_ID = intent.getStringExtra("Book_ID");
			Surah_ID = intent.getStringExtra("Surah_ID");
			Juz_ID = intent.getStringExtra("Juz_ID");
			//set action bar
			actionbar.setTitle(intent.getStringExtra("Action_Bar"));
			
			//progress bar
			progress = (ProgressBar) findViewById(R.id.progressbar_loading);
			
			//load other items from a new thread
			ListLoader listLoader = new ListLoader();
			listLoader.execute();
		}
		catch (Exception e) {
			// The anonymous class exists only so getEnclosingMethod can name the method it sits
			// in, here onCreate; that name and the file name go into the report. Every catch block
			// in these files uses the same pattern.
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name
					+ " of SearchActivity.java");
		};
	}
	// on CreateMenuOptions
	public boolean onCreateOptionsMenu(Menu menu) {
		
		//Get menu from xml
		getMenuInflater().inflate(R.menu.serachbutton, menu);
		// Get instance of Search Manager from the Main Activity
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		
		// set search hint
		searchView.setQueryHint("Search for Quran");
		// Assumes that current activity is the searchable activity
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		
		// set query listener
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				try{
				//check if correct query or not
				Log.w("Search", query);
				// Exactly one colon sends the query to the advanced search: "2:255" splits into
				// "2" and "255", giving surah 2, ayat 255, book "1" and juz "%", which matches any
				// juz.
				String[] str_split = query.split(":");
				// go to advanced search
				if(str_split.length==2){
					Intent searchIntent = new Intent(getApplicationContext(),Advanced_Search.class);
	    			searchIntent.putExtra("SearchKeyword", query);
	    			searchIntent.putExtra("Book_ID", "1");
	    			searchIntent.putExtra("Surah_ID", str_split[0]);
	    			searchIntent.putExtra("Juz_ID", "%");
	    			searchIntent.putExtra("Ayat_Number", str_split[1]);
	    			searchIntent.putExtra("Action_Bar", "Peace Qur'an");
					startActivity(searchIntent);
					// Finishing here removes the results screen, so going back from the advanced
					// search skips it.
					Search_Activity.this.finish();
					return true;
				}
				//do the logical search
				else if(query.length() >1){
					SearchKeyword =("%"+query+"%");
					tv.setText("Results for '"+query+"'");
	                // Resetting start_index and clearing the old rows before a new ListLoader runs
	                // makes the new search start at its first page, not at the offset the previous
	                // search had reached.
	                start_index=0;
	                //clear adapter
	                adapter.clear();
	            	ListLoader listLoader = new ListLoader();
	    			listLoader.execute();
					return true;
				}
				}
			    catch (Exception e) {
					String Task_name = new Object() {
					}.getClass().getEnclosingMethod().getName();
					Error_Handler.Report_Exception(e.toString(), Task_name
							+ " of SearchActivity.java");
				}
				return false;
			}

			// Returning false here means typing does not filter anything; only a submitted query
			// starts a search.
			@Override
			public boolean onQueryTextChange(String arg0) {
				
				return false;
			}
	    });

		return true;
	}
	/**
	 * Loads the first page: it shows the progress bar, builds a new adapter from createItems in
	 * the background, then attaches that adapter to the list and reports the total number of
	 * matches.
	 */
	public class ListLoader extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			progress.setVisibility(View.VISIBLE);
		} 

		protected Void doInBackground(Void... args) {
			try {
				// listView1 and adapter are assigned here and are read later by onPostExecute,
				// loadData and NextPageLoader.
				listView1 = (ListViewSearch) findViewById(R.id.SurahListView);
				adapter = new MyAdapter(getApplicationContext(),
						createItems());
				// Registering the activity as listener is what lets the list call loadData when it
				// wants more rows.
				listView1.setListener(myObj);
			}

			catch (Exception e) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), Task_name
						+ " of SearchActivity.java");
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			try {


				listView1.setLoadingView(R.layout.loading_layout);
				listView1.setAdapter(adapter);
				progress.setVisibility(View.GONE);
				
				//to get the total result
				String query = "select count(*) from Ayyat_Translation_Language a, Surah s where s.Book_ID like ?  and Ayat_Description LIKE ? and s._id= a.Surah_ID and a.Surah_ID like ?  and Juz_ID like ? ";
				Cursor cursor = SplashScreen.database.rawQuery(query,
						new String[] { Book_ID, SearchKeyword,Surah_ID,Juz_ID});
				cursor.moveToFirst();
				Result_Count=cursor.getInt(0);
				cursor.close();
				
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(getApplicationContext(), Result_Count+" Results Found!", duration);
				toast.show();

			}

			catch (Exception e) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), Task_name
						+ " of SearchActivity.java");
			}
		}
	}
	/**
	 * Reads one page of matches and then advances start_index. With a page size of 20, the first
	 * call uses OFFSET 0 and leaves start_index at 20, and the next call uses OFFSET 20. If the
	 * query throws, the error is reported, start_index is not advanced, and the rows built so far
	 * are returned.
	 */
	private ArrayList<SearchClass> createItems() {
		ArrayList<SearchClass> temporary = new ArrayList<SearchClass>();
		try {
			String query = "select a.Ayat_Description, Ayat_Number, s.SurahDescription, s.Book_ID from Ayyat_Translation_Language a, Surah s where s.Book_ID like ?  and Ayat_Description LIKE ? and s._id= a.Surah_ID and a.Surah_ID like ?  and Juz_ID like ? LIMIT ? OFFSET ?";
			Cursor cursor = SplashScreen.database.rawQuery(query,
					new String[] { Book_ID, SearchKeyword,Surah_ID,Juz_ID,String.valueOf(item_per_iteration),String.valueOf(start_index)});
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
                SearchClass tempObj = new SearchClass();
				// Columns 0 and 2 are read as blobs and turned into Strings using the platform
				// default charset.
				String contents = new String (cursor.getBlob(0));
				String description = new String (cursor.getBlob(2));
				tempObj.setContents(contents);
				// Column 3 is the Book_ID and chooses the label: 1 gives "[Quran]", 2 gives
				// "[Sahi-Muslim]", and any other value gives "[Sahi-Bukhari]". For example, book
				// 1, surah text "Al-Fatiha" and ayat 5 give "[Quran] Al-Fatiha :5".
				if(cursor.getInt(3)==1)
				tempObj.setDescription("[Quran] "+description+" :"+cursor.getString(1));
				else if(cursor.getInt(3)==2)
					tempObj.setDescription("[Sahi-Muslim] "+description+" :"+cursor.getString(1));
				else
					tempObj.setDescription("[Sahi-Bukhari] "+description+" :"+cursor.getString(1));
				temporary.add(tempObj);

				cursor.moveToNext();
			}
			cursor.close();
			// start_index advances by a full page after every successful read, even when fewer
			// rows came back.
			start_index=start_index+item_per_iteration;
		} catch (Exception e) {
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name
					+ " of SearchActivity.java");
		}
		return temporary;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	//endless interface to get data:
	private class NextPageLoader extends
	AsyncTask<String, Void, ArrayList<SearchClass>> {

/**
 * Runs createItems off the UI thread to fetch the page at the current start_index; onPostExecute
 * then hands the rows to listView1 through addNewData on the UI thread.
 */
@Override
protected ArrayList<SearchClass> doInBackground(String... params) {
return createItems();
}

@Override
protected void onPostExecute(ArrayList<SearchClass> result) {
super.onPostExecute(result);
listView1.addNewData(result);

}

}

	/**
	 * ListViewSearch calls this EndlessListener method when it needs more rows. The adapter count
	 * is only logged; the offset comes from start_index, not from the count.
	 */
	@Override
	public void loadData() {
		int count = adapter.getCount();
		Log.w("count",""+count);
		NextPageLoader fl = new NextPageLoader();
		fl.execute();		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	    case android.R.id.home:
			Intent intent = new Intent(this,WelcomePage.class);
		    // FLAG_ACTIVITY_CLEAR_TOP makes an existing WelcomePage in the task come forward, with
		    // the activities above it removed, instead of stacking a new copy.
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(intent);
		    Search_Activity.this.finish();
			return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}


}
