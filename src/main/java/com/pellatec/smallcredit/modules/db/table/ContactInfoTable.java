/*
 * Serves greenDAO access to stored ContactInfo records keyed by a String, and defines that table's
 * schema for the code generator. The instance methods read the inherited daoSession at run time,
 * while the static method only runs against a Schema at generation time and never touches a
 * session.
 */
package com.pellatec.smallcredit.modules.db.table;

import com.pellatec.smallcredit.model.ContactInfo;
import com.pellatec.smallcredit.modules.db.AbstractDBManager;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.async.AsyncSession;
import de.greenrobot.daogenerator.Schema;

import javax.inject.Inject;

public class ContactInfoTable extends AbstractDBManager<ContactInfo, String> {

    @Inject
    public ContactInfoTable() {

    }

    @Override
    public AsyncSession getAsyncSession() {
        // Each call starts a fresh async session rather than handing back a shared one.
        return daoSession.startAsyncSession();
    }

    @Override
    public AbstractDao<ContactInfo, String> getAbstractDao() {
        return daoSession.getContactInfoDao();
    }
    public static void addContactInfoTbEntity(Schema schema){
        // The entity name comes from the model class name, so renaming ContactInfo renames the
        // generated entity.
        de.greenrobot.daogenerator.Entity  entity=schema.addEntity(ContactInfo.class.getSimpleName());
        entity.addStringProperty("action");
        // The inserted transient keyword keeps this key field out of Java serialization; its
        // String type matches the String key type in the class's generic parameters.
        entity.addStringProperty("contactId").codeBeforeField("transient").columnName("contact_id").primaryKey();
        entity.addStringProperty("phone");
        entity.addStringProperty("name");
        entity.addDateProperty("changeDate").codeBeforeField("transient").columnName("change_date");
        // Keep sections let hand-written code in the generated entity survive regeneration.
        entity.setHasKeepSections(true);
    }
}
