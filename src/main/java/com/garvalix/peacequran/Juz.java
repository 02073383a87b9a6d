/*
 * Lists the Juz records of book 1 and opens DisplayJuz for the entry tapped. onActivityCreated
 * builds the items with generateData, shows them through MyAdapter, and sets the click handler.
 * For each row, generateData calls CursorToJuz, which maps the first three columns into a
 * JuzObject and stores the fourth in the field JuzDetail. generateData reads JuzDetail right after
 * that call, so the two steps must stay paired row by row.
 */
package com.garvalix.peacequran;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Juz extends Fragment {
	
	Exception_Handler Error_Handler = new Exception_Handler();
	/**
	 * Holds the fourth column of the row most recently read by CursorToJuz; overwritten on every
	 * row.
	 */
	String JuzDetail = null;
	/**
	 * Bound into the Juz query as the book filter.
	 */
	String Book_ID = "1";
	
	
	/**
	 * Expects the cursor on a row whose columns are, in order, id, book id, description and
	 * detail.
	 */
	public JuzObject CursorToJuz(Cursor cursor) {
		JuzObject Juz = new JuzObject();
		Juz.setJuz_ID(cursor.getInt(0));
		Juz.setBook_ID(cursor.getInt(1));
		Juz.setJuz_Decription(cursor.getString(2));		
		JuzDetail = cursor.getString(3);
		
		return Juz;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_juz, container, false);

		return rootView;
	}

	 /**
	  * Runs after onCreateView, so getView() already returns the inflated layout.
	  */
	 public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);

	        try{
	        MyAdapter adapter = new MyAdapter(getActivity(), generateData());

			ListView listView1 = (ListView) getView().findViewById(R.id.listView2);

			listView1.setAdapter(adapter);
			

			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

					// For an ArrayAdapter the item id equals the position, so the first row sends
					// Juz_ID "1"; this relies on Juz ids running 1, 2, 3… in list order.
					final long ItemPosition = parent.getItemIdAtPosition(position)+1;
					final String juz_name = parent.getItemAtPosition(position).toString();
					Intent intent = new Intent(getActivity(), DisplayJuz.class);
					intent.putExtra("Juz_ID", String.valueOf(ItemPosition));
					Log.w("JuzId", String.valueOf(ItemPosition));
					intent.putExtra("Juz_Name", juz_name);
					startActivity(intent);

				} 

			});

			listView1.setAdapter(adapter);
	        }
	        catch(Exception e){
	    		Object nameobj = new Object() { };
				String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), methodName_Self+" of JuzzActivity.java");
			}

	    }
	 
	 /**
	  * Returns one item per Juz row of Book_ID. If the database is unavailable, the query yields
	  * no cursor, or anything throws, it returns an empty or partial list after a toast or a log
	  * entry.
	  */
	 private ArrayList<surah_description> generateData(){
		 ArrayList<surah_description> titles = new ArrayList<surah_description>();
		try{
			
		// Select All Query
		String selectQuery = "select * from Juz where Book_ID=?";
		// Numbers rows from 1 for the label, so the third row gets "Juzu' 3 : ".
		int count = 0;
		if(SplashScreen.database!= null){
	
			Cursor cursor = SplashScreen.database.rawQuery(selectQuery, new String[]{Book_ID});
			if (cursor != null) {
		    	cursor.moveToFirst();
		        // looping through all rows and adding to list
	        	while (!cursor.isAfterLast()) {
	        		count++;
	        		// JuzDetail is set inside this call and used on the next line.
	        		JuzObject Juz = CursorToJuz(cursor);
	        		titles.add(new surah_description(Juz.getJuz_Decription(), JuzDetail, "Juzu' "+(count)+" : "));
	        		cursor.moveToNext();        			                    
	        	}
	        cursor.close();
		    }
			else{
				String text = "No Juzz record found, please retry.";
				int duration = Toast.LENGTH_SHORT;
				Toast toast = Toast.makeText(getActivity(), text, duration);
				toast.show();
				Object nameobj = new Object() { };
				String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(text, methodName_Self+" of Juzz.java");
			}
		}
		else{
			String text = "Database isnt accessible, please retry.";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(getActivity(), text, duration);
			toast.show();
			Object nameobj = new Object() { };
			String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(text, methodName_Self+" of Juzz.java");
		}
		}
		catch(Exception e){
			Object nameobj = new Object() { };
			String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), methodName_Self+" of JuzzActivity.java");
		}
		return titles;
		}


	/**
	 * Inflates a fresh row for every position and fills its three text views from the matching
	 * item.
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
		    LayoutInflater Info = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    
		    View rowView = Info.inflate(R.layout.surah_description, parent,false);
		    try{
		    TextView titleView = (TextView) rowView.findViewById(R.id.label);
		    TextView valueView = (TextView) rowView.findViewById(R.id.value);
		    TextView number = (TextView) rowView.findViewById(R.id.textView1);
		    
		    // The custom font is used only when the device's API level, parsed from the SDK
		    // string, reaches Constants.Min_API.
		    if ((Integer.valueOf(Build.VERSION.SDK))>=  Constants.Min_API){
		    	Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "IranNastaliq.ttf");
		    	titleView.setTypeface(font);
		    	number.setTypeface(font);
		    }
		    
		   
		    titleView.setText(Surah_dec.get(position).getTitle());
		    valueView.setText(Surah_dec.get(position).getDescription());
		    number.setText(Surah_dec.get(position).number);
		    }
		    catch(Exception e){
				Object nameobj = new Object() { };
				String methodName_Self = nameobj.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(), methodName_Self+" of JuzzActivity.java");
			}
		 
		    // The row is returned even if filling it failed, so the list can show a blank entry.
		    return rowView;
		  }
		  
		}
	
	
	}
