/*
 * Opens Compass and Mp3 from the home buttons under Robolectric. Compass gets a shadow GPS fix and
 * a shadow orientation sensor, and the tests read the rotation of its arrow and dial and the
 * system auto-rotate setting that it changes and restores. The Mp3 tests check the WebView's URL
 * and settings, the clearing of its history, its load-error handling, and the menu's back and up.
 * Exception_Handler's log is expected to be empty where all goes well, and to hold a
 * NumberFormatException when Compass is built without an intent.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class CompassAndWebTest extends AppTest {

	/** Puts the device at this place, as its GPS last knew it. */
	static void locate(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// GPSTracker asks GPS first, so this fix is the one Compass reads.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	static float arrow(Compass compass) {
		return compass.findViewById(R.id.imageView1).getRotation();
	}

	static Compass compassAt(WelcomePage home, double latitude, double longitude) {
		locate(latitude, longitude);
		QuranListsTest.press(home, R.id.compass);
		return follow(home, Compass.class);
	}

	@Test
	public void compassShowsThePlaceAndTurnsTheArrowWithTheDevice() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		// Auto-rotate is switched on first so the test can see Compass turn it off while open and
		// back on once destroyed.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		WelcomePage home = start();
		locate(3.139, 101.687);
		QuranListsTest.press(home, R.id.compass);
		ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class,
				shadowOf(home).getNextStartedActivity()).setup();
		Compass compass = controller.get();
		assertEquals("Long(101.687)\nLat(3.139)", ((TextView) compass.findViewById(R.id.Compass1)).getText().toString());
		// With no sensor event yet, the arrow shows only the bearing for this place, -67 degrees.
		assertEquals(-67f, arrow(compass), 0);
		assertEquals(0, Settings.System.getInt(compass.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));

		// A heading of 30 turns the dial to -30 and the arrow from -67 to -97, so both are offset
		// by minus the heading.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {30f, 0f, 0f}).build());
		assertEquals(-97f, arrow(compass), 0);
		assertEquals(-30f, compass.findViewById(R.id.compassImage).getRotation(), 0);
		controller.pause().stop().destroy();
		assertEquals(1, Settings.System.getInt(compass.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
		assertEquals("", errors());
	}

	@Test
	public void bearingToTheKaabaFromTwoPlaces() throws Exception {
		WelcomePage home = start();
		assertEquals(119f, arrow(compassAt(home, 51.5074, -0.1278)), 0);
		Compass north = compassAt(home, 0, 39.8);
		// At latitude 0 and longitude 39.8, with no heading, the arrow rests at 0.
		assertEquals(0f, arrow(north), 0);
		assertUp(north);
	}

	@Test
	public void compassWithoutALocationOrAnOrientationShowsZeroAndReports() throws Exception {
		start();
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		// Built without an intent, so there are no extras and no location fix; both coordinates
		// read 0.0.
		ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class).setup();
		Compass compass = controller.get();
		assertEquals("Long(0.0)\nLat(0.0)", ((TextView) compass.findViewById(R.id.Compass1)).getText().toString());
		assertTrue(errors().contains("NumberFormatException"));
		controller.pause().stop().destroy();
		// Auto-rotate was 0 before Compass opened and is still 0 after it is destroyed.
		assertEquals(0, Settings.System.getInt(compass.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
	}

	@Test
	public void webPageLoadsItsLinkUnderItsTitleAndClearsTheCacheOnLeaving() throws Exception {
		WelcomePage home = start();
		QuranListsTest.press(home, R.id.readQuran);
		// The controller is kept so the lifecycle steps can be run one at a time below.
		ActivityController<Mp3> controller = Robolectric.buildActivity(Mp3.class, shadowOf(home).getNextStartedActivity()).setup();
		Mp3 page = controller.get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals("Read Quran", page.getActionBar().getTitle());
		assertEquals(Constants.Read_Quran, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getDomStorageEnabled());
		assertTrue(web.getSettings().getUseWideViewPort());
		// A one-element array lets the anonymous callback count destroy calls for this page.
		final int[] destroyed = {0};
		page.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) { destroyed[0]++; }
		});
		// Pausing alone clears the WebView's history and finishes the page, yet the destroy count
		// stays 0 until stop and destroy run.
		controller.pause();
		assertTrue(shadowOf(web).wasClearHistoryCalled());
		assertTrue(page.isFinishing());
		assertEquals(0, destroyed[0]);
		controller.stop().destroy();
		assertEquals(1, destroyed[0]);
		assertEquals("", errors());
	}

	@Test
	public void aLoadErrorToastsAndClosesAndTheMenuLeadsBackOrHome() throws Exception {
		WelcomePage home = start();
		QuranListsTest.press(home, R.id.hijri);
		Mp3 page = follow(home, Mp3.class);
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals("Hijri Calendar", page.getActionBar().getTitle());
		// Code -2 is WebViewClient.ERROR_HOST_LOOKUP; any reported load error should toast and
		// close the page.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", Constants.Hijri_Calender);
		assertEquals("Error! Site is down. Try later!", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());

		QuranListsTest.press(home, R.id.live);
		Mp3 live = follow(home, Mp3.class);
		// The menu's back item closes the page without starting another screen.
		shadowOf(live).clickMenuItem(R.id.back);
		assertTrue(live.isFinishing());
		QuranListsTest.press(home, R.id.mpp3);
		assertUp(follow(home, Mp3.class));
	}
}
