/*
 * Tests the app's database start-up. The splash screen must leave a Surah table holding 114 rows
 * for Book_ID 1 and then hand over to WelcomePage. Running DBHelper.createDataBase again over an
 * existing database must keep data written earlier, shown here by a bookmark flag.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@Test
	public void splashOpensTheDatabaseThenTheHomeScreen() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		idle();
		Cursor cursor = SplashScreen.database.rawQuery("select count(*) from Surah where Book_ID=1", null);
		cursor.moveToFirst();
		assertEquals(114, cursor.getInt(0));
		assertTrue(splash.isFinishing());
		follow(splash, WelcomePage.class);
		assertEquals("", errors());
	}

	@Test
	public void anExistingDatabaseKeepsItsBookmarks() throws Exception {
		start();
		ContentValues marked = new ContentValues();
		marked.put("Marked", 1);
		// Marks surah row 2 through the splash screen's own helper, so the change is in the
		// existing database.
		SplashScreen.DatabaseHelper.getWritableDatabase().update("Surah", marked, "_id=?", new String[] {"2"});
		// The handle is closed before a second helper opens the same database.
		SplashScreen.DatabaseHelper.close();
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		// Because Marked still reads 1 afterwards, createDataBase must not have replaced the
		// existing file.
		helper.createDataBase();
		Cursor cursor = helper.openDataBase().rawQuery("select Marked from Surah where _id=2", null);
		cursor.moveToFirst();
		assertEquals(1, cursor.getInt(0));
	}
}
