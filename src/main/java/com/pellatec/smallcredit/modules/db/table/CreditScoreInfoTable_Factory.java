package com.pellatec.smallcredit.modules.db.table;

import dagger.d;

import unnamed.aim;
import unnamed.air;

public final class CreditScoreInfoTable_Factory implements aim<CreditScoreInfoTable> {
  private final d<CreditScoreInfoTable> creditScoreInfoTableMembersInjector;

  public CreditScoreInfoTable_Factory(d<CreditScoreInfoTable> creditScoreInfoTableMembersInjector) {
    // Runs only when Java assertions are enabled.
    assert creditScoreInfoTableMembersInjector != null;
    this.creditScoreInfoTableMembersInjector = creditScoreInfoTableMembersInjector;
  }

  @Override
  public CreditScoreInfoTable get() {
    // Creates a new instance per call through the public no-argument constructor.
    return air.a(
        creditScoreInfoTableMembersInjector, new CreditScoreInfoTable());
  }

  /**
   * Returns a new factory on each call.
   */
  public static aim<CreditScoreInfoTable> create(d<CreditScoreInfoTable> creditScoreInfoTableMembersInjector) {
    return new CreditScoreInfoTable_Factory(creditScoreInfoTableMembersInjector);
  }
}
