/*
 * Gives greenDAO access to stored startup-screen pictures, one HomeStartupPicBean per String id,
 * and defines that two-column table for the generator. The instance methods draw on the inherited
 * daoSession, and the static method only builds schema.
 */
package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.HomeStartupPicBean;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.async.AsyncSession;
import de.greenrobot.daogenerator.Schema;

import javax.inject.Inject;

/**
 * 主页启动页面的数据
 */
public class HomeStartupPicTable extends AbstractDBManager<HomeStartupPicBean, String> {

    @Inject
    public HomeStartupPicTable() {

    }

    @Override
    public AbstractDao<HomeStartupPicBean, String> getAbstractDao() {
        return daoSession.getHomeStartupPicBeanDao();
    }

    @Override
    public AsyncSession getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    /**
     * 定义启动页面数据的表结构
     *
     * @param schema
     */
    public static void addHomeStartPicTbEntity(Schema schema) {
        de.greenrobot.daogenerator.Entity entity = schema.addEntity("HomeStartupPicBean");
        entity.setJavaDoc("引导页数据");
        // The String id is the primary key, matching the class's String key type.
        entity.addStringProperty("id").columnName("id").primaryKey();
        entity.addStringProperty("picture").columnName("picture").codeBeforeField("@SerializedName(\"picture\")");
        // Keep sections let hand-written code in the generated bean survive regeneration.
        entity.setHasKeepSections(true);
    }
}
