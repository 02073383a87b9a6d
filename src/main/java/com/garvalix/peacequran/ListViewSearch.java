package com.garvalix.peacequran;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The endless list of ListViewSurah for the SearchClass rows of Search_Activity and Advanced_Search.
 */
public class ListViewSearch extends ListViewSurah<SearchClass> {

	public ListViewSearch(Context context) {
		super(context);
	}

	public ListViewSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewSearch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
