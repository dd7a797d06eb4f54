/*
 * Parsed from loadInviterInfo; enable stays false unless the answer sets it.
 */
package com.pellatec.smallcredit.model;

/**
 * Whether registration offers the inviter field.
 */
public class InviterInfo {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
