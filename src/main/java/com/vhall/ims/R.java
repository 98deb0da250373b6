package com.vhall.ims;

public final class R {
    private R() {}

    /**
     * Resource type: {@code xml}
     */
    public static final class xml {
        public static final int network_security_config = 0x7f120002;

        private xml() {}
    }

    /**
     * Resource type: {@code string}
     */
    public static final class string {
        public static final int app_name = 0x7f0f0031;

        private string() {}
    }
}
