/*
 * Fragment that lists every surah of book "1" from the Surah table and lets the user open or
 * bookmark one. onActivityCreated builds the rows through generateData, which maps each cursor row
 * with CursorToSurah into a surah_description, then attaches MyAdapter and two listeners. A tap
 * opens DisplaySurah for that surah, and a long press sets Marked to 1 in the database. The two
 * listeners share IsLongPressed, so the tap that follows a long press is ignored.
 */
package com.garvalix.peacequran;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Surah extends Fragment {
	
	//
	//class fields
	//
	
	//boolean to detect if someone long pressed on the table item or not
	boolean IsLongPressed =false;
	/**
	 * Bound into the query in generateData, so only the surahs of book 1 are listed.
	 */
	String Book_ID="1";
	//exception handler instance
	Exception_Handler Error_Handler = new Exception_Handler();
	
	/**
	 * Maps a row of "select * from Surah" by column position: 0 id, 1 book, 2 description, 3 Makki
	 * text, 4 verse count, 5 marked flag. The column order of the Surah table must match these
	 * positions.
	 */
	public SurahObject CursorToSurah(Cursor cursor) {
		SurahObject SurahObject= new SurahObject();
		SurahObject.setSurah_ID(cursor.getInt(0));
		SurahObject.setBook_ID(cursor.getInt(1));
		SurahObject.setSurah_Decription(cursor.getString(2));
		SurahObject.setMakki(cursor.getString(3));
		SurahObject.setCount(cursor.getInt(4));
		SurahObject.setMarked(cursor.getInt(5));
		return SurahObject;
	}
	
	public Surah() {

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = null;
		
		try {
			rootView = inflater.inflate(R.layout.activity_surah,container, false);	
		} catch (Exception e) {
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name
					+ "of Surah.java");
		}
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// If generateData or the constructor throws, adapter stays null and the list is given no
		// adapter.
		MyAdapter adapter=null;
		try{
		adapter = new MyAdapter(getActivity(),
				generateData());}
		catch(Exception e){
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name
					+ "of Surah.java");
		}
		ListView listView = (ListView) getView().findViewById(R.id.listView1);
		
		listView.setOnItemLongClickListener(
			        new AdapterView.OnItemLongClickListener(){
			        	
		        @Override
		         public boolean onItemLongClick(AdapterView<?> parent, View v, int pos,long id) {
		             try{
		            	 //get currently selected id
		            	 int id_item = (int) (parent.getItemIdAtPosition(pos)+1);
		            	 String ID= id_item+"";
		            	 
		                //mark te selected surah 
		            	SplashScreen.database = SplashScreen.DatabaseHelper.getWritableDatabase();
		                ContentValues cv1 = new ContentValues();
		                cv1.put("Marked", 1);
		                SplashScreen.database.update("Surah", cv1, "_id=?", new String[] {ID});
		                Toast.makeText(getActivity(), "Surah Bookmarked!" ,Toast.LENGTH_SHORT).show();
		                
		                IsLongPressed=true;
		            	 
		            	 
		            	
		             }
		             catch(Exception e){
		            	 String Task_name = new Object() {
		     			}.getClass().getEnclosingMethod().getName();
			     		Error_Handler.Report_Exception(e.toString(), Task_name
			     					+ "of Surah.java");
			     		}
		             // Returning false leaves the long press unconsumed, so the list can also
		             // deliver a click; IsLongPressed makes onItemClick drop that click.
		             return false;
		         }
		     });
		
		listView.setOnItemClickListener(
		        new AdapterView.OnItemClickListener(){

		         @Override
		         public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		          
		        	 //the click follows a long press!
		        	if(IsLongPressed){
		        		IsLongPressed = false;
		        		 
		        	 }
		        	
		        	 else{
		        		 //goto intent
		        		long id_item = (parent.getItemIdAtPosition(position) + 1);
		        	    Intent myIntent = new Intent(getActivity(),DisplaySurah.class);
		                // The id is sent as a String extra, computed the same way as in the
		                // long-press handler.
		                myIntent.putExtra("Surah_ID", String.valueOf(id_item));
		                startActivity(myIntent);
		        	 }
		         }
		     });
		
		
		// Assign adapter to ListView
		
		listView.setAdapter(adapter);
			
		
	}
	
	/**
	 * Builds rows in cursor order and numbers them from 1, independently of _id. For example, a
	 * first row with Makki "Makki" and Count 7 gives the description "\tMakki-7 verses" and the
	 * number "1:". A null database or cursor shows a toast, reports the error and returns an empty
	 * list.
	 */
	private ArrayList<surah_description> generateData() {
		ArrayList<surah_description> list = new ArrayList<surah_description>();
		try {
			String query="select * from Surah where Book_ID=?";
			//check if database is loaded or not
			if(SplashScreen.database!=null)
			{
			Cursor cursor = SplashScreen.database.rawQuery(query, new String []{Book_ID});
			//set cursor
			if (cursor != null ) {
				cursor.moveToFirst();
				int surah_number = 1;
				while (!cursor.isAfterLast()) {
					SurahObject SurahObject= CursorToSurah(cursor);
					list.add(new surah_description(SurahObject.getSurah_Decription(),
							"\t"+SurahObject.getMakki()+"-"+SurahObject.getCount()+" verses",
							surah_number+":"));
					surah_number++;
					cursor.moveToNext();
				}
				// make sure to close the cursor
				cursor.close();
				
		}
			else {
				String strError="No Surah record found, please retry.";
   			 int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(getActivity(), strError, duration);
                toast.show();	
		        String Task_name = new Object() {
		}.getClass().getEnclosingMethod().getName();
		Error_Handler.Report_Exception(strError, Task_name
				+ " of Surah.java");
			}}
			else {
			 String strError="Database isnt accessible, please retry.";
			 int duration = Toast.LENGTH_SHORT;
	         Toast toast = Toast.makeText(getActivity(), strError, duration);
	         toast.show();	
	         String Task_name = new Object() {
	         }.getClass().getEnclosingMethod().getName();
	         Error_Handler.Report_Exception(strError, Task_name
				+ " of Surah.java");}
		} catch (Exception e) {
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name
					+ " of Surah.java");
		}
		return list;
	}

	public class MyAdapter extends ArrayAdapter<surah_description> {
		private final Context context;
		private final ArrayList<surah_description> Surah_dec;

		public MyAdapter(Context context, ArrayList<surah_description> Surah_des) {
			super(context, R.layout.surah_description, Surah_des);
			this.context = context;
			this.Surah_dec = Surah_des;
		}

		/**
		 * Inflates a new row on every call and does not reuse convertView; if anything throws, it
		 * returns null for that position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// get elements
			View rowView=null;
			try {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.surah_description,
						parent, false);
				TextView textView = (TextView) rowView.findViewById(R.id.label);
				TextView textView2 = (TextView) rowView.findViewById(R.id.value);
				TextView textNumber = (TextView) rowView.findViewById(R.id.textView1);

				// change urdu/english font
			    int sdk_version = Integer.valueOf(android.os.Build.VERSION.SDK);
				// Build.VERSION.SDK is a String and is parsed here. When the API level is at least
				// Constants.Min_API, the font is loaded from assets for every row and applied to
				// the title and the number.
				if (sdk_version >=Constants.Min_API) {
					Typeface font = Typeface.createFromAsset(getActivity()
							.getAssets(), "IranNastaliq.ttf");
					textView.setTypeface(font);
					textNumber.setTypeface(font);
				}
				// set texts
				textView.setText(Surah_dec.get(position).getTitle());
				textView2.setText(Surah_dec.get(position).getDescription());
				textNumber.setText(Surah_dec.get(position).number);
			} catch (Exception e) {
				String Task_name = new Object() {
				}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), Task_name
						+ "of Surah.java");
				rowView = null;
			}
			return rowView;
		}
	}
}
