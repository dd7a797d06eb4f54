/*
 * Defines the generator schema for CreditScoreDescription, a set of credit-score figures made of
 * four doubles and a grade. Each of the four doubles is mapped to a snake_case column and a
 * matching snake_case JSON key. Instances can be injected, while the static schema method is meant
 * for the generation step that builds the entity class.
 */
package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.CreditScoreDescription;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.async.AsyncSession;
import de.greenrobot.daogenerator.Schema;

import javax.inject.Inject;

public class CreditScoreDescriptionTable extends AbstractDBManager<CreditScoreDescription, String> {

    @Inject
    public CreditScoreDescriptionTable() {

    }

    @Override
    public AsyncSession getAsyncSession() {
        return null;
    }

    @Override
    public AbstractDao<CreditScoreDescription, String> getAbstractDao() {
        return null;
    }
    public static void addCreditScoreDescriptionTable(Schema schema){
        de.greenrobot.daogenerator.Entity  entity=schema.addEntity("CreditScoreDescription");
        entity.setJavaDoc("征信机构信用分数描述");
        // Each numeric property carries a Gson SerializedName so the JSON key matches its column
        // name rather than its camelCase field name, e.g. finance_loan_probability into
        // financeLoanProbability.
        entity.addDoubleProperty("financeLoanProbability").columnName("finance_loan_probability").codeBeforeField("@SerializedName(\"finance_loan_probability\")");
        entity.addDoubleProperty("p2pLoanProbability").columnName("p2p_loan_probability").codeBeforeField("@SerializedName(\"p2p_loan_probability\")");
        entity.addDoubleProperty("monthlyDebt").columnName("monthly_debt").codeBeforeField("@SerializedName(\"monthly_debt\")");
        entity.addDoubleProperty("totalDebt").columnName("total_debt").codeBeforeField("@SerializedName(\"total_debt\")");
        // No SerializedName is needed here, since Gson falls back to the field name, which already
        // equals the column name.
        entity.addStringProperty("grade").columnName("grade");
        // Both interface names sit in one string, which the generator writes into the implements
        // clause as given.
        entity.implementsInterface(new String[]{"Parcelable, Comparable<CreditScoreDescription>"});
        // Keep sections let hand-written code, such as the Parcelable and Comparable methods,
        // survive regeneration.
        entity.setHasKeepSections(true);
    }
}
