/*
 * Covers the home buttons, the Surah and Juz lists, and the bookmark list under Robolectric. It
 * also holds helpers that the other tests call: these reach screens through their home buttons,
 * and they drive list rows through the adapter rather than through drawn views. Bookmarks are
 * checked both in the list's toasts and dialogs and in the Marked column of the Surah table.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuranListsTest extends AppTest {

	/** The home screen's button with this word, pressed. */
	static void press(WelcomePage home, int button) {
		// The click runs the button's handler; callers then read the intent it started from the
		// home screen's shadow.
		home.findViewById(button).performClick();
	}

	/** The Al-Quran screen, reached from the app's start through its home button. */
	static Al_Quran quran() {
		WelcomePage home = start();
		press(home, R.id.quran);
		return follow(home, Al_Quran.class);
	}

	static String row(ListView list, int position, int view) {
		// Builds a fresh row with no recycled view, so it shows the adapter's data even when the
		// list was never laid out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(view)).getText().toString();
	}

	static void tap(ListView list, int position) {
		// Clicks with the fresh row as the view and the position as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void longPress(ListView list, int position) {
		// Calls the listener directly with a null view, so the listener must work from the
		// position alone.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
	}

	static int marked(String id) {
		// Reads 1 once the surah is bookmarked and 0 after the bookmark is deleted.
		return number("select Marked from Surah where _id=?", id);
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		WelcomePage home = start();
		// The last two buttons both open Mp3 and differ only in their extras.
		int[] buttons = {R.id.quran, R.id.bookmark, R.id.sahihBukhari, R.id.sahihMuslim, R.id.compass, R.id.readQuran, R.id.qurbani};
		Class<?>[] screens = {Al_Quran.class, Bookmark.class, Sahi_Bukhari.class, Sahi_Muslim.class, Compass.class, Mp3.class, Mp3.class};
		for (int i = 0; i < buttons.length; i++) {
			press(home, buttons[i]);
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (buttons[i] == R.id.compass)
				assertEquals("1", intent.getStringExtra("Orientation"));
			if (buttons[i] == R.id.readQuran) {
				assertEquals("Read Quran", intent.getStringExtra("Title"));
				assertEquals(Constants.Read_Quran, intent.getStringExtra("Link"));
			}
			if (buttons[i] == R.id.qurbani)
				assertEquals(Constants.Qurbani, intent.getStringExtra("Link"));
		}
		assertEquals("", errors());
	}

	@Test
	public void surahListShowsEverySurahAndOpensTheTappedOne() throws Exception {
		Al_Quran quran = quran();
		ListView list = (ListView) quran.findViewById(R.id.listView1);
		// There are 114 rows with ids equal to position + 1, so tapping position 111 sends
		// Surah_ID 112.
		assertEquals(114, list.getAdapter().getCount());
		assertEquals("1:", row(list, 0, R.id.textView1));
		assertEquals("Al-Fatiha", row(list, 0, R.id.label));
		assertEquals("\tMakki-7 verses", row(list, 0, R.id.value));
		assertEquals("Al-Baqarah", row(list, 1, R.id.label));
		tap(list, 111);
		assertEquals("112", shadowOf(quran).getNextStartedActivity().getStringExtra("Surah_ID"));
		assertEquals("", errors());
	}

	@Test
	public void longPressBookmarksAndSwallowsTheTapThatFollows() throws Exception {
		Al_Quran quran = quran();
		ListView list = (ListView) quran.findViewById(R.id.listView1);
		// A long press at position 17 marks surah 18. The tap that follows it is swallowed and
		// starts nothing, and only the second tap opens the surah.
		longPress(list, 17);
		assertEquals(1, marked("18"));
		assertEquals("Surah Bookmarked!", ShadowToast.getTextOfLatestToast());
		tap(list, 17);
		assertNull(shadowOf(quran).getNextStartedActivity());
		tap(list, 17);
		assertEquals("18", shadowOf(quran).getNextStartedActivity().getStringExtra("Surah_ID"));
		assertEquals("", errors());
	}

	@Test
	public void juzTabListsEveryJuzAndOpensTheTappedOne() throws Exception {
		Al_Quran quran = quran();
		// Selecting tab 1 runs onTabSelected, which moves the pager; idle lets the Juz page load
		// its rows.
		quran.getActionBar().setSelectedNavigationItem(1);
		idle();
		assertEquals("Juz", quran.getActionBar().getSelectedTab().getText());
		ListView list = (ListView) quran.findViewById(R.id.listView2);
		assertEquals(30, list.getAdapter().getCount());
		assertEquals("Juzu' 1 : ", row(list, 0, R.id.textView1));
		assertEquals("Alif Lam Mim", row(list, 0, R.id.label));
		assertEquals("Al-Fatiha 1 - Al-Baqarah 141", row(list, 0, R.id.value));
		tap(list, 29);
		Intent intent = shadowOf(quran).getNextStartedActivity();
		assertEquals(DisplayJuz.class.getName(), intent.getComponent().getClassName());
		assertEquals("30", intent.getStringExtra("Juz_ID"));
		assertEquals("", errors());
	}

	@Test
	public void bookmarksListOpensAndDeletesTheMarkedSurahs() throws Exception {
		WelcomePage home = start();
		press(home, R.id.bookmark);
		Bookmark empty = follow(home, Bookmark.class);
		ListView list = (ListView) empty.findViewById(R.id.listView1);
		// With no bookmarks, the list holds a single placeholder row.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("No Result Found!", row(list, 0, R.id.label));

		press(home, R.id.quran);
		ListView surahs = (ListView) follow(home, Al_Quran.class).findViewById(R.id.listView1);
		// Marks surahs 36 and 112; the bookmark list shows them in surah order, so Ya-Sin comes
		// first.
		longPress(surahs, 35);
		longPress(surahs, 111);
		press(home, R.id.bookmark);
		Bookmark bookmark = follow(home, Bookmark.class);
		list = (ListView) bookmark.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Ya-Sin", row(list, 0, R.id.label));
		tap(list, 1);
		assertEquals("112", shadowOf(bookmark).getNextStartedActivity().getStringExtra("Surah_ID"));

		// The long click returns true, which consumes it, and asks before deleting. The negative
		// button keeps the mark at 1; the positive one clears it to 0 and closes the screen.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Do you want to Delete the Bookmark?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, marked("36"));
		longPress(list, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, marked("36"));
		assertTrue(bookmark.isFinishing());
		// The closing screen starts a new Bookmark, which now lists only the remaining surah.
		list = (ListView) follow(bookmark, Bookmark.class).findViewById(R.id.listView1);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Al-Ikhlas", row(list, 0, R.id.label));
		assertEquals("", errors());
	}

	@Test
	public void upReturnsToTheHomeScreen() throws Exception {
		WelcomePage home = start();
		press(home, R.id.quran);
		assertUp(follow(home, Al_Quran.class));
		press(home, R.id.bookmark);
		assertUp(follow(home, Bookmark.class));
	}

	@Test
	public void listsWithoutADatabaseToastAndReport() throws Exception {
		start();
		// The database is removed after start, so both lists load with none. Each adapter ends
		// empty, a toast appears, and the log names generateData of both list files.
		SplashScreen.database = null;
		Al_Quran quran = Robolectric.buildActivity(Al_Quran.class).setup().get();
		idle();
		assertEquals(0, ((ListView) quran.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals(0, ((ListView) quran.findViewById(R.id.listView2)).getAdapter().getCount());
		assertEquals("Database isnt accessible, please retry.", ShadowToast.getTextOfLatestToast());
		assertTrue(errors().contains("generateData of Surah.java"));
		assertTrue(errors().contains("generateData of Juzz.java"));
	}
}
