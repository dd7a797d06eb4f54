package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.a;
import de.greenrobot.dao.async.d;
import de.greenrobot.daogenerator.j;

import javax.inject.Inject;

public class CreditScoreDescriptionTable extends AbstractDBManager<CreditScoreDescription, String> {

    /**
     * Keep this public and no-argument, because the factory calls it directly.
     */
    @Inject
    public CreditScoreDescriptionTable() {

    }

    @Override
    public d getAsyncSession() {
        return null;
    }

    @Override
    public a<CreditScoreDescription, String> getAbstractDao() {
        return null;
    }
    public static void addCreditScoreDescriptionTable(j schema){
        // The entity name must stay "CreditScoreDescription" to match the imported model class
        // this table manages.
        de.greenrobot.daogenerator.d  entity=schema.a("CreditScoreDescription");
        entity.s("征信机构信用分数描述");
        // Each property's snake_case name appears twice, alone and inside the @SerializedName
        // text, so change both together.
        entity.g("financeLoanProbability").a("finance_loan_probability").c("@SerializedName(\"finance_loan_probability\")");
        entity.g("p2pLoanProbability").a("p2p_loan_probability").c("@SerializedName(\"p2p_loan_probability\")");
        entity.g("monthlyDebt").a("monthly_debt").c("@SerializedName(\"monthly_debt\")");
        entity.g("totalDebt").a("total_debt").c("@SerializedName(\"total_debt\")");
        entity.i("grade").a("grade");
        entity.a(new String[]{"Parcelable, Comparable<CreditScoreDescription>"});
        entity.b(true);
    }
}
