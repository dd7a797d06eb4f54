/*
 * Adapts a list of PrivateCustom entries to RecyclerView rows, each inflated from
 * item_custom_explain, with the entry's name as title and its describe text as description. The
 * adapter keeps its own ArrayList, which setCustomList refills before signalling a full refresh.
 */
package com.pellatec.smallcredit.ui.fragments.customexplain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.PrivateCustom;

import java.util.ArrayList;
import java.util.List;

public class CustomExplainAdapter extends RecyclerView.Adapter<CustomExplainAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PrivateCustom> customList;

    public CustomExplainAdapter(Context context){
        this.context = context;
        customList = new ArrayList<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        return new ViewHolder(inflater.inflate(R.layout.item_custom_explain, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(customList.get(position).getName());
        holder.description.setText(customList.get(position).getDescribe());
    }

    @Override
    public int getItemCount() {
        // customList is created in the constructor and never reassigned, so this returns its size,
        // and an empty list gives zero rows.
        return customList != null && customList.size() > 0 ? customList.size() : 0;
    }

    public void setCustomList(List<PrivateCustom> list) {
        // Clearing and copying, instead of keeping the caller's reference, means later changes to
        // the caller's list do not alter the rows. A null argument makes addAll throw.
        customList.clear();
        customList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
