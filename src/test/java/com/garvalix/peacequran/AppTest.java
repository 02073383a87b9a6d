package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs the app from its start under Robolectric, following the intents its screens start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void runLoadersInPlace() {
		// The AsyncTask loaders run their background part at once; onPostExecute waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** SplashScreen, once its loader has run, and the home screen it opened. */
	protected static WelcomePage start() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		idle();
		return follow(splash, WelcomePage.class);
	}

	/** The screen that 'from' started last, built from that intent. */
	protected static <A extends Activity> A follow(Activity from, Class<A> screen) {
		return open(screen, shadowOf(from).getNextStartedActivity());
	}

	/** The screen that this intent names, built from it. */
	protected static <A extends Activity> A open(Class<A> screen, Intent next) {
		assertEquals(screen.getName(), next.getComponent().getClassName());
		A activity = Robolectric.buildActivity(screen, next).setup().get();
		idle();
		return activity;
	}

	/** Up in the screen's action bar closes it and returns to the home screen, clearing those above. */
	protected static void assertUp(Activity screen) {
		shadowOf(screen).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(screen).getNextStartedActivity();
		assertEquals(WelcomePage.class.getName(), up.getComponent().getClassName());
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(screen.isFinishing());
	}

	/** The one number that this query reads for this id from the app's database. */
	protected static int number(String query, String id) {
		Cursor cursor = SplashScreen.database.rawQuery(query, new String[] {id});
		cursor.moveToFirst();
		int number = cursor.getInt(0);
		cursor.close();
		return number;
	}

	/** What Exception_Handler wrote to PQ_Error_Log.txt; "" when nothing. */
	protected static String errors() throws Exception {
		File log = new File(Environment.getExternalStorageDirectory(), "PQ_Error_Log.txt");
		return log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8") : "";
	}
}
