/*
 * Grid adapter that shows one FAQ category name per cell. setItems copies the given list into the
 * adapter's own list and triggers a redraw. getView recycles cells by keeping a ViewHolder in each
 * view's tag, updating its position and calling bindData, which reads the name from the adapter's
 * list through the inner class.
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
import com.pellatec.smallcredit.model.FaqClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 *  帮助中心选项的查看适配器
 *
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;

    private List<FaqClassifyBean> items;

    /**
     * Overwritten on every getView call, so it only refers to the most recently bound holder.
     */
    private ViewHolder holder;

    public GridViewAdapter(Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.helpecenter_gridview_item,null);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        holder.bindData();
        return convertView;
    }

    /**
     * Copying means later changes to the caller's list do not reach the grid.
     */
    public void setItems(List<FaqClassifyBean> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class ViewHolder {

        @BindView(R.id.helpcenter_gridview_item_tv)
        TextView tv;
        private int position;

        public ViewHolder(View itemView, int position) {
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        public void bindData() {
            tv.setText(items.get(position).getName());
        }
    }
}
