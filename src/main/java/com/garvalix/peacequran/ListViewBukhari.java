package com.garvalix.peacequran;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The endless list of ListViewSurah for the String rows of DisplaySahi and DisplayMuslim.
 */
public class ListViewBukhari extends ListViewSurah<String> {

	public ListViewBukhari(Context context) {
		super(context);
	}

	public ListViewBukhari(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewBukhari(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
