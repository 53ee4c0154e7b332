package com.evverel;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131361971;

        private string() {
        }
    }
}
