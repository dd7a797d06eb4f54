package com.pellatec.smallcredit.modules.db.table;

import dagger.d;

import unnamed.aim;
import unnamed.air;

public final class CreditScoreDescriptionTable_Factory implements aim<CreditScoreDescriptionTable> {
  private final d<CreditScoreDescriptionTable> creditScoreDescriptionTableMembersInjector;

  public CreditScoreDescriptionTable_Factory(d<CreditScoreDescriptionTable> creditScoreDescriptionTableMembersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector is stored as is.
    assert creditScoreDescriptionTableMembersInjector != null;
    this.creditScoreDescriptionTableMembersInjector = creditScoreDescriptionTableMembersInjector;
  }

  @Override
  public CreditScoreDescriptionTable get() {
    // Creates a new table object per call, so callers do not share one instance.
    return air.a(
        creditScoreDescriptionTableMembersInjector, new CreditScoreDescriptionTable());
  }

  public static aim<CreditScoreDescriptionTable> create(d<CreditScoreDescriptionTable> creditScoreDescriptionTableMembersInjector) {
    return new CreditScoreDescriptionTable_Factory(creditScoreDescriptionTableMembersInjector);
  }
}
