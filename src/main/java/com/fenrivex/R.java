package com.fenrivex;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int MyDialogStyle = 2131427573;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361971;

        private string() {
        }
    }
}
