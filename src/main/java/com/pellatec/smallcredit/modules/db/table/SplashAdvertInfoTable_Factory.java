package com.pellatec.smallcredit.modules.db.table;

import dagger.d;

import unnamed.aim;
import unnamed.air;

public final class SplashAdvertInfoTable_Factory implements aim<SplashAdvertInfoTable> {
  private final d<SplashAdvertInfoTable> splashAdvertInfoTableMembersInjector;

  public SplashAdvertInfoTable_Factory(d<SplashAdvertInfoTable> splashAdvertInfoTableMembersInjector) {
    // Runs only when Java assertions are enabled, so otherwise a null injector may be stored.
    assert splashAdvertInfoTableMembersInjector != null;
    this.splashAdvertInfoTableMembersInjector = splashAdvertInfoTableMembersInjector;
  }

  @Override
  public SplashAdvertInfoTable get() {
    // Builds a fresh table on every call; nothing is cached.
    return air.a(
        splashAdvertInfoTableMembersInjector, new SplashAdvertInfoTable());
  }

  /**
   * Returns a new factory on each call.
   */
  public static aim<SplashAdvertInfoTable> create(d<SplashAdvertInfoTable> splashAdvertInfoTableMembersInjector) {
    return new SplashAdvertInfoTable_Factory(splashAdvertInfoTableMembersInjector);
  }
}
