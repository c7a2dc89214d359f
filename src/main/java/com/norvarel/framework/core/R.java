package com.norvarel.framework.core;

public final class R {
    /**
     * 避免实例化
     */
    private R() {

    }

    public static final class drawable {
        public static final int toast_bg = 2131231640;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int icon_toast_warning = 2131558735;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755053;

        private string() {

        }
    }

    public static final class xml {
        public static final int provider_config = 2131951618;

        private xml() {

        }
    }
}
