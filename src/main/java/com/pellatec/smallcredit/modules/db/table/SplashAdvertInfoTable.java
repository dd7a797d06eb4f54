package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.SplashAdvertInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.a;
import de.greenrobot.daogenerator.d;
import de.greenrobot.daogenerator.j;

import javax.inject.Inject;

public class SplashAdvertInfoTable extends AbstractDBManager<SplashAdvertInfo, String> {

    /**
     * Keep this no-argument, because the factory calls it directly.
     */
    @Inject
    public SplashAdvertInfoTable() {

    }


    @Override
    public a<SplashAdvertInfo, String> getAbstractDao() {
        return daoSession.getSplashAdvertInfoDao();
    }

    @Override
    public de.greenrobot.dao.async.d getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    public static void addSplashAdvertInfoTbEntity(j schema) {
        // The entity name must match the SplashAdvertInfo model and the getSplashAdvertInfoDao
        // getter.
        d entity = schema.a("SplashAdvertInfo");
        entity.s("splash页面的广告页数据");
        entity.i("id").a("id").a();
        entity.i("name").a("name");
        entity.i("title").a("title");
        // The snake_case key appears both alone and inside the @SerializedName text, so keep them
        // equal.
        entity.i("coverPicture").a("cover_picture").c("@SerializedName(\"cover_picture\")");
        entity.i("linkUrl").a("link_url").c("@SerializedName(\"link_url\")");
        entity.b(true);
    }
}
