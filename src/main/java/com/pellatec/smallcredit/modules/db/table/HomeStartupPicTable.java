package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.HomeStartupPicBean;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.a;
import de.greenrobot.dao.async.d;
import de.greenrobot.daogenerator.j;

import javax.inject.Inject;

/**
 * 主页启动页面的数据
 */
public class HomeStartupPicTable extends AbstractDBManager<HomeStartupPicBean, String> {

    /**
     * Keep this public and no-argument, because the factory calls it directly.
     */
    @Inject
    public HomeStartupPicTable() {

    }

    @Override
    public a<HomeStartupPicBean, String> getAbstractDao() {
        return daoSession.getHomeStartupPicBeanDao();
    }

    @Override
    public d getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    /**
     * 定义启动页面数据的表结构
     *
     * @param schema
     */
    public static void addHomeStartPicTbEntity(j schema) {
        // The entity name must match the HomeStartupPicBean model and the getHomeStartupPicBeanDao
        // getter, and it differs from this table's class name.
        de.greenrobot.daogenerator.d entity = schema.a("HomeStartupPicBean");
        entity.s("引导页数据");
        entity.i("id").a("id").a();
        entity.i("picture").a("picture").c("picture");
        entity.b(true);
    }
}
