package com.garlabex.flippymodfridaynightfunkinpiano;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f050031;
        public static final int colorAccent1 = 0x7f050032;
        public static final int colorAccent2 = 0x7f050033;
        public static final int colorPrimary = 0x7f050034;
        public static final int colorPrimaryDark = 0x7f050035;
        public static final int colorSecondary = 0x7f050036;
        public static final int colorSecondaryDark = 0x7f050037;
        public static final int colorSecondaryLight = 0x7f050038;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_curve = 0x7f07007b;
        public static final int bg_header = 0x7f07007c;
        public static final int bg_image = 0x7f07007d;
        public static final int bg_item = 0x7f07007e;
        public static final int bg_splash = 0x7f07007f;
        public static final int bg_startview = 0x7f070080;
        public static final int bg_window = 0x7f070081;
        public static final int disc1 = 0x7f0700a2;
        public static final int ic_disc = 0x7f0700aa;
        public static final int ic_info_outline_black_24dp = 0x7f0700ab;
        public static final int ic_note = 0x7f0700b4;
        public static final int ic_notes = 0x7f0700b5;
        public static final int ic_quit = 0x7f0700b6;
        public static final int ic_share = 0x7f0700b8;
        public static final int ic_star_border = 0x7f0700b9;
        public static final int ic_star_fill = 0x7f0700ba;
        public static final int ic_thumb = 0x7f0700bb;
        public static final int img_splash = 0x7f0700bc;
        public static final int img_tile = 0x7f0700bd;
        public static final int play = 0x7f070105;
        public static final int star512 = 0x7f070106;

        private drawable() {}
    }

    public static final class font {
        public static final int gorditas = 0x7f080000;
        public static final int gorditasbold = 0x7f080001;
        public static final int gorditasregular = 0x7f080002;

        private font() {}
    }

    public static final class id {
        public static final int accept = 0x7f09000f;
        public static final int banner = 0x7f09005c;
        public static final int best = 0x7f090061;
        public static final int buttons = 0x7f090070;
        public static final int countdown = 0x7f090091;
        public static final int decline = 0x7f09009e;
        public static final int end_view = 0x7f0900c2;
        public static final int header = 0x7f0900e1;
        public static final int id_cancel = 0x7f0900ec;
        public static final int id_exit = 0x7f0900ed;
        public static final int id_rate = 0x7f0900ee;
        public static final int iklannative = 0x7f0900f2;
        public static final int image = 0x7f0900f3;
        public static final int list = 0x7f090108;
        public static final int my_template = 0x7f090148;
        public static final int play = 0x7f090170;
        public static final int progress = 0x7f090176;
        public static final int quit = 0x7f090179;
        public static final int rate = 0x7f09017b;
        public static final int replay = 0x7f09017f;
        public static final int resume = 0x7f090180;
        public static final int resume_text = 0x7f090181;
        public static final int resume_view = 0x7f090182;
        public static final int score = 0x7f09018f;
        public static final int score_view = 0x7f090190;
        public static final int share = 0x7f0901b3;
        public static final int share_view = 0x7f0901b4;
        public static final int star1 = 0x7f0901d0;
        public static final int star2 = 0x7f0901d1;
        public static final int star3 = 0x7f0901d2;
        public static final int start_view = 0x7f0901d7;
        public static final int textView = 0x7f0901f4;
        public static final int tile_view = 0x7f0901ff;
        public static final int title = 0x7f090201;
        public static final int top = 0x7f090205;

        private id() {}
    }

    public static final class layout {
        public static final int activity_exit = 0x7f0c001c;
        public static final int activity_game = 0x7f0c001d;
        public static final int activity_main = 0x7f0c001e;
        public static final int dialog_consent = 0x7f0c0032;
        public static final int dialog_finish = 0x7f0c0033;
        public static final int dialog_quit = 0x7f0c0034;
        public static final int holder_item = 0x7f0c0037;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class raw {
        public static final int __ugh = 0x7f100000;
        public static final int _friends_rainbow = 0x7f100001;
        public static final int _massacre = 0x7f100002;
        public static final int _playtime_pro = 0x7f100003;
        public static final int accelerant = 0x7f100004;
        public static final int assault = 0x7f100005;
        public static final int compass = 0x7f100006;
        public static final int dance = 0x7f100007;
        public static final int diagraphephobia = 0x7f100008;
        public static final int gospel = 0x7f100009;
        public static final int kapow = 0x7f10000a;
        public static final int memes = 0x7f10000b;
        public static final int pirates = 0x7f10000c;

        private raw() {}
    }

    public static final class string {
        public static final int admob_app_id = 0x7f11001b;
        public static final int admobbanner = 0x7f11001c;
        public static final int admobinter = 0x7f11001d;
        public static final int app_name = 0x7f11001f;
        public static final int exit = 0x7f110040;
        public static final int nativeid = 0x7f1100ac;
        public static final int rate = 0x7f1100b9;
        public static final int rewardid = 0x7f1100ba;
        public static final int shareit = 0x7f1100c6;
        public static final int sure_exit = 0x7f1100ca;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f120009;
        public static final int AppTheme_Var1 = 0x7f12000a;
        public static final int AppTheme_Var2 = 0x7f12000b;
        public static final int SplashTheme = 0x7f120187;

        private style() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f140000;
        public static final int keep = 0x7f140002;

        private xml() {}
    }
}
