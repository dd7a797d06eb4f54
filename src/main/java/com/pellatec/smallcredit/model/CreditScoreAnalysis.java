/*
 * Holds one agency's score analysis and moves between activities as a Parcelable. The five strings
 * are written and read in the same order, followed by the attributes list as a single
 * Serializable. writeToParcel copies the list into a new ArrayList so the reading side can cast it
 * straight back, and a null list is written as null and read back as null. TAG is the Bundle key
 * that the sender and the analysis pages share.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One agency's analysis of the user's score: the score, its level text and the attributes it rests
 * on. Filled by Gson from the server's keys; passed to the analysis pages in a Bundle under TAG.
 */
public class CreditScoreAnalysis implements Parcelable {

    /**
     * Used as the Bundle key, so the code that puts the object and the code that reads it should
     * both take the key from here.
     */
    public static String TAG = "CreditScoreAnalysis";

    private String mechanism;
    private String score_name;
    private String full_name;
    /** "0" when the agency has no score for the user. */
    private String score;
    private String desc;
    private List<CreditScoreAnalysisAttributesDto> attributes;

    public CreditScoreAnalysis() {
    }

    protected CreditScoreAnalysis(Parcel in) {
        mechanism = in.readString();
        score_name = in.readString();
        full_name = in.readString();
        score = in.readString();
        desc = in.readString();
        @SuppressWarnings("unchecked")
        ArrayList<CreditScoreAnalysisAttributesDto> list = (ArrayList<CreditScoreAnalysisAttributesDto>) in.readSerializable();
        attributes = list;
    }

    public static final Creator<CreditScoreAnalysis> CREATOR = new Creator<CreditScoreAnalysis>() {
        @Override
        public CreditScoreAnalysis createFromParcel(Parcel in) {
            return new CreditScoreAnalysis(in);
        }

        @Override
        public CreditScoreAnalysis[] newArray(int size) {
            return new CreditScoreAnalysis[size];
        }
    };

    public String getMechanism() {
        return mechanism;
    }

    public String getScore_name() {
        return score_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getScore() {
        return score;
    }

    public String getDesc() {
        return desc;
    }

    public List<CreditScoreAnalysisAttributesDto> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mechanism);
        dest.writeString(score_name);
        dest.writeString(full_name);
        dest.writeString(score);
        dest.writeString(desc);
        // Copying into an ArrayList gives a concrete Serializable type whatever List instance the
        // field holds, and keeps the reading side's cast valid.
        dest.writeSerializable(attributes == null ? null : new ArrayList<>(attributes));
    }
}
