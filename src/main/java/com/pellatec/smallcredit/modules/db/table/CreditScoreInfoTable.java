package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.a;
import de.greenrobot.daogenerator.d;
import de.greenrobot.daogenerator.j;

import javax.inject.Inject;

public class CreditScoreInfoTable extends AbstractDBManager<CreditScoreInfo, String> {

    @Inject
    public CreditScoreInfoTable() {

    }

    @Override
    public a<CreditScoreInfo, String> getAbstractDao() {
        return daoSession.getCreditScoreInfoDao();
    }

    /**
     * Starts a new async session on each call.
     */
    @Override
    public de.greenrobot.dao.async.d getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    /**
     * 添加信用分数表
     * @param schema
     */
    public static void addCreditScoreTbEntity(final  j schema){
        // The entity name must match the CreditScoreInfo model and the getCreditScoreInfoDao
        // getter above.
        d entity = schema.a("CreditScoreInfo");
        entity.s("征信机构信用分数信息模型,使用GreenDao自动生成，若有字段改变");
        entity.d("score").a("score");
        entity.i("assessmentTime").c("@SerializedName(\"assessment_time\")").a("assessment_time");
        entity.i("scoreId").c("@SerializedName(\"score_id\")").a("score_id").a();
        entity.d("isUpdate").d("@Deprecated").c("@SerializedName(\"is_update\")").a("is_update").g("0表示没有更新,1表示有更新");
        // Per its description string, isNew uses 1 and 2 rather than 0 and 1.
        entity.d("isNew").d("@Deprecated").c("@SerializedName(\"is_new\")").a("is_new").g("1表示新机构，2表示旧机构");
        entity.d("minScore").d("@Deprecated").c("@SerializedName(\"min_score\")").a("min_score").g("机构的最小分数");
        entity.d("maxScore").d("@Deprecated").c("@SerializedName(\"max_score\")").a("max_score").g("标识机构的最大分数");
        entity.d("isAuth").d("@Deprecated").c("@SerializedName(\"is_auth\")").a("is_auth").g("0表示没有授权,1表示已授权");
        // Per the description strings, isExpire uses 1 for not expired and 2 for expired, unlike
        // isAuth and isUpdate, which use 0 and 1.
        entity.d("isExpire").d("@Deprecated").c("@SerializedName(\"is_expire\")").a("is_expire").g("1：未过期，2：过期");
        entity.i("display").a("display");
        entity.i("mechanism").a("mechanism");
        entity.i("name").a("name");
        entity.i("fullName").c("@SerializedName(\"full_name\")").a("full_name");
        entity.i("scoreName").c("@SerializedName(\"score_name\")").a("score_name");
        entity.i("color").a("color");
        entity.i("desc").a("desc");
        entity.i("level").a("level");
        // The Comparable type argument names this entity and must change with it.
        entity.a(new String[]{"Parcelable, Comparable<CreditScoreInfo>"});
        entity.b(true);
    }
}
