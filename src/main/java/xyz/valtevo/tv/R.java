package xyz.valtevo.tv;

public final class R {
    private R() {}

    public static final class color {
        public static int black=0x7f050021;
        public static int ic_launcher_background=0x7f050061;
        public static int on_focusable=0x7f0502d5;
        public static int tv_focusable=0x7f0502f0;
        public static int tv_select=0x7f0502f1;
        public static int tv_select_focusable=0x7f0502f2;
        public static int tv_tab=0x7f0502f3;
        public static int white=0x7f0502f4;
        private color() {}
    }

    public static final class drawable {
        public static int baseline_chevron_left_24=0x7f070079;
        public static int baseline_chevron_right_24=0x7f07007a;
        public static int baseline_close_24=0x7f07007b;
        public static int baseline_refresh_24=0x7f07007c;
        public static int bg_btn_selected=0x7f07007d;
        public static int bg_btn_unselected=0x7f07007e;
        public static int bg_circle=0x7f07007f;
        public static int bg_dialog_corner=0x7f070080;
        public static int bg_dialog_corner_black=0x7f070081;
        public static int bg_focusable=0x7f070082;
        public static int bg_focusable_oval=0x7f070083;
        public static int bg_select=0x7f070084;
        public static int bg_tab=0x7f070086;
        public static int ic_launcher_background=0x7f0700a1;
        public static int ic_launcher_foreground=0x7f0700a2;
        public static int lock=0x7f0700ab;
        private drawable() {}
    }

    public static final class id {
        public static int appbar=0x7f080055;
        public static int btn_action=0x7f080068;
        public static int btn_back=0x7f080069;
        public static int btn_change_source=0x7f08006a;
        public static int btn_clear=0x7f08006b;
        public static int btn_close=0x7f08006c;
        public static int btn_del=0x7f08006d;
        public static int btn_delete=0x7f08006e;
        public static int btn_download=0x7f08006f;
        public static int btn_exit=0x7f080070;
        public static int btn_history=0x7f080071;
        public static int btn_left=0x7f080072;
        public static int btn_lock=0x7f080073;
        public static int btn_menu=0x7f080074;
        public static int btn_mp=0x7f080075;
        public static int btn_refresh=0x7f080076;
        public static int btn_refresh_channel=0x7f080077;
        public static int btn_restart=0x7f080078;
        public static int btn_right=0x7f080079;
        public static int btn_setting=0x7f08007a;
        public static int btn_update=0x7f08007b;
        public static int btn_verify=0x7f08007c;
        public static int container=0x7f080097;
        public static int edit_code=0x7f0800c7;
        public static int fragment=0x7f0800e1;
        public static int grid=0x7f0800eb;
        public static int iv_cover=0x7f080106;
        public static int iv_qrcode=0x7f080107;
        public static int iv_qrcode2=0x7f080108;
        public static int main=0x7f080119;
        public static int progress_bar=0x7f080190;
        public static int rv_about=0x7f0801a0;
        public static int rv_channel=0x7f0801a1;
        public static int rv_movie=0x7f0801a2;
        public static int rv_search_list=0x7f0801a3;
        public static int rv_type=0x7f0801a4;
        public static int tab=0x7f0801e6;
        public static int toolbar=0x7f08020e;
        public static int tv_area=0x7f08021a;
        public static int tv_desc=0x7f08021b;
        public static int tv_error=0x7f08021c;
        public static int tv_keyword=0x7f08021d;
        public static int tv_label=0x7f08021e;
        public static int tv_log=0x7f08021f;
        public static int tv_name=0x7f080220;
        public static int tv_number=0x7f080221;
        public static int tv_tab=0x7f080222;
        public static int tv_tips=0x7f080223;
        public static int tv_value=0x7f080224;
        public static int webview=0x7f080233;
        private id() {}
    }

    public static final class layout {
        public static int activity_crash=0x7f0b001c;
        public static int activity_home=0x7f0b001e;
        public static int activity_main=0x7f0b001f;
        public static int activity_movie_video=0x7f0b0020;
        public static int activity_splash=0x7f0b0021;
        public static int dialog_activate_vip=0x7f0b0032;
        public static int dialog_app_update=0x7f0b0033;
        public static int dialog_channel_menu=0x7f0b0034;
        public static int dialog_channel_setting=0x7f0b0035;
        public static int dialog_channel_source_list=0x7f0b0036;
        public static int dialog_custom_channel=0x7f0b0037;
        public static int dialog_movie_history=0x7f0b0038;
        public static int dialog_movie_list=0x7f0b0039;
        public static int dialog_search_list=0x7f0b003a;
        public static int dialog_user_auth=0x7f0b003b;
        public static int fragment_channel_list=0x7f0b003e;
        public static int fragment_live_player=0x7f0b003f;
        public static int fragment_movie_list=0x7f0b0040;
        public static int fragment_search=0x7f0b0041;
        public static int item_list_channel=0x7f0b0046;
        public static int item_list_channel_type=0x7f0b0047;
        public static int item_list_movie=0x7f0b0048;
        public static int item_list_movie_item=0x7f0b0049;
        public static int item_list_search_suggest=0x7f0b004a;
        public static int item_list_simple=0x7f0b004b;
        public static int layout_tab=0x7f0b004f;
        public static int layout_toolbar_base=0x7f0b0050;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0d0000;
        public static int ic_launcher_round=0x7f0d0001;
        public static int qrcode_gitee=0x7f0d0002;
        public static int qrcode_help=0x7f0d0003;
        public static int qrcode_mp=0x7f0d0004;
        public static int qrcode_update=0x7f0d0005;
        public static int qrcode_webview=0x7f0d0006;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name=0x7f0f001c;
        public static int empty_tips=0x7f0f0030;
        public static int error_tips=0x7f0f0033;
        public static int loading_tips=0x7f0f003b;
        private string() {}
    }

    public static final class style {
        public static int Base_Theme_DongYuAudioVisual=0x7f10005d;
        public static int ChannelDialogStyle=0x7f100128;
        public static int Theme_BaseDialog=0x7f10024c;
        public static int Theme_DongYuAudioVisual=0x7f100253;
        public static int Theme_SimpleDialog=0x7f10029e;
        public static int Theme_TipsDialog=0x7f10029f;
        public static int Theme_UserAuthDialog=0x7f1002a0;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules=0x7f120000;
        public static int data_extraction_rules=0x7f120001;
        public static int preference_setting=0x7f120003;
        private xml() {}
    }
}
