/*
 * Lists the surahs of book "1" that are marked as bookmarked, and lets the user open or unmark
 * them. generateData reads the marked rows. Through CursorToSurah it also fills IDs, so that list
 * position i holds the surah _id in IDs[i]. A tap opens DisplaySurah with that id. A long press
 * opens a delete dialog that sets Marked to 0 in the database and then restarts the activity,
 * which rebuilds the list from the database.
 */
package com.garvalix.peacequran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Bookmark extends Activity{
	/**
	 * Static, so the adapter of the most recently created Bookmark screen is visible to any class
	 * in the package.
	 */
	public static MyAdapter adapter = null;
	/**
	 * The list position chosen by a long press, kept so the dialog's Delete handler can find its
	 * surah id.
	 */
	int selectedPosition;
	Exception_Handler Error_Handler = new Exception_Handler();
	String Book_ID = "1";
	/**
	 * Index of the last filled slot in IDs. -1 means no bookmark has been read.
	 */
	int id_count = -1;
	/**
	 * Maps list position to surah _id. With more than 116 marked rows, the write in CursorToSurah
	 * throws ArrayIndexOutOfBoundsException, which generateData's catch reports.
	 */
	int [] IDs = new int[116]; 
	
	/**
	 * Reads columns by position from "select *" on Surah: id, book id, description, Makki label,
	 * verse count, marked flag. Each call also appends the id to IDs, so it must run exactly once
	 * per list row.
	 */
	public SurahObject CursorToSurah(Cursor cursor){
		SurahObject surah = new SurahObject();
		surah.setSurah_ID(cursor.getInt(0));
		surah.setBook_ID(cursor.getInt(1));
		surah.setSurah_Decription(cursor.getString(2));
		surah.setMakki(cursor.getString(3));
		surah.setCount(cursor.getInt(4));
		surah.setMarked(cursor.getInt(5));
		IDs[++id_count] = surah.getSurah_ID();
		return surah;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		adapter = new MyAdapter(this,generateData());

		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// ArrayAdapter's item id is the row position, so item indexes IDs directly.
				int item = (int) parent.getItemIdAtPosition(position);
				// The "No Result Found!" row stands for no surah.
				if(item > id_count)
					return;
				Intent intent = new Intent(getApplicationContext(), DisplaySurah.class);
				intent.putExtra("Surah_ID", String.valueOf(IDs[item]));
				startActivity(intent);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView< ?> parent, View v, int index, long arg3) {
				// The same position is passed to the dialog, which stores it in selectedPosition.
				int item = (int) parent.getItemIdAtPosition(index);
				AlertDialog diaBox = AskOption(item);
				diaBox.show();
				return true;
			}
		});

		listView.setAdapter(adapter);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return WelcomePage.Up(this, item) || super.onOptionsItemSelected(item);
	}
	/**
	 * Restarts this activity and finishes the current one, so the list is rebuilt from the
	 * database.
	 */
	public void Reload(){
		Intent intent = new Intent(this, Bookmark.class);
		startActivity(intent);
		finish();
	} 
	private AlertDialog AskOption(int item){
		selectedPosition = item;
		AlertDialog myQuittingDialogBox =new AlertDialog.Builder(this)
		.setTitle("Delete")
		.setMessage("Do you want to Delete the Bookmark?")

		.setPositiveButton("Delete", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				try{
					String pos = ""+IDs[selectedPosition];
					// The shared SplashScreen.database is replaced with a writable handle, which
					// other screens then use too.
					SplashScreen.database = SplashScreen.DatabaseHelper.getWritableDatabase();
					ContentValues cv1 = new ContentValues();
					cv1.put("Marked", 0);
					SplashScreen.database.update("Surah", cv1, "_id=?",new String[] {pos});
					Toast.makeText(getApplicationContext(), "Bokkmarked deleted!", Toast.LENGTH_LONG).show();
					// Shifts the later ids one slot left. For example, IDs [5, 9, 12] with
					// id_count 2 and position 0 become [9, 12, ...] with id_count 1.
					for(int i=selectedPosition;i<id_count;i++){
						IDs[i]=IDs[i+1];
					}
					IDs[id_count]=113;
					id_count--;
					Reload();
				}catch(Exception e){
					String method = new Object() {}.getClass().getEnclosingMethod().getName();
					Error_Handler.Report_Exception(e.toString(), method+" of BookmarkActivity.java");
				}
			}

		})



		.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.create();
		return myQuittingDialogBox;
	}

	/**
	 * Each row gets a running number starting at "1:". If nothing is marked, a single "No Result
	 * Found!" row with a null number is shown instead.
	 */
	private ArrayList<surah_description> generateData(){
		ArrayList<surah_description> list = new ArrayList<surah_description>();
		try{
			String MyQuery = "select * from Surah where Book_ID=? AND Marked=1";
			Cursor cursor = SplashScreen.database.rawQuery(MyQuery, new String [] {Book_ID});
			cursor.moveToFirst();
			int next_count = 1;
			while (!cursor.isAfterLast()) {
				SurahObject surah = CursorToSurah(cursor);

				// For example, Makki "Makki" and count 7 give the value "\tMakki-7 verses".
				list.add(new surah_description(surah.getSurah_Decription(),"\t"+surah.getMakki()+"-"+surah.getCount()+" verses",next_count++ +":"));
				cursor.moveToNext();
			}
			cursor.close();
			if(list.isEmpty())
				list.add(new surah_description("No Result Found!","",null));
		}catch(Exception e){
			String method = new Object() {}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), method+" of BookmarkActivity.java");
		}
		return list;
	}

	public class MyAdapter extends ArrayAdapter<surah_description>{
		private final Context context;
		private final ArrayList<surah_description> Surah_dec ;

		public MyAdapter(Context context,ArrayList<surah_description> Surah_des) {
			super(context, R.layout.surah_description, Surah_des);
			this.context = context;
			Surah_dec = Surah_des;
		}
		/**
		 * Inflates a new row on every call instead of reusing convertView, and loads the typeface
		 * from assets for each row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.surah_description, parent, false);
			TextView labelView = (TextView) rowView.findViewById(R.id.label);
			TextView valueView = (TextView) rowView.findViewById(R.id.value);
			TextView number = (TextView)rowView.findViewById(R.id.textView1);
			// The custom font is applied only when the device API level is at least
			// Constants.Min_API.
			if(Build.VERSION.SDK_INT >= Constants.Min_API){
				// Font path
				String fontPath = "IranNastaliq.ttf";
				Typeface face = Typeface.createFromAsset(getAssets(),fontPath);
				labelView.setTypeface(face);  	 
				number.setTypeface(face);
			}
			labelView.setText(Surah_dec.get(position).getTitle());
			valueView.setText(Surah_dec.get(position).getDescription());
			number.setText(Surah_dec.get(position).number);
			return rowView;
		}
	}
}
