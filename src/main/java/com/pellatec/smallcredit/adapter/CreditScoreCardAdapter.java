/*
 * Keeps a copy of the score list but shares the entries with the caller, and writes their selected
 * and animation flags. tag decides what a tap does: with none, taps only reach itemClickListener.
 * With a tag, a tap also selects the card, rebinds every row and tells itemSelectListener. Both
 * listeners are optional.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.widgets.view.dashboard.ArcProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The agencies' score cards in a horizontal list, each a dashboard of its score. On the home page
 * (built with its select listener) a tap hands the card to the click listener; on the analysis
 * screen (built with that screen's tag) a tap also selects the card, whose analysis then shows.
 * A card's dashboard animates the first time it shows.
 */
public class CreditScoreCardAdapter extends RecyclerView.Adapter<CreditScoreCardAdapter.CardViewHolder> {

    /** Taps on a card. */
    public interface ItemClickListener {
        /**
         * Every method has an empty default, so a listener implements only the calls it needs.
         */
        default void onCreditScoreClick(ArrayList<CreditScoreInfo> creditScoreInfoList, int position) {
        }

        default void scrollToItem(View view, int position) {
        }

        default void onItemClick(View view, int position) {
        }
    }

    /** The selected card. */
    public interface ItemSelectListener {
        default void onItemSelected(CreditScoreInfo creditScoreInfo) {
        }

        default void showAnalysis(CreditScoreInfo creditScoreInfo) {
        }

        default void onInfoListChanged(ArrayList<CreditScoreInfo> list, int errorCode) {
        }
    }

    private final Context context;
    private final String tag;
    private final ArrayList<CreditScoreInfo> creditScores = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemSelectListener itemSelectListener;

    public CreditScoreCardAdapter(Context context, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.tag = null;
        this.itemSelectListener = itemSelectListener;
    }

    public CreditScoreCardAdapter(Context context, String tag) {
        this.context = context;
        // This path leaves itemSelectListener null until setItemSelectListener is called. Until
        // then a tap still selects the card but reports to nobody.
        this.tag = tag;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setCreditScores(ArrayList<CreditScoreInfo> creditScores) {
        setData(creditScores);
    }

    public void setData(List<CreditScoreInfo> creditScores) {
        // The caller's list is copied, so its later changes don't reach the adapter until setData
        // runs again. A null list throws from addAll.
        this.creditScores.clear();
        this.creditScores.addAll(creditScores);
        notifyDataSetChanged();
    }

    /** Forgets the cards held for the screen named {@code tag} (any screen when empty). */
    public void clearCache(String tag) {
        // For example, clearCache("") always empties the list, while clearCache("x") does so only
        // when this adapter's tag is "x". A null argument throws.
        if (tag.isEmpty() || tag.equals(this.tag)) {
            creditScores.clear();
        }
    }

    @Override
    public int getItemCount() {
        return creditScores.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.credit_score_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CreditScoreInfo info = creditScores.get(position);
        holder.nameText.setText(info.getScoreName());
        holder.sampleText.setVisibility(info.isSample() ? View.VISIBLE : View.GONE);
        // With no tag, a card is never shown selected, whatever its entry's flag says.
        holder.itemView.setSelected(tag != null && info.isSelected());
        holder.arcProgressBar.setScoreInfo(info, info.isHasExecuteAnim());
        // The flag is cleared right after binding, so the dashboard animates on the first bind
        // only. The notifyDataSetChanged after a tap rebinds the card without replaying the
        // animation.
        info.setHasExecuteAnim(false);
    }

    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ArcProgressBar arcProgressBar;
        final TextView nameText;
        final TextView sampleText;

        CardViewHolder(View itemView) {
            super(itemView);
            arcProgressBar = (ArcProgressBar) itemView.findViewById(R.id.credit_score_card_arc);
            nameText = (TextView) itemView.findViewById(R.id.credit_score_card_name);
            sampleText = (TextView) itemView.findViewById(R.id.credit_score_card_sample);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // The position is unknown while the row is being removed or an update is pending, and
            // such a tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (itemClickListener != null) {
                // All three click callbacks get the same position, in this order.
                // onCreditScoreClick gets the adapter's own list, not a copy.
                itemClickListener.onItemClick(view, position);
                itemClickListener.scrollToItem(view, position);
                itemClickListener.onCreditScoreClick(creditScores, position);
            }
            if (tag != null) {
                // Clearing every flag first keeps exactly one card selected; for example, tapping
                // position 2 after position 0 leaves only entry 2 marked.
                for (CreditScoreInfo info : creditScores) {
                    info.setIsSelected(false);
                }
                creditScores.get(position).setIsSelected(true);
                notifyDataSetChanged();
                if (itemSelectListener != null) {
                    // onItemSelected runs before showAnalysis, and both get the entry just marked.
                    itemSelectListener.onItemSelected(creditScores.get(position));
                    itemSelectListener.showAnalysis(creditScores.get(position));
                }
            }
        }
    }
}
