package com.belsano.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int black = 0x7f050021;
        public static int belsano_blue = 0x7f05006b;
        public static int belsano_blue_dark = 0x7f05006c;
        public static int belsano_blue_light = 0x7f05006d;
        public static int belsano_splash = 0x7f05006e;
        public static int white = 0x7f0503cf;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f0700aa;
        public static int ic_launcher_foreground = 0x7f0700ab;
        public static int ic_stat_belsano = 0x7f0700b5;
        public static int splash_blank = 0x7f07013b;
    }

    public static final class id {
        private id() {}
        public static int nav_bar_bg = 0x7f080143;
        public static int root = 0x7f08018e;
        public static int status_bar_bg = 0x7f0801cb;
        public static int webview = 0x7f080215;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f0b001c;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f10001c;
    }

    public static final class style {
        private style() {}
        public static int Theme_BELSANO = 0x7f1102b4;
        public static int Theme_BELSANO_Starting = 0x7f1102b5;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int file_paths = 0x7f130002;
        public static int network_security_config = 0x7f130008;
    }
}
