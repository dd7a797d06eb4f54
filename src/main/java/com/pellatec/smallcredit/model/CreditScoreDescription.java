/*
 * Holds a credit assessment: two loan risk probabilities, estimated monthly and total debt, and a
 * grade string. The four numbers are nullable Doubles, so a missing JSON key stays distinguishable
 * from zero. Plain getters return null for missing values, while the underscore-prefixed getters
 * substitute 0. It is Parcelable, writing the Doubles with writeValue so nulls survive the round
 * trip, and the Parcel constructor must read them back in the same order.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 征信评估说明（实体类）
 */
public class CreditScoreDescription implements Parcelable, Comparable<CreditScoreDescription> {

    /**
     * 金融机构贷款申请风险概率
     */
    @SerializedName("finance_loan_probability")
    private Double financeLoanProbability;

    /**
     * P2P贷款申请风险概率
     */
    @SerializedName("p2p_loan_probability")
    private Double p2pLoanProbability;

    /**
     * 预估月负债
     */
    @SerializedName("monthly_debt")
    private Double monthlyDebt;

    /**
     * 预估总负债
     */
    @SerializedName("total_debt")
    private Double totalDebt;

    /**
     * 额度评估
     */
    private String grade;

    /**
     * Leaves all five fields null; Gson can use it before filling values from JSON.
     */
    public CreditScoreDescription() {
    }

    /**
     * Sets all five values at once, and any of them may be null.
     */
    public CreditScoreDescription(Double financeLoanProbability, Double p2pLoanProbability, Double monthlyDebt, Double totalDebt, String grade) {
        this.financeLoanProbability = financeLoanProbability;
        this.p2pLoanProbability = p2pLoanProbability;
        this.monthlyDebt = monthlyDebt;
        this.totalDebt = totalDebt;
        this.grade = grade;
    }


    public Double getFinanceLoanProbability() {
        return financeLoanProbability;
    }

    public void setFinanceLoanProbability(Double financeLoanProbability) {
        this.financeLoanProbability = financeLoanProbability;
    }

    public Double getP2pLoanProbability() {
        return p2pLoanProbability;
    }

    public void setP2pLoanProbability(Double p2pLoanProbability) {
        this.p2pLoanProbability = p2pLoanProbability;
    }

    public Double getMonthlyDebt() {
        return monthlyDebt;
    }

    public void setMonthlyDebt(Double monthlyDebt) {
        this.monthlyDebt = monthlyDebt;
    }

    public Double getTotalDebt() {
        return totalDebt;
    }

    public void setTotalDebt(Double totalDebt) {
        this.totalDebt = totalDebt;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Returns 0 instead of null. The conditional has type double, so a present value is unboxed
     * and boxed again: null gives 0.0, and 0.35 gives 0.35.
     */
    public Double _getFinanceLoanProbability() {
        return financeLoanProbability == null ? 0 : financeLoanProbability;
    }

    public Double _getP2pLoanProbability() {
        return p2pLoanProbability == null ? 0 : p2pLoanProbability;
    }

    /**
     * Same null-to-zero rule for the monthly debt figure, so arithmetic callers need no null
     * check.
     */
    public Double _getMonthlyDebt() {
        return monthlyDebt == null ? 0 : monthlyDebt;
    }

    public Double _getTotalDebt() {
        return totalDebt == null ? 0 : totalDebt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type marker before each value, letting a null Double come back as
        // null rather than 0.
        dest.writeValue(this.financeLoanProbability);
        dest.writeValue(this.p2pLoanProbability);
        dest.writeValue(this.monthlyDebt);
        dest.writeValue(this.totalDebt);
        dest.writeString(this.grade);
    }

    protected CreditScoreDescription(Parcel in) {
        // Reads in the writing order: four Doubles via readValue with Double's class loader, then
        // the grade string.
        this.financeLoanProbability = (Double) in.readValue(Double.class.getClassLoader());
        this.p2pLoanProbability = (Double) in.readValue(Double.class.getClassLoader());
        this.monthlyDebt = (Double) in.readValue(Double.class.getClassLoader());
        this.totalDebt = (Double) in.readValue(Double.class.getClassLoader());
        this.grade = in.readString();
    }

    public static final Parcelable.Creator<CreditScoreDescription> CREATOR = new Parcelable.Creator<CreditScoreDescription>() {
        @Override
        public CreditScoreDescription createFromParcel(Parcel source) {
            return new CreditScoreDescription(source);
        }

        @Override
        public CreditScoreDescription[] newArray(int size) {
            return new CreditScoreDescription[size];
        }
    };

    @Override
    public int compareTo(CreditScoreDescription o) {
        return 0;
    }
}
