package com.pellatec.smallcredit.ui.activities.smallLoan;

/**
 * The small-loan screen as its component sees it.
 */
public interface SmallLoanView {
}
