/*
 * Gives greenDAO access to stored CreditScoreInfo records keyed by the String scoreId, and defines
 * the matching schema for the generator. At run time the DAO and async sessions come from the
 * inherited daoSession. At generation time the static method adds the entity with its columns,
 * Gson key names and field docs.
 */
package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.CreditScoreInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

import javax.inject.Inject;

public class CreditScoreInfoTable extends AbstractDBManager<CreditScoreInfo, String> {

    @Inject
    public CreditScoreInfoTable() {

    }

    @Override
    public AbstractDao<CreditScoreInfo, String> getAbstractDao() {
        return daoSession.getCreditScoreInfoDao();
    }

    @Override
    public de.greenrobot.dao.async.AsyncSession getAsyncSession() {
        // Each call starts a new async session rather than reusing one.
        return daoSession.startAsyncSession();
    }

    /**
     * 添加信用分数表
     * @param schema
     */
    public static void addCreditScoreTbEntity(final  Schema schema){
        Entity entity = schema.addEntity("CreditScoreInfo");
        entity.setJavaDoc("征信机构信用分数信息模型,使用GreenDao自动生成，若有字段改变");
        entity.addIntProperty("score").columnName("score");
        entity.addStringProperty("assessmentTime").codeBeforeField("@SerializedName(\"assessment_time\")").columnName("assessment_time");
        // scoreId is the primary key, consistent with the String key type this class is declared
        // with.
        entity.addStringProperty("scoreId").codeBeforeField("@SerializedName(\"score_id\")").columnName("score_id").primaryKey();
        // These status flags get a deprecated getter plus field Javadoc; isUpdate is 0 for not
        // updated and 1 for updated, and isNew is 1 for a new institution and 2 for an old one.
        entity.addIntProperty("isUpdate").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"is_update\")").columnName("is_update").javaDocField("0表示没有更新,1表示有更新");
        entity.addIntProperty("isNew").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"is_new\")").columnName("is_new").javaDocField("1表示新机构，2表示旧机构");
        // minScore and maxScore document the institution's score range; the score column itself
        // carries no bound in the schema.
        entity.addIntProperty("minScore").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"min_score\")").columnName("min_score").javaDocField("机构的最小分数");
        entity.addIntProperty("maxScore").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"max_score\")").columnName("max_score").javaDocField("标识机构的最大分数");
        // isAuth is 0 for unauthorized and 1 for authorized, while isExpire uses 1 for not expired
        // and 2 for expired.
        entity.addIntProperty("isAuth").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"is_auth\")").columnName("is_auth").javaDocField("0表示没有授权,1表示已授权");
        entity.addIntProperty("isExpire").codeBeforeGetter("@Deprecated").codeBeforeField("@SerializedName(\"is_expire\")").columnName("is_expire").javaDocField("1：未过期，2：过期");
        entity.addStringProperty("display").columnName("display");
        entity.addStringProperty("mechanism").columnName("mechanism");
        entity.addStringProperty("name").columnName("name");
        entity.addStringProperty("fullName").codeBeforeField("@SerializedName(\"full_name\")").columnName("full_name");
        entity.addStringProperty("scoreName").codeBeforeField("@SerializedName(\"score_name\")").columnName("score_name");
        entity.addStringProperty("color").columnName("color");
        entity.addStringProperty("desc").columnName("desc");
        entity.addStringProperty("level").columnName("level");
        // One string holds both interface names, so the generated class declares Parcelable and
        // Comparable together.
        entity.implementsInterface(new String[]{"Parcelable, Comparable<CreditScoreInfo>"});
        entity.setHasKeepSections(true);
    }
}
