package com.pellatec.smallcredit.modules.db.table;

import dagger.d;

import unnamed.aim;
import unnamed.air;

public final class HomeStartupPicTable_Factory implements aim<HomeStartupPicTable> {
  private final d<HomeStartupPicTable> homeStartupPicTableMembersInjector;

  public HomeStartupPicTable_Factory(d<HomeStartupPicTable> homeStartupPicTableMembersInjector) {
    // Runs only when Java assertions are enabled, so otherwise a null injector may be stored.
    assert homeStartupPicTableMembersInjector != null;
    this.homeStartupPicTableMembersInjector = homeStartupPicTableMembersInjector;
  }

  @Override
  public HomeStartupPicTable get() {
    // Builds a fresh table on every call; nothing is cached.
    return air.a(
        homeStartupPicTableMembersInjector, new HomeStartupPicTable());
  }

  public static aim<HomeStartupPicTable> create(d<HomeStartupPicTable> homeStartupPicTableMembersInjector) {
    return new HomeStartupPicTable_Factory(homeStartupPicTableMembersInjector);
  }
}
