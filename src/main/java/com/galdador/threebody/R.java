package com.galdador.threebody;

public final class R {
    private R () {
    }

    public static final class anim {
        private anim () {
        }

        public static int activity_close_enter_anim = 0x7f01000c;

        public static int activity_close_exit_anim = 0x7f01000d;

        public static int activity_open_enter_anim = 0x7f01000e;

        public static int activity_open_exit_anim = 0x7f01000f;

        public static int anim_popup_in = 0x7f010010;

        public static int anim_popup_out = 0x7f010011;
    }

    public static final class array {
        private array () {
        }

        public static int scan_type = 0x7f030002;
    }

    public static final class attr {
        private attr () {
        }

        public static int AutoLinkStyleTextView_default_color = 0x7f040000;

        public static int AutoLinkStyleTextView_has_under_line = 0x7f040001;

        public static int AutoLinkStyleTextView_start_image = 0x7f040002;

        public static int AutoLinkStyleTextView_text_bold = 0x7f040003;

        public static int AutoLinkStyleTextView_text_value = 0x7f040004;

        public static int AutoLinkStyleTextView_type = 0x7f040005;

        public static int QMUIPullRefreshLayoutStyle = 0x7f040006;

        public static int backButton = 0x7f040056;

        public static int barStyle = 0x7f04008b;

        public static int leftBackground = 0x7f0403f8;

        public static int leftColor = 0x7f0403f9;

        public static int leftIcon = 0x7f0403fa;

        public static int leftSize = 0x7f0403fb;

        public static int leftTitle = 0x7f0403fc;

        public static int lineColor = 0x7f040401;

        public static int lineSize = 0x7f040403;

        public static int lineVisible = 0x7f040405;

        public static int navigation_lottie_iconHeight = 0x7f0404b2;

        public static int navigation_lottie_iconMarginBottom = 0x7f0404b3;

        public static int navigation_lottie_iconWidth = 0x7f0404b4;

        public static int navigation_lottie_image_path = 0x7f0404b5;

        public static int navigation_lottie_json_data = 0x7f0404b6;

        public static int navigation_lottie_msgTextBg = 0x7f0404b7;

        public static int navigation_lottie_msgTextColor = 0x7f0404b8;

        public static int navigation_lottie_msgTextSize = 0x7f0404b9;

        public static int navigation_lottie_notifyPointBg = 0x7f0404ba;

        public static int navigation_lottie_smoothScroll = 0x7f0404bb;

        public static int navigation_lottie_title = 0x7f0404bc;

        public static int navigation_lottie_titleSelectTextColor = 0x7f0404bd;

        public static int navigation_lottie_titleTextSize = 0x7f0404be;

        public static int navigation_lottie_titleUnSelectTextColor = 0x7f0404bf;

        public static int navigation_lottie_unreadTextBg = 0x7f0404c0;

        public static int navigation_lottie_unreadTextColor = 0x7f0404c1;

        public static int navigation_lottie_unreadTextSize = 0x7f0404c2;

        public static int navigation_lottie_unreadThreshold = 0x7f0404c3;

        public static int qmui_auto_calculate_refresh_end_offset = 0x7f040508;

        public static int qmui_auto_calculate_refresh_init_offset = 0x7f040509;

        public static int qmui_equal_target_refresh_offset_to_refresh_view_height = 0x7f04050a;

        public static int qmui_refresh_drag_rate = 0x7f04050b;

        public static int qmui_refresh_end_offset = 0x7f04050c;

        public static int qmui_refresh_init_offset = 0x7f04050d;

        public static int qmui_target_init_offset = 0x7f04050e;

        public static int qmui_target_refresh_offset = 0x7f04050f;

        public static int rightBackground = 0x7f040527;

        public static int rightColor = 0x7f040528;

        public static int rightIcon = 0x7f040529;

        public static int rightSize = 0x7f04052a;

        public static int rightTitle = 0x7f04052b;

        public static int title = 0x7f04061e;

        public static int titleColor = 0x7f040621;

        public static int titleSize = 0x7f04062a;
    }

    public static final class color {
        private color () {
        }

        public static int black = 0x7f060021;

        public static int color_333333 = 0x7f060031;

        public static int color_3c9cff = 0x7f060032;

        public static int color_4ca4ff = 0x7f060033;

        public static int color_60c48b = 0x7f060034;

        public static int color_7fbeff = 0x7f060035;

        public static int color_999999 = 0x7f060036;

        public static int color_99b5d9ff = 0x7f060037;

        public static int color_a1a0ab = 0x7f060038;

        public static int color_b5d9ff = 0x7f060039;

        public static int color_bbbbbb = 0x7f06003a;

        public static int color_d8d8d8 = 0x7f06003b;

        public static int color_eeeeee = 0x7f06003c;

        public static int color_f1f1f1 = 0x7f06003d;

        public static int color_f3f3f3 = 0x7f06003e;

        public static int color_f6f6f6 = 0x7f06003f;

        public static int color_f7f7f7 = 0x7f060040;

        public static int color_fe3f6d = 0x7f060041;

        public static int color_ffa132 = 0x7f060042;

        public static int color_primary = 0x7f060043;

        public static int home_color_tab_select = 0x7f060081;

        public static int home_color_tab_unselect = 0x7f060082;

        public static int ic_launcher_background = 0x7f060083;

        public static int translucent = 0x7f060342;

        public static int transparent = 0x7f060343;

        public static int white = 0x7f06036e;
    }

    public static final class dimen {
        private dimen () {
        }

        public static int dp0 = 0x7f070094;

        public static int dp0_3 = 0x7f070095;

        public static int dp0_48 = 0x7f070096;

        public static int dp0_5 = 0x7f070097;

        public static int dp0_67 = 0x7f070098;

        public static int dp1 = 0x7f070099;

        public static int dp10 = 0x7f07009a;

        public static int dp100 = 0x7f07009b;

        public static int dp101 = 0x7f07009c;

        public static int dp102 = 0x7f07009d;

        public static int dp103 = 0x7f07009e;

        public static int dp104 = 0x7f07009f;

        public static int dp105 = 0x7f0700a0;

        public static int dp106 = 0x7f0700a1;

        public static int dp107 = 0x7f0700a2;

        public static int dp108 = 0x7f0700a3;

        public static int dp109 = 0x7f0700a4;

        public static int dp11 = 0x7f0700a5;

        public static int dp110 = 0x7f0700a6;

        public static int dp111 = 0x7f0700a7;

        public static int dp112 = 0x7f0700a8;

        public static int dp113 = 0x7f0700a9;

        public static int dp114 = 0x7f0700aa;

        public static int dp115 = 0x7f0700ab;

        public static int dp116 = 0x7f0700ac;

        public static int dp117 = 0x7f0700ad;

        public static int dp118 = 0x7f0700ae;

        public static int dp119 = 0x7f0700af;

        public static int dp12 = 0x7f0700b0;

        public static int dp120 = 0x7f0700b1;

        public static int dp121 = 0x7f0700b2;

        public static int dp122 = 0x7f0700b3;

        public static int dp123 = 0x7f0700b4;

        public static int dp124 = 0x7f0700b5;

        public static int dp125 = 0x7f0700b6;

        public static int dp126 = 0x7f0700b7;

        public static int dp127 = 0x7f0700b8;

        public static int dp128 = 0x7f0700b9;

        public static int dp129 = 0x7f0700ba;

        public static int dp13 = 0x7f0700bb;

        public static int dp130 = 0x7f0700bc;

        public static int dp131 = 0x7f0700bd;

        public static int dp132 = 0x7f0700be;

        public static int dp133 = 0x7f0700bf;

        public static int dp134 = 0x7f0700c0;

        public static int dp135 = 0x7f0700c1;

        public static int dp136 = 0x7f0700c2;

        public static int dp137 = 0x7f0700c3;

        public static int dp138 = 0x7f0700c4;

        public static int dp139 = 0x7f0700c5;

        public static int dp14 = 0x7f0700c6;

        public static int dp140 = 0x7f0700c7;

        public static int dp141 = 0x7f0700c8;

        public static int dp142 = 0x7f0700c9;

        public static int dp143 = 0x7f0700ca;

        public static int dp144 = 0x7f0700cb;

        public static int dp145 = 0x7f0700cc;

        public static int dp146 = 0x7f0700cd;

        public static int dp147 = 0x7f0700ce;

        public static int dp148 = 0x7f0700cf;

        public static int dp149 = 0x7f0700d0;

        public static int dp15 = 0x7f0700d1;

        public static int dp150 = 0x7f0700d2;

        public static int dp151 = 0x7f0700d3;

        public static int dp152 = 0x7f0700d4;

        public static int dp153 = 0x7f0700d5;

        public static int dp154 = 0x7f0700d6;

        public static int dp155 = 0x7f0700d7;

        public static int dp156 = 0x7f0700d8;

        public static int dp157 = 0x7f0700d9;

        public static int dp158 = 0x7f0700da;

        public static int dp159 = 0x7f0700db;

        public static int dp16 = 0x7f0700dc;

        public static int dp160 = 0x7f0700dd;

        public static int dp161 = 0x7f0700de;

        public static int dp162 = 0x7f0700df;

        public static int dp163 = 0x7f0700e0;

        public static int dp164 = 0x7f0700e1;

        public static int dp165 = 0x7f0700e2;

        public static int dp166 = 0x7f0700e3;

        public static int dp167 = 0x7f0700e4;

        public static int dp168 = 0x7f0700e5;

        public static int dp169 = 0x7f0700e6;

        public static int dp17 = 0x7f0700e7;

        public static int dp170 = 0x7f0700e8;

        public static int dp171 = 0x7f0700e9;

        public static int dp172 = 0x7f0700ea;

        public static int dp173 = 0x7f0700eb;

        public static int dp174 = 0x7f0700ec;

        public static int dp175 = 0x7f0700ed;

        public static int dp176 = 0x7f0700ee;

        public static int dp177 = 0x7f0700ef;

        public static int dp178 = 0x7f0700f0;

        public static int dp179 = 0x7f0700f1;

        public static int dp18 = 0x7f0700f2;

        public static int dp180 = 0x7f0700f3;

        public static int dp181 = 0x7f0700f4;

        public static int dp182 = 0x7f0700f5;

        public static int dp183 = 0x7f0700f6;

        public static int dp184 = 0x7f0700f7;

        public static int dp185 = 0x7f0700f8;

        public static int dp186 = 0x7f0700f9;

        public static int dp187 = 0x7f0700fa;

        public static int dp188 = 0x7f0700fb;

        public static int dp189 = 0x7f0700fc;

        public static int dp19 = 0x7f0700fd;

        public static int dp190 = 0x7f0700fe;

        public static int dp191 = 0x7f0700ff;

        public static int dp192 = 0x7f070100;

        public static int dp193 = 0x7f070101;

        public static int dp194 = 0x7f070102;

        public static int dp195 = 0x7f070103;

        public static int dp196 = 0x7f070104;

        public static int dp197 = 0x7f070105;

        public static int dp198 = 0x7f070106;

        public static int dp199 = 0x7f070107;

        public static int dp2 = 0x7f070108;

        public static int dp20 = 0x7f070109;

        public static int dp200 = 0x7f07010a;

        public static int dp201 = 0x7f07010b;

        public static int dp202 = 0x7f07010c;

        public static int dp203 = 0x7f07010d;

        public static int dp204 = 0x7f07010e;

        public static int dp205 = 0x7f07010f;

        public static int dp206 = 0x7f070110;

        public static int dp207 = 0x7f070111;

        public static int dp208 = 0x7f070112;

        public static int dp209 = 0x7f070113;

        public static int dp21 = 0x7f070114;

        public static int dp210 = 0x7f070115;

        public static int dp211 = 0x7f070116;

        public static int dp212 = 0x7f070117;

        public static int dp213 = 0x7f070118;

        public static int dp214 = 0x7f070119;

        public static int dp215 = 0x7f07011a;

        public static int dp216 = 0x7f07011b;

        public static int dp217 = 0x7f07011c;

        public static int dp218 = 0x7f07011d;

        public static int dp219 = 0x7f07011e;

        public static int dp22 = 0x7f07011f;

        public static int dp220 = 0x7f070120;

        public static int dp221 = 0x7f070121;

        public static int dp222 = 0x7f070122;

        public static int dp223 = 0x7f070123;

        public static int dp224 = 0x7f070124;

        public static int dp225 = 0x7f070125;

        public static int dp226 = 0x7f070126;

        public static int dp227 = 0x7f070127;

        public static int dp228 = 0x7f070128;

        public static int dp229 = 0x7f070129;

        public static int dp23 = 0x7f07012a;

        public static int dp230 = 0x7f07012b;

        public static int dp231 = 0x7f07012c;

        public static int dp232 = 0x7f07012d;

        public static int dp233 = 0x7f07012e;

        public static int dp234 = 0x7f07012f;

        public static int dp235 = 0x7f070130;

        public static int dp236 = 0x7f070131;

        public static int dp237 = 0x7f070132;

        public static int dp238 = 0x7f070133;

        public static int dp239 = 0x7f070134;

        public static int dp24 = 0x7f070135;

        public static int dp240 = 0x7f070136;

        public static int dp241 = 0x7f070137;

        public static int dp242 = 0x7f070138;

        public static int dp243 = 0x7f070139;

        public static int dp244 = 0x7f07013a;

        public static int dp245 = 0x7f07013b;

        public static int dp246 = 0x7f07013c;

        public static int dp247 = 0x7f07013d;

        public static int dp248 = 0x7f07013e;

        public static int dp249 = 0x7f07013f;

        public static int dp25 = 0x7f070140;

        public static int dp250 = 0x7f070141;

        public static int dp251 = 0x7f070142;

        public static int dp252 = 0x7f070143;

        public static int dp253 = 0x7f070144;

        public static int dp254 = 0x7f070145;

        public static int dp255 = 0x7f070146;

        public static int dp256 = 0x7f070147;

        public static int dp257 = 0x7f070148;

        public static int dp258 = 0x7f070149;

        public static int dp259 = 0x7f07014a;

        public static int dp26 = 0x7f07014b;

        public static int dp260 = 0x7f07014c;

        public static int dp261 = 0x7f07014d;

        public static int dp262 = 0x7f07014e;

        public static int dp263 = 0x7f07014f;

        public static int dp264 = 0x7f070150;

        public static int dp265 = 0x7f070151;

        public static int dp266 = 0x7f070152;

        public static int dp267 = 0x7f070153;

        public static int dp268 = 0x7f070154;

        public static int dp269 = 0x7f070155;

        public static int dp27 = 0x7f070156;

        public static int dp270 = 0x7f070157;

        public static int dp271 = 0x7f070158;

        public static int dp272 = 0x7f070159;

        public static int dp273 = 0x7f07015a;

        public static int dp274 = 0x7f07015b;

        public static int dp275 = 0x7f07015c;

        public static int dp276 = 0x7f07015d;

        public static int dp277 = 0x7f07015e;

        public static int dp278 = 0x7f07015f;

        public static int dp279 = 0x7f070160;

        public static int dp28 = 0x7f070161;

        public static int dp280 = 0x7f070162;

        public static int dp281 = 0x7f070163;

        public static int dp282 = 0x7f070164;

        public static int dp283 = 0x7f070165;

        public static int dp284 = 0x7f070166;

        public static int dp285 = 0x7f070167;

        public static int dp286 = 0x7f070168;

        public static int dp287 = 0x7f070169;

        public static int dp288 = 0x7f07016a;

        public static int dp289 = 0x7f07016b;

        public static int dp29 = 0x7f07016c;

        public static int dp290 = 0x7f07016d;

        public static int dp291 = 0x7f07016e;

        public static int dp292 = 0x7f07016f;

        public static int dp293 = 0x7f070170;

        public static int dp294 = 0x7f070171;

        public static int dp295 = 0x7f070172;

        public static int dp296 = 0x7f070173;

        public static int dp297 = 0x7f070174;

        public static int dp298 = 0x7f070175;

        public static int dp299 = 0x7f070176;

        public static int dp3 = 0x7f070177;

        public static int dp30 = 0x7f070178;

        public static int dp300 = 0x7f070179;

        public static int dp302 = 0x7f07017a;

        public static int dp305 = 0x7f07017b;

        public static int dp31 = 0x7f07017c;

        public static int dp317 = 0x7f07017d;

        public static int dp32 = 0x7f07017e;

        public static int dp320 = 0x7f07017f;

        public static int dp325 = 0x7f070180;

        public static int dp328 = 0x7f070181;

        public static int dp33 = 0x7f070182;

        public static int dp333 = 0x7f070183;

        public static int dp34 = 0x7f070184;

        public static int dp35 = 0x7f070185;

        public static int dp36 = 0x7f070186;

        public static int dp360 = 0x7f070187;

        public static int dp37 = 0x7f070188;

        public static int dp375 = 0x7f070189;

        public static int dp38 = 0x7f07018a;

        public static int dp387 = 0x7f07018b;

        public static int dp39 = 0x7f07018c;

        public static int dp4 = 0x7f07018d;

        public static int dp40 = 0x7f07018e;

        public static int dp41 = 0x7f07018f;

        public static int dp419 = 0x7f070190;

        public static int dp42 = 0x7f070191;

        public static int dp425 = 0x7f070192;

        public static int dp43 = 0x7f070193;

        public static int dp433 = 0x7f070194;

        public static int dp44 = 0x7f070195;

        public static int dp445 = 0x7f070196;

        public static int dp45 = 0x7f070197;

        public static int dp452 = 0x7f070198;

        public static int dp46 = 0x7f070199;

        public static int dp460 = 0x7f07019a;

        public static int dp47 = 0x7f07019b;

        public static int dp48 = 0x7f07019c;

        public static int dp49 = 0x7f07019d;

        public static int dp494 = 0x7f07019e;

        public static int dp5 = 0x7f07019f;

        public static int dp50 = 0x7f0701a0;

        public static int dp51 = 0x7f0701a1;

        public static int dp52 = 0x7f0701a2;

        public static int dp53 = 0x7f0701a3;

        public static int dp54 = 0x7f0701a4;

        public static int dp55 = 0x7f0701a5;

        public static int dp56 = 0x7f0701a6;

        public static int dp57 = 0x7f0701a7;

        public static int dp58 = 0x7f0701a8;

        public static int dp59 = 0x7f0701a9;

        public static int dp6 = 0x7f0701aa;

        public static int dp60 = 0x7f0701ab;

        public static int dp61 = 0x7f0701ac;

        public static int dp62 = 0x7f0701ad;

        public static int dp63 = 0x7f0701ae;

        public static int dp64 = 0x7f0701af;

        public static int dp65 = 0x7f0701b0;

        public static int dp66 = 0x7f0701b1;

        public static int dp67 = 0x7f0701b2;

        public static int dp68 = 0x7f0701b3;

        public static int dp69 = 0x7f0701b4;

        public static int dp7 = 0x7f0701b5;

        public static int dp70 = 0x7f0701b6;

        public static int dp71 = 0x7f0701b7;

        public static int dp72 = 0x7f0701b8;

        public static int dp73 = 0x7f0701b9;

        public static int dp74 = 0x7f0701ba;

        public static int dp75 = 0x7f0701bb;

        public static int dp76 = 0x7f0701bc;

        public static int dp77 = 0x7f0701bd;

        public static int dp78 = 0x7f0701be;

        public static int dp79 = 0x7f0701bf;

        public static int dp8 = 0x7f0701c0;

        public static int dp80 = 0x7f0701c1;

        public static int dp81 = 0x7f0701c2;

        public static int dp82 = 0x7f0701c3;

        public static int dp83 = 0x7f0701c4;

        public static int dp84 = 0x7f0701c5;

        public static int dp85 = 0x7f0701c6;

        public static int dp86 = 0x7f0701c7;

        public static int dp87 = 0x7f0701c8;

        public static int dp88 = 0x7f0701c9;

        public static int dp89 = 0x7f0701ca;

        public static int dp9 = 0x7f0701cb;

        public static int dp90 = 0x7f0701cc;

        public static int dp91 = 0x7f0701cd;

        public static int dp92 = 0x7f0701ce;

        public static int dp93 = 0x7f0701cf;

        public static int dp94 = 0x7f0701d0;

        public static int dp95 = 0x7f0701d1;

        public static int dp96 = 0x7f0701d2;

        public static int dp97 = 0x7f0701d3;

        public static int dp98 = 0x7f0701d4;

        public static int dp99 = 0x7f0701d5;

        public static int dpn1 = 0x7f0701d6;

        public static int dpn10 = 0x7f0701d7;

        public static int dpn2 = 0x7f0701d8;

        public static int dpn26 = 0x7f0701d9;

        public static int dpn3 = 0x7f0701da;

        public static int dpn35 = 0x7f0701db;

        public static int dpn4 = 0x7f0701dc;

        public static int dpn5 = 0x7f0701dd;

        public static int dpn6 = 0x7f0701de;

        public static int dpn60 = 0x7f0701df;

        public static int dpn7 = 0x7f0701e0;

        public static int dpn8 = 0x7f0701e1;

        public static int dpn80 = 0x7f0701e2;

        public static int dpn9 = 0x7f0701e3;

        public static int sp10 = 0x7f070468;

        public static int sp11 = 0x7f070469;

        public static int sp12 = 0x7f07046a;

        public static int sp13 = 0x7f07046b;

        public static int sp14 = 0x7f07046c;

        public static int sp15 = 0x7f07046d;

        public static int sp16 = 0x7f07046e;

        public static int sp17 = 0x7f07046f;

        public static int sp18 = 0x7f070470;

        public static int sp19 = 0x7f070471;

        public static int sp20 = 0x7f070472;

        public static int sp21 = 0x7f070473;

        public static int sp22 = 0x7f070474;

        public static int sp23 = 0x7f070475;

        public static int sp24 = 0x7f070476;

        public static int sp25 = 0x7f070477;

        public static int sp26 = 0x7f070478;

        public static int sp27 = 0x7f070479;

        public static int sp28 = 0x7f07047a;

        public static int sp29 = 0x7f07047b;

        public static int sp30 = 0x7f07047c;

        public static int sp33 = 0x7f07047d;

        public static int sp53 = 0x7f07047e;

        public static int sp8 = 0x7f07047f;

        public static int sp9 = 0x7f070480;

        public static int status_bar_height = 0x7f070481;

        public static int top_search_bar_height = 0x7f07048a;
    }

    public static final class drawable {
        private drawable () {
        }

        public static int arrow_right_blue = 0x7f08007a;

        public static int bar_icon_back_black = 0x7f08007e;

        public static int bar_icon_back_white = 0x7f08007f;

        public static int bar_icon_scan = 0x7f080080;

        public static int bg_chat_left = 0x7f080081;

        public static int bg_chat_right = 0x7f080082;

        public static int bg_dialog_privacy = 0x7f080083;

        public static int bg_dialog_update = 0x7f080084;

        public static int bg_home = 0x7f080086;

        public static int bg_invitate_list_title = 0x7f080087;

        public static int bg_invitate_top_center = 0x7f080088;

        public static int bg_invitate_top_left = 0x7f080089;

        public static int bg_invitate_top_right = 0x7f08008a;

        public static int bg_login_top = 0x7f08008b;

        public static int bg_mine_fragment = 0x7f08008c;

        public static int bg_mine_top = 0x7f08008d;

        public static int bg_points_top = 0x7f08008e;

        public static int bg_toast = 0x7f08008f;

        public static int edittext_cursor_black = 0x7f0800b5;

        public static int ic_launcher_background = 0x7f0800e5;

        public static int ic_launcher_foreground = 0x7f0800e6;

        public static int ic_splash = 0x7f0800ef;

        public static int icon_chat_send = 0x7f0800f0;

        public static int icon_checkbox_checked = 0x7f0800f1;

        public static int icon_checkbox_normal = 0x7f0800f2;

        public static int icon_checkin = 0x7f0800f3;

        public static int icon_close = 0x7f0800f4;

        public static int icon_dialog_close1 = 0x7f0800f5;

        public static int icon_find_csj = 0x7f0800f6;

        public static int icon_find_ks = 0x7f0800f7;

        public static int icon_find_ylh = 0x7f0800f8;

        public static int icon_history_delete = 0x7f0800f9;

        public static int icon_home_game_more = 0x7f0800fa;

        public static int icon_img = 0x7f0800fb;

        public static int icon_invitate = 0x7f0800fc;

        public static int icon_mine_checkin = 0x7f0800fd;

        public static int icon_mine_contact = 0x7f0800fe;

        public static int icon_mine_points = 0x7f0800ff;

        public static int icon_mine_points_exchange = 0x7f080100;

        public static int icon_mine_setting = 0x7f080101;

        public static int icon_mine_share = 0x7f080102;

        public static int icon_mine_task = 0x7f080103;

        public static int icon_mine_vip = 0x7f080104;

        public static int icon_mine_vipcenter = 0x7f080105;

        public static int icon_off = 0x7f080106;

        public static int icon_on = 0x7f080108;

        public static int icon_point = 0x7f080109;

        public static int icon_rect_lb = 0x7f08010a;

        public static int icon_rect_lt = 0x7f08010b;

        public static int icon_rect_rb = 0x7f08010c;

        public static int icon_rect_rt = 0x7f08010d;

        public static int icon_right_arrow_black = 0x7f08010e;

        public static int icon_scan = 0x7f08010f;

        public static int icon_search_history = 0x7f080110;

        public static int icon_share = 0x7f080111;

        public static int icon_wechat = 0x7f080112;

        public static int image_place_holder = 0x7f080113;

        public static int navigationbar_shape_msg = 0x7f080155;

        public static int navigationbar_shape_notify_point = 0x7f080156;

        public static int navigationbar_shape_unread = 0x7f080157;

        public static int permission_description_popup_bg = 0x7f080165;

        public static int scan_line = 0x7f0801a8;

        public static int shape_oval_white = 0x7f0801aa;

        public static int shape_ovel_translucent = 0x7f0801ab;

        public static int view_line = 0x7f080200;
    }

    public static final class id {
        private id () {
        }

        public static int activity_root = 0x7f09004e;

        public static int appbar_layout = 0x7f090077;

        public static int ast_privacy = 0x7f09007a;

        public static int bottom_action = 0x7f090092;

        public static int btn_ad_csj = 0x7f09009c;

        public static int btn_ad_ks = 0x7f09009d;

        public static int btn_ad_ylh = 0x7f09009e;

        public static int btn_agree = 0x7f09009f;

        public static int btn_alipay = 0x7f0900a0;

        public static int btn_cancel = 0x7f0900a1;

        public static int btn_check_version = 0x7f0900a2;

        public static int btn_checkin = 0x7f0900a3;

        public static int btn_enter = 0x7f0900a5;

        public static int btn_input_code = 0x7f0900a6;

        public static int btn_left = 0x7f0900a7;

        public static int btn_login = 0x7f0900ab;

        public static int btn_logout = 0x7f0900ac;

        public static int btn_mineinfo = 0x7f0900ad;

        public static int btn_permission = 0x7f0900ae;

        public static int btn_points_detail = 0x7f0900af;

        public static int btn_privacy_protocol = 0x7f0900b0;

        public static int btn_protocol = 0x7f0900b1;

        public static int btn_right = 0x7f0900b2;

        public static int btn_send = 0x7f0900b3;

        public static int btn_service_protocol = 0x7f0900b4;

        public static int btn_share = 0x7f0900b5;

        public static int btn_share2 = 0x7f0900b6;

        public static int btn_share3 = 0x7f0900b7;

        public static int btn_user_destory = 0x7f0900b8;

        public static int btn_vip = 0x7f0900b9;

        public static int btn_wx_login = 0x7f0900ba;

        public static int card_view = 0x7f0900c7;

        public static int cb_protocol = 0x7f0900ca;

        public static int cl_mine_contact = 0x7f0900d8;

        public static int cl_mine_points = 0x7f0900d9;

        public static int cl_mine_share = 0x7f0900da;

        public static int cl_mine_task = 0x7f0900db;

        public static int cl_points_exchange = 0x7f0900dc;

        public static int consecutive_scroll_layout = 0x7f0900ee;

        public static int content_text = 0x7f0900f5;

        public static int coordinator = 0x7f0900fa;

        public static int cpi_loading = 0x7f0900fd;

        public static int csl_history = 0x7f090103;

        public static int csl_list = 0x7f090104;

        public static int csl_prompt = 0x7f090105;

        public static int ctl_history = 0x7f090106;

        public static int et_ali_account = 0x7f090141;

        public static int et_ali_fact_name = 0x7f090142;

        public static int et_code = 0x7f090143;

        public static int et_keyword = 0x7f090145;

        public static int et_message = 0x7f090146;

        public static int et_phone = 0x7f090147;

        public static int et_point_num = 0x7f090148;

        public static int et_value = 0x7f090149;

        public static int ev_background = 0x7f09014a;

        public static int ev_phone = 0x7f09014b;

        public static int flAd = 0x7f090164;

        public static int gestureDetectorView = 0x7f09016f;

        public static int guideline_1 = 0x7f09017c;

        public static int guideline_2 = 0x7f09017d;

        public static int image_top_bg = 0x7f090191;

        public static int iv_album = 0x7f0901ae;

        public static int iv_avatar = 0x7f0901b0;

        public static int iv_bottom_close = 0x7f0901b1;

        public static int iv_chat_photo = 0x7f0901b2;

        public static int iv_flash = 0x7f0901b4;

        public static int iv_history_delete = 0x7f0901b5;

        public static int iv_icon = 0x7f0901b6;

        public static int iv_line_left = 0x7f0901b7;

        public static int iv_line_right = 0x7f0901b8;

        public static int iv_mine_contact = 0x7f0901c3;

        public static int iv_mine_share = 0x7f0901c4;

        public static int iv_photo = 0x7f0901c5;

        public static int iv_prompt_list = 0x7f0901ca;

        public static int iv_qrcode = 0x7f0901cb;

        public static int iv_scan_line = 0x7f0901cc;

        public static int iv_top = 0x7f0901cd;

        public static int iv_top_bg = 0x7f0901ce;

        public static int iv_top_left = 0x7f0901cf;

        public static int iv_top_right = 0x7f0901d0;

        public static int iv_type_more = 0x7f0901d1;

        public static int layoutBottom = 0x7f0901d7;

        public static int layoutFunction = 0x7f0901d8;

        public static int light = 0x7f0901e0;

        public static int line = 0x7f0901e1;

        public static int ll_apply = 0x7f0901e8;

        public static int ll_dialog = 0x7f0901e9;

        public static int ll_other = 0x7f0901eb;

        public static int ll_points = 0x7f0901ed;

        public static int ll_privacy = 0x7f0901ee;

        public static int ll_qrcode = 0x7f0901ef;

        public static int ll_top_search = 0x7f0901f0;

        public static int ll_web_container = 0x7f0901f1;

        public static int lottie_bottom_bar = 0x7f0901fe;

        public static int lottie_image = 0x7f0901ff;

        public static int lottie_loading = 0x7f090201;

        public static int lottie_view = 0x7f090202;

        public static int magicIndicator = 0x7f090204;

        public static int night = 0x7f09025e;

        public static int panel_container = 0x7f090284;

        public static int panel_emotion = 0x7f090285;

        public static int previewView = 0x7f09029e;

        public static int pull_refresh_layout = 0x7f0902bd;

        public static int pwl_chat = 0x7f0902be;

        public static int qmui_view_offset_helper = 0x7f0902bf;

        public static int rcc_content = 0x7f0902cd;

        public static int ripple = 0x7f0902df;

        public static int rl_nickname = 0x7f0902f7;

        public static int rl_phone = 0x7f0902f8;

        public static int rl_photo = 0x7f0902f9;

        public static int rv_chat = 0x7f090303;

        public static int rv_points = 0x7f090304;

        public static int rv_prompt = 0x7f090305;

        public static int rv_search = 0x7f090306;

        public static int rv_share = 0x7f090307;

        public static int start_image = 0x7f090358;

        public static int tab_types = 0x7f09036a;

        public static int titleBar = 0x7f09038e;

        public static int title_bar = 0x7f090390;

        public static int topBanners = 0x7f09039b;

        public static int transparent = 0x7f0903a7;

        public static int triggerDelayKey = 0x7f0903a9;

        public static int triggerLastTimeKey = 0x7f0903aa;

        public static int tv_album = 0x7f0903bc;

        public static int tv_apply = 0x7f0903c2;

        public static int tv_bind = 0x7f0903c4;

        public static int tv_camera = 0x7f0903c5;

        public static int tv_camere_power = 0x7f0903c6;

        public static int tv_cancle = 0x7f0903c7;

        public static int tv_chat_photo = 0x7f0903c8;

        public static int tv_close = 0x7f0903c9;

        public static int tv_content = 0x7f0903ca;

        public static int tv_copycode = 0x7f0903cb;

        public static int tv_copyright = 0x7f0903cc;

        public static int tv_desc = 0x7f0903d0;

        public static int tv_dialog_title = 0x7f0903d1;

        public static int tv_file_scane_tip = 0x7f0903d4;

        public static int tv_get_code = 0x7f0903d6;

        public static int tv_icp = 0x7f0903d8;

        public static int tv_invitate_code = 0x7f0903d9;

        public static int tv_invitate_name = 0x7f0903da;

        public static int tv_invitate_time = 0x7f0903db;

        public static int tv_list_title = 0x7f0903dc;

        public static int tv_login_notice = 0x7f0903e0;

        public static int tv_mine_contact = 0x7f0903e2;

        public static int tv_mine_share = 0x7f0903e3;

        public static int tv_msg = 0x7f0903e4;

        public static int tv_my_points = 0x7f0903e5;

        public static int tv_nickname = 0x7f0903e6;

        public static int tv_notice = 0x7f0903e7;

        public static int tv_other_login = 0x7f0903e8;

        public static int tv_other_title = 0x7f0903e9;

        public static int tv_permission_description_message = 0x7f0903eb;

        public static int tv_permission_name = 0x7f0903ec;

        public static int tv_phone = 0x7f0903ee;

        public static int tv_phone_power = 0x7f0903ef;

        public static int tv_photo = 0x7f0903f0;

        public static int tv_point = 0x7f0903f1;

        public static int tv_point_num = 0x7f0903f2;

        public static int tv_point_time = 0x7f0903f3;

        public static int tv_point_title = 0x7f0903f4;

        public static int tv_points_count = 0x7f0903f5;

        public static int tv_points_num = 0x7f0903f6;

        public static int tv_privacy_n = 0x7f0903f7;

        public static int tv_privacy_y = 0x7f0903f8;

        public static int tv_progress = 0x7f0903f9;

        public static int tv_prompt = 0x7f0903fa;

        public static int tv_storage_power = 0x7f0903fd;

        public static int tv_tag = 0x7f0903fe;

        public static int tv_text = 0x7f0903ff;

        public static int tv_tip = 0x7f090400;

        public static int tv_title = 0x7f090401;

        public static int tv_type = 0x7f090403;

        public static int tv_unred_num = 0x7f090404;

        public static int tv_version = 0x7f090405;

        public static int v_bottom = 0x7f090411;

        public static int v_code = 0x7f090412;

        public static int viewPager = 0x7f090418;

        public static int vp_tabs = 0x7f090427;
    }

    public static final class layout {
        private layout () {
        }

        public static int activity_alipay = 0x7f0c001c;

        public static int activity_chat = 0x7f0c001d;

        public static int activity_invitate_desc = 0x7f0c001f;

        public static int activity_login = 0x7f0c0020;

        public static int activity_main = 0x7f0c0021;

        public static int activity_mineinfo = 0x7f0c0022;

        public static int activity_permission = 0x7f0c0023;

        public static int activity_points_center = 0x7f0c0024;

        public static int activity_points_desc = 0x7f0c0025;

        public static int activity_points_exchange = 0x7f0c0026;

        public static int activity_privacy = 0x7f0c0027;

        public static int activity_prompt = 0x7f0c0028;

        public static int activity_scanning = 0x7f0c002a;

        public static int activity_search = 0x7f0c002b;

        public static int activity_setphone = 0x7f0c002c;

        public static int activity_setting = 0x7f0c002d;

        public static int activity_splash = 0x7f0c002e;

        public static int activity_webview = 0x7f0c0031;

        public static int component_adapter_loading = 0x7f0c0035;

        public static int dialog_app_privacy = 0x7f0c0046;

        public static int dialog_app_update = 0x7f0c0047;

        public static int dialog_common_tip_btn2 = 0x7f0c0049;

        public static int dialog_loading = 0x7f0c004c;

        public static int dialog_modify_head = 0x7f0c004d;

        public static int dialog_permission = 0x7f0c004e;

        public static int dialog_share_code = 0x7f0c004f;

        public static int dialog_user_destroy = 0x7f0c0050;

        public static int dialog_userinfo = 0x7f0c0051;

        public static int fragment_chat = 0x7f0c0053;

        public static int fragment_find = 0x7f0c0054;

        public static int fragment_home = 0x7f0c0055;

        public static int fragment_mine = 0x7f0c0056;

        public static int fragment_prompt = 0x7f0c0057;

        public static int item_chat_left = 0x7f0c0062;

        public static int item_chat_right = 0x7f0c0063;

        public static int item_home_ads_banner = 0x7f0c0064;

        public static int item_invitate_list = 0x7f0c0065;

        public static int item_point_desc = 0x7f0c0066;

        public static int item_prompt_grid = 0x7f0c0067;

        public static int item_prompt_list = 0x7f0c0068;

        public static int item_prompt_staggered = 0x7f0c0069;

        public static int item_search_history_tag = 0x7f0c006a;

        public static int layout_temp = 0x7f0c0072;

        public static int layout_toast_custom_view = 0x7f0c0076;

        public static int navigationbar_lottie_item = 0x7f0c00ab;

        public static int permission_description_popup = 0x7f0c00b4;

        public static int view_scan_type = 0x7f0c00fc;
    }

    public static final class mipmap {
        private mipmap () {
        }

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_round = 0x7f0f0001;
    }

    public static final class raw {
        private raw () {
        }

        public static int qrcode_completed = 0x7f110001;

        public static int qrcode_completed_2 = 0x7f110002;
    }

    public static final class string {
        private string () {
        }

        public static int app_name = 0x7f120039;

        public static int common_permission_alert = 0x7f120062;

        public static int common_permission_allow_notifications = 0x7f120063;

        public static int common_permission_allow_notifications_access = 0x7f120064;

        public static int common_permission_background_default_option_label = 0x7f120065;

        public static int common_permission_background_location_fail_hint = 0x7f120066;

        public static int common_permission_background_sensors_fail_hint = 0x7f120067;

        public static int common_permission_camera = 0x7f120068;

        public static int common_permission_denied = 0x7f120069;

        public static int common_permission_description = 0x7f12006a;

        public static int common_permission_fail_assign_hint = 0x7f12006b;

        public static int common_permission_fail_hint = 0x7f12006c;

        public static int common_permission_goto_setting_page = 0x7f12006d;

        public static int common_permission_granted = 0x7f12006e;

        public static int common_permission_image = 0x7f12006f;

        public static int common_permission_install_unknown_apps = 0x7f120070;

        public static int common_permission_location = 0x7f120071;

        public static int common_permission_manual_assign_fail_background_location_hint = 0x7f120072;

        public static int common_permission_manual_assign_fail_background_sensors_hint = 0x7f120073;

        public static int common_permission_manual_assign_fail_hint = 0x7f120074;

        public static int common_permission_manual_fail_hint = 0x7f120075;

        public static int common_permission_media_location_hint_fail = 0x7f120076;

        public static int common_permission_message = 0x7f120077;

        public static int common_permission_phone = 0x7f120078;

        public static int common_permission_post_notifications = 0x7f120079;

        public static int common_permission_storage = 0x7f12007a;

        public static int common_permission_unknown = 0x7f12007b;

        public static int file_scan_code_nodata = 0x7f120086;

        public static int file_scan_code_nofile = 0x7f120087;

        public static int low_light_tip = 0x7f12008f;

        public static int platform_server_protocol = 0x7f1200fd;

        public static int privacy_content = 0x7f1200fe;

        public static int privacy_content0 = 0x7f1200ff;

        public static int privacy_content1 = 0x7f120100;

        public static int privacy_content2 = 0x7f120101;

        public static int privacy_content_key = 0x7f120102;

        public static int privacy_synopsis = 0x7f120103;

        public static int qr_bar_code = 0x7f120151;

        public static int str_navigation_tab_chat = 0x7f120159;

        public static int str_navigation_tab_find = 0x7f12015a;

        public static int str_navigation_tab_home = 0x7f12015b;

        public static int str_navigation_tab_mine = 0x7f12015c;

        public static int str_resend_sms = 0x7f12015d;

        public static int str_resend_sms_seconds_countdown = 0x7f12015e;

        public static int user_privacy_protocol = 0x7f1201a1;
    }

    public static final class style {
        private style () {
        }

        public static int ActivityAnimation = 0x7f130000;

        public static int AppTheme = 0x7f13000d;

        public static int Base_Theme_ThreeBody = 0x7f13007c;

        public static int DialogAnimationPreview = 0x7f13012b;

        public static int Splash_Base_Style = 0x7f1301b8;

        public static int Splash_Style = 0x7f1301b9;

        public static int Style_3c9cff_Stoke_Corners_24 = 0x7f1301bb;

        public static int Style_Bg_198aff_rect_right_28 = 0x7f1301bc;

        public static int Style_Bg_3c9cff_Corners3dp = 0x7f1301bd;

        public static int Style_Bg_3c9cff_Corners8dp = 0x7f1301be;

        public static int Style_Bg_446e8eff_Oval = 0x7f1301bf;

        public static int Style_Bg_44ffb800_Oval = 0x7f1301c0;

        public static int Style_Bg_56FFFFFF_Corners10dp = 0x7f1301c1;

        public static int Style_Bg_58aaff_Corners10dp = 0x7f1301c2;

        public static int Style_Bg_FF6F6F_Corners15dp = 0x7f1301c3;

        public static int Style_Bg_Oval = 0x7f1301c4;

        public static int Style_Bg_Rectangle = 0x7f1301c5;

        public static int Style_Bg_White = 0x7f1301c6;

        public static int Style_Bg_White_Corners12dp = 0x7f1301c7;

        public static int Style_Bg_White_Corners12dp_bottom = 0x7f1301c8;

        public static int Style_Bg_White_Corners12dp_top = 0x7f1301c9;

        public static int Style_Bg_White_Corners19dp = 0x7f1301ca;

        public static int Style_Bg_White_Corners_Dialog = 0x7f1301cb;

        public static int Style_Bg_White_Top_Corners16dp = 0x7f1301cc;

        public static int Style_Bg_f3f3f3_Corners8dp = 0x7f1301cd;

        public static int Style_Bg_f3f3f3_Corners8dp_h16dp = 0x7f1301ce;

        public static int Style_Bg_f5f5f5_Corners10dp = 0x7f1301cf;

        public static int Style_Bg_fafafe_Corners10dp = 0x7f1301d0;

        public static int Style_Bg_ffffff_Corners15dp = 0x7f1301d1;

        public static int Style_CheckBox_Hollow = 0x7f1301d2;

        public static int Style_Dialog_Btn_N = 0x7f1301d3;

        public static int Style_Dialog_Btn_Y = 0x7f1301d4;

        public static int Style_Dialog_Btn_Y_DIS = 0x7f1301d5;

        public static int Style_Gray_Stoke_Corners = 0x7f1301d6;

        public static int Style_Img_Round_10 = 0x7f1301d7;

        public static int Style_Loading_Bg = 0x7f1301d8;

        public static int Style_Stoke_Corners = 0x7f1301d9;

        public static int Style_b5d9ff_Stoke_Corners_24 = 0x7f1301da;

        public static int Style_bbbbbb_Stoke_Corners_24 = 0x7f1301db;

        public static int Theme_ThreeBody = 0x7f1302bc;

        public static int TipDialog = 0x7f13032f;

        public static int ViewGroup_Divider = 0x7f130330;

        public static int popup_dialog_style = 0x7f1304b0;
    }

    public static final class styleable {
        private styleable () {
        }

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 0x00000000;

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 0x00000001;

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 0x00000002;

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_text_bold = 0x00000003;

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 0x00000004;

        public static int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 0x00000005;

        public static int NavigationBarLottieItem_navigation_lottie_iconHeight = 0x00000000;

        public static int NavigationBarLottieItem_navigation_lottie_iconMarginBottom = 0x00000001;

        public static int NavigationBarLottieItem_navigation_lottie_iconWidth = 0x00000002;

        public static int NavigationBarLottieItem_navigation_lottie_image_path = 0x00000003;

        public static int NavigationBarLottieItem_navigation_lottie_json_data = 0x00000004;

        public static int NavigationBarLottieItem_navigation_lottie_msgTextBg = 0x00000005;

        public static int NavigationBarLottieItem_navigation_lottie_msgTextColor = 0x00000006;

        public static int NavigationBarLottieItem_navigation_lottie_msgTextSize = 0x00000007;

        public static int NavigationBarLottieItem_navigation_lottie_notifyPointBg = 0x00000008;

        public static int NavigationBarLottieItem_navigation_lottie_title = 0x00000009;

        public static int NavigationBarLottieItem_navigation_lottie_titleSelectTextColor = 0x0000000a;

        public static int NavigationBarLottieItem_navigation_lottie_titleTextSize = 0x0000000b;

        public static int NavigationBarLottieItem_navigation_lottie_titleUnSelectTextColor = 0x0000000c;

        public static int NavigationBarLottieItem_navigation_lottie_unreadTextBg = 0x0000000d;

        public static int NavigationBarLottieItem_navigation_lottie_unreadTextColor = 0x0000000e;

        public static int NavigationBarLottieItem_navigation_lottie_unreadTextSize = 0x0000000f;

        public static int NavigationBarLottieItem_navigation_lottie_unreadThreshold = 0x00000010;

        public static int NavigationBarLottieLayout_navigation_lottie_smoothScroll = 0x00000000;

        /**
         * Attributes that can be used with a QMUIPullRefreshLayout.
         * <p>
         * Includes the following attributes:
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset com.galdador.threebody:qmui_auto_calculate_refresh_end_offset}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset com.galdador.threebody:qmui_auto_calculate_refresh_init_offset}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height com.galdador.threebody:qmui_equal_target_refresh_offset_to_refresh_view_height}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_refresh_drag_rate com.galdador.threebody:qmui_refresh_drag_rate}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_refresh_end_offset com.galdador.threebody:qmui_refresh_end_offset}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_refresh_init_offset com.galdador.threebody:qmui_refresh_init_offset}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_target_init_offset com.galdador.threebody:qmui_target_init_offset}</td><td></td></tr>
         * <tr><td>{@link #QMUIPullRefreshLayout_qmui_target_refresh_offset com.galdador.threebody:qmui_target_refresh_offset}</td><td></td></tr>
         * </table>
         *
         */
        public static int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 0x00000000;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_auto_calculate_refresh_init_offset
         */
        public static int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 0x00000001;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_equal_target_refresh_offset_to_refresh_view_height
         */
        public static int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 0x00000002;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_refresh_drag_rate
         */
        public static int QMUIPullRefreshLayout_qmui_refresh_drag_rate = 0x00000003;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_refresh_end_offset
         */
        public static int QMUIPullRefreshLayout_qmui_refresh_end_offset = 0x00000004;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_refresh_init_offset
         */
        public static int QMUIPullRefreshLayout_qmui_refresh_init_offset = 0x00000005;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_target_init_offset
         */
        public static int QMUIPullRefreshLayout_qmui_target_init_offset = 0x00000006;

        /**
         * <p>This symbol is the offset within an array attribute.
         *
         * @attr name com.galdador.threebody:qmui_target_refresh_offset
         */
        public static int QMUIPullRefreshLayout_qmui_target_refresh_offset = 0x00000007;

        public static int TitleBar_backButton = 0x00000000;

        public static int TitleBar_barStyle = 0x00000001;

        public static int TitleBar_leftBackground = 0x00000002;

        public static int TitleBar_leftColor = 0x00000003;

        public static int TitleBar_leftIcon = 0x00000004;

        public static int TitleBar_leftSize = 0x00000005;

        public static int TitleBar_leftTitle = 0x00000006;

        public static int TitleBar_lineColor = 0x00000007;

        public static int TitleBar_lineSize = 0x00000008;

        public static int TitleBar_lineVisible = 0x00000009;

        public static int TitleBar_rightBackground = 0x0000000a;

        public static int TitleBar_rightColor = 0x0000000b;

        public static int TitleBar_rightIcon = 0x0000000c;

        public static int TitleBar_rightSize = 0x0000000d;

        public static int TitleBar_rightTitle = 0x0000000e;

        public static int TitleBar_title = 0x0000000f;

        public static int TitleBar_titleColor = 0x00000010;

        public static int TitleBar_titleSize = 0x00000011;

        public static int[] AutoLinkStyleTextView = {
            0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003,
            0x7f040004, 0x7f040005
        };

        public static int[] NavigationBarLottieItem = {
            0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 0x7f0404b5,
            0x7f0404b6, 0x7f0404b7, 0x7f0404b8, 0x7f0404b9,
            0x7f0404ba, 0x7f0404bc, 0x7f0404bd, 0x7f0404be,
            0x7f0404bf, 0x7f0404c0, 0x7f0404c1, 0x7f0404c2,
            0x7f0404c3
        };

        public static int[] NavigationBarLottieLayout = {
            0x7f0404bb
        };

        public static int[] QMUIPullRefreshLayout = {
            0x7f040508, 0x7f040509, 0x7f04050a, 0x7f04050b,
            0x7f04050c, 0x7f04050d, 0x7f04050e, 0x7f04050f
        };

        public static int[] TitleBar = {
            0x7f040056, 0x7f04008b, 0x7f0403f8, 0x7f0403f9,
            0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f040401,
            0x7f040403, 0x7f040405, 0x7f040527, 0x7f040528,
            0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04061e,
            0x7f040621, 0x7f04062a
        };
    }

    public static final class xml {
        private xml () {
        }

        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;

        public static int file_paths = 0x7f150002;

        public static int network_security_config = 0x7f150004;

        public static int tt_file_paths = 0x7f150006;
    }
}
