package com.dorvibex.rxpaper;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886166;

        private string() {
        }
    }
}
