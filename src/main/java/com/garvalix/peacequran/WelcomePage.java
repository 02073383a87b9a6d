package com.garvalix.peacequran;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * The home screen: one button for each feature, and one for each web page of Constants, which
 * Mp3 shows under the button's word.
 */
public class WelcomePage extends Activity {
	Exception_Handler Error_Handler = new Exception_Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_page);
	}

	public void Open(View vw) {
		try {
			Intent intent;
			switch (vw.getId()) {
			case R.id.quran:
				intent = new Intent(this, Al_Quran.class);
				break;
			case R.id.bookmark:
				intent = new Intent(this, Bookmark.class);
				break;
			case R.id.sahihBukhari:
				intent = new Intent(this, Sahi_Bukhari.class);
				break;
			case R.id.sahihMuslim:
				intent = new Intent(this, Sahi_Muslim.class);
				break;
			case R.id.compass:
				intent = new Intent(this, Compass.class);
				// Compass keeps the screen in the orientation it was opened in.
				int orientation = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
						? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				intent.putExtra("Orientation", String.valueOf(orientation));
				break;
			default:
				intent = new Intent(this, Mp3.class);
				intent.putExtra("Title", ((Button) vw).getText().toString());
				intent.putExtra("Link", Link(vw.getId()));
			}
			startActivity(intent);
		} catch (Exception e) {
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name + " of WelcomePage.java");
		}
	}

	private String Link(int id) {
		switch (id) {
		case R.id.mpp3:
			return Constants.Mp3;
		case R.id.mpp4:
			return Constants.Mp4;
		case R.id.readQuran:
			return Constants.Read_Quran;
		case R.id.live:
			return Constants.Live;
		case R.id.hijri:
			return Constants.Hijri_Calender;
		case R.id.googleC:
			return Constants.Google_Calender;
		default:
			return Constants.Qurbani;
		}
	}

	/**
	 * Up in a screen's action bar: back to the existing WelcomePage, closing the screens above it.
	 */
	static boolean Up(Activity screen, MenuItem item) {
		if (item.getItemId() != android.R.id.home)
			return false;
		Intent intent = new Intent(screen, WelcomePage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		screen.startActivity(intent);
		screen.finish();
		return true;
	}
}
