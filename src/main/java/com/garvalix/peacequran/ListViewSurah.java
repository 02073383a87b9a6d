package com.garvalix.peacequran;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * List view that asks its EndlessListener for more rows once the last row scrolls into view,
 * showing the footer view while the load runs.
 */
public class ListViewSurah<T> extends ListView implements AbsListView.OnScrollListener {

	private EndlessListener listener;
	private boolean isLoading;
	private View footer;
	private ArrayAdapter<T> adapter;
	Exception_Handler Error_Handler = new Exception_Handler();
	public ListViewSurah(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public ListViewSurah(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public ListViewSurah(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setListener(EndlessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		try {

			// With no adapter or no rows there is nothing to scroll past, so no load is requested.
			if ((getAdapter() == null) || (getAdapter().getCount() == 0)) {
				return;
			}

			// check if need to load new data
			int loadedItems = firstVisibleItem + visibleItemCount;
			// The last row is visible when first plus visible reaches the total, e.g. 10 + 8 >=
			// 18. isLoading keeps this to one request until addNewData runs.
			if ((loadedItems >= totalItemCount) && !isLoading) {
				addFooterView(footer);
				isLoading = true;
				listener.loadData();
			}

		} catch (Exception e) {
			String Error = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Error_Handler.Report_Exception(e.toString(), Error + " of LIstviewActivity.java");

		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void setLoadingView(int resId) {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footer = ((inflater.inflate(resId, null)));
		this.addFooterView(footer);
	}

	public void setAdapter(ArrayAdapter<T> adapter) {

		super.setAdapter(adapter);
		this.adapter = adapter;
		isLoading = false;
		// remove loading view after adapter populated
		this.removeFooterView(footer);
	}

	/**
	 * Must follow every loadData call, since it resets isLoading and allows the next load. An
	 * empty page means the rows are used up, so no further load is asked for until setAdapter.
	 */
	public void addNewData(ArrayList<T> data) {
		// remove loading view
		this.removeFooterView(footer);
		// add new data
		adapter.addAll(data);
		adapter.notifyDataSetChanged();
		isLoading = data.isEmpty();
	}

	public interface EndlessListener {
		public void loadData();
	}
	/**
	 * Returns the current listener.
	 */
	public EndlessListener getListener() {
		return listener;
	}
}
