/*
 * Shows a credit score analysis as a header plus an expandable list of scored attributes. The
 * CreditScoreAnalysis parcelable comes either from the fragment's arguments (initData) or from a
 * bundle passed in later (applyBundle), and both paths end in bindAnalysis. fillDescriptions
 * builds one child list per attribute. The attributes field is shared with the group click
 * listener, so clicks rely on bindAnalysis having stored the list first. When the analysis is null
 * or has no attributes, the list is hidden and the relative layout is shown instead.
 */
package com.pellatec.smallcredit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.adapter.AnalysisAttributeAdapter;
import com.pellatec.smallcredit.model.CreditScoreAnalysis;
import com.pellatec.smallcredit.model.CreditScoreAnalysisAttributesDto;
import com.pellatec.smallcredit.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponent;
import unnamed.BundleConsumer;

public class ScoreAnalysisFragment extends BaseFragment
        implements ExpandableListView.OnGroupClickListener, BundleConsumer {
    public static final String TAG = ScoreAnalysisFragment.class.getSimpleName();
    @BindView(R.id.analysis_fragmeny_rl)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.analysis_fragmeny_expandable_listview)
    ExpandableListView mExpandableListView;
    private AnalysisAttributeAdapter adapter;
    private List<CreditScoreAnalysisAttributesDto> attributes;
    private View rootView;
    private List<List<String>> descriptions;
    @BindView(R.id.analysis_fragmeny_company_tv)
    TextView company;
    @BindView(R.id.analysis_fragmeny_credit)
    TextView creditType;

    @Override
    public void inject(ActivityComponent activityComponent) {
    }

    @Override
    public void applyBundle(Bundle args) {
        // A missing entry under this key yields null, which bindAnalysis treats as having no
        // analysis; args itself must be non-null.
        CreditScoreAnalysis analysis =
                args.getParcelable(CreditScoreAnalysis.TAG);
        bindAnalysis(analysis);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container; the returned view is attached by the framework.
        rootView = inflater.inflate(R.layout.score_analysis_fragment, null);
        return rootView;
    }

    @Override
    public void initData() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle or this throws NullPointerException.
        CreditScoreAnalysis creditScoreAnalysis = this.getArguments()
                .getParcelable
                        (CreditScoreAnalysis.TAG);
        bindAnalysis(creditScoreAnalysis);
    }

    @Override
    public void initViews() {
    }

    /**
     * Replaces descriptions with one single-element list per attribute, in the same order, so
     * group i's only child is attributes[i].desc; for example, attributes [A, B] give [[A.desc],
     * [B.desc]]. A null input leaves an empty list.
     */
    public void fillDescriptions(List<CreditScoreAnalysisAttributesDto> attributes) {
        descriptions = new ArrayList<>();
        if (attributes != null)
            for (int i = 0; i < attributes.size(); i++) {
                List<String> description = new ArrayList<>();
                description.add(attributes.get(i).desc);
                descriptions.add(description);
            }
    }

    // Consumes clicks on this attribute's group so it does not expand
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // groupPosition indexes the same list handed to the adapter in bindAnalysis, so positions
        // line up as long as both come from one call.
        String attributeName = attributes.get(groupPosition).attribute;
        if ("成长潜力".equals(attributeName)) {
            return true;
        }
        // Every other group falls through to the list's default expand and collapse handling.
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void bindAnalysis(CreditScoreAnalysis analysis) {
        if (analysis != null) {
            // A non-empty attribute list shows the list and hides the fallback layout; an empty or
            // null list does the reverse but binding still continues below.
            if (analysis.getAttributes() != null && analysis.getAttributes().size() > 0) {
                mRelativeLayout.setVisibility(View.GONE);
                mExpandableListView.setVisibility(View.VISIBLE);
            } else {
                mRelativeLayout.setVisibility(View.VISIBLE);
                mExpandableListView.setVisibility(View.GONE);
            }
        } else {
            // Without an analysis only the fallback layout shows, as for one without attributes.
            mRelativeLayout.setVisibility(View.VISIBLE);
            mExpandableListView.setVisibility(View.GONE);
            // Returns before analysis is dereferenced, and attributes, descriptions and adapter
            // keep whatever an earlier call set.
            return;
        }
        String mechanism = analysis.getMechanism();
        // Removes the default expand arrow from every group.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupClickListener(this);
        attributes = analysis.getAttributes();
        fillDescriptions(attributes);
        String score = analysis.getScore();
        // The score is compared as a string, so only exactly "0" shows the no-score label; "650"
        // shows the grade label followed by getDesc(), and a null score also takes that branch.
        if ("0".equals(score)) {
            company.setText("无信用分");
        } else {
            company.setText("信用等级" + analysis.getDesc());
        }
        // The mechanism picks the range label; kaola and qianhaizx share 300-850, and a null or
        // unknown mechanism falls to the last branch.
        if ("zhongchengxin".equals(mechanism)) {
            creditType.setText("(等级分布300-900)");
        } else if ("qianhaizx".equals(mechanism)) {
            creditType.setText("(等级分布300-850)");
        } else if ("kaola".equals(mechanism)) {
            creditType.setText("(等级分布300-850)");
        } else if ("zhongzhicheng".equals(mechanism)) {
            creditType.setText("(等级分布500-900)");
        } else if ("tianyi".equals(mechanism)) {
            creditType.setText("(等级分布279-999 )");
        } else if ("huadao".equals(mechanism)) {
            creditType.setText("(等级分布435-750 )");
        } else {
            creditType.setText("(等级分布 暂无 )");
        }
        // A new adapter replaces any earlier one on each call, and it receives the attribute list,
        // the parallel descriptions and the raw score string.
        adapter = new AnalysisAttributeAdapter(getActivity(), analysis.getAttributes(),
                descriptions, score);
        mExpandableListView.setAdapter(adapter);
    }
}
