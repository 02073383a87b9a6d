package com.garvalix.peacequran;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The endless list of ListViewSurah for the Trans_Lang rows of DisplayJuz.
 */
public class ListViewJuzu extends ListViewSurah<Trans_Lang> {

	public ListViewJuzu(Context context) {
		super(context);
	}

	public ListViewJuzu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewJuzu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
