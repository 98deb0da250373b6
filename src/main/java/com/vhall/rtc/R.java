package com.vhall.rtc;

public final class R {
    private R() {}

    /**
     * Resource type: {@code string}
     */
    public static final class string {
        public static final int app_name = 0x7f0f0031;

        private string() {}
    }
}
