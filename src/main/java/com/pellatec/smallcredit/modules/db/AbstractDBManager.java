/*
 * Shared base for the per-table managers. A subclass supplies its DAO and async session, and
 * inherits bulk save, load and clear, all built on that DAO.
 */
package com.pellatec.smallcredit.modules.db;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.async.AsyncSession;

/**
 * Base of the table managers: each table names its DAO from the injected session; the rest goes
 * through that DAO.
 *
 * @param <T> entity
 * @param <K> primary key
 */
public abstract class AbstractDBManager<T, K> {

    /**
     * Set by the injector, not by a constructor, so it stays null until injection has run.
     */
    @Inject
    protected DaoSession daoSession;

    public abstract AbstractDao<T, K> getAbstractDao();

    public abstract AsyncSession getAsyncSession();

    /** Inserts or replaces all entities in one transaction. */
    public void saveAll(List<T> entities) {
        getAbstractDao().insertOrReplaceInTx(entities);
    }

    public List<T> loadAll() {
        return getAbstractDao().loadAll();
    }

    public void deleteAll() {
        getAbstractDao().deleteAll();
    }
}
