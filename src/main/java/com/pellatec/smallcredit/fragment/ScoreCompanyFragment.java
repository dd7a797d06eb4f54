/*
 * Shows which bureau supplied a credit score, with the score title, the provider name, a logo and
 * a description. onCreateView inflates and binds the views, then fills them from the arguments if
 * present, and applyBundle refills them from a later bundle. Both paths read a CreditScoreAnalysis
 * under its TAG and a CreditScoreInfo under "CreditScoreInfo" and pass them to bindCompanyInfo.
 * bindCompanyInfo writes to the bound views, so applyBundle needs onCreateView to have run first.
 */
package com.pellatec.smallcredit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellatec.smallcredit.R;
import com.pellatec.smallcredit.model.CreditScoreAnalysis;
import com.pellatec.smallcredit.model.CreditScoreInfo;

import unnamed.AppConstants;
import unnamed.BundleConsumer;
import android.support.annotation.Nullable;

public class ScoreCompanyFragment extends Fragment implements BundleConsumer {
    public static final String TAG = ScoreCompanyFragment.class.getSimpleName();

    @BindView(R.id.score_company_fragment_icon)
    ImageView companyIcon;

    @BindView(R.id.score_company_fragment_scoreName)
    TextView scoreName;

    @BindView(R.id.score_company_fragment_companyname)
    TextView companyName;

    @BindView(R.id.score_company_fragment_companyDesc)
    TextView companyDesc;

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.score_company_fragment, null);
        // Binding must come before bindCompanyInfo below, which writes to these fields.
        ButterKnife.bind(this, rootView);
        Bundle args = this.getArguments();
        // Arguments are optional here; without them the views keep their layout defaults until
        // applyBundle supplies data.
        if (args != null) {
            bindCompanyInfo((CreditScoreAnalysis) args.getParcelable(CreditScoreAnalysis.TAG),
                    (CreditScoreInfo) args.getParcelable("CreditScoreInfo"));
        }
        return rootView;
    }

    @Override
    public void applyBundle(Bundle args) {
        // Unlike onCreateView, args is used unchecked here, so callers must pass a non-null
        // bundle.
        bindCompanyInfo((CreditScoreAnalysis) args.getParcelable(CreditScoreAnalysis.TAG),
                (CreditScoreInfo) args.getParcelable("CreditScoreInfo"));
    }

    public void bindCompanyInfo(CreditScoreAnalysis analysisDto, CreditScoreInfo creditScoreInfo) {
        // A null analysis gives a null mechanism, which matches no constant below and so leads to
        // the creditScoreInfo branch.
        String mechanism = analysisDto != null ? analysisDto.getMechanism() : null;
        // Made visible first so that a GONE left by an earlier fallback call is undone when a
        // known mechanism arrives.
        companyIcon.setVisibility(View.VISIBLE);
        if (analysisDto != null) {
            companyName.setText("由" + analysisDto.getFull_name() + "提供");
            scoreName.setText(analysisDto.getScore_name());
        }
        // equals is called on the constant, so a null mechanism simply fails every test.
        if (AppConstants.Mechanism.KAOLA.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.kaola);
            companyDesc.setText(R.string.kaola_company_desc);
        } else if (AppConstants.Mechanism.ZHONGZHICHENG.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.zhongzhicheng);
            companyDesc.setText(R.string.zhongzhicheng_company_desc);
        } else if (AppConstants.Mechanism.ZHONGCHENGXIN.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.zhongchengxin);
            companyDesc.setText(R.string.zhongchengxin_company_desc);
        } else if (AppConstants.Mechanism.QIANHAIZX.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.qianhaizx);
            companyDesc.setText(R.string.qianhaizx_company_desc);
        } else if (AppConstants.Mechanism.TIANYI.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.tianyi);
            companyDesc.setText(R.string.tianyi_company_desc);
        } else if (AppConstants.Mechanism.HUADAO.equals(mechanism)) {
            companyIcon.setBackgroundResource(R.drawable.huadao);
            companyDesc.setText(R.string.huadao_company_desc);
        } else if (creditScoreInfo != null) {
            scoreName.setText(creditScoreInfo.getScoreName());
            companyIcon.setVisibility(View.GONE);
            companyName.setText("由" + creditScoreInfo.getFullName() + "提供");
            companyDesc.setText("");
        }
    }
}
