/*
 * Shows a list of Optione entries, one text row per entry with that entry's value. setOptions
 * replaces the list and refreshes the view. getView inflates a row or reuses a recycled one
 * through the ViewHolder kept in its tag, and the holder's bind reads the option at the row's
 * position.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.Optione;

import java.util.ArrayList;
import java.util.List;

public class PersonalStatusInfoChooseAdapter extends BaseAdapter {
    private Context context;
    private List<Optione> options;
    ViewHolder holder;
    public PersonalStatusInfoChooseAdapter(Context context) {
        this.context = context;
        this.options = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // options is created in the constructor and afterwards only cleared or filled, so the null
        // branch does not arise from this class.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_status_info_choose_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public void setOptions(List<Optione> options) {
        // A null or empty list is ignored, so the earlier options stay on screen; otherwise the
        // adapter's own list is refilled rather than replaced.
        if (options != null && options.size() > 0) {
            this.options.clear();
            this.options.addAll(options);
            this.notifyDataSetChanged();
        }
    }

    public class ViewHolder {
        @BindView(R.id.choose_item)
        TextView tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            tv.setText(options.get(position).getValue());
        }
    }


}
