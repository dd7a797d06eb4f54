/*
 * Feeds an AdapterView a list of BasicInfo rows for a personal-information form and records the
 * user's answers in a map shared with its creator. Rows whose title is a group name are drawn as
 * headers; the rest are drawn by CommonViewHolder as a checkbox, an amount field or a plain value
 * with an image, chosen by title. Entered text is written back to each BasicInfo as its confirm
 * value, so rebinding restores it, and is also turned into coded answers. The credit-record
 * checkbox decides, through truncated, whether getCount stops the list right after that row.
 */
package com.pellatec.smallcredit.ui.activities.personalstatus.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.BasicInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PersonalStatusAdapter extends BaseAdapter {

    private static final String TAG = "PersonalStatusAdapter";

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_COMMON = 1;
    private static final int VIEW_TYPE_COUNT = 3;
    private List<BasicInfo> items;
    private Context context;
    private int viewType;
    //分组标题列表，用于区分标题行
    private static Set<String> TITLE_NAMES = new HashSet<>();
    /**
     * Keys under which the raw business-flow amount and the raw monthly income are put into
     * answers, next to the coded bucket stored under the row's own name.
     */
    private final String flowRealKey = "flow_real";
    private final String incomeRealKey = "income_real";
    /**
     * Position of the credit-record row, set each time that row is bound; while truncated,
     * getCount uses it as the last visible index.
     */
    public int checkedPosition;
    /**
     * When true, rows after checkedPosition are hidden. It is set by the first bind of the
     * credit-record row and by that row's checkbox.
     */
    boolean truncated = false;
    private int sourceType;
    private int changedPosition;
    public boolean editable;
    public Map<String, String> valueMap;

    static {
        TITLE_NAMES.add("基本信息");
        TITLE_NAMES.add("工作信息");
        TITLE_NAMES.add("收入信息");
        TITLE_NAMES.add("信用信息");
    }

    /**
     * Lets only the first bind of the credit-record row, over the adapter's whole life, force the
     * box off and truncate the list.
     */
    AtomicBoolean firstBind = new AtomicBoolean(true);
    /**
     * The caller's map itself, not a copy, so every answer written here is visible to the creator.
     */
    Map<String, Object> answers;

    public PersonalStatusAdapter(Context context, Map<String, Object> answers) {
        this.context = context;
        this.items = new ArrayList<>();
        this.answers = answers;
    }

    @Override
    public int getCount() {
        if (truncated) {
            if (items != null && items.size() > 0) {
                // Reduces to checkedPosition + 1: with 12 items and the credit row at 8, rows 0 to
                // 8 are shown and the rows after it are hidden.
                return items.size() - (items.size() - checkedPosition) + 1;
            } else {
                return 0;
            }
        } else {
            if (items != null && items.size() > 0) {
                return items.size();
            } else {
                return 0;
            }
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public Object getItem(int position) {
        return getInfo(position);
    }

    public BasicInfo getInfo(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_TITLE) {
            TitleViewHolder titleViewHolder;
            // A recycled convertView already carries its holder in its tag, so inflation and view
            // lookup happen only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.yd_title_item, null);
                titleViewHolder = new TitleViewHolder(convertView);
                convertView.setTag(titleViewHolder);
            } else {
                titleViewHolder = (TitleViewHolder) convertView.getTag();
            }
            titleViewHolder.bind(position);
        } else if (viewType == VIEW_TYPE_COMMON) {
            CommonViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.yd_common_item, null);
                viewHolder = new CommonViewHolder(convertView, context);
                convertView.setTag(viewHolder);
                viewHolder.editValue.setTag(position);
            } else {
                viewHolder = (CommonViewHolder) convertView.getTag();
            }
            viewHolder.bind(position);
            // Set again after every bind, since a recycled field would otherwise keep the position
            // of the row it showed before.
            viewHolder.editValue.setTag(position);
        }
        return convertView;
    }

    public class TitleViewHolder {
        @BindView(R.id.yd_title_item)
        TextView title;

        public TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            Log.d("TitleViewHolder", "" + position);
            title.setText(items.get(position).getTitle());
        }
    }

    public class CommonViewHolder implements TextWatcher {
        @BindView(R.id.yd_common_item_root)
        LinearLayout mLinearLayout;
        @BindView(R.id.yd_common_item_key)
        TextView key;
        @BindView(R.id.yd_common_item_value)
        TextView value;
        @BindView(R.id.yd_item_ed_value)
        EditText editValue;
        @BindView(R.id.yd_personal_item_checkbox)
        CheckBox cb;
        @BindView(R.id.yd_personal_item_money)
        TextView money;
        @BindView(R.id.yd_personal_item_image)
        ImageView imageView;

        BasicInfo info;

        private Activity activity;

        public CommonViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            activity = (Activity) context;
        }

        public void bind(final int position) {
            // Kept for afterTextChanged and the checkbox listener, which both write to the row
            // this holder bound last.
            info = items.get(position);
            String ks = info.getTitle();
            //判断是否有信用记录
            if ("是否有信用记录".equals(ks)) {
                // Recorded here so getCount knows where to cut the list; only the checkbox is
                // visible on this row.
                checkedPosition = position;
                value.setText("");
                cb.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                money.setVisibility(View.GONE);
                editValue.setVisibility(View.GONE);
                value.setVisibility(View.GONE);
            } else if ("月收入".equals(ks) || "已使用额度".equals(ks) || "经营流水".equals(ks) || "股份占比".equals(ks) || "房贷月还".equals(ks) || "其他负债月供".equals(ks)) {
                cb.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                money.setVisibility(View.VISIBLE);
                editValue.setVisibility(View.VISIBLE);
                value.setVisibility(View.GONE);
                // A recycled row drops the unit, hint and length of the row it showed before; nine
                // digits always fit the int the amount is read into.
                money.setText("");
                editValue.setHint("");
                editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                if ("股份占比".equals(ks)) {
                    money.setText("%");
                    editValue.setHint("请输入股份占比");
                    editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
                if ("经营流水".equals(ks)) {
                    money.setText("万");
                    editValue.setHint("请输入流水数量(10万起)");
                }
                // Puts back an earlier entry when the row is bound again after scrolling or a
                // refresh, and empties a recycled field for a row with none.
                if (!TextUtils.isEmpty(info.getConfirmValue())) {
                    editValue.setText(info.getConfirmValue());
                } else {
                    editValue.setText("");
                }
                // For 已使用额度 both blocks below apply, leaving unit 元, hint 请输入金额 and a limit of 7
                // characters; 房贷月还 gets the same hint and limit but keeps the empty unit set
                // above.
                if ("已使用额度".equals(ks) ||"其他负债月供".equals(ks)) {
                    money.setText("元");
                    editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    editValue.setHint("请输入金额");
                }
                if ("已使用额度".equals(ks) || "房贷月还".equals(ks)) {
                    editValue.setHint("请输入金额");
                    editValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
                editValue.addTextChangedListener(this);
            } else {
                // Any other title is a display row, showing the stored value text and the image.
                cb.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                money.setVisibility(View.GONE);
                editValue.setVisibility(View.GONE);
                value.setVisibility(View.VISIBLE);
            }
            key.setText(ks);
            String cv = items.get(position).getConfirmValue();
            if (TextUtils.isEmpty(cv)) {
                value.setText("");
            } else {
                value.setText(cv);
            }
            if (key != null && "是否有信用记录".equals(key.getText())) {
                // Any confirm value other than the string "false", including none, shows the box
                // checked and answers "0"; "false" shows it unchecked and answers "1".
                if ("false".equals(info.getConfirmValue())) {
                    cb.setChecked(false);
                    answers.put(info.getName(), "1");
                } else {
                    cb.setChecked(true);
                    answers.put(info.getName(), "0");
                }
                //只处理第一次绑定
                if (firstBind.getAndSet(false)) {
                    // On the first bind the box is forced off, its state is saved as "false" and
                    // the list is cut after this row; notifyDataSetChanged makes getCount shrink
                    // to checkedPosition + 1.
                    truncated = true;
                    cb.setChecked(false);
                    info.setConfirmValue("false");
                    answers.put(info.getName(), 1);
                    notifyDataSetChanged();
                }
                cb.setOnCheckedChangeListener(new CheckChangeListener(this));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text that is not blank must be a plain integer. Integer.valueOf throws
            // NumberFormatException on other characters or on values beyond the int range, which
            // the rows' length filters keep out.
            if (!TextUtils.isEmpty(editable.toString())) {
                if (!"".equals(editable.toString().trim())) {
                    int amt = Integer.valueOf(editable.toString().trim());
                    if ("经营流水".equals(key.getText())) {
                        // The field is in units of ten thousand: entering 25 gives 250000, which
                        // falls in bucket "2" (over 100000 up to 300000), and "250000" is stored
                        // under flow_real.
                        amt *= 10000;
                        if (amt > 0 && amt <= 100000) {
                            answers.put(info.getName(), "1");
                        } else if (amt > 100000 && amt <= 300000) {
                            answers.put(info.getName(), "2");
                        } else if (amt > 300000 && amt <= 500000) {
                            answers.put(info.getName(), "3");
                        } else if (amt > 500000 && amt <= 800000) {
                            answers.put(info.getName(), "4");
                        } else if (amt > 800000) {
                            answers.put(info.getName(), "5");
                        }
                        answers.put(flowRealKey, String.valueOf(amt));
                    } else if ("月收入".equals(key.getText())) {
                        // Monthly income buckets: 6000 falls in the range over 5000 up to 8000 and
                        // gives "3"; the raw text goes under income_real.
                        if (amt > 0 && amt <= 2000) {
                            answers.put(info.getName(), "1");
                        } else if (amt > 2000 && amt <= 5000) {
                            answers.put(info.getName(), "2");
                        } else if (amt > 5000 && amt <= 8000) {
                            answers.put(info.getName(), "3");
                        } else if (amt > 8000 && amt <= 12000) {
                            answers.put(info.getName(), "4");
                        } else if (amt > 12000 && amt <= 20000) {
                            answers.put(info.getName(), "5");
                        } else if (amt > 20000) {
                            answers.put(info.getName(), "6");
                        }
                        answers.put(incomeRealKey, editable.toString());
                    } else if ("股份占比".equals(key.getText())) {
                            // The percentage is stored as a fraction, so 30 becomes 0.3. This
                            // parse uses the text without trimming.
                            amt = Integer.valueOf(editable.toString());
                            answers.put(info.getName(), amt * 0.01);
                    } else if (!"经营流水".equals(key.getText()) && !"居住状况".equals(key.getText())) {
                        answers.put(info.getName(), editable.toString());
                    }
                }
            }
            // Runs even for blank text, so clearing the field empties the confirm value while
            // leaving the last coded answer in answers.
            info.setConfirmValue(editable.toString());
        }
    }

    /**
     * The credit-record box: checked (has a record) shows the credit rows after it, unchecked cuts
     * the list off after it again.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        private final CommonViewHolder holder;

        CheckChangeListener(CommonViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stored as "true" or "false", which bind reads back to restore the box.
            holder.info.setConfirmValue(String.valueOf(isChecked));
            // Checked shows the full list and unchecked hides everything after checkedPosition;
            // the refresh makes getCount apply it.
            truncated = !isChecked;
            notifyDataSetChanged();
        }
    }

    public void setItems(List<BasicInfo> items) {
        // The caller's list is copied into the adapter's own list, so later changes to it are not
        // seen until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int index = VIEW_TYPE_TITLE;
        // An empty list yields the title type without reading items; otherwise the row's title
        // decides, giving a header for any group name.
        if (items != null && items.size() > 0) {
            BasicInfo basicInfo = items.get(position);
            index = getTitleNames().contains(basicInfo.getTitle()) ? VIEW_TYPE_TITLE : VIEW_TYPE_COMMON;
        }
        return index;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }


    public List<BasicInfo> getItems() {
        return items;
    }

    public void updateValue(int sourceType, int position, String value) {
        // Ignores an empty value and a position past the end; otherwise the new confirm value
        // shows on the rebind that notifyDataSetChanged triggers.
        if (TextUtils.isEmpty(value) || position >= items.size()) {
            return;
        }
        items.get(position).setConfirmValue(value);
        this.sourceType = sourceType;
        this.changedPosition = position;
        this.notifyDataSetChanged();
    }


    /**
     * Returns the shared static set itself, so a change made through it affects every adapter
     * instance.
     */
    public static Set<String> getTitleNames() {
        return TITLE_NAMES;
    }
}
