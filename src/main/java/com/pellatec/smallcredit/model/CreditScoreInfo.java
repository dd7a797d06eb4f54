/*
 * Holds one credit score entry parsed from JSON through Gson field names, plus UI-only state for
 * selection and animation. Nullable Integer fields are read through the underscore getters and
 * boolean helpers, which turn null into 0 or false. The offset, range and description methods are
 * built on those helpers. Entries sort from the highest score to the lowest and move between
 * Android components as Parcelables, with the write and read methods kept in the same field order.
 * A static list, filled on first use, supplies sample entries flagged as samples.
 */
package com.pellatec.smallcredit.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreInfo implements Parcelable,Comparable<CreditScoreInfo> {
	public static final String TAG ="CreditScoreInfo";
	public static final String TAG_LIST ="CreditScoreInfoList";

	/**
	 * Nullable. It is read through _getScore(), which treats null as 0 for sorting, description
	 * text and offsets.
	 */
	private Integer score;
	@SerializedName("assessment_time")
	private String assessmentTime;
	@SerializedName("score_id")
	private String scoreId;
	@SerializedName("is_update")
	private Integer isUpdate;
	@SerializedName("is_new")
	private Integer isNew;

	@SerializedName("is_auth")
	private Integer isAuth;

	@SerializedName("is_expire")
	private Integer isExpire;

	/**是否显示 "1" 为显示*/
	private String display;
	/**机构标识*/
	private String mechanism;

	/**企业名*/
	private String name;
	/**机构全称*/
	@SerializedName("full_name")
	private String fullName;
	/**分数名*/
	@SerializedName("score_name")
	private String scoreName;
	/**颜色数值*/
	private String color;
	/**等级说明 */
	private String desc;
	/**等级 数值级别*/
	private String level;
	/**
	 * Public, and also reachable through isSample() and the chaining setIsSample. It is true for
	 * the entries built by getSampleScoresInfoList.
	 */
	public boolean isSample =false;
	@SerializedName("max_score")
	private Integer maxScore;

	@SerializedName("min_score")
	private Integer minScore;

	/**选择状态*/
	private boolean isSelected;

	/**实际分数*/
	private int realScores;
	/**范围总分数*/
	private int scoresRange;

	/**标识动画是否执行 默认执行*/
	private boolean hasExecuteAnim=true;

	public CreditScoreInfo() {}

	/**
	 * Builds a sample-style entry that sets only score, description, level, sample flag, score
	 * name, mechanism and full name. Min and max stay null, so their helpers read 0.
	 */
	public CreditScoreInfo(Integer score, String desc, String level, boolean isSample, String scoreName, String mechanism , String fullName) {
		this.desc = desc;
		this.score = score;
		this.mechanism = mechanism;
		this.fullName = fullName;
		this.scoreName = scoreName;
		this.level = level;
		this.isSample = isSample;
	}
	/**
	 * Fills every server field but leaves isSample, isSelected and the cached realScores and
	 * scoresRange at their defaults. hasExecuteAnim keeps its initializer value true.
	 */
	public CreditScoreInfo(Integer score, String assessmentTime,String scoreId,Integer isUpdate,Integer isNew,Integer minScore,Integer maxScore
			,Integer isAuth,Integer isExpire, String display, String mechanism , String name, String fullName, String scoreName
			, String color, String desc,  String level) {
		this.score = score;
		this.assessmentTime = assessmentTime;
		this.scoreId = scoreId;
		this.isUpdate = isUpdate;
		this.isNew = isNew;
		this.minScore = minScore;
		this.maxScore = maxScore;
		this.isAuth = isAuth;
		this.isExpire = isExpire;

		this.display = display;
		this.mechanism = mechanism;
		this.name = name;
		this.fullName = fullName;
		this.scoreName = scoreName;
		this.color = color;
		this.desc = desc;
		this.level = level;
	}

	/**
	 * Sets only scoreId. score stays null, so _getScore() returns 0.
	 */
	public CreditScoreInfo(String scoreId) {
		this.scoreId = scoreId;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getAssessmentTime() {
		return assessmentTime;
	}

	public void setAssessmentTime(String assessmentTime) {
		this.assessmentTime = assessmentTime;
	}

	public String getScoreId() {
		return scoreId;
	}

	public void setScoreId(String scoreId) {
		this.scoreId = scoreId;
	}

	@Deprecated
	public Integer getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(Integer isUpdate) {
		this.isUpdate = isUpdate;
	}

	@Deprecated
	public Integer getIsNew() {
		return isNew;
	}

	public void setIsNew(Integer isNew) {
		this.isNew = isNew;
	}

	/**
	 * Returns the raw value, which may be null. _getMinScore() maps null to 0.
	 */
	@Deprecated
	public Integer getMinScore() {
		return minScore;
	}

	public void setMinScore(Integer minScore) {
		this.minScore = minScore;
	}

	@Deprecated
	public Integer getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(Integer maxScore) {
		this.maxScore = maxScore;
	}

	@Deprecated
	public Integer getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(Integer isAuth) {
		this.isAuth = isAuth;
	}

	@Deprecated
	public Integer getIsExpire() {
		return isExpire;
	}

	public void setIsExpire(Integer isExpire) {
		this.isExpire = isExpire;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getMechanism() {
		return mechanism;
	}

	public void setMechanism(String mechanism) {
		this.mechanism = mechanism;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getScoreName() {
		return scoreName;
	}

	public void setScoreName(String scoreName) {
		this.scoreName = scoreName;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
	/**获取动画执行状态*/
	public boolean isHasExecuteAnim() {
		return hasExecuteAnim;
	}
	/**设置动画执行状态*/
	public void setHasExecuteAnim(boolean hasExecuteAnim) {
		this.hasExecuteAnim = hasExecuteAnim;
	}

	public boolean isUpdate(){
		// True only for the value 1. Null, 0 and any other number give false.
		return isUpdate != null && isUpdate==1;
	}
	public Integer _getMinScore(){
		return minScore == null ? 0:minScore;
	}
	public Integer _getMaxScore(){
		return maxScore == null ? 0:maxScore;
	}

	public boolean isNew(){
		return isNew != null && isNew==1;
	}
	public boolean isAuth(){
		return isAuth != null && isAuth==1;
	}
	public boolean isDisplay(){
		// Calls equals on the constant, so a null display gives false without a separate check.
		return "1".equals(display);
	}
	/**
	 * Builds the level text shown for the score, choosing among placeholder text, the raw desc or
	 * desc with a level prefix.
	 */
	public String getCompleteDesc(){
		String tipDesc = "信用等级";
		String descStr;
		// An empty or null desc yields the placeholder text, whatever the score.
		if(TextUtils.isEmpty(desc)){
			descStr ="暂无";
		}else{
			int i = desc.indexOf(tipDesc);
			// A zero or null score keeps desc untouched, without the prefix.
			if(_getScore()==0){
				descStr = desc;
			}else{
				// Adds the prefix and a space only when desc lacks it anywhere. For example, score
				// 750 with desc 优秀 gives 信用等级 优秀, while 信用等级 优秀 is returned unchanged.
				descStr = (i>=0 ? desc:tipDesc +" "+desc);
			}
		}
		return descStr;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**获取数据的范围区间*/
	public int getRealScoresRange(){
		// Recomputes and stores the span on every call. Min 350 and max 950 give 600, and both
		// null give 0.
		scoresRange = _getMaxScore()- _getMinScore();
		return scoresRange;
	}
	/**获取实际分数 根据自定义的最小值*/
	public int getRealScores(){
		int realScore;
		// A score below the minimum is returned as is: 300 with min 350 gives 300. This branch
		// does not update realScores.
		if(_getScore()<_getMinScore()){
			realScore = _getScore();
		}else {
			// Otherwise the offset from the minimum is cached and returned: score 750 with min 350
			// gives 400.
			realScores = _getScore()- _getMinScore();
			realScore = realScores;
		}
		return realScore;
	}

	public CreditScoreInfo setIsSample(boolean isSample) {
		this.isSample = isSample;
		return this;
	}
	public boolean isSample(){
		return isSample;
	}
	@Override
	public String toString() {
		// Joins the numeric score and scoreId as text, so score 750 with id 12 gives 75012. A null
		// id appends the text null.
		return _getScore()+getScoreId();
	}

	/**
	 * Shared by every caller, and filled on the first request.
	 */
	private static List<CreditScoreInfo> sampleCreditScoresInfos = new ArrayList<>(4);

	/**获取样本列表*/
	public static List<CreditScoreInfo> getSampleScoresInfoList(){
		// Filled only while empty, so later calls return the same list holding the same objects.
		if(sampleCreditScoresInfos.size()<=0){
			sampleCreditScoresInfos.add(new CreditScoreInfo(750, "信用等级 优秀", "3", true, "万象分","zhongchengxin", "中智诚征信有限公司"));
			sampleCreditScoresInfos.add(new CreditScoreInfo(685, "信用等级 待改善", "2", true, "中智诚", "zhongzhicheng", "中智诚征信有限公司"));
			sampleCreditScoresInfos.add(new CreditScoreInfo(668, "信用等级 优秀", "3", true, "好信度", "qianhaizx", "中诚信征信有限公司"));
			sampleCreditScoresInfos.add(new CreditScoreInfo(420, "信用等级 优秀", "1", true, "考拉分", "kaola", "考拉征信服务有限公司"));
			sampleCreditScoresInfos.add(new CreditScoreInfo(604, "信用等级 良好", "3", true, "甜橙分", "tianyi", "天翼征信服务有限公司"));
		}
		return sampleCreditScoresInfos;
	}


	@Override
	public int compareTo(CreditScoreInfo o) {
		// The arguments are swapped so higher scores come first. Comparing 750 with 685 gives a
		// negative value, which places 750 earlier. Null scores count as 0.
		return Integer.compare(o._getScore(), _getScore());
	}
	public int _getScore(){
		return score==null ? 0:score;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Integer fields go through writeValue so that null survives the round trip. Fields are
		// read back by position, so this order must match the Parcel constructor exactly.
		dest.writeValue(this.score);
		dest.writeString(this.assessmentTime);
		dest.writeString(this.scoreId);
		dest.writeValue(this.isUpdate);
		dest.writeValue(this.isNew);
		dest.writeValue(this.isAuth);
		dest.writeValue(this.isExpire);
		dest.writeString(this.display);
		dest.writeString(this.mechanism);
		dest.writeString(this.name);
		dest.writeString(this.fullName);
		dest.writeString(this.scoreName);
		dest.writeString(this.color);
		dest.writeString(this.desc);
		dest.writeString(this.level);
		// Booleans are written as single bytes, 1 or 0.
		dest.writeByte(this.isSample ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		// The cached scoresRange and realScores are written as stored. They stay 0 if the range
		// and offset methods were never called.
		dest.writeInt(this.scoresRange);
		dest.writeValue(this.minScore);
		dest.writeValue(this.maxScore);
		dest.writeInt(this.realScores);
		dest.writeByte(this.hasExecuteAnim ? (byte) 1 : (byte) 0);
	}

	protected CreditScoreInfo(Parcel in) {
		// Reads in the same order writeToParcel writes, so any change to one side needs the same
		// change in the other.
		this.score = (Integer) in.readValue(Integer.class.getClassLoader());
		this.assessmentTime = in.readString();
		this.scoreId = in.readString();
		this.isUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isNew = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isAuth = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isExpire = (Integer) in.readValue(Integer.class.getClassLoader());
		this.display = in.readString();
		this.mechanism = in.readString();
		this.name = in.readString();
		this.fullName = in.readString();
		this.scoreName = in.readString();
		this.color = in.readString();
		this.desc = in.readString();
		this.level = in.readString();
		this.isSample = in.readByte() != 0;
		this.isSelected = in.readByte() != 0;
		this.scoresRange = in.readInt();
		this.minScore = (Integer) in.readValue(Integer.class.getClassLoader());
		this.maxScore = (Integer) in.readValue(Integer.class.getClassLoader());
		this.realScores = in.readInt();
		this.hasExecuteAnim = in.readByte() != 0;
	}

	/**
	 * Called by the Android framework to rebuild single instances and typed arrays from a Parcel.
	 */
	public static final Creator<CreditScoreInfo> CREATOR = new Creator<CreditScoreInfo>() {
		@Override
		public CreditScoreInfo createFromParcel(Parcel source) {return new CreditScoreInfo(source);}

		@Override
		public CreditScoreInfo[] newArray(int size) {return new CreditScoreInfo[size];}
	};
}
