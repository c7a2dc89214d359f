package com.norvarel.framework.test;

public final class R {
    /**
     * 避免实例化
     */
    private R() {

    }

    public static final class string {
        public static final int data_tracker_app_name = 2131755448;

        private string() {

        }
    }
}
