package com.ifttt.sparklemotion;

public final class R {

    public static final class id {

        public static final int presenter_id = 2131623945;

    }
}
