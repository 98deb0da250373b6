package com.vhall.vhalldispatchnative;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * The string ID.
         */
        public static final int app_name = 0x7f0f0031;

        private string() {
        }
    }
}
