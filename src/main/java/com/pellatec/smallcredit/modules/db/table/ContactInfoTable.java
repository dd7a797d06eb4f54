package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.ContactInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.a;
import de.greenrobot.dao.async.d;
import de.greenrobot.daogenerator.j;

import javax.inject.Inject;

/**
 * Registers the entity under ContactInfo's simple class name, so renaming the model class also
 * renames the entity.
 */
public class ContactInfoTable extends AbstractDBManager<ContactInfo, String> {

    /**
     * Keep this public and no-argument, because ContactInfoTable_Factory calls it directly.
     */
    @Inject
    public ContactInfoTable() {

    }

    @Override
    public d getAsyncSession() {
        return daoSession.startAsyncSession();
    }

    @Override
    public a<ContactInfo, String> getAbstractDao() {
        return daoSession.getContactInfoDao();
    }
    public static void addContactInfoTbEntity(j schema){
        de.greenrobot.daogenerator.d  entity=schema.a(ContactInfo.class.getSimpleName());
        entity.i("action");
        entity.i("contactId").c("transient").a("contact_id").a();
        entity.i("phone");
        entity.i("name");
        entity.j("changeDate").c("transient").a("change_date");
        entity.b(true);
    }
}
