/*
 * Feeds the bank card list. The adapter keeps its own list of UserBankInfo, which setData fills
 * and removeItem shrinks, and each of those calls refreshes the ListView. getView inflates a row
 * only when none is offered for reuse and keeps a ViewHolder in the row's tag. The holder then
 * reads the card at that position from the adapter's list and shows a masked number, a bank icon,
 * the bank name and the card type.
 */
package com.pellatec.smallcredit.ui.activities.bank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.UserBankInfo;
import com.pellatec.smallcredit.widgets.view.circle.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyBankAdapter extends BaseAdapter{

    private Context context;
    private List<UserBankInfo> items;
    /**
     * Refers only to the holder of the row currently being drawn; getView reassigns it on every
     * call.
     */
    private ViewHolder holder;

    public MyBankAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The constructor always creates items and setData only clears and refills it, so an empty
        // adapter reports 0.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so a row's id changes once an earlier row is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Inflating without a parent drops the root layout parameters declared in
            // my_bank_item.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_bank_item, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row reuses its bound views instead of
            // looking them up again.
            convertView.setTag(holder);
        }
        // Read back from the tag for both fresh and recycled rows.
        holder = (ViewHolder) convertView.getTag();
        holder.bindData(position);
        return convertView;
    }

    public void setData(List<UserBankInfo> items) {
        // The contents are copied, so later changes to the caller's list do not reach the adapter;
        // callers that keep their own list must update it separately.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void removeItem(int  position) {
        // position must be a valid index; every later row shifts down by one.
        items.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Non-static so that bindData can read the adapter's items directly.
     */
    public class ViewHolder{
        private String cardTail;
        @BindView(R.id.mybank_card_nums) TextView banknum;
        @BindView(R.id.my_bank_item_banknames) TextView bankname;
        @BindView(R.id.mybank_card_type) TextView banktype;
        @BindView(R.id.mybank_icon) RoundImageView bank_icon;

        public ViewHolder(View view) {
            // Fills the four annotated view fields from the row view.
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            // Each call reads the card at position afresh, so a recycled row always shows the
            // adapter's current data.
            String cardNumber = items.get(position).getBankCardNumber();
            String headcard = items.get(position).getBankShortname();
            // Only the last four digits are shown after three masked groups: a 16-character number
            // keeps indexes 12 to 15, a 19-character one keeps 15 to 18, any other its last four.
            if(cardNumber.length() == 16) {
                cardTail = cardNumber.substring(12,16);
                banknum.setText("****\t\t****\t\t****\t\t" + cardTail);
            }
            else if (cardNumber.length() == 19) {
                cardTail = cardNumber.substring(15,19);
                banknum.setText("****\t\t****\t\t****\t\t" + cardTail);
            }
            else {
                cardTail = cardNumber.substring(cardNumber.length() - 4);
                banknum.setText("****\t\t****\t\t****\t\t" + cardTail);
            }
            // A switch on a null String throws NullPointerException, so a missing short name is
            // matched as empty; it and any unlisted name show no icon.
            switch (headcard == null ? "" : headcard){
                case "ABC":
                    bank_icon.setImageResource(R.drawable.bank_abc);
                    break;
                case "BCCB":
                    bank_icon.setImageResource(R.drawable.bank_bccb);
                    break;
                case "BOS":
                    bank_icon.setImageResource(R.drawable.bank_bos);
                    break;
                case "CCB":
                    bank_icon.setImageResource(R.drawable.bank_ccb);
                    break;
                case "CEB":
                    bank_icon.setImageResource(R.drawable.bank_ceb);
                    break;
                case "CIB":
                    bank_icon.setImageResource(R.drawable.bank_cib);
                    break;
                case "CITIC":
                    bank_icon.setImageResource(R.drawable.bank_citic);
                    break;
                case "CMB":
                    bank_icon.setImageResource(R.drawable.bank_cmb);
                    break;
                case "CMBC":
                    bank_icon.setImageResource(R.drawable.bank_cmbc);
                    break;
                case "COMM":
                    bank_icon.setImageResource(R.drawable.bank_comm);
                    break;
                case "GDB":
                    bank_icon.setImageResource(R.drawable.bank_gdb);
                    break;
                case "HXB":
                    bank_icon.setImageResource(R.drawable.bank_hxb);
                    break;
                case "ICBC":
                    bank_icon.setImageResource(R.drawable.bank_icbc);
                    break;
                case "PSBC":
                    bank_icon.setImageResource(R.drawable.bank_psbc);
                    break;
                case "SPDB":
                    bank_icon.setImageResource(R.drawable.bank_spdb);
                    break;
                case "SZPAB":
                    bank_icon.setImageResource(R.drawable.bank_szpab);
                    break;
                case "BOC":
                    bank_icon.setImageResource(R.drawable.bank_boc);
                    break;
                // Clearing the image matters because rows are reused; without it, an unknown bank
                // would keep the previous card's icon.
                default:
                    bank_icon.setImageDrawable(null);
                    break;
            }
            // Name and type are set on every bind for the same reuse reason.
            bankname.setText(items.get(position).getBankName());
            banktype.setText(items.get(position).getCardType());
        }
    }
}
