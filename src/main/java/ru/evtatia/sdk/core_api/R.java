package ru.evtatia.sdk.core_api;

public final class R {
    private R() {}

    public static final class color {

        public static int black = 2131099705;
        public static int purple_200 = 2131100639;
        public static int purple_500 = 2131100640;
        public static int purple_700 = 2131100641;
        public static int teal_200 = 2131100739;
        public static int teal_700 = 2131100740;
        public static int white = 2131100745;

        private color() {
        }
    }

    public static final class string {

        public static int app_name = 2131951650;

        private string() {
        }
    }
}
