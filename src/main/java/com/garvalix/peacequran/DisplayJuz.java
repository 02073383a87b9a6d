/*
 * Shows the verses of one juz, chosen by the "Juz_ID" intent extra, as an endless list, optionally
 * with translations and languages under each verse. At start ListLoader reads only the Arabic rows
 * from SplashScreen.database into DataList. createItems then hands DataList to the list one page
 * at a time, using the shared index multi; when the list asks for more it calls loadData, which
 * runs NextPageLoader. Pressing OK in the selection dialog rebuilds DataList with every selected
 * text, resets multi to 0 and runs ListReloader. MyAdapter then shows or hides each text view from
 * the same selection arrays the dialogs edit.
 */
package com.garvalix.peacequran;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class DisplayJuz extends Activity implements ListViewJuzu.EndlessListener 
{	
		Exception_Handler Error_Handler = new Exception_Handler();
		protected CharSequence[] Translations =  {"Sahih International","Muhsin Khan","Pickthall","Yusuf Ali","Shakir"};
		/**
		 * One flag per entry of Translations, at the same index. All start false, so at first no
		 * translation row is shown.
		 */
		protected boolean[] Translation_selections = new boolean[Translations.length];
		protected CharSequence[] Languages =  {"Urdu","Malay","Tamil","Indonesian","Banglo"};
		/**
		 * Parallel to Languages in the same way. It is read by the dialog button handler and by
		 * MyAdapter for visibility.
		 */
		protected boolean[] Languages_selections = new boolean[Languages.length];
		/**
		 * Read from the intent in onCreate and again in generateData. It is bound as the query
		 * parameter for every juz query and passed on to Search_Activity.
		 */
		String Juz_ID = "";
		/**
		 * Every row prepared for the list, in verse order; createItems copies it page by page to
		 * the adapter.
		 */
		ArrayList<Trans_Lang> DataList;
		DisplayJuz myObj;
	    ListViewJuzu listView1;
	    MyAdapter adapter;
	    private static final int ITEM_PER_REQUEST =  Constants.items_per_page;
	    ProgressBar progress;
	    /**
	     * Index in DataList of the next item createItems will hand out. It must be reset to 0
	     * whenever DataList is replaced, or the new list would start part-way through.
	     */
	    int multi=0;
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_display_juz);
			try
			{
				// Kept so the inner AsyncTask classes can register this activity as the list's
				// EndlessListener.
				myObj=this;
				ActionBar actionBar = getActionBar();
				Drawable myIcon = getResources().getDrawable (R.drawable.bg_tabbar);
			    actionBar.setBackgroundDrawable(myIcon);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setTitle("");
				
				Intent intent = getIntent();
				Juz_ID = intent.getStringExtra("Juz_ID");
				// The juz title is read before the list loads. moveToFirst must come before
				// getString(0), which reads the JuzDescription column.
				Cursor cursor = SplashScreen.database.rawQuery("select JuzDescription from Juz where Juz_ID = ?", new String[] {Juz_ID});
				cursor.moveToFirst();
				TextView JuzuName = (TextView)findViewById(R.id.JuzuName);
				JuzuName.setText("\""+cursor.getString(0)+"\"");
				
				// The custom font is applied only from Constants.Min_API on. Older devices keep
				// the default typeface.
				if (android.os.Build.VERSION.SDK_INT >= Constants.Min_API)
				{
					Typeface font = Typeface.createFromAsset(getAssets(), "Neirizi.ttf");
					JuzuName.setTypeface(font);
					actionBar.setTitle("");
				}		
				
				cursor.close();
				
				progress = (ProgressBar) findViewById(R.id.progressbar_loading); 
				// The list is built off the UI thread. The progress bar stays visible from
				// onPreExecute until onPostExecute sets the adapter.
				ListLoader listLoader = new ListLoader();
				listLoader.execute();
			}
			catch (Exception e)
			{
				// The anonymous class is declared inside this method, so getEnclosingMethod gives
				// this method's name for the error report. The same pattern is used in every catch
				// block below.
				final String name = new Object(){}.getClass().getEnclosingMethod().getName();
				Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");		
			}
		}
		
		/**
		 * Runs the first load: it reads the Arabic rows, takes the first page and attaches this
		 * activity as the listener for later pages.
		 */
		public class ListLoader extends AsyncTask<Void, Void, Void> 
		{
			protected void onPreExecute() 
			{
				progress.setVisibility(View.VISIBLE);
			}

			protected Void doInBackground(Void... unused) 
			{
				try 
				{	
					listView1 = (ListViewJuzu)findViewById(R.id.JuzListView);
					 // DataList must be filled before createItems runs, because createItems reads
					 // it from index multi.
					 DataList = generateData();
					 adapter = new MyAdapter(getApplicationContext(),  createItems());
					 listView1.setListener(myObj);
				}
				catch (Exception e) 
				{
					final String name = new Object(){}.getClass().getEnclosingMethod().getName();
					Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
					finish();
				}
				return null;
			}
			protected void onPostExecute(Void unused) 
			{
				// The adapter is set only after the background work, so the list starts with the
				// first page already in it.
				listView1.setLoadingView(R.layout.loading_layout);
				listView1.setAdapter(adapter);  
				progress.setVisibility(View.GONE);
			}
		}
	    
	    /**
	     * Like ListLoader, but it reuses listView1 and the DataList already built by the dialog
	     * handler instead of reading the database again.
	     */
	    public class ListReloader extends AsyncTask<Void, Void, Void> 
		{
			protected void onPreExecute() 
			{
				progress.setVisibility(View.VISIBLE);
			}

			protected Void doInBackground(Void... unused) 
			{
				try 
				{	
					 adapter = new MyAdapter(getApplicationContext(),  createItems());
					 listView1.setListener(myObj);
				}
				catch (Exception e) 
				{
					final String name = new Object(){}.getClass().getEnclosingMethod().getName();
					Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
					finish();
				}
				return null;
			}
			protected void onPostExecute(Void unused) 
			{
				listView1.setLoadingView(R.layout.loading_layout);
				listView1.setAdapter(adapter);  
				progress.setVisibility(View.GONE);
			}
		}
		 
		 /**
		  * Builds one Trans_Lang per verse with only the Arabic field set, in surah and verse
		  * order. If the query fails, the rows read so far are still returned.
		  */
		 private ArrayList<Trans_Lang> generateData()
		 {
		    	  ArrayList<Trans_Lang> list = new ArrayList<Trans_Lang>();
		    	  try
					{	
						Intent intent = getIntent();
						Juz_ID = intent.getStringExtra("Juz_ID");
						
						String query = "Select Ayat_Description from Ayyat_Translation_Language where Juz_ID =? AND Translation_Laanguage_ID=7 ORDER BY Surah_ID , Ayat_Number";
						Cursor cursor = SplashScreen.database.rawQuery(query, new String[] {intent.getStringExtra("Juz_ID")});// 7 is id of arabic language   
						cursor.moveToFirst();	
						while(!cursor.isAfterLast())
						 {
							 Trans_Lang tempObj = new Trans_Lang();
							 String Description = new String(cursor.getString(0));
							 tempObj.Arabic = "\n"+ Description ;
							 // Below Constants.Min_API each verse also gets a trailing newline.
							 // The SDK level is parsed from the string form here.
							 if(Integer.valueOf(Build.VERSION.SDK) < Constants.Min_API)
								 tempObj.Arabic = tempObj.Arabic + "\n";
							 
							 list.add(tempObj); 
							 cursor.moveToNext();
						 }
						
						cursor.close();	
					}
					catch (Exception e)
					{
						final String name = new Object(){}.getClass().getEnclosingMethod().getName();
						Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
						
					}	
					return list;
		  }
		
		/**
		 * Opens Search_Activity for this juz with the typed keyword. An empty field does nothing.
		 */
		public void SearchKey(View V)
		{
			try
			{
				EditText Search = (EditText)findViewById(R.id.search);
				String Key_Word = Search.getText().toString();
				if(Key_Word.length()>0)
				{
					Intent i1 =new Intent(this,Search_Activity.class);
					i1.putExtra("Book_ID", "1");
					i1.putExtra("Juz_ID",this.Juz_ID);
					i1.putExtra("Surah_ID", "%");
					i1.putExtra("SearchKeyword", Key_Word);
					i1.putExtra("Action_Bar", "Peace Qur'an");
					startActivity(i1);
				}
			}
			catch (Exception e)
			{
				 final String name = new Object(){}.getClass().getEnclosingMethod().getName();
				 Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
			}
		}
		
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.options_menu, menu);
			return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			boolean result = true;
			switch (item.getItemId())
			{
				case android.R.id.home:// This is called when the Home (Up) button is pressed in the action bar.
										Intent intent = new Intent(this, WelcomePage.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intent);
										finish();
										return true;
				// Ids 0 and 1 pick the dialog built in onCreateDialog; showDialog creates each one
				// once and then reuses it.
				case R.id.Translation: showDialog(0);
								   break;
				case R.id.Languages: showDialog(1);
								   break;
				case R.id.back: finish();
								   break;
				default: result = super.onOptionsItemSelected(item);
						
			}
			return result;
		}
		
		@Override
		protected Dialog onCreateDialog(int id)   
		{
			// Id 0 gives the translations dialog and any other id the languages dialog. Each
			// dialog is given the matching selection array as its checked-item state.
			return (id == 0) ?
			new AlertDialog.Builder(this)   
			.setTitle("Translations")   
			.setMultiChoiceItems(Translations, Translation_selections, new DialogSelectionClickHandler())   
			.setPositiveButton("OK", new DialogButtonClickHandler())   
			.create() :   
			new AlertDialog.Builder(this)   
			.setTitle("Languages")   
			.setMultiChoiceItems(Languages, Languages_selections, new DialogSelectionClickHandler())   
			.setPositiveButton("OK", new DialogButtonClickHandler())   
			.create();   
			}
		
		/**
		 * Does nothing on purpose: AlertDialog itself writes each toggle into the boolean array
		 * passed to setMultiChoiceItems, so the arrays are already current when OK is pressed.
		 */
		public class DialogSelectionClickHandler implements DialogInterface.OnMultiChoiceClickListener   
		{
			public void onClick(DialogInterface dialog, int clicked, boolean selected)   
			{
			}   
			}
		/**
		 * On OK, turns the current selections into text IDs, reads the matching rows for this juz
		 * and rebuilds DataList, one Trans_Lang per verse.
		 */
		public class DialogButtonClickHandler implements DialogInterface.OnClickListener
		{	
			public void onClick(DialogInterface dialog, int clicked)   
			{	
				switch (clicked)   
				{
					case DialogInterface.BUTTON_POSITIVE:
														// s holds the selected IDs in order, ending at the
														// first null slot: translations first, then the
														// Arabic ID, then languages.
														String [] s = new String[20];
														int j = 0 , count = 0;
														try
														{
															for (int i = 0; i< Translation_selections.length; i++)   
															{	
																if(Translation_selections[i]==true)
																{
																	// Translation index i maps to ID i+1, so the five
																	// translations use IDs 1 to 5.
																	s[j]= String.valueOf(i+1);
																	j++;
																} 
															}	
															// Arabic text is always part of the selection
															s[j]="7";
															j++;
														
															for (int i = 0; i<Languages_selections.length; i++)   
															{	
																if(Languages_selections[i]==true)
																{
																	Log.w("Lang In", i+"");
																	// Language index i maps to ID i+8, so the languages
																	// use IDs 8 to 12. For example, selecting the second
																	// translation and the first language gives s =
																	// {"2","7","8"}.
																	s[j]= String.valueOf(i+8);
																	j++;
																} 
															}	
															// count becomes the number of IDs in s, which is 3
															// in the example above.
															while(s[count]!=null)
															{
																count++;
															}
														}
														catch (Exception e) 
														{
															final String name = new Object(){}.getClass().getEnclosingMethod().getName();
															Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
														}
														ArrayList<Trans_Lang> list = new ArrayList<Trans_Lang>();
														try
														{
															// The IN list starts with 7 and s adds 7 again,
															// which matches the same rows. In the example it
															// becomes IN(7,2,7,8).
															String query = "Select Ayat_Description, Translation_Laanguage_ID from Ayyat_Translation_Language where Juz_ID =? AND Translation_Laanguage_ID IN(7";
															for(int k=0; s[k]!=null; k++)      
															{
																query = query + "," + s[k];
															}
															// Rows are grouped by text ID in ascending order,
															// and within each group by surah and verse. Each
															// group therefore lists the verses in the same
															// order.
															query = query + ") ORDER BY Translation_Laanguage_ID,Surah_ID , Ayat_Number";
															
															Trans_Lang tempObj;
															
															Cursor cursor = SplashScreen.database.rawQuery(query, new String[]{Juz_ID});
															
															cursor.moveToFirst();	
															// Ayat_Count/count is used as the number of verses
															// per group. For example, 300 rows over 3 IDs gives
															// 100 verses per group.
															int Ayat_Count = cursor.getCount();
															Log.w("Ayat Count",Ayat_Count+" "+count);	
															
															String Description;
															
															// One pass over the cursor per ID in s. Pass k reads
															// the next group of rows and writes them into the
															// same list positions 0 to n-1.
															for(int k=0; s[k]!=null; k++)   
															{
																for(int i=0;i<Ayat_Count/count;i++)   
																{	
																	// Only the first pass creates the per-verse objects;
																	// later passes fill in more fields of the same
																	// objects.
																	if(k==0)
																		list.add(new Trans_Lang());
																	tempObj = list.get(i);
																	Description = new String(cursor.getBlob(0));
																	// The field is chosen by the row's own text ID from
																	// column 1, not by s[k]. This works because both are
																	// visited in the same group-by-group way.
																	if(cursor.getInt(1)==1)
																	{
																		tempObj.Sahih_International = "[Sahi-International]\n"+Description;
																		// A trailing newline is added unless this is the
																		// last pass, that is, unless s[k+1] is the null that
																		// ends the list.
																		if(s[k+1]!=null)
																		{	
																			tempObj.Sahih_International = tempObj.Sahih_International+ "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==2)
																	{
																		tempObj.Muhsin_Khan = "[Muhsin]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Muhsin_Khan = tempObj.Muhsin_Khan + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==3)
																	{
																		tempObj.Pickthall = "[Pickthall]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Pickthall = tempObj.Pickthall + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==4)
																	{
																		tempObj.Yusuf_Ali = "[Yusuf Ali]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Yusuf_Ali = tempObj.Yusuf_Ali + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==5)
																	{
																		tempObj.Shakir = "[Shakir]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Shakir = tempObj.Shakir + "\n";
																		}
																	}
																	else if(cursor.getInt(1)==7)
																	{
																		// The Arabic text gets no label or newline, and
																		// clears ayat_number.
																		tempObj.Arabic = Description;
																		tempObj.ayat_number = "";
																	}
																	else if(cursor.getInt(1)==8)
																	{
																		tempObj.Urdu = "[Urdu]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Urdu = tempObj.Urdu + "\n";
																		}
																			
																	}
																	else if(cursor.getInt(1)==9)
																	{
																		tempObj.Malay = "[Malay]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Malay = tempObj.Malay + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==10)
																	{
																		tempObj.Tamil= "[Tamil]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Tamil = tempObj.Tamil + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==11)
																	{
																		tempObj.Indonesian = "[Indonesian]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Indonesian = tempObj.Indonesian + "\n";
																		}	
																	}
																	else if(cursor.getInt(1)==12)
																	{
																		tempObj.Bangla = "[Bangla]\n"+Description;
																		if(s[k+1]!=null)
																		{	
																			tempObj.Bangla = tempObj.Bangla + "\n";
																		}	
																	}
																	// The cursor advances one row per verse, so the
																	// passes together use up the groups in order.
																	cursor.moveToNext();	
																	list.set(i, tempObj);
																 
																}
															}
															cursor.close();
														}
														catch (Exception e) 
														{
															final String name = new Object(){}.getClass().getEnclosingMethod().getName();
															Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
														}
														
														if(!list.isEmpty())
															Log.w("Malay",String.valueOf(list.get(0).Malay));
														
														// The old pages are replaced. multi is reset so that
														// ListReloader's first createItems call starts from
														// index 0.
														DataList = list;
														multi=0;
														ListReloader listLoader = new ListReloader();
														listLoader.execute();
														break;
					default: Log.w("In Default","");
				}
	 
			}
		}
		
		/**
		 * Fetches the next page when the endless list asks for one, and appends it to the list on
		 * the UI thread.
		 */
		private class NextPageLoader extends AsyncTask<String, Void, ArrayList<Trans_Lang>> 
		{
	        @Override
	        protected ArrayList<Trans_Lang> doInBackground(String... params) 
	        {
	        	
	            return createItems();
	        }

	        @Override
	        protected void onPostExecute(ArrayList<Trans_Lang> result) 
	        {
	            super.onPostExecute(result);
	            listView1.addNewData(result);
	        }

	   
	    }
		
		/**
		 * Copies up to ITEM_PER_REQUEST items from DataList, starting at multi, and advances multi
		 * past them. For example, with a page size of 10 and 25 items, calls return 10, 10, 5, and
		 * then an empty list.
		 */
		private ArrayList<Trans_Lang> createItems() 
		{
	    ArrayList<Trans_Lang> result = new ArrayList<Trans_Lang>();
	    try
		{
	    	for(int i=0; i<ITEM_PER_REQUEST && multi<DataList.size();i++)
	    	{
	    		result.add(DataList.get(multi));	
	    		multi++;
	    	}	
		}
		catch (Exception e) 
		{
			final String name = new Object(){}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(),name +" of DisplayJuzzActivity.java");
		}
	    return result;	
	    }

		/**
		 * Called by ListViewJuzu through EndlessListener. Each call loads one more page in the
		 * background.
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

			/**
			 * Binds each Trans_Lang to a row of R.layout.translations_language.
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
				    LayoutInflater inflater = (LayoutInflater) context
				      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				    // convertView is a recycled row from the list, or null when a new row must be
				    // inflated.
				    View rowView = convertView;
				    // Reuses the ViewHolder of DisplaySurah, whose fields match the views of
				    // R.layout.translations_language.
				    DisplaySurah.ViewHolder holder;
					// reuse views
					if (rowView == null)
					{
						// The views are looked up once per new row and kept in the holder stored
						// as the row's tag. This also means the fonts are loaded only for new
						// rows.
						rowView = inflater.inflate(R.layout.translations_language, parent, false);
						// configure view holder
						holder = new DisplaySurah.ViewHolder();
						holder.arabicText = (TextView) rowView.findViewById(R.id.Arabic);
						holder.sahihInternationalText = (TextView) rowView.findViewById(R.id.Sahi_Inter);
						holder.muhsinKhanText = (TextView) rowView.findViewById(R.id.Muhsin);
						holder.pickthallText = (TextView) rowView.findViewById(R.id.Pickthall);
						holder.yusufAliText = (TextView) rowView.findViewById(R.id.Yusuf);
						holder.shakirText = (TextView) rowView.findViewById(R.id.Shakir);
						
						holder.urduText = (TextView) rowView.findViewById(R.id.Urdu);
						if (android.os.Build.VERSION.SDK_INT >= Constants.Min_API)
						{
							Typeface font = Typeface.createFromAsset(getAssets(), "Neirizi.ttf");
							holder.arabicText.setTypeface(font);
							font = Typeface.createFromAsset(getAssets(), "IranNastaliq.ttf");
							holder.urduText.setTypeface(font);
						}	
						
						holder.malayText = (TextView) rowView.findViewById(R.id.Malay);
						holder.tamilText = (TextView) rowView.findViewById(R.id.Tamil);
						holder.indonesianText = (TextView) rowView.findViewById(R.id.Indonesian);
						holder.banglaText = (TextView) rowView.findViewById(R.id.Bangla);
						holder.ayat_number = (TextView) rowView.findViewById(R.id.ayat_number);
						
						rowView.setTag(holder);
					}
					else
					{
						// A recycled row already holds its views and fonts from when it was first
						// made.
						holder = (DisplaySurah.ViewHolder) rowView.getTag();
					}
					// fill data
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
					holder.banglaText.setText(Trans_Lan.get(position).Bangla);
					holder.ayat_number.setText(Trans_Lan.get(position).ayat_number);
					
					
					// The verse number view is hidden in every row, whatever its text.
					holder.ayat_number.setVisibility(View.GONE);
					
					
					// Recycled rows carry old visibility, so every view is set to shown or hidden
					// each time. Translation_selections[i] controls translation i (sahihInternationalText
					// to shakirText) and Languages_selections[i] language i (urduText to banglaText).
					if(!Translation_selections[0])
						holder.sahihInternationalText.setVisibility(View.GONE);
					else
						holder.sahihInternationalText.setVisibility(View.VISIBLE);
					
					if(!Translation_selections[1])
						holder.muhsinKhanText.setVisibility(View.GONE);
					else
						holder.muhsinKhanText.setVisibility(View.VISIBLE);
					
					if(!Translation_selections[2])
						holder.pickthallText.setVisibility(View.GONE);
					else
						holder.pickthallText.setVisibility(View.VISIBLE);
					
					if(!Translation_selections[3])
						holder.yusufAliText.setVisibility(View.GONE);
					else
						holder.yusufAliText.setVisibility(View.VISIBLE);
					
					if(!Translation_selections[4])
						holder.shakirText.setVisibility(View.GONE);
					else
						holder.shakirText.setVisibility(View.VISIBLE);
					
					if(!Languages_selections[0])
						holder.urduText.setVisibility(View.GONE);
					else
						holder.urduText.setVisibility(View.VISIBLE);
					
					if(!Languages_selections[1])
						holder.malayText.setVisibility(View.GONE);
					else
						holder.malayText.setVisibility(View.VISIBLE);
					
					if(!Languages_selections[2])
						holder.tamilText.setVisibility(View.GONE);
					else
						holder.tamilText.setVisibility(View.VISIBLE);
					
					if(!Languages_selections[3])
						holder.indonesianText.setVisibility(View.GONE);
					else
						holder.indonesianText.setVisibility(View.VISIBLE);
					
					if(!Languages_selections[4])
						holder.banglaText.setVisibility(View.GONE);
					else
						holder.banglaText.setVisibility(View.VISIBLE);
					
					 return rowView;
				   }
			}
		  
}
