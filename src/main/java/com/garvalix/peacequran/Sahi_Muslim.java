/*
 * Lists the hadith entries stored under book id 2 in the database shared by SplashScreen, and
 * opens the entry that is tapped. onCreate sets up the action bar and starts ListLoader.
 * ListLoader attaches the tap listener and builds the rows through generateData and CursorToSurah
 * on a worker thread; on the UI thread it shows a spinner, then sets MyAdapter on the list and
 * hides the spinner. Each row keeps its entry's _id in a hidden view, which is used to look up the
 * name and open DisplayMuslim. Search submissions open Search_Activity for this book, and Up goes
 * back to WelcomePage.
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

public class Sahi_Muslim extends Activity {
ListView listView1;
ProgressBar progress;
MyAdapter adapter;
Exception_Handler Error_Handler=new Exception_Handler();
/**
 * Used only as the parameter of generateData's query; the search intent has its own literal "2".
 */
String Book_ID="2";
/**
 * Maps the current row by position: 0 to the id, 1 to the book id, and 2 to a blob decoded with
 * the default charset as the description. These indices follow the Surah table's column order
 * because the query uses select *.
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
    setContentView(R.layout.activity_sahi__muslim);
    try
    {
    final ActionBar actionbar = getActionBar();
    actionbar.setTitle("Sahi Muslim");
    Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
	actionbar.setBackgroundDrawable(myIcon);
    actionbar.setDisplayHomeAsUpEnabled(true);
    // This is set before execute() because onPreExecute shows this progress bar.
    progress= (ProgressBar) findViewById(R.id.progressbar_loading);
	ListLoader listLoader = new ListLoader ();
	listLoader.execute();
    }
    catch(Exception e)
    {
    	// The anonymous class resolves to its enclosing method, so the label names "onCreate" at
    	// run time.
    	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_MusimActivity.java");
    }
}


/**
 * The worker step fills listView1 and adapter, and onPostExecute then uses them on the UI thread.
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
    	listView1 = (ListView) findViewById(R.id.listView4);
    	// Tapping a row reads the _id from its hidden value view; position and id are not used.
    	listView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
    	String Name="";
        TextView tv = (TextView) view.findViewById(R.id.value);

    	try
    	{
    	// If the lookup finds no row, getString throws, Name stays "", and DisplayMuslim still
    	// opens with the id.
    	String Query="select SurahDescription from Surah where _id=?";
    	Cursor cursor = SplashScreen.database.rawQuery(Query,new String[]{(String) tv.getText()});
    	cursor.moveToFirst();
    	Name=cursor.getString(0);
    	cursor.close();
    	}
    	catch(Exception e)
    	{
    	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
    	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_MusimActivity.java");
    	}
    	Intent intent=new Intent(getApplicationContext(),DisplayMuslim.class);
        // The same _id string used in the query is passed as the Juz_ID extra.
        intent.putExtra("Juz_ID",(String) tv.getText());
        intent.putExtra("Name",Name);
        Log.w("Muslim Value",(String) tv.getText());
        startActivity(intent);
    			}
		});

    	// The query runs here on the worker thread; the adapter is attached later, in
    	// onPostExecute.
    	adapter= new MyAdapter(getApplicationContext(),generateData());
    	}
    	catch(Exception e)
        {
        	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
        	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_MusimActivity.java");
        	// Any failure while wiring the list or loading data closes the activity after the
        	// report.
        	finish();
        }

    return(null);
    }

    @Override
    protected void onPostExecute (Void result) {
    // The adapter is attached and then the spinner is hidden, even for an empty list.
    listView1.setAdapter(adapter);
    progress.setVisibility(View.GONE);

    }
    }



/**
 * Makes one row per Surah record with this Book_ID: the description plus a newline as the title,
 * the _id as the value, and the position with a hyphen as the number; the first record gets "1-".
 * It returns an empty or partial list when the database is missing or a read throws.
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
// An empty result skips the loop, because isAfterLast is already true, so no toast is shown.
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
String strError="No Musim record found, please retry.";
int duration=Toast.LENGTH_SHORT;
// generateData runs on the loader's worker thread, and a toast needs the UI thread.
runOnUiThread(new Runnable(){ public void run(){
	Toast.makeText(getApplicationContext(),strError, duration).show(); }});
String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
Error_Handler.Report_Exception(strError,methodName+" of Sahi_Musim.java");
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
	 Error_Handler.Report_Exception(strError,methodName+" of Sahi_Musim.java");
	}
}
catch (Exception e)
{
	String methodName = new Object(){}.getClass().getEnclosingMethod().getName();
	Error_Handler.Report_Exception(e.toString(),methodName+" of Sahi_MusimActivity.java");
}
return surah_des;
}





@SuppressLint("NewApi")
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.sahi__muslim, menu);

	 // SearchManager supplies this activity's searchable configuration to the action bar's
	 // SearchView.
	 SearchManager searchManager =
			  (SearchManager) getSystemService(Context.SEARCH_SERVICE);
			    SearchView searchView =
			         (SearchView) menu.findItem(R.id.MuslimSearch).getActionView();
			    searchView.setQueryHint("Search for Quran");
			    searchView.setSearchableInfo(
			        searchManager.getSearchableInfo(getComponentName()));
			    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

					@Override
					public boolean onQueryTextSubmit(String query) {
						Log.w("Search", query);
						// A non-empty query opens Search_Activity with book "2", "%" for the surah
						// and juz extras, and the action bar title; an empty query returns false
						// so the SearchView's default handling applies.
						if(query.length()!=0)
						    {
							 Intent intent=new Intent(getApplicationContext(),Search_Activity.class);
						     intent.putExtra("SearchKeyword",query);
						     intent.putExtra("Book_ID","2");
						     intent.putExtra("Surah_ID","%");
						     intent.putExtra("Juz_ID","%");
						     intent.putExtra("Action_Bar","Sahi Muslim");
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
 * The list stored here is the same one given to ArrayAdapter, and getView indexes it by position.
 */
public class MyAdapter extends ArrayAdapter<surah_description> {
private final Context context;
private final ArrayList<surah_description> Surah_dec;

public MyAdapter(Context context, ArrayList<surah_description> Surah_des) {
super(context, R.layout.activity_sahi__muslim, Surah_des);
this.context = context;
this.Surah_dec = Surah_des;
}
@Override
public View getView(int position, View convertView, ViewGroup parent) {
LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// A new row is inflated on every call, and convertView is ignored.
View rowView = inflater.inflate(R.layout.surah_description, parent, false);
TextView labelView = (TextView) rowView.findViewById(R.id.label);
TextView valueView = (TextView) rowView.findViewById(R.id.value);
TextView number = (TextView) rowView.findViewById(R.id.textView1);
labelView.setText(Surah_dec.get(position).getTitle());
valueView.setText(Surah_dec.get(position).getDescription());
number.setText(Surah_dec.get(position).number);
// Hides the id while keeping it readable by the click handler.
valueView.setVisibility(View.GONE);
return rowView;
}
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
switch (item.getItemId()) {
    case android.R.id.home:
        // CLEAR_TOP finishes activities above an existing WelcomePage, and finish() also removes
        // this one.
        Intent intent = new Intent(this, WelcomePage.class);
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
    // Only the superclass runs here; the list is not reloaded on configuration change.
    super.onConfigurationChanged(newConfig);

}

}
