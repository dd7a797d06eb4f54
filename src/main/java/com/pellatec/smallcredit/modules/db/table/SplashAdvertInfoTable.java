/*
 * Gives greenDAO access to stored splash-screen advert records keyed by a String id, and defines
 * their table for the generator. The instance methods use the inherited daoSession, while the
 * static method only runs against a Schema at generation time.
 */
package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.SplashAdvertInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

import javax.inject.Inject;

public class SplashAdvertInfoTable extends AbstractDBManager<SplashAdvertInfo, String> {

    @Inject
    public SplashAdvertInfoTable() {

    }


    @Override
    public AbstractDao<SplashAdvertInfo, String> getAbstractDao() {
        return daoSession.getSplashAdvertInfoDao();
    }

    @Override
    public de.greenrobot.dao.async.AsyncSession getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    public static void addSplashAdvertInfoTbEntity(Schema schema) {
        Entity entity = schema.addEntity("SplashAdvertInfo");
        entity.setJavaDoc("splash页面的广告页数据");
        // The String id is the primary key, matching the String key type of this class.
        entity.addStringProperty("id").columnName("id").primaryKey();
        entity.addStringProperty("name").columnName("name");
        entity.addStringProperty("title").columnName("title");
        // Two-word properties map to snake_case columns, and SerializedName makes Gson read the
        // same snake_case JSON keys, e.g. cover_picture into coverPicture.
        entity.addStringProperty("coverPicture").columnName("cover_picture").codeBeforeField("@SerializedName(\"cover_picture\")");
        entity.addStringProperty("linkUrl").columnName("link_url").codeBeforeField("@SerializedName(\"link_url\")");
        entity.setHasKeepSections(true);
    }
}
