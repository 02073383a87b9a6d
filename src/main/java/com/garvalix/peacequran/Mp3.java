/*
 * Shows a web page in a WebView inside an activity whose action-bar title and URL come from the
 * launching intent's "Title" and "Link" extras. A progress bar stays visible until the page
 * finishes loading. If loading fails, a toast is shown and the activity closes. Back, home and
 * every pause all go through onBackPressed, which wipes the WebView's history, form data and
 * cache, deletes files inside the app cache folders, and finishes the activity.
 */
package com.garvalix.peacequran;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;

public class Mp3 extends Activity {

	ProgressBar progressBar;
	WebView webview;
	Exception_Handler Error_Handler = new Exception_Handler();
	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void onBackPressed(){
		
		webview.clearHistory();
		webview.clearFormData();
		webview.clearCache(true);
		// Switching to LOAD_NO_CACHE after clearing means any further load in this WebView fetches
		// from the network instead of refilling the cache.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		
		File dir = getCacheDir();

if (dir!= null && dir.isDirectory())
{
    try
    {
        File[] children = dir.listFiles();

        if (children .length> 0)
        {

            // Only one level down is emptied: for each child of the cache dir, its own entries are
            // deleted. Children that are plain files give null from listFiles and are skipped, and
            // top-level files are left in place.
            for (int i = 0; i< children.length; i++)
            {
                File[] temp = children[i].listFiles();

                if(temp != null && temp.length>0)
                    for (int x = 0; x < temp.length; x++)
                    {
                        temp[x].delete();

                    }
            }
        }
    }
    catch(Exception e)
    {
    	// The anonymous class exists only so its enclosing method, onBackPressed here, can be
    	// named in the error report.
    	String Error = new Object() {
    	}.getClass().getEnclosingMethod().getName();
		Error_Handler.Report_Exception(e.toString(), Error
				+ " of Mp3Activity.java");
    }
}
// Runs whether or not the cleanup threw, so back always closes the activity.
finish();

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mp3);

		Intent intent = getIntent();
		ActionBar actionBar = getActionBar();
		
		String title = intent.getStringExtra("Title");
	
		actionBar.setTitle(title);
		actionBar.setDisplayHomeAsUpEnabled(true);
Drawable myIcon =  getResources().getDrawable(R.drawable.bg_tabbar);
		
		actionBar.setBackgroundDrawable(myIcon);

		try {
			webview = (WebView) findViewById(R.id.webview);
			String url = intent.getStringExtra("Link");
			Log.w("URL", url);
			webview.clearCache(true);
		progressBar = (ProgressBar) findViewById(R.id.loading);
		progressBar.setVisibility(View.VISIBLE);
		
			webview.loadUrl(url);

			webview.getSettings().setJavaScriptEnabled(true);
		
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setDomStorageEnabled(true);
			
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			webview.getSettings().setLoadWithOverviewMode(true);
	// Only the "Read Quran" page gets a wide viewport and initial scale 1. Combined with overview
	// mode, this opens the page zoomed out to its full width.
	if (title.equals("Read Quran"))
	{
		webview.getSettings().setUseWideViewPort(true);
			webview.setInitialScale(1);
	}
			webview.getSettings().setBuiltInZoomControls(true);
			webview.setWebChromeClient(new WebChromeClient());
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url)
					{
					
					progressBar.setVisibility(View.GONE);
					Log.w("URL1", url);
					webview.clearCache(true);
					}
		

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description,
							failingUrl);
					try
					{
						progressBar.setVisibility(View.GONE);
													
							
							String custom_message = "Error! Site is down. Try later!";
							int duration = Toast.LENGTH_SHORT;

							Toast toast = Toast.makeText(getApplicationContext(), custom_message,
									duration);
							toast.show();
						
						
					}
					catch(Exception e)
					{
						String Error = new Object() {
						}.getClass().getEnclosingMethod().getName();
						Error_Handler.Report_Exception(e.toString(), Error
								+ " of Mp3Activity.java");
					}
					
					// The activity closes on any load error, even if showing the toast failed.
					finish();
				}

			});

			Log.w("Web2", "OK");

		} catch (Exception e) {
			String Error = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Error
					+ " of Mp3Activity.java");
		}
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mp3, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.back:
			
			finish();
			break;
		case android.R.id.home:
			// CLEAR_TOP brings an existing WelcomePage forward and drops the activities above it.
			// The onBackPressed call that follows then clears the caches and calls finish a second
			// time.
			Intent intent = new Intent(this, WelcomePage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			onBackPressed();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onDestroy()
	{
	  // The client is detached before loading an empty page, so that load's onPageFinished no
	  // longer runs this activity's callback.
	  webview.setWebViewClient(null);
	  webview.loadData("","text/html", "utf-8");
	  webview.clearCache(true);
	  super.onDestroy();
	}
	@Override
	  public void onPause()
	  {
	  	// Any pause, such as switching apps or the screen turning off, runs the full back-press
	  	// cleanup and finishes the activity.
	  	onBackPressed();
	  	super.onPause();
	  }
	}
