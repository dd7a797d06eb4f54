package com.pellatec.smallcredit;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name for JPush messages; it must match the declared permission string
         * exactly.
         */
        public static final String JPUSH_MESSAGE = "com.pellatec.smallcredit.permission.JPUSH_MESSAGE";
    }
}
