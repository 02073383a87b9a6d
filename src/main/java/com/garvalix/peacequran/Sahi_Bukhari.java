/*
 * Shows the hadith entries stored under book id 3 in the shared database held by SplashScreen as a
 * list, and opens one of them when it is tapped. onCreate styles the action bar and starts
 * ListLoader. ListLoader shows a spinner, attaches the tap listener, and builds the rows through
 * generateData and CursorToSurah on a worker thread. It then gives MyAdapter to the list and hides
 * the spinner. Each row stores its entry's _id in a hidden view, which the tap handler reads to
 * look up the name and open DisplaySahi; a search opens Search_Activity and Up returns to
 * WelcomePage.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Sahi_Bukhari extends Activity {
	ListView listView1;
	ProgressBar progress;
	MyAdapter adapter;
	Exception_Handler Error_Handler=new Exception_Handler();
	/**
	 * Bound as the parameter of generateData's query; the search intent passes its own literal
	 * "3", so changing this field alone does not change what the search covers.
	 */
	String Book_ID="3";
	/**
	 * Reads the current row by column position: 0 is the id, 1 is the book id, and 2 is the
	 * description, read as a blob and decoded with the platform default charset. Because
	 * generateData uses select *, these indices depend on the column order of the Surah table. The
	 * cursor is never moved here.
	 */
	public SurahObject CursorToSurah(Cursor cursor)
	{

		SurahObject surah=new SurahObject();
		surah.setSurah_ID(cursor.getInt(0));
		surah.setBook_ID(cursor.getInt(1));
		String Hadees_Name=new String(cursor.getBlob(2));
		surah.setSurah_Decription(Hadees_Name);
		return surah;
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sahi__bukhari);
		// Show the Up button in the action bar.
		try
		{
		// If the theme has no action bar this is null, and the exception that follows is caught
		// below, so the loader is never started.
		final ActionBar actionbar = getActionBar();
		actionbar.setTitle("Sahi Bukhari");
		actionbar.setDisplayHomeAsUpEnabled(true);

		Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
		actionbar.setBackgroundDrawable(myIcon);
		// This must be assigned before execute(), because onPreExecute makes the progress bar
		// visible.
		progress= (ProgressBar) findViewById(R.id.progressbar_loading);
		ListLoader listLoader = new ListLoader ();
		listLoader.execute();
		}
        catch(Exception e)
        {
        	// The enclosing method of the anonymous class is the method that is running (here
        	// "onCreate"), so each report names where it failed without a hard-coded string.
        	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
        	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_BukhariActivity.java");
        }
	}


	/**
	 * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	 * thread. The fields listView1 and adapter carry the worker's results over to onPostExecute.
	 */
	public class ListLoader extends AsyncTask <Void, Void, Void> {

	    @Override
	    protected void onPreExecute() {
	    progress.setVisibility(View.VISIBLE);
	    }

	    @Override
	    protected Void doInBackground(Void... arg0) {
	    	try
	    	{
	    	listView1 = (ListView) findViewById(R.id.listView3);
	    	// The listener ignores position and id and reads the row's hidden value view instead,
	    	// because that view holds the entry's _id as text.
	    	listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
        @Override
        public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

        String Name="";
                TextView tv = (TextView) view.findViewById(R.id.value);

            	try
            	{
            	// If no row matches, moveToFirst returns false and getString throws; the catch
            	// leaves Name as "", and DisplaySahi still starts with the id and an empty name.
            	String Query="select SurahDescription from Surah where _id=?";
            	Cursor cursor = SplashScreen.database.rawQuery(Query,new String[]{(String) tv.getText()});
            	cursor.moveToFirst();
            	Name=cursor.getString(0);
            	cursor.close();
            	}
            	catch(Exception e)
            	{
            	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
            	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_BukhariActivity.java");
            	}

            	Intent intent=new Intent(getApplicationContext(),DisplaySahi.class);
                // The Juz_ID extra carries the entry's _id, the same string used for the lookup
                // above.
                intent.putExtra("Juz_ID",(String) tv.getText());
                intent.putExtra("Name",Name);
                Log.w("Haiiiii",(String) tv.getText());
                startActivity(intent);
        			}
    		});


	    	// generateData runs the database query here, off the UI thread; the adapter is only
	    	// built here and is attached in onPostExecute.
	    	adapter= new MyAdapter(getApplicationContext(),generateData());
	    	}
	    	catch(Exception e)
	        {
	        	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();

	        	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_BukhariActivity.java");
	        }

	    return(null);
	    }

	    @Override
	    protected void onPostExecute (Void result) {
	    // Setting the adapter and then hiding the spinner ends loading, even when generateData
	    // returned an empty list.
	    listView1.setAdapter(adapter);
	    progress.setVisibility(View.GONE);

	    }
	    }



/**
 * Builds one row for each Surah record of Book_ID, in cursor order. The title is the description
 * plus a newline, the hidden value is the _id, and the number is the 1-based position plus a
 * hyphen; for example, the third record with _id 57 gives "3-" and "57". On failure it returns an
 * empty or partial list instead of throwing.
 */
private ArrayList<surah_description> generateData(){
ArrayList<surah_description> surah_des = new ArrayList<surah_description>();
try
{

	int i=1;

String Query="select * from Surah where Book_ID=?";
if(SplashScreen.database!=null)
{
Cursor cursor;

    cursor  = SplashScreen.database.rawQuery(Query,new String[]{Book_ID});

if(cursor!=null)
{
// With zero rows, moveToFirst fails and isAfterLast is true, so the loop is skipped and an empty
// list comes back without a toast.
cursor.moveToFirst();
while(!cursor.isAfterLast())
    {
    SurahObject surah=CursorToSurah(cursor);
    surah_des.add(new surah_description(surah.getSurah_Decription()+"\n",String.valueOf(surah.getSurah_ID()),String.valueOf(i)+"-"));
    i=i+1;
    cursor.moveToNext();
    }
cursor.close();
}
else
	{
	 String strError="No Bukhari record found, please retry.";
	 int duration=Toast.LENGTH_SHORT;
	 // generateData runs on the loader's worker thread, and a toast needs the UI thread.
	 runOnUiThread(new Runnable(){ public void run(){
	 	Toast.makeText(getApplicationContext(),strError, duration).show(); }});
	 String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
	 Error_Handler.Report_Exception(strError,methodName+" of Sahi_Bukhari.java");
 	 }
}
else
	{
	 String strError="Database isnt accessible, please retry.";
	 int duration=Toast.LENGTH_SHORT;
	 // generateData runs on the loader's worker thread, and a toast needs the UI thread.
	 runOnUiThread(new Runnable(){ public void run(){
	 	Toast.makeText(getApplicationContext(),strError, duration).show(); }});
	 String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
	 Error_Handler.Report_Exception(strError,methodName+" of Sahi_Bukhari.java");
	}
}
catch (Exception e)
{
	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_Bukhari.java");
}
return surah_des;
}





@SuppressLint("NewApi")
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.sahi__bukhari, menu);

    // The search configuration is looked up for this activity's component through SearchManager
    // and given to the SearchView in the action bar.
    SearchManager searchManager =
  (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    SearchView searchView =
         (SearchView) menu.findItem(R.id.BukhariSearch).getActionView();
    searchView.setQueryHint("Search for Quran");
    searchView.setSearchableInfo(
        searchManager.getSearchableInfo(getComponentName()));
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
		
		@Override
		public boolean onQueryTextSubmit(String query) {
			Log.w("Search", query);
			// A non-empty query opens Search_Activity with book "3", "%" in the surah and juz
			// extras, and the title to show. Returning false for an empty query leaves the submit
			// to the SearchView's own handling.
			if(query.length()!=0)
			    {
				 Intent intent=new Intent(getApplicationContext(),Search_Activity.class);
			     intent.putExtra("SearchKeyword",query);
			     intent.putExtra("Book_ID","3");
			     intent.putExtra("Surah_ID","%");
			     intent.putExtra("Juz_ID","%");
			     intent.putExtra("Action_Bar","Sahi Bukhari");
			     startActivity(intent);
			     return true;
			    }
			    return false;
		}
		
		@Override
		public boolean onQueryTextChange(String arg0) {
			return false;
		}
	});
    return super.onCreateOptionsMenu(menu);
}
/**
 * It keeps the same list it hands to ArrayAdapter, so getView looks rows up by position directly.
 */
public class MyAdapter extends ArrayAdapter<surah_description> {
    private final Context context;
    private final ArrayList<surah_description> Surah_dec;

  public MyAdapter(Context context, ArrayList<surah_description> Surah_des) {
    super(context, R.layout.surah_description, Surah_des);
    this.context = context;
    this.Surah_dec = Surah_des;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
  	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // convertView is ignored, so every call inflates a new row; the value view is hidden but still
    // holds the _id text that the tap listener reads.
    View rowView = inflater.inflate(R.layout.surah_description, parent, false);
    TextView labelView = (TextView) rowView.findViewById(R.id.label);
    TextView valueView = (TextView) rowView.findViewById(R.id.value);
    TextView number = (TextView) rowView.findViewById(R.id.textView1);
    valueView.setVisibility(View.GONE);
    labelView.setText(Surah_dec.get(position).getTitle());
    valueView.setText(Surah_dec.get(position).getDescription());
    number.setText(Surah_dec.get(position).number);
    return rowView;
  }
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
        case android.R.id.home:
            Intent intent = new Intent(this, WelcomePage.class);
            // CLEAR_TOP finishes any activities above an existing WelcomePage, and finish() then
            // closes this one too.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
    }
}
@Override
public void onConfigurationChanged(Configuration newConfig) {
    // This only forwards to the superclass; the list and the loader are not rebuilt when the
    // configuration changes.
    super.onConfigurationChanged(newConfig);

}
}
