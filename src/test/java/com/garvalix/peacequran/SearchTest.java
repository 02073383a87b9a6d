/*
 * Robolectric tests of the search screens. A keyword search started from surah 111 fills a paged
 * list, and scrolling loads further rows. Queries submitted in the action-bar SearchView either
 * refresh the keyword results or, in "surah:verse" form, finish the screen and open
 * Advanced_Search. Each test also checks the toast's result count and that errors() is empty.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

	/** Text read with getBlob keeps the stored string's NUL, as on Android; dropped here. */
	static String text(String read) {
		// Stripping the NUL lets the read values compare equal to plain string literals.
		return read.replace("\0", "");
	}

	static String keyword(Activity screen) {
		return ((TextView) screen.findViewById(R.id.Keyword)).getText().toString();
	}

	/** Types the query into the screen's action-bar SearchView and submits it. */
	static void query(Activity screen, int item, String query) {
		((SearchView) screen.getWindow().getDecorView().findViewById(item)).setQuery(query, true);
		// Idling runs the submitted query's work, and any activity it starts, before the caller
		// asserts.
		idle();
	}

	@Test
	public void keywordSearchInASurahListsTheLabelledMatches() throws Exception {
		DisplaySurah surah = ReadingTest.openSurah(111);
		Search_Activity search = open(Search_Activity.class, ReadingTest.search(surah, "Allah"));
		assertEquals("Results for 'Allah'", keyword(search));
		// The toast reports 21 matches, but the adapter holds only 20, so this is a first page;
		// the next test loads the 21st row by scrolling.
		assertEquals(20, search.adapter.getCount());
		assertEquals("21 Results Found!", ShadowToast.getTextOfLatestToast());
		// Descriptions read "[Quran] <surah> :<verse>", and verse 0 is the opening bismillah line.
		assertEquals("[Quran] Al-Ikhlas :0", text(search.adapter.getItem(0).getDescription()));
		assertEquals("In the name of Allah, the Entirely Merciful, the Especially Merciful.",
				text(search.adapter.getItem(0).getContents()));
		assertEquals("", errors());
	}

	@Test
	public void scrollingLoadsTheNextPageAndTheSearchViewSearchesAgain() throws Exception {
		Search_Activity search = open(Search_Activity.class, ReadingTest.search(ReadingTest.openSurah(111), "Allah"));
		((ListView) search.findViewById(R.id.SurahListView)).setSelection(19);
		// Selecting row 19, the last of the first page, makes the list load the next page once
		// idle.
		idle();
		assertEquals(21, search.adapter.getCount());
		query(search, R.id.search, "O");
		// Submitting "O" leaves the 21 rows in place, while "begotten" below replaces them with 4.
		assertEquals(21, search.adapter.getCount());
		query(search, R.id.search, "begotten");
		assertEquals("Results for 'begotten'", keyword(search));
		assertEquals(4, search.adapter.getCount());
		assertEquals("4 Results Found!", ShadowToast.getTextOfLatestToast());
		assertEquals("[Quran] Al-Ikhlas :3", text(search.adapter.getItem(0).getDescription()));
		assertNull(shadowOf(search).getNextStartedActivity());
		assertUp(search);
		assertEquals("", errors());
	}

	@Test
	public void verseLookupShowsTheArabicVerseOrNone() throws Exception {
		Search_Activity search = open(Search_Activity.class, ReadingTest.search(ReadingTest.openSurah(111), "Allah"));
		query(search, R.id.search, "112:1");
		// A "surah:verse" query finishes the keyword screen instead of refreshing it.
		assertTrue(search.isFinishing());
		Advanced_Search verse = follow(search, Advanced_Search.class);
		assertEquals("Results for '112:1'", keyword(verse));
		assertEquals(1, verse.adapter.getCount());
		assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ", text(verse.adapter.getItem(0).getContents()));
		assertEquals("[Quran] Al-Ikhlas :1", text(verse.adapter.getItem(0).getDescription()));
		assertEquals("1 Result Found!", ShadowToast.getTextOfLatestToast());

		// A "%" in the verse position lists the whole surah, five rows from verse 0 to verse 4.
		query(verse, R.id.search, "112:%");
		Advanced_Search surah = follow(verse, Advanced_Search.class);
		assertEquals(5, surah.adapter.getCount());
		assertEquals("[Quran] Al-Ikhlas :4", text(surah.adapter.getItem(4).getDescription()));
		// Advanced_Search words its toast "Result" whatever the count, unlike Search_Activity's
		// "Results".
		assertEquals("5 Result Found!", ShadowToast.getTextOfLatestToast());

		query(surah, R.id.search, "112:9");
		Advanced_Search none = follow(surah, Advanced_Search.class);
		assertEquals(0, none.adapter.getCount());
		assertEquals("0 Result Found!", ShadowToast.getTextOfLatestToast());
		query(none, R.id.search, "Allah");
		// A plain keyword submitted from Advanced_Search goes back to Search_Activity, and it
		// reports 44 matches here against 21 before.
		Search_Activity all = follow(none, Search_Activity.class);
		assertEquals("44 Results Found!", ShadowToast.getTextOfLatestToast());
		assertUp(none);
		assertEquals("", errors());
	}
}
