/*
 * Shows a compass arrow that points along the great-circle bearing from the device's GPS position
 * to a fixed target point. onCreate locks the requested orientation, turns off system
 * auto-rotation if it was on, computes a first bearing and draws it. While the activity is
 * resumed, each orientation sensor event re-reads GPS, recomputes the bearing and rotates both the
 * arrow and the dial by the device heading. onDestroy turns auto-rotation back on only if onCreate
 * turned it off.
 */
package com.garvalix.peacequran;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Listens to the orientation sensor only between onResume and onPause.
 */
@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class Compass extends Activity implements SensorEventListener {
	SensorManager sensorManager;
	Sensor sensor;
	/**
	 * Latitude and longitude from the last GPS read, and the bearing in whole degrees from
	 * calculate.
	 */
	double lon = 0, lat = 0, angel = 0;
	boolean auto_rotation = false;
	Exception_Handler Error_Handler = new Exception_Handler();
	
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// The extra is parsed as an int and passed to setRequestedOrientation.
			String tmp = getIntent().getStringExtra("Orientation");
			Log.w("Billo", "-"+tmp+"-");
			// A missing or non-numeric "Orientation" extra throws NumberFormatException. It is
			// reported, and the screen keeps its orientation.
			try{
				int orientation = Integer.parseInt(tmp);
				setRequestedOrientation(orientation);
			}catch(NumberFormatException e){
				Error_Handler.Report_Exception(e.toString(), "onCreate of compasActivity.java");
			}
			// Auto-rotation is turned off only if it was on, and onDestroy turns it back on only
			// then.
			if (Settings.System.getInt(getContentResolver(),
				    Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
				auto_rotation = true;
				setAutoOrientationEnabled(getContentResolver(),false);
			}
			ActionBar actionBar = getActionBar();
			actionBar.setTitle("Qiblah Compass");
			actionBar.setDisplayHomeAsUpEnabled(true);
			Drawable myIcon = getResources().getDrawable(R.drawable.bg_tabbar);
			actionBar.setBackgroundDrawable(myIcon);
			setContentView(R.layout.activity_compass);

			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// TYPE_ORIENTATION is a deprecated sensor type whose values[0] is the azimuth in
			// degrees.
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

			GPSTracker gps = new GPSTracker(this);
			TextView tv1 = (TextView)findViewById(R.id.Compass1);
			lon = gps.getLongitude();
			lat = gps.getLatitude();
			angel = calculate(lat, lon);
			Log.w("Angel",""+angel);
			tv1.setText("Long("+lon+")"+"\nLat("+lat+")");
			// The first drawing uses the bearing alone with the dial at 0, until the first sensor
			// event arrives.
			rotateImage((float)angel,0);
		}catch(Exception e){
			String method = new Object() {}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), method+" of compasActivity.java");
		}
	}
	/**
	 * Writes 1 or 0 to the system accelerometer-rotation setting.
	 */
	public static void setAutoOrientationEnabled(ContentResolver resolver, boolean enabled) {
		Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);  
	}

	@SuppressLint("NewApi")
	protected void rotateImage(float angle,float angle2) {
		ImageView arrow = (ImageView) findViewById(R.id.imageView1);
		arrow.setRotation(angle);
		ImageView compasImage = (ImageView)findViewById(R.id.compassImage);
		compasImage.setRotation(angle2);
	}

	/**
	 * Uses atan2(sin Δlon, cos(userLat)·tan(targetLat) − sin(userLat)·cos Δlon) with the target at
	 * 21.4° latitude and 39.8° longitude, giving degrees clockwise from north in the range −180 to
	 * 180. At latitude 0 and longitude 0 the result is about 58.5, which rounds to 59.
	 */
	private double calculate(double Usrlat, double Usrlng){// calculate the angle between geographic coordinate and Kaba 
		double Bk = 21.4 * Math.PI/180;
		double Lk = 39.8 * Math.PI/180;
		double Bu = Usrlat * Math.PI/180;
		double Lu = Usrlng * Math.PI/180;
		double cosp = (Math.cos(Lk-Lu));
		double cosb = Math.cos(Bu);
		double sinb = Math.sin(Bu);
		double tanBk = Math.tan(Bk);
		double ru = Math.atan2(Math.sin(Lk-Lu), cosb*tanBk-sinb*cosp);
		ru = 180/Math.PI * ru;
		// Only an exact match of latitude 21.4224 and longitude 39.8262 forces 0. Every other
		// position is rounded to whole degrees.
		if(Usrlat==21.4224 && Usrlng==39.8262){
			ru = 0;
		}else{
			ru = Math.round(ru);
		}
		return ru;
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// The heading is truncated to an int. With a bearing of 59 and a heading of 90, the arrow
		// turns to −31 and the dial to −90, so the arrow stays on the bearing as the phone turns.
		int angle_degree = (int) event.values[0];
		GPSTracker gps = new GPSTracker(this);
		lon = gps.getLongitude();
		lat = gps.getLatitude();
		angel = calculate(lat, lon);
		rotateImage((float)(angel - angle_degree),-angle_degree);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return WelcomePage.Up(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Restores the setting before the activity is destroyed.
		if (auto_rotation)
			Settings.System.putInt(getContentResolver(),Settings.System.ACCELEROMETER_ROTATION, 1);
		super.onDestroy();
	}	
}
