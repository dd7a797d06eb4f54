/*
 * Adapter for the search results list, reusing the FAQ row layout. HelpCenterSearchActivity calls
 * setItems after each filter pass, and the adapter copies the matches into its own list and
 * redraws. Rows recycle through a ViewHodler kept in each view's tag; getView resets the holder's
 * position before bindData sets the title.
 */
package com.pellatec.smallcredit.ui.activities.helpcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.FaqBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索界面中的列表显示结果的适配
 */
public class SearchListViewAdapter extends BaseAdapter {

    private List<FaqBean> items;
    private Context context;
    private ViewHodler holder;

    public SearchListViewAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, so ids shift whenever the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.helpcenter_listview_item,null);
            holder = new ViewHodler(convertView, position);
            convertView.setTag(holder);
        }else {
            holder = (ViewHodler) convertView.getTag();
            holder.position = position;
        }
        holder.bindData();
        return convertView;
    }

    /**
     * Because the list is copied, the activity may clear its own results list afterwards without
     * emptying the rows shown.
     */
    public void setItems(List<FaqBean> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class ViewHodler {

        @BindView(R.id.helpcenter_listview_item_tv)
        TextView tv;
        private int position;

        public ViewHodler(View itemView, int position) {
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        public void bindData(){
            // Writes the title only when the list has entries; otherwise the row keeps whatever
            // text it had.
            if (items.size()>0){
                tv.setText(items.get(position).getTitle());
            }
        }
    }
}
