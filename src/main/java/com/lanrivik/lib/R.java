package com.lanrivik.lib;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080012;
        public static final int activity_vertical_margin=0x7f080051;
    }
    public static final class drawable {
        public static final int close=0x7f0200b7;
        public static final int facebook_icon=0x7f0200cb;
        public static final int header=0x7f0200cf;
        public static final int ic_action_search=0x7f0200d0;
        public static final int ic_launcher=0x7f0200d3;
        public static final int share_bg=0x7f020109;
        public static final int share_normal=0x7f02010a;
        public static final int share_rollover=0x7f02010b;
        public static final int textbox=0x7f02013f;
    }
    public static final class id {
        public static final int action_settings=0x7f0c00ce;
        public static final int imageView_relative=0x7f0c008a;
        public static final int share_btn=0x7f0c0087;
        public static final int share_image=0x7f0c008b;
        public static final int share_textBox=0x7f0c0089;
        public static final int sharing_header=0x7f0c0086;
        public static final int text_Relative=0x7f0c0088;
    }
    public static final class layout {
        public static final int activity_fb_share=0x7f04001c;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }
    public static final class string {
        public static final int action_settings=0x7f07003e;
        public static final int app_name=0x7f07003f;
        public static final int hello_world=0x7f070040;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f09000b;
        public static final int AppTheme=0x7f0900ad;
    }
}
