/*
 * Walks both hadith books from the home screen against the bundled database. Each test lists
 * chapters, opens one, checks its hadith count and text, then runs a search and follows the
 * resulting intent to Search_Activity. Bukhari searches the whole book from its chapter list,
 * sending Book_ID 3; Muslim searches from within a chapter, sending that chapter's id as Surah_ID.
 * Both end with up to home and an empty error log.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HadithTest extends AppTest {

	@Test
	public void bukhariListsItsChaptersOpensOneAndSearchesTheBook() throws Exception {
		WelcomePage home = start();
		QuranListsTest.press(home, R.id.sahihBukhari);
		Sahi_Bukhari bukhari = follow(home, Sahi_Bukhari.class);
		ListView list = (ListView) bukhari.findViewById(R.id.listView3);
		// The bundled data holds two Bukhari chapters, numbered "1-" and "2-".
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1-", QuranListsTest.row(list, 0, R.id.textView1));
		assertEquals("Revelation", SearchTest.text(QuranListsTest.row(list, 0, R.id.label)).trim());
		assertEquals("2-", QuranListsTest.row(list, 1, R.id.textView1));
		QuranListsTest.tap(list, 1);
		DisplaySahi chapter = follow(bukhari, DisplaySahi.class);
		// The second row opens chapter 116, passed as Juz_ID, with its title in the action bar.
		assertEquals("116", chapter.getIntent().getStringExtra("Juz_ID"));
		assertEquals("Belief", chapter.getActionBar().getTitle());
		assertEquals(3, chapter.adapter.getCount());
		assertTrue(SearchTest.text(chapter.adapter.getItem(2)).startsWith("Narrated 'Abdullah bin 'Amr: The Prophet"));

		SearchTest.query(bukhari, R.id.BukhariSearch, "intention");
		Search_Activity search = follow(bukhari, Search_Activity.class);
		assertEquals("3", search.getIntent().getStringExtra("Book_ID"));
		// The toast reports the number of matches across the whole book, here one.
		assertEquals("1 Results Found!", ShadowToast.getTextOfLatestToast());
		assertEquals("[Sahi-Bukhari] Revelation :1", SearchTest.text(search.adapter.getItem(0).getDescription()));
		assertUp(bukhari);
		assertEquals("", errors());
	}

	@Test
	public void muslimChapterShowsItsHadithAndSearchesWithinIt() throws Exception {
		WelcomePage home = start();
		QuranListsTest.press(home, R.id.sahihMuslim);
		Sahi_Muslim muslim = follow(home, Sahi_Muslim.class);
		QuranListsTest.tap((ListView) muslim.findViewById(R.id.listView4), 0);
		DisplayMuslim chapter = follow(muslim, DisplayMuslim.class);
		assertEquals("The Book of Faith", chapter.getActionBar().getTitle());
		assertEquals(3, chapter.adapter.getCount());
		assertTrue(SearchTest.text(chapter.adapter.getItem(1)).startsWith("Anas reported that"));

		SearchTest.query(chapter, R.id.MuslimSearch, "believer");
		// The intent is read from the chapter's shadow first, so its extras can be checked before
		// open() builds the screen and confirms the target class.
		Intent within = org.robolectric.Shadows.shadowOf(chapter).getNextStartedActivity();
		assertEquals("117", within.getStringExtra("Surah_ID"));
		Search_Activity search = open(Search_Activity.class, within);
		assertEquals(2, search.adapter.getCount());
		assertEquals("[Sahi-Muslim] The Book of Faith :44", SearchTest.text(search.adapter.getItem(0).getDescription()));
		assertUp(chapter);
		assertEquals("", errors());
	}
}
