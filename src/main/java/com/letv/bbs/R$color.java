/*
 * Maps colour resource names to int identifiers as one final class of public static final int
 * constants. Nothing here runs: there are no methods, no instance state and no call order to
 * respect, so a caller reads a field through the class name and passes the int on. Every value has
 * the form 0x7f10xxxx, so the entries share their upper sixteen bits and differ only in the low
 * sixteen. Fields appear in character-code order of their names. Most values rise with that order,
 * but a later block of 26 numbers is interleaved among them by name.
 */
package com.letv.bbs;

/**
 * Being final, the class cannot be subclassed. With no constructor declared, Java supplies a
 * public no-argument one, but an instance would hold no data. Each field is a constant variable:
 * static, final, primitive and set from a literal. The compiler therefore copies the literal into
 * every class that reads it. A number changed here does not reach already-compiled readers until
 * they are rebuilt too. The same property lets these fields serve as case labels in a switch
 * statement.
 */
public final class R$color {
    /**
     * Listed first by name but numbered 0x7f100284, one past yellow's 0x7f100283 at the end of the
     * file. This entry opens the block of 26 names numbered 0x7f100284 through 0x7f10029d, spread
     * among the others by name. A top-to-bottom read of the list therefore does not give rising
     * values, and a range test over the low numbers alone misses these 26.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f100284;
    /**
     * The dark and light variants here are separate constants one apart, 0x7f100284 and
     * 0x7f100285. Only the shared name stem links them, so code choosing a variant must name the
     * exact field it wants.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f100285;
    public static final int abc_color_highlight_material = 0x7f100286;
    /**
     * Holds the smallest value in the table, 0x7f100000, whose low sixteen bits are all zero. The
     * main ascending run starts here and climbs with the names, past every later-block entry, to
     * yellow at 0x7f100283.
     */
    public static final int abc_input_method_navigation_guard = 0x7f100000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f100287;
    public static final int abc_primary_text_disable_only_material_light = 0x7f100288;
    public static final int abc_primary_text_material_dark = 0x7f100289;
    public static final int abc_primary_text_material_light = 0x7f10028a;
    /**
     * abc_search_url_text (0x7f10028b) is in the later block. Its _normal, _pressed and _selected
     * siblings sit at 0x7f100001 to 0x7f100003. The shared stem implies no numeric link, so each
     * of the four must be referenced by its own name.
     */
    public static final int abc_search_url_text = 0x7f10028b;
    public static final int abc_search_url_text_normal = 0x7f100001;
    public static final int abc_search_url_text_pressed = 0x7f100002;
    public static final int abc_search_url_text_selected = 0x7f100003;
    public static final int abc_secondary_text_material_dark = 0x7f10028c;
    public static final int abc_secondary_text_material_light = 0x7f10028d;
    public static final int accent_material_dark = 0x7f100004;
    public static final int accent_material_light = 0x7f100005;
    /**
     * The class is one flat namespace, and Java forbids two fields with the same name in one
     * class. Each name therefore maps to exactly one int, whatever prefix it carries or lacks.
     */
    public static final int albumback = 0x7f100006;
    public static final int aliceblue = 0x7f100007;
    public static final int antiquewhite = 0x7f100008;
    public static final int aqua = 0x7f100009;
    public static final int aquamarine = 0x7f10000a;
    public static final int azure = 0x7f10000b;
    public static final int background_floating_material_dark = 0x7f10000c;
    public static final int background_floating_material_light = 0x7f10000d;
    public static final int background_material_dark = 0x7f10000e;
    public static final int background_material_light = 0x7f10000f;
    public static final int base_bg_gray = 0x7f100010;
    public static final int base_shallow_black = 0x7f100011;
    public static final int beige = 0x7f100012;
    public static final int bg_personal_identity_level = 0x7f100013;
    public static final int bisque = 0x7f100014;
    /**
     * black (0x7f100015) and black_ (0x7f100016) are two separate constants. The trailing
     * underscore is part of the identifier, so either spelling compiles, but each yields its own
     * number.
     */
    public static final int black = 0x7f100015;
    public static final int black_ = 0x7f100016;
    public static final int black_alpha_112 = 0x7f100017;
    public static final int blanchedalmond = 0x7f100018;
    /**
     * blue (0x7f100019) comes right before blueviolet (0x7f10001a) because a name that is a prefix
     * of another sorts first. The same rule places white before white_bg and letv_color_ffffff
     * before letv_color_ffffffff.
     */
    public static final int blue = 0x7f100019;
    public static final int blueviolet = 0x7f10001a;
    public static final int bright_foreground_disabled_material_dark = 0x7f10001b;
    public static final int bright_foreground_disabled_material_light = 0x7f10001c;
    public static final int bright_foreground_inverse_material_dark = 0x7f10001d;
    public static final int bright_foreground_inverse_material_light = 0x7f10001e;
    public static final int bright_foreground_material_dark = 0x7f10001f;
    public static final int bright_foreground_material_light = 0x7f100020;
    public static final int brown = 0x7f100021;
    public static final int btn_select = 0x7f100022;
    public static final int btn_send_textcolor = 0x7f100023;
    public static final int burlywood = 0x7f100024;
    public static final int button_material_dark = 0x7f100025;
    public static final int button_material_light = 0x7f100026;
    public static final int cadetblue = 0x7f100027;
    public static final int cardview_dark_background = 0x7f100028;
    public static final int cardview_light_background = 0x7f100029;
    public static final int cardview_shadow_end_color = 0x7f10002a;
    public static final int cardview_shadow_start_color = 0x7f10002b;
    public static final int chartreuse = 0x7f10002c;
    /**
     * The hex-looking suffix is part of the name only. The field's value is the identifier
     * 0x7f10002d, and nothing in this class ties the suffix to the colour that identifier leads
     * to.
     */
    public static final int chat_tip_message_color_fff586 = 0x7f10002d;
    public static final int chat_tip_name_color_ff4f4f = 0x7f10002e;
    public static final int chocolate = 0x7f10002f;
    public static final int clolr_ff = 0x7f100030;
    public static final int clolr_four = 0x7f100031;
    /**
     * These three camel-cased names take 0x7f100032 to 0x7f100034, ahead of every color_ name. The
     * sixth character decides the order: 'A' is 0x41 and 'P' is 0x50, both below '_' at 0x5f. Java
     * names are case-sensitive, so a lowercase spelling such as coloraccent names no field and
     * does not compile.
     */
    public static final int colorAccent = 0x7f100032;
    public static final int colorPrimary = 0x7f100033;
    public static final int colorPrimaryDark = 0x7f100034;
    /**
     * color_05FC5050 (0x7f100035) and color_FC5050 (0x7f100047) differ in name only by the leading
     * 05. They are unrelated constants 0x12 apart, and neither value is derived from the other.
     */
    public static final int color_05FC5050 = 0x7f100035;
    public static final int color_082245 = 0x7f100036;
    public static final int color_222222 = 0x7f100037;
    public static final int color_444444 = 0x7f100038;
    public static final int color_447BBA = 0x7f100039;
    public static final int color_4990E2 = 0x7f10003a;
    public static final int color_50CF72 = 0x7f10003b;
    public static final int color_555555 = 0x7f10003c;
    public static final int color_666666 = 0x7f10003d;
    public static final int color_70FFFFFF = 0x7f10003e;
    public static final int color_77000000 = 0x7f10003f;
    public static final int color_888888 = 0x7f100040;
    public static final int color_999999 = 0x7f100041;
    /**
     * Digits (0x30 to 0x39) come before capitals (0x41 to 0x5A) in character order. That puts
     * color_999999 at 0x7f100041 directly ahead of color_E5E5E5 at 0x7f100042.
     */
    public static final int color_E5E5E5 = 0x7f100042;
    public static final int color_EEEEEE = 0x7f100043;
    public static final int color_EFEFEF = 0x7f100044;
    public static final int color_F26657 = 0x7f100045;
    public static final int color_F5F5F5 = 0x7f100046;
    public static final int color_FC5050 = 0x7f100047;
    /**
     * color_e (0x7f100048) follows color_FC5050 (0x7f100047) because lowercase 'e' (0x65) sorts
     * after uppercase 'F' (0x46). A short or oddly cased name can land well away from look-alike
     * names in this listing.
     */
    public static final int color_e = 0x7f100048;
    public static final int color_four = 0x7f100049;
    public static final int color_six = 0x7f10004a;
    public static final int color_six_half = 0x7f10004b;
    /**
     * Most com_facebook_ names occupy 0x7f10004c to 0x7f10005d. com_facebook_button_text_color and
     * com_facebook_send_button_text_color instead sit in the later block at 0x7f10028e and
     * 0x7f10028f. Any code grouping these identifiers by number must allow for those two.
     */
    public static final int com_facebook_blue = 0x7f10004c;
    public static final int com_facebook_button_background_color = 0x7f10004d;
    public static final int com_facebook_button_background_color_disabled = 0x7f10004e;
    public static final int com_facebook_button_background_color_focused = 0x7f10004f;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f100050;
    public static final int com_facebook_button_background_color_pressed = 0x7f100051;
    public static final int com_facebook_button_background_color_selected = 0x7f100052;
    public static final int com_facebook_button_border_color_focused = 0x7f100053;
    public static final int com_facebook_button_login_silver_background_color = 0x7f100054;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f100055;
    public static final int com_facebook_button_send_background_color = 0x7f100056;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f100057;
    public static final int com_facebook_button_text_color = 0x7f10028e;
    public static final int com_facebook_device_auth_text = 0x7f100058;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f100059;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f10005a;
    public static final int com_facebook_likeview_text_color = 0x7f10005b;
    public static final int com_facebook_messenger_blue = 0x7f10005c;
    public static final int com_facebook_send_button_text_color = 0x7f10028f;
    public static final int com_facebook_share_button_text_color = 0x7f10005d;
    public static final int common_bg = 0x7f10005e;
    /**
     * common_google_signin_btn_text_dark (0x7f100290) is in the later block. Its four suffixed
     * siblings, _default, _disabled, _focused and _pressed, run 0x7f10005f to 0x7f100062. The
     * unsuffixed name is a separate constant, not an alias of any of them.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f100290;
    public static final int common_google_signin_btn_text_dark_default = 0x7f10005f;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f100060;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f100061;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f100062;
    /**
     * Same split as the dark family above: the light stem is 0x7f100291, and its four suffixed
     * names run 0x7f100063 to 0x7f100066.
     */
    public static final int common_google_signin_btn_text_light = 0x7f100291;
    public static final int common_google_signin_btn_text_light_default = 0x7f100063;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f100064;
    public static final int common_google_signin_btn_text_light_focused = 0x7f100065;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f100066;
    /**
     * The common_plus_ families repeat the pattern. The dark stem is 0x7f100292 with suffixed
     * names at 0x7f100067 to 0x7f10006a. The light stem is 0x7f100293 with suffixed names at
     * 0x7f10006b to 0x7f10006e.
     */
    public static final int common_plus_signin_btn_text_dark = 0x7f100292;
    public static final int common_plus_signin_btn_text_dark_default = 0x7f100067;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f100068;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f100069;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f10006a;
    public static final int common_plus_signin_btn_text_light = 0x7f100293;
    public static final int common_plus_signin_btn_text_light_default = 0x7f10006b;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f10006c;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f10006d;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f10006e;
    public static final int coral = 0x7f10006f;
    public static final int cornflowerblue = 0x7f100070;
    public static final int cornsilk = 0x7f100071;
    public static final int crimson = 0x7f100072;
    public static final int cyan = 0x7f100073;
    public static final int darkblue = 0x7f100074;
    public static final int darkcyan = 0x7f100075;
    public static final int darkgoldenrod = 0x7f100076;
    /**
     * darkgray (0x7f100077) and darkgrey (0x7f100079) are not adjacent, because darkgreen sorts
     * between them and takes 0x7f100078. As distinct ints they compare unequal, so a test against
     * one spelling never matches an identifier obtained through the other.
     */
    public static final int darkgray = 0x7f100077;
    public static final int darkgreen = 0x7f100078;
    public static final int darkgrey = 0x7f100079;
    public static final int darkkhaki = 0x7f10007a;
    public static final int darkmagenta = 0x7f10007b;
    public static final int darkolivegreen = 0x7f10007c;
    public static final int darkorange = 0x7f10007d;
    public static final int darkorchid = 0x7f10007e;
    public static final int darkred = 0x7f10007f;
    public static final int darksalmon = 0x7f100080;
    public static final int darkseagreen = 0x7f100081;
    public static final int darkslateblue = 0x7f100082;
    public static final int darkslategray = 0x7f100083;
    public static final int darkslategrey = 0x7f100084;
    public static final int darkturquoise = 0x7f100085;
    public static final int darkviolet = 0x7f100086;
    public static final int deeppink = 0x7f100087;
    public static final int deepskyblue = 0x7f100088;
    public static final int design_fab_shadow_end_color = 0x7f100089;
    public static final int design_fab_shadow_mid_color = 0x7f10008a;
    public static final int design_fab_shadow_start_color = 0x7f10008b;
    public static final int design_fab_stroke_end_inner_color = 0x7f10008c;
    public static final int design_fab_stroke_end_outer_color = 0x7f10008d;
    public static final int design_fab_stroke_top_inner_color = 0x7f10008e;
    public static final int design_fab_stroke_top_outer_color = 0x7f10008f;
    public static final int design_snackbar_background_color = 0x7f100090;
    public static final int design_textinput_error_color_dark = 0x7f100091;
    public static final int design_textinput_error_color_light = 0x7f100092;
    public static final int dialog_btn_bg = 0x7f100093;
    public static final int dialog_content_bg = 0x7f100094;
    public static final int dialog_item_pressed = 0x7f100095;
    public static final int dialog_left_btn = 0x7f100096;
    public static final int dialog_left_btn_text = 0x7f100097;
    public static final int dialog_middle_btn = 0x7f100098;
    public static final int dialog_middle_btn_text = 0x7f100099;
    public static final int dialog_right_btn = 0x7f10009a;
    public static final int dialog_right_btn_text = 0x7f10009b;
    public static final int dialog_title_bg = 0x7f10009c;
    public static final int dialog_title_bg_text = 0x7f10009d;
    public static final int dialog_view_text = 0x7f10009e;
    public static final int dim_foreground_disabled_material_dark = 0x7f10009f;
    public static final int dim_foreground_disabled_material_light = 0x7f1000a0;
    public static final int dim_foreground_material_dark = 0x7f1000a1;
    public static final int dim_foreground_material_light = 0x7f1000a2;
    /**
     * dimgray and dimgrey (0x7f1000a3, 0x7f1000a4) are again two constants, not one. The same
     * holds for gray/grey, lightgray/lightgrey, slategray/slategrey and the other gray/grey pairs
     * in this class.
     */
    public static final int dimgray = 0x7f1000a3;
    public static final int dimgrey = 0x7f1000a4;
    public static final int disc_publish_bg = 0x7f1000a5;
    public static final int divider_personal = 0x7f1000a6;
    public static final int dodgerblue = 0x7f1000a7;
    public static final int edit_hint_text = 0x7f1000a8;
    public static final int edit_text = 0x7f1000a9;
    public static final int et_replay_dialog = 0x7f1000aa;
    public static final int exit_dialog = 0x7f1000ab;
    public static final int firebrick = 0x7f1000ac;
    public static final int floralwhite = 0x7f1000ad;
    public static final int focusedtrue = 0x7f1000ae;
    public static final int foreground_material_dark = 0x7f1000af;
    public static final int foreground_material_light = 0x7f1000b0;
    public static final int forestgreen = 0x7f1000b1;
    public static final int fuchsia = 0x7f1000b2;
    public static final int gainsboro = 0x7f1000b3;
    public static final int ghostwhite = 0x7f1000b4;
    public static final int global_action_bottombar_arc_color = 0x7f1000b5;
    public static final int global_action_bottombar_line_normal_color = 0x7f1000b6;
    public static final int global_action_bottombar_line_press_color = 0x7f1000b7;
    public static final int global_action_bottombar_scalearc_color = 0x7f1000b8;
    public static final int global_action_bottombar_tip_color = 0x7f1000b9;
    public static final int global_action_cover_color = 0x7f1000ba;
    public static final int global_action_handler_tip_color = 0x7f1000bb;
    public static final int global_action_handler_tri_color = 0x7f1000bc;
    public static final int gold = 0x7f1000bd;
    public static final int goldenrod = 0x7f1000be;
    /**
     * gray is 0x7f1000bf and grey is 0x7f1000c2. green and greenyellow sort between them and take
     * the two values in the gap.
     */
    public static final int gray = 0x7f1000bf;
    public static final int green = 0x7f1000c0;
    public static final int greenyellow = 0x7f1000c1;
    public static final int grey = 0x7f1000c2;
    public static final int highlighted_text_material_dark = 0x7f1000c3;
    public static final int highlighted_text_material_light = 0x7f1000c4;
    public static final int hint_foreground_material_dark = 0x7f1000c5;
    public static final int hint_foreground_material_light = 0x7f1000c6;
    public static final int hintcolor = 0x7f1000c7;
    public static final int honeydew = 0x7f1000c8;
    public static final int hotpink = 0x7f1000c9;
    public static final int hotword_color = 0x7f1000ca;
    public static final int hotword_textview_bg_color = 0x7f1000cb;
    public static final int indianred = 0x7f1000cc;
    public static final int indigo = 0x7f1000cd;
    public static final int item_chat_name_color_orange = 0x7f1000ce;
    public static final int item_normal = 0x7f1000cf;
    public static final int ivory = 0x7f1000d0;
    public static final int khaki = 0x7f1000d1;
    /**
     * The ksw_md_ names take seven consecutive values, 0x7f1000d2 to 0x7f1000d8. They are
     * consecutive only because no other name sorts among them.
     */
    public static final int ksw_md_ripple_checked = 0x7f1000d2;
    public static final int ksw_md_ripple_normal = 0x7f1000d3;
    public static final int ksw_md_solid_checked = 0x7f1000d4;
    public static final int ksw_md_solid_checked_disable = 0x7f1000d5;
    public static final int ksw_md_solid_disable = 0x7f1000d6;
    public static final int ksw_md_solid_normal = 0x7f1000d7;
    public static final int ksw_md_solid_shadow = 0x7f1000d8;
    public static final int lavender = 0x7f1000d9;
    public static final int lavenderblush = 0x7f1000da;
    public static final int lawngreen = 0x7f1000db;
    public static final int lc_lighter_gray = 0x7f1000dc;
    public static final int lc_search_drop_down_bg_color = 0x7f1000dd;
    public static final int lc_search_drop_down_bg_color_transparent = 0x7f1000de;
    public static final int lc_search_drop_down_item_sub_text_color = 0x7f1000df;
    public static final int lc_search_drop_down_item_sub_text_color_light = 0x7f1000e0;
    public static final int lc_search_drop_down_item_text_color = 0x7f1000e1;
    public static final int lc_search_drop_down_item_text_color_light = 0x7f1000e2;
    public static final int lc_search_drop_down_pressed_color = 0x7f1000e3;
    public static final int lc_search_track_color = 0x7f1000e4;
    public static final int lc_search_url_text_normal = 0x7f1000e5;
    public static final int lc_search_url_text_pressed = 0x7f1000e6;
    public static final int lc_search_url_text_selected = 0x7f1000e7;
    public static final int lc_search_view_drop_down_match_text_color = 0x7f1000e8;
    public static final int lc_search_view_drop_down_match_text_color_light = 0x7f1000e9;
    public static final int lc_search_view_query_hint_text_color = 0x7f1000ea;
    public static final int lc_search_view_query_hint_text_color_light = 0x7f1000eb;
    public static final int lc_search_view_query_text_color = 0x7f1000ec;
    public static final int lc_search_view_query_text_color_light = 0x7f1000ed;
    public static final int lc_search_widget_corpus_item_background = 0x7f1000ee;
    /**
     * leTopWidget_bg_color (0x7f1000ef) sorts before le_alphabet_toast_txt_color (0x7f1000f0). At
     * the third character, 'T' (0x54) is below '_' (0x5f).
     */
    public static final int leTopWidget_bg_color = 0x7f1000ef;
    public static final int le_alphabet_toast_txt_color = 0x7f1000f0;
    public static final int le_alphabet_waves_default_color = 0x7f1000f1;
    public static final int le_alphabet_waves_selected_color = 0x7f1000f2;
    public static final int le_bottom_btn_bg = 0x7f1000f3;
    public static final int le_bottom_btn_line = 0x7f1000f4;
    public static final int le_bottom_tab_title_textcolor = 0x7f1000f5;
    public static final int le_bottom_widget_title_textcolor = 0x7f1000f6;
    public static final int le_bottom_widget_top_strip_color = 0x7f1000f7;
    public static final int le_bottomsheet_bg_color = 0x7f1000f8;
    public static final int le_bottomsheet_btntext_color = 0x7f1000f9;
    public static final int le_bottomsheet_cb_border_color = 0x7f1000fa;
    public static final int le_bottomsheet_cb_on_color = 0x7f1000fb;
    public static final int le_bottomsheet_cb_track_color = 0x7f1000fc;
    public static final int le_bottomsheet_checkboxtext_color = 0x7f1000fd;
    /**
     * le_bottomsheet_content_color (0x7f100294, later block) and le_bottomsheet_contents_color
     * (0x7f1000fe) differ by one letter in name. Their numbers are far apart, so a dropped or
     * extra 's' silently selects a different resource.
     */
    public static final int le_bottomsheet_content_color = 0x7f100294;
    public static final int le_bottomsheet_content_color_link = 0x7f100295;
    public static final int le_bottomsheet_contents_color = 0x7f1000fe;
    public static final int le_bottomsheet_default_red_color = 0x7f1000ff;
    public static final int le_bottomsheet_dividerline_color = 0x7f100100;
    /**
     * le_bottomsheet_grid_textcolor (0x7f100296) and le_bottomsheet_grid_txt_color (0x7f100101)
     * are separate constants. The first belongs to the later block, the second to the main run.
     */
    public static final int le_bottomsheet_grid_textcolor = 0x7f100296;
    public static final int le_bottomsheet_grid_txt_color = 0x7f100101;
    public static final int le_bottomsheet_gridview_tail_txt_color = 0x7f100102;
    public static final int le_bottomsheet_list_txt_unable_color = 0x7f100103;
    public static final int le_bottomsheet_listbtn_normal_color = 0x7f100104;
    public static final int le_bottomsheet_listbtn_press_color = 0x7f100105;
    public static final int le_bottomsheet_listitem_click_color = 0x7f100106;
    public static final int le_bottomsheet_listtext_color = 0x7f100107;
    public static final int le_bottomsheet_panel_color = 0x7f100108;
    public static final int le_bottomsheet_pg_bg_color = 0x7f100109;
    public static final int le_bottomsheet_pg_progress_color = 0x7f10010a;
    /**
     * le_bottomsheet_title_color_default (0x7f100297) and le_bottomsheet_title_default_color
     * (0x7f10010b) use the same words in a different order. They are unrelated ints.
     */
    public static final int le_bottomsheet_title_color_default = 0x7f100297;
    public static final int le_bottomsheet_title_default_color = 0x7f10010b;
    public static final int le_bottomsheet_titles_oledcolor = 0x7f10010c;
    public static final int le_bright_foreground_disabled_leui_light = 0x7f10010d;
    public static final int le_bright_foreground_leui_light = 0x7f10010e;
    public static final int le_bubbleView_dark_background = 0x7f10010f;
    public static final int le_bubbleView_dark_press_background = 0x7f100110;
    public static final int le_bubbleView_dark_text_color = 0x7f100111;
    public static final int le_bubbleView_light_background = 0x7f100112;
    public static final int le_bubbleView_light_press_background = 0x7f100113;
    public static final int le_bubbleView_light_text_color = 0x7f100114;
    /**
     * The ten le_color_budge_ names run consecutively from 0x7f100115 to 0x7f10011e. With these
     * values, le_color_budge_0 + 3 = 0x7f100118 = le_color_budge_3. That arithmetic holds only
     * while the ten names stay adjacent in this order. Naming each field directly does not depend
     * on it.
     */
    public static final int le_color_budge_0 = 0x7f100115;
    public static final int le_color_budge_1 = 0x7f100116;
    public static final int le_color_budge_2 = 0x7f100117;
    public static final int le_color_budge_3 = 0x7f100118;
    public static final int le_color_budge_4 = 0x7f100119;
    public static final int le_color_budge_5 = 0x7f10011a;
    public static final int le_color_budge_6 = 0x7f10011b;
    public static final int le_color_budge_7 = 0x7f10011c;
    public static final int le_color_budge_8 = 0x7f10011d;
    public static final int le_color_budge_9 = 0x7f10011e;
    public static final int le_color_default_blue = 0x7f10011f;
    public static final int le_color_default_checkbox_arrow = 0x7f100120;
    public static final int le_color_default_checkbox_track = 0x7f100121;
    public static final int le_color_default_checkbox_track_border = 0x7f100122;
    public static final int le_color_default_checkbox_track_on = 0x7f100123;
    public static final int le_color_default_left_right_topwidget = 0x7f100124;
    public static final int le_color_default_switch_on = 0x7f100125;
    public static final int le_color_default_topwidget = 0x7f100126;
    public static final int le_color_tab_widget_text_normal = 0x7f100127;
    public static final int le_color_tab_widget_text_press = 0x7f100128;
    public static final int le_color_wheel_picker_center = 0x7f100129;
    public static final int le_color_wheel_picker_normal = 0x7f10012a;
    public static final int le_default_color_activation_input_text = 0x7f10012b;
    public static final int le_default_color_activation_title = 0x7f10012c;
    public static final int le_default_text_link_color = 0x7f10012d;
    public static final int le_dial_float_button_view_end_color = 0x7f10012e;
    public static final int le_dial_float_button_view_start_color = 0x7f10012f;
    /**
     * Each _dark name here directly follows its base name, for example le_dialog_bg at 0x7f100130
     * and le_dialog_bg_dark at 0x7f100131. The adjacency comes from name order alone, and not
     * every base name has a partner: le_dialog_button_default has no _dark field.
     */
    public static final int le_dialog_bg = 0x7f100130;
    public static final int le_dialog_bg_dark = 0x7f100131;
    public static final int le_dialog_button_default = 0x7f100132;
    public static final int le_dialog_button_pressed = 0x7f100133;
    public static final int le_dialog_button_pressed_dark = 0x7f100134;
    public static final int le_dialog_button_text = 0x7f100135;
    public static final int le_dialog_button_text_dark = 0x7f100136;
    public static final int le_dialog_button_text_expect = 0x7f100137;
    public static final int le_dialog_button_text_expect_dark = 0x7f100138;
    public static final int le_dialog_button_text_warn = 0x7f100139;
    public static final int le_dialog_button_text_warn_dark = 0x7f10013a;
    public static final int le_dialog_center_text = 0x7f10013b;
    public static final int le_dialog_divider = 0x7f10013c;
    public static final int le_dialog_title_text = 0x7f10013d;
    public static final int le_dim_foreground_disabled_leui_light = 0x7f10013e;
    public static final int le_dim_foreground_leui_light = 0x7f10013f;
    public static final int le_drawable_shadow = 0x7f100140;
    public static final int le_edit_text_color = 0x7f100141;
    public static final int le_edit_text_color_hint = 0x7f100142;
    public static final int le_edit_text_line = 0x7f100143;
    public static final int le_edit_text_title_color = 0x7f100144;
    public static final int le_header_title_bg = 0x7f100145;
    public static final int le_horizontal_scroll_strip_tab_text_color_selected = 0x7f100146;
    public static final int le_horizontal_scroll_strip_tab_text_color_unselected = 0x7f100147;
    public static final int le_item_subtitle_text_color = 0x7f100148;
    public static final int le_item_title_text_color = 0x7f100149;
    public static final int le_item_value_text_color = 0x7f10014a;
    public static final int le_lepopupwindow_background_color = 0x7f10014b;
    public static final int le_lepopupwindow_checkboxtext_color = 0x7f10014c;
    public static final int le_lepopupwindow_itemsubtext_color = 0x7f10014d;
    public static final int le_lepopupwindow_itemtext_color = 0x7f10014e;
    public static final int le_lepopupwindow_titletext_color = 0x7f10014f;
    public static final int le_licence_dialog_cb_text_color = 0x7f100150;
    public static final int le_licence_dialog_content_text_color = 0x7f100151;
    public static final int le_licence_dialog_divider_color = 0x7f100152;
    public static final int le_licence_dialog_text_blue_color = 0x7f100153;
    public static final int le_list_title_color_normal = 0x7f100154;
    public static final int le_list_title_color_selected = 0x7f100155;
    public static final int le_listview_divider_color = 0x7f100156;
    public static final int le_listview_item_color = 0x7f100157;
    public static final int le_permission_dialog_content_text_color = 0x7f100158;
    public static final int le_permission_dialog_divider_color = 0x7f100159;
    public static final int le_permission_dialog_text_blue_color = 0x7f10015a;
    public static final int le_popup_divider_color = 0x7f10015b;
    public static final int le_popup_holo_item_color_press = 0x7f10015c;
    public static final int le_popup_item_color_press = 0x7f10015d;
    public static final int le_popup_text_color = 0x7f10015e;
    public static final int le_popup_text_color_disabled = 0x7f10015f;
    public static final int le_popup_text_color_press = 0x7f100160;
    public static final int le_preference_dialog_content_text_color = 0x7f100161;
    public static final int le_preference_dialog_txtcolor = 0x7f100162;
    public static final int le_preference_item_normal = 0x7f100163;
    public static final int le_preference_item_pressed = 0x7f100164;
    public static final int le_progress_bar_background_color = 0x7f100165;
    public static final int le_progress_bar_loading_color = 0x7f100166;
    public static final int le_progress_bar_progress_color = 0x7f100167;
    public static final int le_progress_bar_zebra_color = 0x7f100168;
    public static final int le_scroll_strip_tab_widget_bg_color = 0x7f100169;
    public static final int le_scroll_strip_tab_widget_fixed_strip_color = 0x7f10016a;
    public static final int le_scroll_strip_tab_widget_scroll_strip_color = 0x7f10016b;
    public static final int le_scroll_strip_tab_widget_text_color_selected = 0x7f10016c;
    public static final int le_scroll_strip_tab_widget_text_color_unselected = 0x7f10016d;
    public static final int le_searchview_default_clear_icon_color = 0x7f10016e;
    public static final int le_searchview_default_hint_text_color = 0x7f10016f;
    public static final int le_searchview_default_search_icon_color = 0x7f100170;
    public static final int le_searchview_default_text_color = 0x7f100171;
    public static final int le_select_hightlight_color = 0x7f100172;
    public static final int le_select_popup_bg_color = 0x7f100173;
    public static final int le_select_sim_cancel_text_color = 0x7f100174;
    public static final int le_select_sim_divider_color = 0x7f100175;
    public static final int le_select_sim_label_text_color = 0x7f100176;
    public static final int le_select_sim_sim_label_text_color = 0x7f100177;
    public static final int le_share_gv_bg_color = 0x7f100178;
    public static final int le_share_layout_item_press_bg = 0x7f100179;
    public static final int le_subscripts_bg_color = 0x7f10017a;
    public static final int le_tab_indicator_top_strip_color = 0x7f10017b;
    public static final int le_tabwidget_background = 0x7f10017c;
    public static final int le_text_selection_popup_text_color = 0x7f10017d;
    public static final int le_time_dialog_bg = 0x7f10017e;
    public static final int le_time_dialog_btncolor = 0x7f10017f;
    public static final int le_time_dialog_line = 0x7f100180;
    public static final int le_time_dialog_showtxt = 0x7f100181;
    public static final int le_time_dialog_txtcolor = 0x7f100182;
    public static final int left_divider_bg = 0x7f100183;
    public static final int left_menu_item_bg_select = 0x7f100184;
    public static final int left_menu_item_text_normal = 0x7f100185;
    public static final int leme_red = 0x7f100186;
    public static final int lemonchiffon = 0x7f100187;
    public static final int letv_base_bg = 0x7f100188;
    /**
     * The thirty letv_color_ names occupy the consecutive values 0x7f100189 through 0x7f1001a6.
     * Their order follows characters, not the numbers the suffixes resemble.
     */
    public static final int letv_color_0073b4 = 0x7f100189;
    public static final int letv_color_00a0e9 = 0x7f10018a;
    public static final int letv_color_00edff = 0x7f10018b;
    public static final int letv_color_0f000000 = 0x7f10018c;
    public static final int letv_color_33000000 = 0x7f10018d;
    public static final int letv_color_333333 = 0x7f10018e;
    /**
     * letv_color_444444 (0x7f10018f) and color_444444 (0x7f100038) share a suffix but are
     * different constants. The same goes for the 666666 and 999999 pairs.
     */
    public static final int letv_color_444444 = 0x7f10018f;
    public static final int letv_color_5895ed = 0x7f100190;
    public static final int letv_color_666666 = 0x7f100191;
    public static final int letv_color_909090 = 0x7f100192;
    public static final int letv_color_99000000 = 0x7f100193;
    public static final int letv_color_999999 = 0x7f100194;
    /**
     * letv_color_F1F1F1 (0x7f100195) sits between letv_color_999999 (0x7f100194) and
     * letv_color_a0a0a0 (0x7f100196). 'F' (0x46) sorts after '9' (0x39) and before 'a' (0x61), and
     * the exact capitalisation is required to reference it.
     */
    public static final int letv_color_F1F1F1 = 0x7f100195;
    public static final int letv_color_a0a0a0 = 0x7f100196;
    public static final int letv_color_b7b7b7 = 0x7f100197;
    public static final int letv_color_cccccc = 0x7f100198;
    public static final int letv_color_cdcdcd = 0x7f100199;
    public static final int letv_color_d6d6d6 = 0x7f10019a;
    public static final int letv_color_e0e0e0 = 0x7f10019b;
    public static final int letv_color_ff5895ed = 0x7f10019c;
    public static final int letv_color_ff5d5d5d = 0x7f10019d;
    public static final int letv_color_ff5dccff = 0x7f10019e;
    /**
     * letv_color_ffa1a1a1 (0x7f10019f) and login_color_ffa1a1a1 (0x7f1001c8) are distinct. The
     * same holds for the ffdfdfdf pair (0x7f1001a0, 0x7f1001c9) and the fff6f6f6 pair (0x7f1001a3,
     * 0x7f1001ca).
     */
    public static final int letv_color_ffa1a1a1 = 0x7f10019f;
    public static final int letv_color_ffdfdfdf = 0x7f1001a0;
    public static final int letv_color_ffe9e9e9 = 0x7f1001a1;
    public static final int letv_color_ffec8e1f = 0x7f1001a2;
    public static final int letv_color_fff6f6f6 = 0x7f1001a3;
    public static final int letv_color_fffafafa = 0x7f1001a4;
    /**
     * letv_color_ffffff (0x7f1001a5) and letv_color_ffffffff (0x7f1001a6) are two constants, not
     * one. The shorter name sorts first because it is a prefix of the longer.
     */
    public static final int letv_color_ffffff = 0x7f1001a5;
    public static final int letv_color_ffffffff = 0x7f1001a6;
    public static final int lightblue = 0x7f1001a7;
    public static final int lightcoral = 0x7f1001a8;
    public static final int lightcyan = 0x7f1001a9;
    public static final int lightgoldenrodyellow = 0x7f1001aa;
    public static final int lightgray = 0x7f1001ab;
    public static final int lightgreen = 0x7f1001ac;
    public static final int lightgrey = 0x7f1001ad;
    public static final int lightpink = 0x7f1001ae;
    public static final int lightsalmon = 0x7f1001af;
    public static final int lightseagreen = 0x7f1001b0;
    public static final int lightskyblue = 0x7f1001b1;
    public static final int lightslategray = 0x7f1001b2;
    public static final int lightslategrey = 0x7f1001b3;
    public static final int lightsteelblue = 0x7f1001b4;
    public static final int lightyellow = 0x7f1001b5;
    public static final int lime = 0x7f1001b6;
    public static final int limegreen = 0x7f1001b7;
    public static final int linen = 0x7f1001b8;
    public static final int litte_red = 0x7f1001b9;
    public static final int live_preview_edit_bg = 0x7f1001ba;
    public static final int liveover_textgray = 0x7f1001bb;
    public static final int loc_dialog_title = 0x7f1001bc;
    /**
     * The login_color_ names take fourteen consecutive values, 0x7f1001bd to 0x7f1001ca.
     * login_color_F3F3F3 and login_color_F8F8F8 fall between 8dc6ed and bfbfbf, because '8' < 'F'
     * < 'b' in character order.
     */
    public static final int login_color_000000 = 0x7f1001bd;
    public static final int login_color_0f93de = 0x7f1001be;
    public static final int login_color_424242 = 0x7f1001bf;
    public static final int login_color_6b6b6b = 0x7f1001c0;
    public static final int login_color_80dddddd = 0x7f1001c1;
    public static final int login_color_8dc6ed = 0x7f1001c2;
    public static final int login_color_F3F3F3 = 0x7f1001c3;
    public static final int login_color_F8F8F8 = 0x7f1001c4;
    public static final int login_color_bfbfbf = 0x7f1001c5;
    public static final int login_color_e7e7e7 = 0x7f1001c6;
    public static final int login_color_ff242424 = 0x7f1001c7;
    public static final int login_color_ffa1a1a1 = 0x7f1001c8;
    public static final int login_color_ffdfdfdf = 0x7f1001c9;
    public static final int login_color_fff6f6f6 = 0x7f1001ca;
    public static final int magenta = 0x7f1001cb;
    public static final int maroon = 0x7f1001cc;
    public static final int material_blue_grey_800 = 0x7f1001cd;
    public static final int material_blue_grey_900 = 0x7f1001ce;
    public static final int material_blue_grey_950 = 0x7f1001cf;
    public static final int material_deep_teal_200 = 0x7f1001d0;
    public static final int material_deep_teal_500 = 0x7f1001d1;
    /**
     * The order is character by character, not numeric. material_grey_50 (0x7f1001d4) follows
     * material_grey_300 (0x7f1001d3) because '5' sorts after '3', even though 50 is smaller than
     * 300.
     */
    public static final int material_grey_100 = 0x7f1001d2;
    public static final int material_grey_300 = 0x7f1001d3;
    public static final int material_grey_50 = 0x7f1001d4;
    public static final int material_grey_600 = 0x7f1001d5;
    public static final int material_grey_800 = 0x7f1001d6;
    public static final int material_grey_850 = 0x7f1001d7;
    public static final int material_grey_900 = 0x7f1001d8;
    public static final int mediumaquamarine = 0x7f1001d9;
    public static final int mediumblue = 0x7f1001da;
    public static final int mediumorchid = 0x7f1001db;
    public static final int mediumpurple = 0x7f1001dc;
    public static final int mediumseagreen = 0x7f1001dd;
    public static final int mediumslateblue = 0x7f1001de;
    public static final int mediumspringgreen = 0x7f1001df;
    public static final int mediumturquoise = 0x7f1001e0;
    public static final int mediumvioletred = 0x7f1001e1;
    public static final int midnightblue = 0x7f1001e2;
    public static final int mintcream = 0x7f1001e3;
    public static final int mistyrose = 0x7f1001e4;
    public static final int moccasin = 0x7f1001e5;
    public static final int navajowhite = 0x7f1001e6;
    public static final int navy = 0x7f1001e7;
    /**
     * newfunction_default_BottomBtnPressedColor (0x7f1001e8) comes before
     * newfunction_default_bottombtntextcolor (0x7f1001e9). Capital 'B' (0x42) sorts ahead of
     * lowercase 'b' (0x62).
     */
    public static final int newfunction_default_BottomBtnPressedColor = 0x7f1001e8;
    public static final int newfunction_default_bottombtntextcolor = 0x7f1001e9;
    public static final int newfunction_default_gradientbardeepcolor = 0x7f1001ea;
    public static final int newfunction_default_gradientbarshallowcolor = 0x7f1001eb;
    public static final int newfunction_default_scrollbarcolor = 0x7f1001ec;
    public static final int newfunctionview_default_leboxoffcolor = 0x7f1001ed;
    public static final int newfunctionview_default_leboxoncolor = 0x7f1001ee;
    public static final int newfunctionview_default_subtitletext = 0x7f1001ef;
    public static final int newfunctionview_default_titletext = 0x7f1001f0;
    public static final int none_color = 0x7f1001f1;
    public static final int normalback = 0x7f1001f2;
    public static final int oldlace = 0x7f1001f3;
    public static final int olive = 0x7f1001f4;
    public static final int olivedrab = 0x7f1001f5;
    public static final int online_red = 0x7f1001f6;
    public static final int orange = 0x7f1001f7;
    public static final int orangered = 0x7f1001f8;
    public static final int orchid = 0x7f1001f9;
    public static final int palegoldenrod = 0x7f1001fa;
    public static final int palegreen = 0x7f1001fb;
    public static final int paleturquoise = 0x7f1001fc;
    public static final int palevioletred = 0x7f1001fd;
    public static final int papayawhip = 0x7f1001fe;
    public static final int peachpuff = 0x7f1001ff;
    public static final int personal_tab_normal_number = 0x7f100200;
    public static final int personal_tab_normal_title = 0x7f100201;
    public static final int personal_tab_select = 0x7f100202;
    public static final int peru = 0x7f100203;
    public static final int pink = 0x7f100204;
    public static final int plugin_camera_black = 0x7f100205;
    public static final int plum = 0x7f100206;
    public static final int pop_color = 0x7f100207;
    public static final int powderblue = 0x7f100208;
    public static final int preference_arrow_color = 0x7f100209;
    public static final int preference_category_color = 0x7f10020a;
    public static final int preference_focus_color = 0x7f10020b;
    public static final int presstrue = 0x7f10020c;
    public static final int primary_dark_material_dark = 0x7f10020d;
    public static final int primary_dark_material_light = 0x7f10020e;
    public static final int primary_material_dark = 0x7f10020f;
    public static final int primary_material_light = 0x7f100210;
    public static final int primary_text_default_material_dark = 0x7f100211;
    public static final int primary_text_default_material_light = 0x7f100212;
    public static final int primary_text_disabled_material_dark = 0x7f100213;
    public static final int primary_text_disabled_material_light = 0x7f100214;
    public static final int program_item_trance_white2 = 0x7f100215;
    public static final int province_line_border = 0x7f100216;
    public static final int publish_bar_bg = 0x7f100217;
    public static final int publish_bar_bg_color = 0x7f100218;
    public static final int publishable_color = 0x7f100219;
    public static final int pull_backgroup = 0x7f10021a;
    public static final int pull_textcolor = 0x7f10021b;
    public static final int purple = 0x7f10021c;
    public static final int red = 0x7f10021d;
    public static final int refresh_notice_bg = 0x7f10021e;
    public static final int ripple_material_dark = 0x7f10021f;
    public static final int ripple_material_light = 0x7f100220;
    public static final int rosybrown = 0x7f100221;
    public static final int royalblue = 0x7f100222;
    /**
     * The s_color_ names fill twenty-eight consecutive values, 0x7f100223 to 0x7f10023e.
     * Identifiers such as s_color_font_darkbule and s_color_font_ligthbule must be written exactly
     * as they stand.
     */
    public static final int s_color_background_bar = 0x7f100223;
    public static final int s_color_background_cell = 0x7f100224;
    public static final int s_color_background_green = 0x7f100225;
    public static final int s_color_background_main = 0x7f100226;
    public static final int s_color_background_view = 0x7f100227;
    public static final int s_color_background_view_input = 0x7f100228;
    public static final int s_color_background_view_touch = 0x7f100229;
    public static final int s_color_barbtn_press = 0x7f10022a;
    public static final int s_color_border = 0x7f10022b;
    public static final int s_color_border_hightlight = 0x7f10022c;
    public static final int s_color_camera_shade = 0x7f10022d;
    public static final int s_color_custombg = 0x7f10022e;
    public static final int s_color_customfont = 0x7f10022f;
    public static final int s_color_faceloginloadbg = 0x7f100230;
    public static final int s_color_fakeidbackground = 0x7f100231;
    public static final int s_color_font_contant = 0x7f100232;
    public static final int s_color_font_darkbule = 0x7f100233;
    public static final int s_color_font_green = 0x7f100234;
    public static final int s_color_font_hightlight = 0x7f100235;
    public static final int s_color_font_hightlight_disable = 0x7f100236;
    public static final int s_color_font_hint = 0x7f100237;
    public static final int s_color_font_ligthbule = 0x7f100238;
    public static final int s_color_font_main = 0x7f100239;
    public static final int s_color_font_tips = 0x7f10023a;
    public static final int s_color_font_vice = 0x7f10023b;
    public static final int s_color_font_white_disable = 0x7f10023c;
    public static final int s_color_nofacetips = 0x7f10023d;
    public static final int s_color_three_error_cell = 0x7f10023e;
    public static final int saddlebrown = 0x7f10023f;
    public static final int salmon = 0x7f100240;
    public static final int sandybrown = 0x7f100241;
    public static final int score_color = 0x7f100242;
    /**
     * seaShell (0x7f100243) precedes seagreen (0x7f100244). Capital 'S' (0x53) sorts ahead of
     * lowercase 'g' (0x67) at the fourth character.
     */
    public static final int seaShell = 0x7f100243;
    public static final int seagreen = 0x7f100244;
    public static final int secondary_text_default_material_dark = 0x7f100245;
    public static final int secondary_text_default_material_light = 0x7f100246;
    public static final int secondary_text_disabled_material_dark = 0x7f100247;
    public static final int secondary_text_disabled_material_light = 0x7f100248;
    /**
     * The four selector_ names are listed between secondary_text_disabled_material_light
     * (0x7f100248) and share_bg (0x7f100249). Their numbers, 0x7f100298 to 0x7f10029b, belong to
     * the later block.
     */
    public static final int selector_face_attitude = 0x7f100298;
    public static final int selector_fan = 0x7f100299;
    public static final int selector_findlepa_sort = 0x7f10029a;
    public static final int selector_text_rec_topic = 0x7f10029b;
    public static final int share_bg = 0x7f100249;
    public static final int shutdown_welcome_text_color = 0x7f10024a;
    public static final int sienna = 0x7f10024b;
    public static final int silver = 0x7f10024c;
    public static final int skyblue = 0x7f10024d;
    public static final int slateblue = 0x7f10024e;
    public static final int slategray = 0x7f10024f;
    public static final int slategrey = 0x7f100250;
    public static final int slide_change = 0x7f100251;
    public static final int snow = 0x7f100252;
    /**
     * spilt_line (0x7f100253) and split_line_color (0x7f100254) are adjacent but distinct
     * constants. toolbar_spilt_line (0x7f100271) is a third, separate value.
     */
    public static final int spilt_line = 0x7f100253;
    public static final int split_line_color = 0x7f100254;
    public static final int split_rectangle_color = 0x7f100255;
    public static final int springgreen = 0x7f100256;
    public static final int statusbar_bg = 0x7f100257;
    public static final int steelblue = 0x7f100258;
    public static final int stroke_disc_publish = 0x7f100259;
    public static final int style_divider_color = 0x7f10025a;
    public static final int style_red = 0x7f10025b;
    /**
     * The switch_thumb_ family is split across both ranges. _disabled sits at 0x7f10025c and
     * 0x7f10025d, and _normal at 0x7f10025e and 0x7f10025f. The unqualified _material pair is in
     * the later block.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f10025c;
    public static final int switch_thumb_disabled_material_light = 0x7f10025d;
    /**
     * switch_thumb_material_dark (0x7f10029c) and switch_thumb_material_light (0x7f10029d) close
     * the later block. 0x7f10029d is the largest value in the class.
     */
    public static final int switch_thumb_material_dark = 0x7f10029c;
    public static final int switch_thumb_material_light = 0x7f10029d;
    public static final int switch_thumb_normal_material_dark = 0x7f10025e;
    public static final int switch_thumb_normal_material_light = 0x7f10025f;
    public static final int tab_font_normal = 0x7f100260;
    public static final int tab_font_red = 0x7f100261;
    public static final int tag_bg = 0x7f100262;
    public static final int tan = 0x7f100263;
    public static final int teal = 0x7f100264;
    public static final int text_darkgray = 0x7f100265;
    public static final int text_gray = 0x7f100266;
    public static final int text_grid_color = 0x7f100267;
    public static final int text_tab_title_def = 0x7f100268;
    public static final int text_video_sort_red = 0x7f100269;
    public static final int thistle = 0x7f10026a;
    public static final int title_color = 0x7f10026b;
    public static final int title_common_bg = 0x7f10026c;
    public static final int toast_no_wifi = 0x7f10026d;
    public static final int tomato = 0x7f10026e;
    public static final int toolbar_btn_nomal = 0x7f10026f;
    public static final int toolbar_btn_select = 0x7f100270;
    public static final int toolbar_spilt_line = 0x7f100271;
    public static final int toolbar_tab_bg = 0x7f100272;
    public static final int toolbar_tab_text_color = 0x7f100273;
    public static final int touch_bg_color = 0x7f100274;
    /**
     * transparent (0x7f100275) and transparent2 (0x7f100276) are separate constants. The class
     * records nothing about how their resources compare, so one cannot stand in for the other by
     * number.
     */
    public static final int transparent = 0x7f100275;
    public static final int transparent2 = 0x7f100276;
    public static final int turquoise = 0x7f100277;
    public static final int tv_give_up = 0x7f100278;
    public static final int tv_share_picture = 0x7f100279;
    public static final int unpublishable_color = 0x7f10027a;
    public static final int video_sort_text = 0x7f10027b;
    public static final int view_color = 0x7f10027c;
    public static final int violet = 0x7f10027d;
    public static final int wheat = 0x7f10027e;
    /**
     * white (0x7f10027f), white_bg (0x7f100280) and white_color (0x7f100281) are three distinct
     * ints in a row. whitesmoke follows at 0x7f100282 because 's' sorts after '_'.
     */
    public static final int white = 0x7f10027f;
    public static final int white_bg = 0x7f100280;
    public static final int white_color = 0x7f100281;
    public static final int whitesmoke = 0x7f100282;
    /**
     * yellow ends the main run at 0x7f100283, the highest value outside the later block. The next
     * number up, 0x7f100284, belongs to the first field in the file.
     */
    public static final int yellow = 0x7f100283;
}
