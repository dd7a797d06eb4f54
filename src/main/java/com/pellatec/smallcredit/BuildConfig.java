package com.pellatec.smallcredit;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
