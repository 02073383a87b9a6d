/*
 * Reads surahs and juz through DisplaySurah and DisplayJuz under Robolectric. It checks the verse
 * rows their adapters build, and the paging that appends rows once the list reaches its last one.
 * It also checks the translation and language choices made in the menu dialogs: these are written
 * to Translation_Language when the screen is left by back or up, but not by the menu's back item.
 * Finally it checks the extras the search button sends to Search_Activity, and that an empty field
 * starts nothing.
 */
package com.garvalix.peacequran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReadingTest extends AppTest {

	static DisplaySurah openSurah(int position) {
		Al_Quran quran = QuranListsTest.quran();
		QuranListsTest.tap((ListView) quran.findViewById(R.id.listView1), position);
		return follow(quran, DisplaySurah.class);
	}

	static Trans_Lang verse(ListView list, int position) {
		return (Trans_Lang) list.getAdapter().getItem(position);
	}

	static TextView shown(ListView list, int position, int view) {
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(view);
	}

	@Test
	public void surahShowsItsNameAndLabelledVersesWithTheCheckedTranslations() throws Exception {
		DisplaySurah surah = openSurah(0);
		assertEquals("\"Al-Fatiha\"", ((TextView) surah.findViewById(R.id.SurahName)).getText().toString());
		ListView list = (ListView) surah.findViewById(R.id.SurahListView);
		// Al-Fatiha has 7 verses, and each one's label reads "[surah:verse]" followed by three
		// spaces.
		assertEquals(7, surah.adapter.getCount());
		assertEquals("[1:1]   ", verse(list, 0).ayat_number);
		assertEquals("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", verse(list, 0).Arabic);
		assertEquals("[1:7]   ", verse(list, 6).ayat_number);
		// Each translation text starts with its bracketed name and ends with a newline; Pickthall
		// is not chosen, so its view is GONE.
		assertEquals("[Sahi-International]\n[All] praise is [due] to Allah, Lord of the worlds -\n", verse(list, 1).Sahih_International);
		assertEquals(View.VISIBLE, shown(list, 1, R.id.Sahi_Inter).getVisibility());
		assertEquals(View.GONE, shown(list, 1, R.id.Pickthall).getVisibility());
		// The bundled data has no verses for surah 3, so its adapter is empty.
		assertEquals(0, openSurah(2).adapter.getCount());
		assertEquals("", errors());
	}

	/** Gives surah 2 (Al-Baqarah) 25 verses in Arabic and in Sahih International, the stored choice. */
	static void addVerses() {
		// start opens SplashScreen.database; each verse is then inserted once for language "7" and
		// once for language "1".
		start();
		for (int n = 1; n <= 25; n++)
			for (String language : new String[] {"7", "1"})
				SplashScreen.database.execSQL("insert into Ayyat_Translation_Language values (?, ?, ?, 2, 1)",
						new Object[] {"verse " + n + " (" + language + ")", language, n});
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() throws Exception {
		addVerses();
		DisplaySurah surah = openSurah(1);
		ListView list = (ListView) surah.findViewById(R.id.SurahListView);
		// The first load shows 20 of the 25 verses. Selecting row 19, the last one, and idling
		// appends the other 5, ending at [2:25].
		assertEquals(20, surah.adapter.getCount());
		list.setSelection(19);
		idle();
		assertEquals(25, surah.adapter.getCount());
		assertEquals("[2:25]   ", verse(list, 24).ayat_number);
		list.setSelection(24);
		idle();
		// Confirming the dialog with no box changed reloads from the first page, so the count
		// falls back to 20 until the end is reached again.
		choose(surah, R.id.Translation);
		assertEquals(20, surah.adapter.getCount());
		list.setSelection(19);
		idle();
		assertEquals(25, surah.adapter.getCount());
		assertEquals("", errors());
	}

	/** Ticks the boxes at these places of the dialog that the menu item opens, then OK. */
	static void choose(android.app.Activity screen, int menuItem, int... boxes) {
		// idle lets the dialog show; each item click toggles the box at that place before OK
		// applies the choice.
		shadowOf(screen).clickMenuItem(menuItem);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int box : boxes)
			dialog.getListView().performItemClick(null, box, box);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static int enabled(String id) {
		// Reads 1 for a translation or language that is switched on and 0 for one that is off.
		return number("select IsEnabled from Translation_Language where TransLation_Language_ID=?", id);
	}

	@Test
	public void chosenTranslationsRebuildTheRowsAndBackSavesThem() throws Exception {
		DisplaySurah surah = openSurah(111);
		ListView list = (ListView) surah.findViewById(R.id.SurahListView);
		assertEquals("", verse(list, 1).Pickthall);
		// Box 2 of Translation and box 4 of Languages add Pickthall and Bangla to surah 112's
		// rows.
		choose(surah, R.id.Translation, 2);
		choose(surah, R.id.Languages, 4);
		// The 4 verses now take 5 rows; the first has no verse label, which moves verse 1 to
		// position 1.
		assertEquals(5, surah.adapter.getCount());
		assertEquals("", verse(list, 0).ayat_number);
		assertEquals("[112:1]   ", verse(list, 1).ayat_number);
		assertEquals("[Pickthall]\nSay: He is Allah, the One!\n", verse(list, 1).Pickthall);
		assertEquals("[Bangla]\nবলুন, তিনি আল্লাহ, এক,", verse(list, 1).Bangla);
		assertEquals(View.VISIBLE, shown(list, 1, R.id.Pickthall).getVisibility());
		assertEquals(View.VISIBLE, shown(list, 1, R.id.Bangla).getVisibility());
		// Back writes the choices: ids 3 and 12 are now on, 1 and 7 stay on, and 8 reads 0.
		surah.onBackPressed();
		assertEquals(1, enabled("3"));
		assertEquals(1, enabled("12"));
		assertEquals(1, enabled("1"));
		assertEquals(0, enabled("8"));
		assertEquals(1, enabled("7"));

		// A new screen reads the saved choices, so both boxes start ticked and surah 1 shows
		// Bangla.
		DisplaySurah again = openSurah(0);
		assertTrue(again.Translation_selections[2]);
		assertTrue(again.Languages_selections[4]);
		assertEquals("[Bangla]\nশুরু করছি আল্লাহর নামে যিনি পরম করুণাময়, অতি দয়ালু।",
				verse((ListView) again.findViewById(R.id.SurahListView), 0).Bangla);
		assertEquals("", errors());
	}

	@Test
	public void menuBackClosesWithoutSavingAndUpSavesOnTheWayHome() throws Exception {
		DisplaySurah surah = openSurah(0);
		// Box 0 unticks id 1. The menu's back item leaves it saved as 1, while up saves it as 0.
		choose(surah, R.id.Translation, 0);
		shadowOf(surah).clickMenuItem(R.id.back);
		assertTrue(surah.isFinishing());
		assertEquals(1, enabled("1"));
		DisplaySurah again = openSurah(0);
		choose(again, R.id.Translation, 0);
		assertUp(again);
		assertEquals(0, enabled("1"));
		assertEquals("", errors());
	}

	@Test
	public void juzShowsItsArabicVersesAndTheChosenLanguages() throws Exception {
		Al_Quran quran = QuranListsTest.quran();
		QuranListsTest.tap((ListView) quran.findViewById(R.id.listView2), 29);
		DisplayJuz juz = follow(quran, DisplayJuz.class);
		assertEquals("\"Amma\"", ((TextView) juz.findViewById(R.id.JuzuName)).getText().toString());
		ListView list = (ListView) juz.findViewById(R.id.JuzListView);
		// Juz 30's first row carries the juz heading, so the verse text starts at position 1 with
		// a leading newline.
		assertEquals(5, juz.adapter.getCount());
		assertEquals("\nقُلْ هُوَ اللَّهُ أَحَدٌ", verse(list, 1).Arabic);
		choose(juz, R.id.Languages, 0);
		// The dialog's rows read the text with getBlob, which keeps the stored string's NUL.
		assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ", verse(list, 1).Arabic.trim());
		assertEquals("[Urdu]\nمعبود برحق جو بےنیاز ہے", verse(list, 2).Urdu.trim());
		assertEquals(View.VISIBLE, shown(list, 2, R.id.Urdu).getVisibility());
		// Juz rows hide the verse label.
		assertEquals(View.GONE, shown(list, 2, R.id.ayat_number).getVisibility());
		// A juz search sends its own Juz_ID and "%" for Surah_ID, the reverse of a surah search.
		Intent search = search(juz, "Allah");
		assertEquals("30", search.getStringExtra("Juz_ID"));
		assertEquals("%", search.getStringExtra("Surah_ID"));
		QuranListsTest.tap((ListView) quran.findViewById(R.id.listView2), 1);
		DisplayJuz none = follow(quran, DisplayJuz.class);
		// The bundled data holds no verses for juz 2, so its rebuilt list is empty.
		choose(none, R.id.Translation);
		assertEquals(0, none.adapter.getCount());
		assertEquals("", errors());
	}

	/** Types the keyword into the search field and presses the button beside it. */
	static Intent search(android.app.Activity screen, String keyword) {
		EditText field = (EditText) screen.findViewById(R.id.search);
		field.setText(keyword);
		((android.view.ViewGroup) field.getParent()).getChildAt(1).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void searchKeyOpensTheSearchWithinTheSurahOrJuzAndIgnoresAnEmptyField() throws Exception {
		DisplaySurah surah = openSurah(111);
		// An empty keyword starts no activity, so the shadow returns null.
		assertNull(search(surah, ""));
		Intent search = search(surah, "Allah");
		assertEquals(Search_Activity.class.getName(), search.getComponent().getClassName());
		assertEquals("Allah", search.getStringExtra("SearchKeyword"));
		assertEquals("112", search.getStringExtra("Surah_ID"));
		assertEquals("%", search.getStringExtra("Juz_ID"));
		// A Quran search sends Book_ID 1, while Bukhari's sends 3.
		assertEquals("1", search.getStringExtra("Book_ID"));
		assertEquals("", errors());
	}
}
