/*
 * Builds a pager of two pages, Surah at position 0 and Juz at 1, and links it both ways to two
 * action-bar tabs in the same order. A tab press moves the pager, and a swipe selects the matching
 * tab. A failure during setup is reported to Exception_Handler rather than ending the screen.
 */
package com.garvalix.peacequran;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

/**
 * Hosts the Surah and Juz lists in a ViewPager, with an action-bar tab for each.
 */
public class Al_Quran extends FragmentActivity implements ActionBar.TabListener {
	/**
	 * Set in onCreate and read by onTabSelected, so it must be assigned before any tab is added or
	 * selected.
	 */
	ViewPager viewPager;
	Exception_Handler Error_Handler = new Exception_Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_al__quran);
		try {
			final ActionBar actionBar = getActionBar();
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tabbar));
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			viewPager = (ViewPager) findViewById(R.id.pager);
			viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
				@Override
				public Fragment getItem(int position) {
					// Any position other than 0 gives Juz; the tab order below must match these
					// positions.
					return (position == 0) ? new Surah() : new Juz();
				}

				@Override
				public int getCount() {
					// Must equal the number of tabs added below, or a swipe would select a tab
					// that does not exist.
					return 2;
				}
			});
			// Swiping the pager selects the matching tab.
			viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					actionBar.setSelectedNavigationItem(position);
				}
			});
			actionBar.addTab(actionBar.newTab().setText("Surah").setTabListener(this));
			actionBar.addTab(actionBar.newTab().setText("Juz").setTabListener(this));
		} catch (Exception e) {
			// The anonymous class's enclosing method gives "onCreate", so the report reads
			// "onCreate of Al_Quran.java".
			String Task_name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Task_name + " of Al_Quran.java");
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up returns false for every item but home, which then falls through to the default
		// handling.
		return WelcomePage.Up(this, item) || super.onOptionsItemSelected(item);
	}
}
