/*
 * Supplies the rows for the analysis detail list. setItems replaces the contents of the single
 * list created in the constructor and notifies the list view, which then calls getCount and
 * getView. getView inflates a row only when no recycled view is offered, and it keeps the row's
 * ViewHolder in the view's tag so a reused row keeps its bound views. ViewHolder.bind reads the
 * item at the row's index from the adapter's list.
 */
package com.pellatec.smallcredit.ui.activities.analysisofresults.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.AnalysisResultDetailsBean;
import com.pellatec.smallcredit.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalysisResultDetailsAdapter extends BaseAdapter {

	private Context context;
	private List<AnalysisResultDetailsBean> items;

	public AnalysisResultDetailsAdapter(Context context) {
		this.context = context;
            items = new ArrayList<AnalysisResultDetailsBean>();
	}

	@Override
	public int getCount() {
		// items is created in the constructor, so this is its size, which is 0 until setItems adds
		// entries.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}
	
	ViewHolder currentHolder = null;

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		if(convertView == null) {
			// The row is inflated without a parent, so layout parameters declared on the row's
			// root in XML have no parent to apply to.
			convertView = LayoutInflater.from(context).inflate(R.layout.analysis_result_details_item, null);
			currentHolder = new ViewHolder(convertView);
			convertView.setTag(currentHolder);
		} else {
			// Every recycled view offered here was inflated by this method and tagged with its
			// holder, so the cast holds.
			currentHolder = (ViewHolder) convertView.getTag();
		}
		currentHolder.bind(index);
		return convertView;
	}

	public class ViewHolder {
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);

		}

		@BindView(R.id.analysis_results_details_item_detail)
		TextView details;
		@BindView(R.id.analysis_results_details_item_icon)
		ImageView icon;
		@BindView(R.id.analysis_results_details_item_title)
		TextView title;

		public void bind(int index) {
			// index comes from the list view and is below getCount, so it stays within the current
			// items.
			details.setText(items.get(index).getDetail());
			title.setText(items.get(index).getTitle());
			icon.setImageResource(KeyboardUtil.getDrawableId(context, items.get(index).getIcon()));
		}
	}
	
	public void setItems(List<AnalysisResultDetailsBean> results){
		// The list is cleared and refilled in place rather than replaced, so holders keep reading
		// the same list object. A null results list makes addAll throw after the clear has already
		// emptied the rows.
		items.clear();
		items.addAll(results);
		notifyDataSetChanged();
	}
}
