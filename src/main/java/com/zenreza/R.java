package com.zenreza;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int by_blue_dot = 2130837722;
        public static final int by_normal_marker_n = 2130837723;
        public static final int by_red_dot = 2130837724;
        public static final int ground_overlay = 2130837850;
        public static final int ic_src_map_search = 2130837925;
        public static final int icon_geo = 2130837938;
        public static final int icon_marka = 2130837946;
        public static final int icon_markb = 2130837947;
        public static final int location_poi = 2130838003;
        public static final int map_center_icon = 2130838017;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int by_fra = 2130968658;
        public static final int by_item_shroud = 2130968659;
        public static final int by_shroud = 2130968660;
        public static final int by_shroud_item = 2130968661;

        private layout() {
        }
    }

    public static final class id {
        public static final int bmapView = 2131755549;
        public static final int by_room_item_ly = 2131755554;
        public static final int by_room_item_name = 2131755555;
        public static final int by_room_item_number = 2131755556;
        public static final int by_room_tag_item_ly = 2131755560;
        public static final int by_room_tag_item_name = 2131755561;
        public static final int by_room_tag_item_number = 2131755562;
        public static final int by_room_tag_ly = 2131755557;
        public static final int by_room_tag_name = 2131755558;
        public static final int by_room_tag_number = 2131755559;
        public static final int city = 2131755550;
        public static final int geocode = 2131755552;
        public static final int geocodekey = 2131755551;
        public static final int show = 2131755553;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361971;

        private string() {
        }
    }
}
