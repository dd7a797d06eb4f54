/*
 * List adapter that shows one FAQ title per row and uses the same recycling scheme as the grid.
 * Each row view carries its ViewHodler in its tag. getView resets the holder's position and calls
 * bindData, which reads the title from the adapter's own list.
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

public class ListViewAdapter extends BaseAdapter {

    private ViewHodler holder;

    private Context context;

    private List<FaqBean> items;

    public ListViewAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // items is set in the constructor and never reassigned, so this is just its size.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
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

    public void setItems(List<FaqBean> items){
        this.items.clear();
        // A null argument simply empties the list, so setItems(null) shows zero rows.
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Non-static so that bindData can read the outer adapter's items.
     */
    public class ViewHodler {

        @BindView(R.id.helpcenter_listview_item_tv)
        TextView tv;
        private int position;

        public ViewHodler(View itemView, int position) {
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        public void bindData(){
            tv.setText(items.get(position).getTitle());
        }
    }
}
