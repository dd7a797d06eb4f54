/*
 * Lists a user's bank cards from BankVo.DataVo, showing each masked card number with its bank name
 * and card type. getView inflates my_bank_item only when it has no row to reuse, keeps the three
 * TextViews in a Helper stored as the row tag, and rebinds them on every call.
 */
package com.pellatec.smallcredit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.vo.BankVo;

import java.util.List;

public class MyBankAdapter extends BaseAdapter {

	private List<BankVo.DataVo> list;
	private Context context;

	public MyBankAdapter(Context context, List<BankVo.DataVo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return list.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup arg2) {
		if (v == null) {
			v = LayoutInflater.from(context)
					.inflate(R.layout.my_bank_item, null);
			// h is one field shared by all rows; each call reloads it from the row's tag, so it
			// only points at the row being bound.
			h = new Helper();
			h.banknum = (TextView) v.findViewById(R.id.my_bank_item_banknum);
			h.bankname = (TextView) v
					.findViewById(R.id.my_bank_item_banknamename);
			h.banktype = (TextView) v.findViewById(R.id.my_bank_item_banktype);
			v.setTag(h);
		}

		h = (Helper) v.getTag();
		String banknum = list.get(position).getBank_card_number();

		// show only the first and last four digits of the card number
		if (banknum.length() == 16) {
			// Example: 6222021234567890 gives 6222, two groups of four asterisks, then 7890,
			// separated by tabs; the mask always shows eight asterisks whatever the card length.
			h.banknum.setText(banknum.substring(0, 4) + "\t****\t****\t"
					+ banknum.substring(12, 16));
		} else if (banknum.length() == 19) {
			// For 19 digits the last four are 15 to 18, so eleven middle digits are hidden.
			h.banknum.setText(banknum.substring(0, 4) + "\t****\t****\t"
					+ banknum.substring(15, 19));
		} else {
			// Any other length shows its own first and last four digits.
			h.banknum.setText(banknum.substring(0, 4) + "\t****\t****\t"
					+ banknum.substring(banknum.length() - 4));
		}

		h.bankname.setText(list.get(position).getBankname());

		h.banktype.setText(list.get(position).getCard_type());

		return v;
	}

	private Helper h;

	class Helper {
		TextView banknum;
		TextView bankname;
		TextView banktype;
	}
}
