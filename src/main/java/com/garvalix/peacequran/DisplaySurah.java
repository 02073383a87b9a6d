/*
 * Shows one surah's ayat together with whichever translations and languages the user has switched
 * on, reading everything from the shared SplashScreen database. onCreate loads the saved on/off
 * flags into two boolean arrays, then ListLoader runs Temp to build DataList (one Trans_Lang per
 * ayah) and gives the first page to a MyAdapter on the list. Later pages come from createItems,
 * which advances the shared counter multi each time the list calls loadData. The two multi-choice
 * dialogs work on the same boolean arrays; pressing OK resets multi and rebuilds the list through
 * ListReloader, and Save_Prefrences writes the flags back when the user leaves by back or home.
 */
package com.garvalix.peacequran;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Implementing ListViewSurah.EndlessListener lets the list ask for the next page through loadData.
 */
public class DisplaySurah extends Activity implements ListViewSurah.EndlessListener
{
	Exception_Handler	Error_Handler = new Exception_Handler();
	public static Bundle save_state = null;
	/**
	 * Holds this activity so the inner AsyncTasks can register it as the list's listener.
	 */
	DisplaySurah myObj;
	ProgressBar progress;
	ListViewSurah listView1;
	/**
	 * Every ayah of the surah with all selected texts filled in; createItems hands it out page by
	 * page.
	 */
	ArrayList<Trans_Lang> DataList;
	MyAdapter adapter;
	/**
	 * Position i here and in Translation_selections corresponds to Translation_Language row ID
	 * i+1, so Sahih International is ID 1 and Shakir is ID 5.
	 */
	protected CharSequence[] Translations = { "Sahih International", "Muhsin Khan", "Pickthall", "Yusuf Ali", "Shakir" };
	protected boolean[] Translation_selections = new boolean[Translations.length];
	
	/**
	 * Position i here and in Languages_selections corresponds to row ID i+8, so Urdu is ID 8 and
	 * the last entry is ID 12.
	 */
	protected CharSequence[] Languages = { "Urdu", "Malay", "Tamil", "Indonesian" , "Banglo"};
	protected boolean[] Languages_selections = new boolean[Languages.length];
	
	/**
	 * Index of the next DataList entry to page out; it is reset to 0 whenever the list is rebuilt.
	 */
	int multi=0;
	/**
	 * Filled from the "Surah_ID" intent extra and bound into every ayah query.
	 */
	String Surah_ID=""; 
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() 
	{
		Save_Prefrences();
		finish();
		
	}
	/**
	 * Writes each selection flag back to the IsEnabled column of Translation_Language, as "1" or
	 * "0", so onCreate restores the same choices next time.
	 */
	public void Save_Prefrences()
	{
		try
		{
		
		int Translation_size=Translation_selections.length;
		int Languages_size=Languages_selections.length;
		
		// With five translations and five languages this is 10, and the array gets 12 slots so
		// that it mirrors row IDs 1 to 12.
		int total_size=Languages_size+Translation_size;
		int counter;
		// Slot k holds the flag for row ID k+1: slots 0-4 hold translations, slots 5-6 are
		// placeholders for IDs 6 and 7, and slots 7-11 hold languages.
		String array[]=new String[total_size+2];
		for(counter=0;counter<Translation_size;counter++)
		{
			if(Translation_selections[counter]==true )
			{
				array[counter]="1";
				
			}
			else
			{
				array[counter]="0";
				
			}
		}
		
		// These fixed indices assume exactly five translations; if one is added or removed, the
		// language slots no longer line up with their IDs.
		array[5]="0";
		array[6]="0";
		
		// After the first loop counter is 5, so the jump makes the language flags start at slot 7,
		// which is row ID 8.
		counter+=2;
		for(int i=0;i<Languages_size;i++,counter++)
		{
			if(Languages_selections[i]==true )
			{
				array[counter]="1";
				
			}
			else
			{
				array[counter]="0";
				
			}
		}
		
		// Each update selects its row by ID, and slot k is written to ID k+1, for example array[0]
		// to ID 1.
		SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv1 = new ContentValues();
	    cv1.put("IsEnabled", array[0]);
	    SplashScreen.database.update("Translation_Language",cv1,"TransLation_Language_ID=?",new String[]{"1"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv2 = new ContentValues();
	    cv2.put("IsEnabled", array[1]);
	    SplashScreen.database.update("Translation_Language",cv2,"TransLation_Language_ID=?",new String[]{"2"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv3 = new ContentValues();
	    cv3.put("IsEnabled", array[2]);
	    SplashScreen.database.update("Translation_Language",cv3,"TransLation_Language_ID=?",new String[]{"3"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv4 = new ContentValues();
	    cv4.put("IsEnabled", array[3]);
	    SplashScreen.database.update("Translation_Language",cv4,"TransLation_Language_ID=?",new String[]{"4"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv5 = new ContentValues();
	    cv5.put("IsEnabled", array[4]);
	    SplashScreen.database.update("Translation_Language",cv5,"TransLation_Language_ID=?",new String[]{"5"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv6 = new ContentValues();
	    cv6.put("IsEnabled", array[5]);
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv7 = new ContentValues();
	    cv7.put("IsEnabled", array[6]);
	    
	    // array[7] holds the first language flag (Urdu), and it goes to row ID 8.
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv8 = new ContentValues();
	    cv8.put("IsEnabled", array[7]);
	    SplashScreen.database.update("Translation_Language",cv8,"TransLation_Language_ID=?",new String[]{"8"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv9 = new ContentValues();
	    cv9.put("IsEnabled", array[8]);
	    SplashScreen.database.update("Translation_Language",cv9,"TransLation_Language_ID=?",new String[]{"9"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv10 = new ContentValues();
	    cv10.put("IsEnabled", array[9]);
	    SplashScreen.database.update("Translation_Language",cv10,"TransLation_Language_ID=?",new String[]{"10"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv11 = new ContentValues();
	    cv11.put("IsEnabled", array[10]);
	    SplashScreen.database.update("Translation_Language",cv11,"TransLation_Language_ID=?",new String[]{"11"});
	    
	    SplashScreen.database=SplashScreen.DatabaseHelper.getWritableDatabase();
	    ContentValues cv12 = new ContentValues();
	    cv12.put("IsEnabled", array[11]);
	    SplashScreen.database.update("Translation_Language",cv12,"TransLation_Language_ID=?",new String[]{"12"});
		
	    

		}
		catch(Exception e)
	 	{
	 		// The anonymous class's enclosing method is the method this catch sits in, so the
	 		// report is tagged, for example, "Save_Prefrences of DisplaySurahActivity.java".
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(),  Method_name+" of DisplaySurahActivity.java");
	 	}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display_surah);
		
		try
		{
		
			// Leaving out IDs 6 and 7 and ordering by ID returns rows 1-5 and then 8-12. The first
			// five rows map onto Translation_selections and the next five onto
			// Languages_selections.
			String query = "Select IsEnabled from Translation_Language Where TransLation_Language_ID != 7 AND TransLation_Language_ID != 6 ORDER BY TransLation_Language_ID";
			
			Cursor Translations=SplashScreen.database.rawQuery(query, null);
			// Each pass moves the cursor first and then reads it, so the two loops together use
			// ten rows. A flag is only ever set to true here, so anything not equal to 1 keeps its
			// default of false.
			for(int i=0;i<Translation_selections.length;i++)
			{
				Translations.moveToNext();
				if(Translations.getInt(0)==1)
					Translation_selections[i]=true;
			}
			for(int i=0;i<Languages_selections.length;i++)
			{
				Translations.moveToNext();
				if(Translations.getInt(0)==1)
					Languages_selections[i]=true;
			}
			Translations.close();
		}
		catch(Exception e)
	 	{
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
	 	}
		
		try
		{
			myObj=this;
			ActionBar actionBar = getActionBar();
			Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
			actionBar.setBackgroundDrawable(myIcon);
			
			// Must be present before the surah name query and before Temp, because both bind it as
			// a query argument.
			Surah_ID=getIntent().getStringExtra("Surah_ID");
			
			Cursor cursor=SplashScreen.database.rawQuery("select SurahDescription from Surah where _id = ?", new String[]{Surah_ID});
			cursor.moveToFirst();
			
			TextView SurahName=(TextView)findViewById(R.id.SurahName);
			// Only the first matching row is read, and the description is shown wrapped in double
			// quotes.
			SurahName.setText("\""+cursor.getString(0)+"\"");
			
			
			// The bundled Arabic font is applied only from Constants.Min_API upward; older devices
			// keep the default typeface.
			if(android.os.Build.VERSION.SDK_INT >= Constants.Min_API)
			{
				Typeface face = Typeface.createFromAsset(getAssets(), "Neirizi.ttf");
				SurahName.setTypeface(face);
			}
			actionBar.setTitle("");
						
			actionBar.setDisplayHomeAsUpEnabled(true);
		
		
			cursor.close();
		
			progress = (ProgressBar) findViewById(R.id.progressbar_loading);
			// Loading runs off the main thread, and the progress bar stays visible until the first
			// page is attached.
			ListLoader listLoader = new ListLoader();
			listLoader.execute();
			
		}
		catch(Exception e)
	 	{
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
	 	}
	}
	/**
	 * Receives the clicked view. It starts Search_Activity only when the search box holds at least
	 * one character, and scopes the search to this surah with book "1".
	 */
	public void SearchKey(View vw)
	{
		try
		{
			
		
			EditText edit=(EditText)findViewById(R.id.search);
			String temp=edit.getText().toString();
			if(temp.length()>0)
			{
				Intent intent = new Intent(this, Search_Activity.class);
				intent.putExtra("Book_ID","1");
				intent.putExtra("Juz_ID","%");
				intent.putExtra("Surah_ID",Surah_ID);
				intent.putExtra("SearchKeyword",temp);
				intent.putExtra("Action_Bar","Peace Qur'an");
	            startActivity(intent);
			}
		}
		catch(Exception e)
	 	{
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(),  Method_name+" of DisplaySurahActivity.java");
	 	}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		Intent intent;
		switch (item.getItemId()) 
		{
			
			// Closes the screen without calling Save_Prefrences, so dialog changes made since the
			// last save are not written.
			case R.id.back:
					finish();
					return true;
					
			
			// Saves the flags and then returns to WelcomePage. FLAG_ACTIVITY_CLEAR_TOP removes any
			// activities above it in the task.
			case android.R.id.home:
			{
				Save_Prefrences();
				intent = new Intent(this, WelcomePage.class); 
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
			break;
		    // Dialog 0 is the translation list and dialog 1 is the language list. Both are built
		    // in onCreateDialog.
		    case R.id.Translation:
		    	showDialog(0);
		        return true;
		    
		    case R.id.Languages:
		        showDialog(1);
		        return true;
		    
		    default:
		        return super.onOptionsItemSelected(item);
		}
		return true;
	}
	/**
	 * Id 0 gives the translation chooser, and any other id gives the language chooser. Each
	 * builder receives the activity's own boolean array as its checked state, and its OK button
	 * goes to DialogButtonClickHandler.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
	    return 	(id == 0) ?
	    // Setup the main part of dialog
		    	new AlertDialog.Builder(this)
	        .setTitle("Translations")
	        
	        
	        .setMultiChoiceItems(Translations, Translation_selections,  new DialogSelectionClickHandler() )
	        .setPositiveButton("OK", new DialogButtonClickHandler())
	       
	        .create()
        :
  		// Setup the main part of dialog
  		    	new AlertDialog.Builder(this)
  	        .setTitle("Languages")
  	        
  	        
  	        .setMultiChoiceItems(Languages, Languages_selections,  new DialogSelectionClickHandler() )
  	        .setPositiveButton("OK", new DialogButtonClickHandler())
  	       
  	        .create()
        ;
	}
	public class DialogButtonClickHandler implements DialogInterface.OnClickListener 
	{
	    @Override
	    public void onClick(DialogInterface dialog, int clicked) {
	        // On OK, Temp rebuilds DataList from the current flags and multi returns to 0 so
	        // paging starts from the first ayah. ListReloader then swaps in a new adapter.
	        switch (clicked)
	        {
	            case DialogInterface.BUTTON_POSITIVE:
	            	Temp();
	            	multi=0;
	            	ListReloader listLoader = new ListReloader();
	    			listLoader.execute();
	            	
	                break;
	            
	                
	            default:
	            	Log.w("In Default","");
	        }
	    }
	}
	/**
	 * Item clicks need no handling here; the rows are rebuilt from the selection arrays only when
	 * OK is pressed.
	 */
	public class DialogSelectionClickHandler implements DialogInterface.OnMultiChoiceClickListener 
	{
	    @Override
	    public void onClick(DialogInterface dialog, int clicked, boolean selected) 
	    {
	    	
	    }
	}
	/**
	 * First load of the list. The background step prepares data and the adapter, and the list
	 * itself is changed only in onPostExecute on the UI thread.
	 */
	public class ListLoader extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute()
		{
			progress.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				listView1=(ListViewSurah)findViewById(R.id.SurahListView);
				// Temp must run before createItems, because createItems pages out of the DataList
				// that Temp sets.
				Temp();
				
				adapter = new MyAdapter(getApplicationContext(),createItems());
				listView1.setListener(myObj);
			}
			catch(Exception e)
		 	{
		 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
		 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
		 	}
			return null;
			
		}
		@Override
		protected void onPostExecute(Void res)
		{
			// Attaching the adapter here, after the background step, shows the first
			// ITEM_PER_REQUEST ayat and then hides the spinner.
			listView1.setLoadingView(R.layout.loading_layout);
			listView1.setAdapter(adapter);
			progress.setVisibility(View.GONE);
		}
	}
	/**
	 * Unlike ListLoader it reuses listView1 and does not call Temp, so it relies on ListLoader
	 * having run and on the caller having refreshed DataList.
	 */
	public class ListReloader extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute()
		{
			progress.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				adapter = new MyAdapter(getApplicationContext(),createItems());
				listView1.setListener(myObj);
			}
			catch(Exception e)
		 	{
		 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
		 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
		 	}
			return null;
			
		}
		@Override
		protected void onPostExecute(Void res)
		{
			listView1.setLoadingView(R.layout.loading_layout);
			listView1.setAdapter(adapter);
			progress.setVisibility(View.GONE);
		}
	}
	/**
	 * Builds DataList, one Trans_Lang per ayah of Surah_ID, with each selected text stored in its
	 * own field.
	 */
	public void  Temp()
	{
		try
		{
			// At most 5 translations, 1 Arabic ID and 5 languages give 11 IDs. The slots after
			// them stay null, which ends every loop below and keeps the Translaions[y+1] checks in
			// bounds.
			String Translaions[]=new String[20];
			int stringCount=0,idCount=0;
			for(int i=0;i<this.Translation_selections.length;i++)
			{
				if(Translation_selections[i]==true)
					Translaions[idCount++]=String.valueOf(i+1);
			}
		
			// ID 7 is the Arabic text, always included
			Translaions[idCount++]="7";
		
			// For example, if Sahih International and Urdu are selected the list becomes "1", "7",
			// "8".
			for(int i=0;i<Languages_selections.length;i++)
			{
				if(Languages_selections[i]==true)
				{
					Log.w("Lang In",i+"");
					Translaions[idCount++]=String.valueOf(i+8);
				}
			}
			// Counts the non-null IDs; with "1", "7", "8" stringCount is 3.
			for(stringCount=0;Translaions[stringCount]!=null;stringCount++);
			// The IN list already starts with 7, so 7 appears twice, for example IN(7,1,7,8).
			// Duplicates in IN do not duplicate rows.
			String query = "Select Ayat_Description , Translation_Laanguage_ID, Ayat_Number from Ayyat_Translation_Language where Surah_ID =? AND Translation_Laanguage_ID IN(7";
			for(int i=0;Translaions[i]!=null;i++)
			{
				query+=","+Translaions[i];
			}
			// Ordering by language ID groups the rows into one block per ID, in the same ascending
			// order as Translaions, with each block in ayah order.
			query+=") ORDER BY Translation_Laanguage_ID,Surah_ID , Ayat_Number";
			Cursor cursor=SplashScreen.database.rawQuery(query, new String[]{Surah_ID});
			cursor.moveToFirst();
			// For a 7-ayah surah with three IDs this is 21, so each block holds 21/3 = 7 rows.
			// Every selected ID is assumed to have the same number of rows for the surah.
			int AyatCount=cursor.getCount();
			ArrayList<Trans_Lang> temp_array=new ArrayList<Trans_Lang>();
			Log.w("Ayat Count",AyatCount+" "+stringCount);
			// The outer loop steps through the ID blocks, and the inner loop walks one block,
			// writing row i into the Trans_Lang of ayah i.
			for(int y=0;Translaions[y]!=null;y++)
			{
				for(int i=0;i<AyatCount/stringCount;i++)
				{
					// The objects are created only while the first block is read; later blocks
					// fill fields of the same objects by position.
					if(y==0)
						temp_array.add(new Trans_Lang());
					Trans_Lang obj=temp_array.get(i);
					String temp=cursor.getString(0);
					int Ayat_Number=cursor.getInt(2);
					if(cursor.getInt(1)==1)
					{
						obj.Sahih_International="[Sahi-International]\n"+temp;
						// A newline is added only when another ID follows in the list, so the last
						// text shown has no trailing break.
						if(Translaions[y+1]!=null)
							obj.Sahih_International+="\n";
					}
					else
					if(cursor.getInt(1)==2)
					{
						obj.Muhsin_Khan="[Muhsin]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Muhsin_Khan+="\n";
	            	
					}
					else
					if(cursor.getInt(1)==3)
					{
						obj.Pickthall="[Pickthall]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Pickthall+="\n";
					}
					else
					if(cursor.getInt(1)==4)
					{
						obj.Yusuf_Ali="[Yusuf Ali]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Yusuf_Ali+="\n";
					}
					else
					if(cursor.getInt(1)==5)
					{
						obj.Shakir="[Shakir]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Shakir+="\n";
					}
					else
					if(cursor.getInt(1)==7)
					{
						// For surah "1" the label shows Ayat_Number+1, so a stored 0 is shown as
						// [1:1]. For other surahs a stored 0 gets an empty label.
						if(Surah_ID.equals("1"))
						{
							obj.Arabic=temp;
							obj.ayat_number="["+Surah_ID+":"+(Ayat_Number+1)+"]"+"   ";
						}
						else
						{
							if(Ayat_Number!=0)
								obj.ayat_number="["+Surah_ID+":"+Ayat_Number+"]" +"   ";
							else
								obj.ayat_number="";
							obj.Arabic=temp;
						}
						// Below Constants.Min_API an extra newline is appended to the Arabic text;
						// this is the same version check that decides whether the custom font is
						// applied.
						if(Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < Constants.Min_API)
						obj.Arabic+="\n";
            	
					}
					else
					if(cursor.getInt(1)==8)
					{
						obj.Urdu="[Urdu]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Urdu+="\n";
					}
					else
					if(cursor.getInt(1)==9)
					{
						obj.Malay="[Malay]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Malay+="\n";
					}
					else
					if(cursor.getInt(1)==10)
					{
						obj.Tamil="[Tamil]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Tamil+="\n"; 
					}
					else
					if(cursor.getInt(1)==11)
					{
						obj.Indonesian="[Indonesian]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Indonesian+="\n";
					}
					else
					if(cursor.getInt(1)==12)
					{
						obj.Bangla="[Bangla]\n"+temp;
						if(Translaions[y+1]!=null)
							obj.Bangla+="\n";
					}
				
					// Exactly one cursor row is used per inner pass, which keeps blocks and ayah
					// positions in step.
					cursor.moveToNext();
					temp_array.set(i, obj);
				}
			}
			cursor.close();
		
			if(!temp_array.isEmpty())
				Log.w("Malay",String.valueOf(temp_array.get(0).Malay));
		
			// DataList is replaced only after the whole build succeeds. On an exception the
			// previous list stays in place.
			DataList=temp_array;
		}
		catch(Exception e)
	 	{
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
	 	}
	}
	/**
	 * Reads only the Arabic rows (ID 7), decoding each as a blob and appending the ayah number in
	 * brackets unless it is 0. It then calls Temp, which rebuilds DataList separately from the
	 * list this method returns.
	 */
	private ArrayList<Trans_Lang> generateData()
	{
		ArrayList<Trans_Lang> trans_lang = new ArrayList<Trans_Lang>();
		try
		{
			String query = "Select Ayat_Description , Ayat_Number from Ayyat_Translation_Language where Surah_ID =? AND Translation_Laanguage_ID=7 ORDER BY Surah_ID , Ayat_Number";
			Cursor cursor=SplashScreen.database.rawQuery(query, new String[]{Surah_ID});
			cursor.moveToFirst();
		
			while(!cursor.isAfterLast())
			{
				Trans_Lang tempObj=new Trans_Lang();
				int Ayat_Number=cursor.getInt(1);
				String temp=new String(cursor.getBlob(0));
				if(Ayat_Number!=0)
					tempObj.Arabic="\n"+temp+" ("+Ayat_Number+")";
				else
					tempObj.Arabic="\n"+temp;
				if(Integer.valueOf(android.os.Build.VERSION.SDK).intValue() < Constants.Min_API)
				tempObj.Arabic+="\n";
				trans_lang.add(tempObj);
				cursor.moveToNext();
			}
			cursor.close();
			Temp();
		}
		catch(Exception e)
	 	{
	 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
	 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
	 	}
		
		return trans_lang;
	}
	/**
	 * Caches a row's TextViews in its tag so that recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder 
	{
	    TextView arabicText;
	    TextView sahihInternationalText;
	    TextView muhsinKhanText;
	    TextView pickthallText;
	    TextView yusufAliText;
	    TextView shakirText;
	    TextView spareText6;
	    TextView urduText;
	    TextView malayText;
	    TextView tamilText;
	    TextView spareText12;
	    TextView indonesianText;
	    TextView banglaText;
	    TextView ayat_number;
	}
	/**
	 * Binds one Trans_Lang per row. Visibility is read from the activity's selection arrays at
	 * bind time, so it follows the choices made in the dialogs.
	 */
	public class MyAdapter extends ArrayAdapter<Trans_Lang> 
	{

	  	private final Context context;
	  	private final ArrayList<Trans_Lang> Trans_Lan;

	  	public MyAdapter(Context context, ArrayList<Trans_Lang> Trans_Lan) 
	  	{
		    super(context, R.layout.translations_language, Trans_Lan);
		    this.context = context;
		    this.Trans_Lan = Trans_Lan;
	  	}

	  	@Override
	  	public View getView(int position, View convertView, ViewGroup parent) 
	  	{
	  		View rowView=convertView;
	  		try
	  		{
	  		    LayoutInflater inflater = (LayoutInflater) context
	  		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  		    ViewHolder holder;
	  		  
	  		    // Inflating and creating fonts happen only for new rows. A recycled row takes its
	  		    // holder, and its already-styled TextViews, from the tag.
	  		    if (rowView == null) 
	  			{
	  		    	rowView = inflater.inflate(R.layout.translations_language, parent, false);
	  		    	holder = new ViewHolder();
	  		    	holder.arabicText = (TextView) rowView.findViewById(R.id.Arabic);
	  		    	holder.sahihInternationalText = (TextView) rowView.findViewById(R.id.Sahi_Inter);
	  		    	holder.muhsinKhanText = (TextView) rowView.findViewById(R.id.Muhsin);
	  		    	holder.pickthallText = (TextView) rowView.findViewById(R.id.Pickthall);
	  		    	holder.yusufAliText = (TextView) rowView.findViewById(R.id.Yusuf);
	  		    	holder.shakirText = (TextView) rowView.findViewById(R.id.Shakir);
	  		    	holder.urduText = (TextView) rowView.findViewById(R.id.Urdu);
	  		    
	  		    	// Arabic and Urdu get bundled fonts only from Constants.Min_API upward, the
	  		    	// same threshold that controls the extra Arabic newline.
	  		    	if(android.os.Build.VERSION.SDK_INT >= Constants.Min_API)
					{
			  		    Typeface face = Typeface.createFromAsset(getAssets(), "Neirizi.ttf"); 
			  		    holder.arabicText.setTypeface(face);
			  		    
			  		    face = Typeface.createFromAsset(getAssets(), "IranNastaliq.ttf"); 
			  		    holder.urduText.setTypeface(face);
					}
	  		    
	  		    	
	  		    	holder.malayText = (TextView) rowView.findViewById(R.id.Malay);
	  		    	holder.tamilText = (TextView) rowView.findViewById(R.id.Tamil);
	  		    	holder.indonesianText = (TextView) rowView.findViewById(R.id.Indonesian);
	  		    	holder.banglaText = (TextView) rowView.findViewById(R.id.Bangla);
	  		    	holder.ayat_number = (TextView) rowView.findViewById(R.id.ayat_number);
	  		    	rowView.setTag(holder);
	  		    } 
	  		    else
	  		    	holder = (ViewHolder) rowView.getTag();
	  	 
	  		    // Fields of deselected texts may still hold text or null; the visibility checks
	  		    // below hide those views anyway.
	  		    holder.arabicText.setText(Trans_Lan.get(position).Arabic);
	  		    holder.sahihInternationalText.setText(Trans_Lan.get(position).Sahih_International);
	  		    holder.muhsinKhanText.setText(Trans_Lan.get(position).Muhsin_Khan);
	  		    holder.pickthallText.setText(Trans_Lan.get(position).Pickthall);
	  		    holder.yusufAliText.setText(Trans_Lan.get(position).Yusuf_Ali);
	  		    holder.shakirText.setText(Trans_Lan.get(position).Shakir);
	  		    holder.urduText.setText(Trans_Lan.get(position).Urdu);
	  		    holder.malayText.setText(Trans_Lan.get(position).Malay);
	  		    holder.tamilText.setText(Trans_Lan.get(position).Tamil);
	  		    holder.indonesianText.setText(Trans_Lan.get(position).Indonesian);
	  		    holder.banglaText.setText(Trans_Lan.get(position).Bangla);
	  		    holder.ayat_number.setText(Trans_Lan.get(position).ayat_number);
	  		    
	  		  
	  		  
	  		    // Every view is set both ways because rows are recycled; setting only GONE would
	  		    // leave a reused row hidden after the text is selected again.
	  		    if(Translation_selections[0]==false)
	  		    	holder.sahihInternationalText.setVisibility(View.GONE);
	  		    else
	  		    	holder.sahihInternationalText.setVisibility(View.VISIBLE);
	  		    
	  		    if(Translation_selections[1]==false)
	  		    	holder.muhsinKhanText.setVisibility(View.GONE);
	  		    else
	  		    	holder.muhsinKhanText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Translation_selections[2]==false)
	  		    	holder.pickthallText.setVisibility(View.GONE);
	  		    else
	  		    	holder.pickthallText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Translation_selections[3]==false)
	  		    	holder.yusufAliText.setVisibility(View.GONE);
	  		    else
	  		    	holder.yusufAliText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Translation_selections[4]==false)
	  		    	holder.shakirText.setVisibility(View.GONE);
	  		    else
	  		    	holder.shakirText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Languages_selections[0]==false)
	  		    	holder.urduText.setVisibility(View.GONE);
	  		    else
	  		    	holder.urduText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Languages_selections[1]==false)
	  		    	holder.malayText.setVisibility(View.GONE);
	  		    else
	  		    	holder.malayText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Languages_selections[2]==false)
	  		    	holder.tamilText.setVisibility(View.GONE);
	  		    else
	  		    	holder.tamilText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Languages_selections[3]==false)
	  		    	holder.indonesianText.setVisibility(View.GONE);
	  		    else
	  		    	holder.indonesianText.setVisibility(View.VISIBLE);
	  		  
	  		    if(Languages_selections[4]==false)
	  		    	holder.banglaText.setVisibility(View.GONE);
	  		    else
	  		    	holder.banglaText.setVisibility(View.VISIBLE);
	  		}
	  		catch(Exception e)
		 	{
		 		String Method_name=new Object(){}.getClass().getEnclosingMethod().getName();
		 		Error_Handler.Report_Exception(e.toString(), Method_name+" of DisplaySurahActivity.java");
		 	}
		 		
	       return rowView;
	    }
	  }
	/**
	 * Number of ayat added per page, both on first load and on each loadData call.
	 */
	private static final int ITEM_PER_REQUEST = Constants.items_per_page;

	/**
	 * Copies up to ITEM_PER_REQUEST entries starting at multi and moves multi past them. For
	 * example, with 25 ayat and a page size of 10, successive calls return 10, 10, 5 and then an
	 * empty list.
	 */
	private ArrayList<Trans_Lang> createItems() 
	{
		ArrayList<Trans_Lang> result = new ArrayList<Trans_Lang>();
	    for (int i = 0; i < ITEM_PER_REQUEST && multi<DataList.size(); i++) 
	    {
	    	result.add(DataList.get(multi++));
	    }
	    return result;
	}
	/**
	 * Builds the next page off the main thread and appends it to the list on the UI thread.
	 */
	private class NextPageLoader extends AsyncTask<String, Void, ArrayList<Trans_Lang>> 
	{
	    @Override protected ArrayList<Trans_Lang> doInBackground(String... arg0) 
	    {
	      	return createItems();
	    }
	 
	    @Override protected void onPostExecute(ArrayList<Trans_Lang> result) {
	      	super.onPostExecute(result);
	      	listView1.addNewData(result);
	    }
	}
	/**
	 * Called by ListViewSurah when it needs more rows; each call starts a new NextPageLoader.
	 */
	@Override
	public void loadData() 
	{
		System.out.println("Load data");
	    NextPageLoader fl = new NextPageLoader();
	    fl.execute();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}

}
