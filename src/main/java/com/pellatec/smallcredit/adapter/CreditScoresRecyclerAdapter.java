/*
 * Supplies a RecyclerView with an optional header row of credit scores, followed by one row per
 * card picture. Callers push data through setter methods that copy or store it and then trigger a
 * full rebind. The header appears only after a changed score list has been accepted. The header
 * holder shows the scores in a horizontal inner list with a grade summary, and gates its loan
 * buttons on stored binding and verification flags; the card holder applies the same checks to
 * card taps. When the user is not bound, both holders show a popup whose two buttons route back
 * into that holder's own onClick.
 */
package com.pellatec.smallcredit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CardInfo;
import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.model.UmengShareModel;
import com.pellatec.smallcredit.modules.umeng.UmengManager;
import com.pellatec.smallcredit.ui.activities.BaseFragmentActivity;
import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.CreditScoreAnalysisActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.action.XDBorrowMoneyAction;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.util.AppContextHolder;
import com.pellatec.smallcredit.util.AppUtil;
import com.pellatec.smallcredit.util.DecimalFormatUtils;
import com.pellatec.smallcredit.util.DisplayUtil;
import com.pellatec.smallcredit.util.DrawableUtil;
import com.pellatec.smallcredit.util.PreferenceUtil;
import com.pellatec.smallcredit.util.ToastUtil;
import com.pellatec.smallcredit.widgets.GuideView;
import com.pellatec.smallcredit.widgets.PrivateCusGuideView;
import com.pellatec.smallcredit.widgets.ScoreListGuideView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DialogHelper;
import unnamed.PopupHelper;

public class CreditScoresRecyclerAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String TAG = CreditScoresRecyclerAdapter.class.getSimpleName();

    private Context context;
    private boolean showSmallLoan;
    private CreditScoreDescription description;
    /**
     * Owned lists: setCards and updateCreditScores copy elements into these lists instead of
     * keeping the caller's list objects, so later edits to a caller's list do not show until the
     * next call.
     */
    private List<CardInfo> cards = new ArrayList<>();
    private List<CreditScoreInfo> creditScores = new ArrayList<>();
    private BaseFragmentActivity activity;


    /**
     * Starts true, so the list shows only cards. updateCreditScores sets it false on its first
     * accepted change, and no method here sets it back. It drives the row count, the view types
     * and the card index offset.
     */
    private boolean noHeader = true;

    /**
     * With this constructor activity stays null, and holders are created with that null activity.
     */
    public CreditScoresRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The context argument is not read; the activity serves both as the context and as the
     * activity handed to every holder.
     */
    public CreditScoresRecyclerAdapter(Context context, BaseFragmentActivity activity) {
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // While there is no header every row is a card, so viewType is not consulted. Once the
        // header exists, type 1 is the header and type 2 a card, matching getItemViewType.
        if (noHeader) {
            holder = new ItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_credit_scores, parent, false),activity);
        } else if (viewType == 1) {
            holder = new HeaderViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.header_credit_scores, parent, false),activity);
        } else if (viewType == 2) {
            holder = new ItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_credit_scores, parent, false),activity);
        } else {
            throw new RuntimeException("don't support view type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cards are indexed past the header: with a header, adapter position 3 binds cards.get(2);
        // without one it binds cards.get(3).
        if (holder instanceof HeaderViewHolder && getItemViewType(position) == 1) {
            ((HeaderViewHolder) holder).bind(creditScores, showSmallLoan, description);
        } else if (getItemViewType(position) == 2) {
            ((ItemViewHolder) holder).bind(cards, noHeader ? position : position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header when present; for example, 4 cards with a header give 5
        // rows.
        return (noHeader ? 0 : 1) + (cards == null ? 0 : cards.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only after noHeader has been cleared.
        if (noHeader == false && position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setCards(List<CardInfo> cards) {
        // A null or empty list keeps the current cards and only shows a failure toast, so an empty
        // result never clears the list.
        if (cards == null || cards.size() == 0) {
            Toast.makeText(context, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
        } else {
            this.cards.clear();
            this.cards.addAll(cards);
            notifyDataSetChanged();
        }
    }

    public void setShowSmallLoan(boolean showSmallLoan) {
        this.showSmallLoan = showSmallLoan;
        notifyDataSetChanged();
    }

    public void setDescription(CreditScoreDescription description) {
        this.description = description;
        notifyDataSetChanged();
    }

    /**
     * Sorts the caller's list in place by CreditScoreInfo's natural order, then compares it
     * element by element with the stored list through toString. It returns true and rebinds only
     * when something differs. A stored list that is empty, or a size mismatch, counts as a change
     * without comparing; null returns false with no effect. Example: stored [a, b] and sorted new
     * [a, c] differ at index 1, so the list is replaced and the header is enabled.
     */
    public boolean updateCreditScores(List<CreditScoreInfo> creditScores) {
        if (creditScores != null) {
            Collections.sort(creditScores);
            boolean change = false;

            if (this.creditScores.size() == 0 || this.creditScores.size() != creditScores.size()) {
                change = true;
            } else {
                for (int i = 0; i < this.creditScores.size(); ++i) {
                    CreditScoreInfo oldCreditScore = this.creditScores.get(i);
                    CreditScoreInfo newCreditScore = creditScores.get(i);
                    // Once change is true, the short-circuit skips the remaining toString
                    // comparisons, though the loop still runs to the end.
                    if (change == false &&
                            TextUtils.equals(oldCreditScore.toString(), newCreditScore.toString()) == false) {
                        change = true;
                    }
                }
            }

            if (change) {
                this.creditScores.clear();
                this.creditScores.addAll(creditScores);
                // Accepting a list is what makes the header row appear, because getItemCount,
                // getItemViewType and onCreateViewHolder all read this flag.
                noHeader = false;
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

  /**
   * Header row: a horizontal list of score cards, the agency count, a grade summary and three loan
   * buttons. It acts as click, item-click and item-select listener for its inner
   * CreditScoreCardAdapter. It is also the click listener for the popup buttons it inflates.
   */
  public static class HeaderViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener,
            CreditScoreCardAdapter.ItemClickListener,
            CreditScoreCardAdapter.ItemSelectListener {

        BaseFragmentActivity activity;
        Context context;
        RecyclerView innerRecycler;
        private TextView agencyNumText;
        private CreditScoreCardAdapter innerAdapter;
        private final LinearLayoutManager layoutManager;
        /**
         * scrollToItem records pendingScrollPosition, and PendingScrollListener reads it together
         * with pendingScroll once the inner list stops scrolling.
         */
        private boolean pendingScroll = false;
        private int pendingScrollPosition = 0;
        private PopupWindow popupWindow;
        private TextView lookButton;
        private TextView autonymButton;
        private View popupView;
        /**
         * Both flags start true and are flipped once with getAndSet(false), so each guide is tried
         * at most once per holder instance. Stored preferences decide whether it is tried at all.
         */
        private final AtomicBoolean privateGuideShown = new AtomicBoolean(true);
        private final AtomicBoolean firstPageGuideShown = new AtomicBoolean(true);
        /**
         * Read once when the holder is built; bind writes false back to the same preference after
         * posting the first-page guide, so holders built later read false.
         */
        boolean showFirstPageGuide = PreferenceUtil.getBoolean("is_show_first_page_guide",true);

        TextView openCreditText;
        private ImageView creditLevelImage;
        private TextView easyReadText;
        private TextView sampleTag;
        private TextView detailedReport;

        LinearLayout smallLoanItem;
        LinearLayout secondWrap;

        private LinearLayout analysisHeaderRoot;

        GuideView guideView;
        // 私人定制引导
        PrivateCusGuideView privateGuideView;

        ScoreListGuideView scoreListGuideView;

        public HeaderViewHolder(View itemView, BaseFragmentActivity activity) {
            super(itemView);
            context = itemView.getContext();
            // ButterKnife.bind wires the three loan buttons to onClick; the remaining views are
            // looked up by id directly.
            ButterKnife.bind(this, itemView);
            agencyNumText = (TextView) itemView.findViewById(R.id.credit_agency_num_description);
            secondWrap = (LinearLayout) itemView.findViewById(R.id.second_wrap_ll);
            innerRecycler = (RecyclerView) itemView.findViewById(R.id.heaer_credit_scores_inner_recycler_view);
            smallLoanItem = (LinearLayout) itemView.findViewById(R.id.small_loan_item);
            easyReadText = (TextView) itemView.findViewById(R.id.easy_read_report);
            sampleTag = (TextView) itemView.findViewById(R.id.sample_tag);
            creditLevelImage = (ImageView) itemView.findViewById(R.id.credit_level);
            detailedReport = (TextView) itemView.findViewById(R.id.detailed_report);
            analysisHeaderRoot = (LinearLayout) itemView.findViewById(R.id.include_activity_analysis_of_result_header_root);
            openCreditText = (TextView) itemView.findViewById(R.id.open_my_small_credit);

            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // 所属 Activity
            this.activity = activity;

            // The inner adapter receives this holder at construction and again as its item click
            // listener; bind sets that listener again on every bind.
            innerAdapter = new CreditScoreCardAdapter(context, this);
            innerAdapter.setItemClickListener(this);

            innerRecycler.setHasFixedSize(true);
            innerRecycler.setLayoutManager(layoutManager);
            innerRecycler.setAdapter(innerAdapter);
            innerRecycler.addOnScrollListener(new PendingScrollListener());
        }

        /**
         * Fills the header for one data set. A non-null description shows the user's grade and
         * figures and installs the real actions. Null shows fixed sample figures with grade A, the
         * sample tag and the sample handlers. Listeners are replaced on every bind, so a recycled
         * holder never keeps the handlers from the other mode.
         */
        public void bind(List<CreditScoreInfo> creditScores,
                         boolean showSmallLoan,
                         CreditScoreDescription description) {


            // getAndSet runs first, so this holder's flag is used up on its first bind even when
            // the preference says the guide was already shown. Posting queues the runnable on the
            // view's UI thread instead of running it inside bind.
            if (firstPageGuideShown.getAndSet(false) && showFirstPageGuide) {
                showFirstPageGuide = false;
                PreferenceUtil.putBoolean("is_show_first_page_guide",showFirstPageGuide);
                openCreditText.post(new FirstPageGuideRunnable(this,description));
            }
            // The description runnable is posted on every bind, after any first-page guide
            // runnable queued just above.
            openCreditText.post(new DescriptionRunnable(this,description));

            // The number shown is one less than the number of scores: 6 scores display 5,
            // formatted by DecimalFormatUtils.formatCount.
            agencyNumText.setText(activity.getString(R.string.credit_agency_auth_number, DecimalFormatUtils.formatCount(creditScores.size() - 1)));
            smallLoanItem.setVisibility(showSmallLoan ? View.VISIBLE : View.GONE);

            innerAdapter.setItemClickListener(this);
            // The raw cast needs creditScores to be an ArrayList; the adapter always passes its
            // own ArrayList field.
            innerAdapter.setCreditScores(((ArrayList) creditScores));
            if (description != null) {
                // Probabilities are fractions scaled to percent with one decimal, so 0.673 becomes
                // "67.3%". Debts are formatted to one decimal with the 元 suffix. Html.fromHtml
                // renders the markup in the string resource.
                easyReadText.setText(Html.fromHtml(context.getString(R.string.test_one_one,
                        description.getGrade(),
                        DecimalFormatUtils.format(description._getFinanceLoanProbability() * 100, "0.0") + "%",
                        DecimalFormatUtils.format(description._getP2pLoanProbability() * 100, "0.0") + "%",
                        DecimalFormatUtils.format(description._getMonthlyDebt(), "0.0") + "元",
                        DecimalFormatUtils.format(description._getTotalDebt(), "0.0") + "元")));
                sampleTag.setVisibility(View.GONE);
                // Only grades A to E change the level image. Any other grade leaves whatever image
                // the view already had, which on a recycled holder may come from an earlier bind.
                if ("A".equals(description.getGrade())) {
                    creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_a));
                } else if ("B".equals(description.getGrade())) {
                    creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_b));
                } else if ("C".equals(description.getGrade())) {
                    creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_c));
                } else if ("D".equals(description.getGrade())) {
                    creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_d));
                } else if ("E".equals(description.getGrade())){
                    creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_e));
                }
                openCreditText.setText(R.string.private_custom);
                openCreditText.setOnClickListener(new PrivateCustomClickListener(this));
                detailedReport.setOnClickListener(new DetailedReportClickListener(this));
                analysisHeaderRoot.setOnClickListener(new AnalysisHeaderClickListener(this));

            } else {
                // Sample mode always shows the A image and fixed figures, so it never depends on
                // data.
                sampleTag.setVisibility(View.VISIBLE);
                creditLevelImage.setImageDrawable(DrawableUtil.getDrawable(context.getResources(),R.drawable.small_level_a));
                easyReadText.setText(Html.fromHtml(context.getString(R.string.test_one_one,
                        "A",
                        "67.3%",
                        "71.5%",
                        "3789" + "元",
                        "70000" + "元")));
                openCreditText.setText(R.string.open_my_small_credit);
                openCreditText.setOnClickListener(new OpenCreditClickListener(this));
                detailedReport.setOnClickListener(new SampleDetailedReportClickListener(this));
                analysisHeaderRoot.setOnClickListener(new SampleAnalysisHeaderClickListener(this));
            }
        }

        // 只显示一次私人定制引导
        final void showPrivateGuide() {
            // The guide is shown only while the stored flag is true and this holder has not shown
            // it yet. This method does not write the stored flag.
            boolean showYiDuGuide = PreferenceUtil.getBoolean("is_show_yidu_page_guide",true);
            if (!showYiDuGuide || !privateGuideShown.getAndSet(false)) {
                return;
            }

            // The guide highlights openCreditText with a rectangular cutout placed left-bottom
            // over the shadow colour, and PrivateGuideListener is registered for its events.
            privateGuideView = PrivateCusGuideView.Builder.newInstance(context)
                    .setTargetView(openCreditText)
                    .setDirection(PrivateCusGuideView.Direction.LEFT_BOTTOM)
                    .setShape(PrivateCusGuideView.MyShape.RECTANGULAR)
                    .setBgColor(DrawableUtil.getColor(context.getResources(),R.color.shadow))
                    .setListener(new PrivateGuideListener(this))
                    .build();
            privateGuideView.show();
        }

        public void showDialog() {
            // The dialog is created on the holder's activity with a DialogListener bound to this
            // holder.
            DialogHelper
                    .createDialog(activity, new DialogListener(this))
                    .show();
        }

        /**
         * Selection changes from the inner adapter are ignored.
         */
        @Override
        public void onItemSelected(CreditScoreInfo creditScoreInfo) {
        }

        @Override
        public void onCreditScoreClick(ArrayList<CreditScoreInfo> creditScoreInfoList, int position) {
            // Logs the click with the agency name before any checks. Status comes from stored
            // preferences, where "1" means yes and anything else, including a missing value, means
            // no. Bound and verified opens the analysis, bound but unverified opens protocol auth,
            // and unbound shows the popup. position must be a valid index into creditScoreInfoList.
            UmengManager.getInstance()
                    .joinUmengEventStats(context,
                            "credits",
                            "click_detail",
                            creditScoreInfoList.get(position).getMechanism());
            String isbanding = PreferenceUtil.getString("isbinding", "");
            String isAudit = PreferenceUtil.getString("isbank", "");
            if ("1".equals(isbanding)) {
                if ("1".equals(isAudit)) {
                    Intent intent = new Intent(context, CreditScoreAnalysisActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("CreditScoreInfoList", creditScoreInfoList);
                    bundle.putInt("select_index", position);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ProtocolAuthActivity.class);
                    context.startActivity(intent);
                }
            } else {//没绑定与认证都不通过显示弹框
                // A new popup view is inflated for each such click. Its two buttons report to this
                // holder's onClick, which dismisses whatever window popupWindow holds.
                popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);

                lookButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
                autonymButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);

                lookButton.setOnClickListener(this);
                autonymButton.setOnClickListener(this);

                popupWindow = PopupHelper.showPopup(activity, popupView);
            }
        }


        @Override
        @OnClick({R.id.borrow_money_tv, R.id.repaid_money_tv, R.id.guarantee_tv})
        public void onClick(View view) {
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);

            lookButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            autonymButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);

            lookButton.setOnClickListener(this);
            autonymButton.setOnClickListener(this);

            switch (view.getId()) {
                case R.id.borrow_money_tv: {
                    String isAudit = PreferenceUtil.getString("isbank", "");
                    String isbanding = PreferenceUtil.getString("isbinding", "");
                    UmengManager.getInstance()
                            .joinUmengEventStats(context,
                                    "loan",
                                    "click",
                                    "jieqian");
                    if (!TextUtils.isEmpty(AppContextHolder.getUserId())) {//用户不为空
                        if ("1".equals(isbanding)) {//已绑定
                            if ("1".equals(isAudit)) {//已实名
                                Intent intent = new Intent(context, EaseWebViewActivity.class);
                                intent.putExtra("Action", new XDBorrowMoneyAction());
                                // The user ID and device info are passed as query parameters
                                // inside the #! fragment; the repay case differs only in its path.
                                intent.putExtra("url",
                                        String.format("https://loan.service.example/#!/loan/index?userid=%1$s&android=%2$s",
                                                AppContextHolder.getUserId(),
                                                AppUtil.getAndroidInfo(activity)));
                                context.startActivity(intent);
                            } else {//未实名
                                UmengManager.getInstance()
                                        .joinUmengEventStats(context,
                                                "loan",
                                                "click",
                                                "fail_for_unauthorized");
                                Intent intent = new Intent(context, ProtocolAuthActivity.class);
                                context.startActivity(intent);
                            }
                        } else {//没绑定与认证都不通过显示弹框
                            popupWindow = PopupHelper.showPopup(activity, popupView);
                        }
                    }
                    break;
                }
                case R.id.repaid_money_tv: {

                    String isAudit = PreferenceUtil.getString("isbank", "");
                    String isbanding = PreferenceUtil.getString("isbinding", "");
                    UmengManager.getInstance()
                            .joinUmengEventStats(context,
                                    "loan",
                                    "click",
                                    "huanqian");
                    if (!TextUtils.isEmpty(AppContextHolder.getUserId())) {//用户不为空
                        if ("1".equals(isbanding)) {//已绑定
                            if ("1".equals(isAudit)) {//已实名
                                Intent intent = new Intent(context, EaseWebViewActivity.class);
                                intent.putExtra("Action", new XDBorrowMoneyAction());
                                intent.putExtra("url",
                                        String.format("https://loan.service.example/#!/repay/hq?userid=%1$s&android=%2$s",
                                                AppContextHolder.getUserId(),
                                                AppUtil.getAndroidInfo(activity)));
                                context.startActivity(intent);
                            } else {//未实名
                                Intent intent = new Intent(context, ProtocolAuthActivity.class);
                                context.startActivity(intent);
                                UmengManager.getInstance()
                                        .joinUmengEventStats(context,
                                                "loan",
                                                "click",
                                                "fail_for_unauthorized");
                            }
                        } else {//没绑定与认证都不通过显示弹框
                            popupWindow = PopupHelper.showPopup(activity, popupView);
                        }
                    }
                    break;
                }
                case R.id.guarantee_tv: {
                    String isAudit = PreferenceUtil.getString("isbank", "");
                    String isbanding = PreferenceUtil.getString("isbinding", "");
                    // Unlike the other two buttons, this one checks the stored "userid" preference
                    // instead of AppContextHolder.getUserId(). The URL still uses
                    // AppContextHolder.getUserId() and carries no device info.
                    String userId = PreferenceUtil.getString("userid", "");
                    UmengManager.getInstance()
                            .joinUmengEventStats(context,
                                    "loan",
                                    "click",
                                    "danbao");
                    if (!TextUtils.isEmpty(userId)) {//用户不为空
                        if ("1".equals(isbanding)) {//已绑定
                            if ("1".equals(isAudit)) {//已实名
                                Intent intent = new Intent(context, EaseWebViewActivity.class);
                                intent.putExtra("Action", new XDBorrowMoneyAction());
                                intent.putExtra("url",
                                        String.format("https://loan.service.example/#!/ensure/db?userid=%1$s",
                                                AppContextHolder.getUserId()));
                                context.startActivity(intent);
                            } else {//未实名
                                UmengManager.getInstance()
                                        .joinUmengEventStats(context,
                                                "loan",
                                                "click",
                                                "fail_for_unauthorized");
                                Intent intent = new Intent(context, ProtocolAuthActivity.class);
                                context.startActivity(intent);
                            }
                        } else {//没绑定与认证都不通过显示弹框
                            popupWindow = PopupHelper.showPopup(activity, popupView);
                        }
                    }
                    break;
                }
                // Dismisses only a popup that is still showing, and logs info_close only in that
                // case.
                case R.id.no_bingbank_no_autonym_popup_look:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        UmengManager.getInstance()
                                .joinUmengEventStats(context,
                                        "credits",
                                        "popup",
                                        "info_close");
                    }
                    break;
                // The ID-card auth page opens on every click; the popup is dismissed and info_more
                // logged only if it is still showing.
                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    Intent intent = new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        UmengManager.getInstance()
                                .joinUmengEventStats(context,
                                        "credits",
                                        "popup",
                                        "info_more");
                    }
                    break;
            }
        }

        @Override
        public void scrollToItem(View view, int position) {
            // Ignores positions outside the inner adapter's current items.
            if (position < 0 || position >= innerAdapter.getItemCount()) {
                return;
            }

            pendingScrollPosition = position;
            innerRecycler.stopScroll();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // The child index is position minus layoutManager.findFirstVisibleItemPosition(), so the target card must
            // currently be an attached child at that index; otherwise getChildAt returns null.
            int tvLeft = innerRecycler.getChildAt(position - firstPosition).getLeft();
            int tvRight = innerRecycler.getChildAt(position - firstPosition).getRight();

            int[] screen = DisplayUtil.getScreenSize(context);//手机屏幕尺寸
            // Scrolls only when the card is clipped: left edge at or before 0, or right edge
            // beyond the screen width in screen[0]. A fully visible card stays where it is.
            if (tvLeft <= 0) {
                innerRecycler.smoothScrollToPosition(position);
            } else if (tvRight > screen[0]) {
                innerRecycler.smoothScrollToPosition(position);
            }
        }

        /**
         * Acts when the inner list comes to rest: it clears pendingScroll and adjusts the list for
         * the recorded position.
         */
        public class PendingScrollListener extends RecyclerView.OnScrollListener {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    // Converts the adapter position to a child index: pending 5 with first visible
                    // 3 gives child 2. The range check skips the scroll when that card is no
                    // longer attached.
                    int current = pendingScrollPosition - layoutManager.findFirstVisibleItemPosition();
                    if (current >= 0 && current < innerRecycler.getChildCount()) {
                        int y = innerRecycler.getChildAt(current).getTop();
                        innerRecycler.smoothScrollBy(0, y);
                    }
                }
            }
        }
    }

    /**
     * One card row: shows the card picture and, on tap, opens the card page or applies the same
     * binding and verification checks as the header.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private Context context;
        @BindView(R.id.card_image)
        ImageView cardImage;
        private PopupWindow popupWindow;
        /**
         * Set by bind and read by onClick and openCardPage, so a tap before the first bind has no
         * card.
         */
        private CardInfo card;
        private TextView lookButton;
        private TextView autonymButton;
        private View popupView;
        private Activity activity;

        public ItemViewHolder(View itemView, Activity activity) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            this.activity = activity;
        }

        public void bind(List<CardInfo> cards, int position) {
            // position must already be offset past any header, as onBindViewHolder does.
            card = cards.get(position);
            // Glide receives the application context, so the image load is tied to the application
            // rather than to the activity.
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(card.getPicture())
                    .centerCrop()
                    .into(cardImage);
        }

        @Override
        @OnClick(R.id.card_image)
        public void onClick(View view) {

            // As in the header, a new popup view is inflated on every click, including clicks from
            // the popup's own buttons.
            popupView = LayoutInflater.from(context).inflate(R.layout.no_bingbank_no_autonym_popup, null);

            lookButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_look);
            autonymButton = ButterKnife.findById(popupView, R.id.no_bingbank_no_autonym_popup_to_autonym);

            lookButton.setOnClickListener(this);
            autonymButton.setOnClickListener(this);

            switch (view.getId()) {
                case R.id.card_image:
                    // A card whose own isAudit is "2" skips every check, and that is the only path
                    // that logs the card analytics event. Any other value requires both the stored
                    // binding flag and the bank flag to equal "1".
                    String isAudit = card.getIsAudit();
                    String isAuth = PreferenceUtil.getString("isbank", "");
                    String isbanding = PreferenceUtil.getString("isbinding", "");
                    if ("2".equals(isAudit)) { //不需要实名认证
                        UmengManager.getInstance()
                                .joinUmengEventStats(context,
                                        "credit",
                                        "card",
                                        card.getId());
                        openCardPage();
                    } else { //需要实名认证
                        if ("1".equals(isbanding)) { //绑定
                            if ("1".equals(isAuth)) { //实名
                                openCardPage();
                            } else {//未实名
                                // An unverified user sees a toast and is sent to protocol auth
                                // instead of the card page.
                                ToastUtil.show(context, "玩转信用,请先认证");
                                Intent intent = new Intent(context, ProtocolAuthActivity.class);
                                context.startActivity(intent);
                            }
                        } else {//未绑定
                            popupWindow = PopupHelper.showPopup(activity, popupView);
                        }
                    }
                    break;
                case R.id.no_bingbank_no_autonym_popup_look:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        UmengManager.getInstance()
                                .joinUmengEventStats(context,
                                        "credits",
                                        "popup",
                                        "info_close");
                    }
                    break;
                case R.id.no_bingbank_no_autonym_popup_to_autonym:
                    Intent intent = new Intent(context, AuthIDCardActivity.class);
                    context.startActivity(intent);
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        UmengManager.getInstance()
                                .joinUmengEventStats(context,
                                        "credits",
                                        "popup",
                                        "info_more");
                    }
                    break;
            }
        }

        /**
         * Opens the card's link URL in the web view. Share data is attached under "shareObj" only
         * when getIsShare() is 1; otherwise the page receives no share object.
         */
        public void openCardPage() {

            Intent intent = new Intent(context, EaseWebViewActivity.class);
            Bundle bundle = new Bundle();
            if (card.getIsShare() == 1) {
                UmengShareModel shareObj=new UmengShareModel();
                shareObj.setImageUrl(card.getCoverPicture());
                shareObj.setContent(card.getShareContent());
                shareObj.setTitle(card.getShareTitle());
                shareObj.setLink(card.getShareUrl());
                shareObj.setCard_key(card.getCardKey());
                bundle.putParcelable("shareObj", shareObj);
            }
            bundle.putString("url", card.getLinkUrl());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
