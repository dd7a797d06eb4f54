package com.pellatec.smallcredit.modules.db.table;

import dagger.d;

import unnamed.aim;
import unnamed.air;

public final class ContactInfoTable_Factory implements aim<ContactInfoTable> {
  private final d<ContactInfoTable> contactInfoTableMembersInjector;

  public ContactInfoTable_Factory(d<ContactInfoTable> contactInfoTableMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert contactInfoTableMembersInjector != null;
    this.contactInfoTableMembersInjector = contactInfoTableMembersInjector;
  }

  @Override
  public ContactInfoTable get() {
    // Builds a new instance on every call; nothing is cached.
    return air.a(
        contactInfoTableMembersInjector, new ContactInfoTable());
  }

  public static aim<ContactInfoTable> create(d<ContactInfoTable> contactInfoTableMembersInjector) {
    return new ContactInfoTable_Factory(contactInfoTableMembersInjector);
  }
}
