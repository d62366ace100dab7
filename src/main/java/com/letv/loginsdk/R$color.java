/*
 * Holds the integer resource ids for the colors used by the login screens and by the libraries
 * bundled with them, one public constant per color name. Callers pass a constant to the platform
 * resource lookup to get the actual color or color state list at runtime. The int itself is an id,
 * not a color value. Every value shares the 0x7F10 prefix, so the class covers one resource type
 * of one package, and it has no state and no methods.
 */
package com.letv.loginsdk;

/**
 * Every field is static final and set from a literal, so Java treats each one as a compile-time
 * constant and copies its value into any class that reads it when that class is compiled. Editing
 * a number here leaves classes compiled earlier holding the old id until they are rebuilt. Ids
 * follow Android's packed layout: the top byte is the package, the next byte is the type, and the
 * low two bytes are the entry index. For 0x7F100284 that gives package 0x7F, type 0x10 and entry
 * 0x0284, which is 644.
 */
public final class R$color {
    /**
     * Each number must match the entry in the packaged resource table, so changing one by hand
     * makes a lookup return a different color or fail. Indices do not follow the order of the
     * names. This entry is 0x0284, while abc_input_method_navigation_guard, three names further
     * down, is entry 0x0000. No id can be found from a neighbor by adding or subtracting one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7F100284;
    public static final int abc_background_cache_hint_selector_material_light = 0x7F100285;
    public static final int abc_color_highlight_material = 0x7F100286;
    /**
     * Entry index 0x0000 is the lowest in the class, but the whole int is 0x7F100000, not zero, so
     * a check that treats 0 as "no resource" does not match it.
     */
    public static final int abc_input_method_navigation_guard = 0x7F100000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7F100287;
    public static final int abc_primary_text_disable_only_material_light = 0x7F100288;
    public static final int abc_primary_text_material_dark = 0x7F100289;
    public static final int abc_primary_text_material_light = 0x7F10028A;
    public static final int abc_search_url_text = 0x7F10028B;
    public static final int abc_search_url_text_normal = 0x7F100001;
    public static final int abc_search_url_text_pressed = 0x7F100002;
    public static final int abc_search_url_text_selected = 0x7F100003;
    public static final int abc_secondary_text_material_dark = 0x7F10028C;
    public static final int abc_secondary_text_material_light = 0x7F10028D;
    /**
     * Dark and light variants of one name usually take consecutive entries, here 0x0004 and
     * 0x0005. The sequence then jumps to 0x000C for the next pair, so gaps between indices are
     * normal in this table.
     */
    public static final int accent_material_dark = 0x7F100004;
    public static final int accent_material_light = 0x7F100005;
    public static final int background_floating_material_dark = 0x7F10000C;
    public static final int background_floating_material_light = 0x7F10000D;
    public static final int background_material_dark = 0x7F10000E;
    public static final int background_material_light = 0x7F10000F;
    public static final int bright_foreground_disabled_material_dark = 0x7F10001B;
    public static final int bright_foreground_disabled_material_light = 0x7F10001C;
    public static final int bright_foreground_inverse_material_dark = 0x7F10001D;
    public static final int bright_foreground_inverse_material_light = 0x7F10001E;
    public static final int bright_foreground_material_dark = 0x7F10001F;
    public static final int bright_foreground_material_light = 0x7F100020;
    public static final int button_material_dark = 0x7F100025;
    public static final int button_material_light = 0x7F100026;
    public static final int cardview_dark_background = 0x7F100028;
    public static final int cardview_light_background = 0x7F100029;
    public static final int cardview_shadow_end_color = 0x7F10002A;
    public static final int cardview_shadow_start_color = 0x7F10002B;
    /**
     * Ids for the com_facebook_ names are interleaved in the same 0x7F10 range as the rest, mostly
     * contiguous from 0x004C to 0x005D.
     */
    public static final int com_facebook_blue = 0x7F10004C;
    public static final int com_facebook_button_background_color = 0x7F10004D;
    public static final int com_facebook_button_background_color_disabled = 0x7F10004E;
    public static final int com_facebook_button_background_color_focused = 0x7F10004F;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7F100050;
    public static final int com_facebook_button_background_color_pressed = 0x7F100051;
    public static final int com_facebook_button_background_color_selected = 0x7F100052;
    public static final int com_facebook_button_border_color_focused = 0x7F100053;
    public static final int com_facebook_button_login_silver_background_color = 0x7F100054;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7F100055;
    public static final int com_facebook_button_send_background_color = 0x7F100056;
    public static final int com_facebook_button_send_background_color_pressed = 0x7F100057;
    /**
     * This entry lies in the 0x028x block near the top of the class rather than beside the other
     * button colors at 0x004C to 0x0057. Its id cannot be derived from its group.
     */
    public static final int com_facebook_button_text_color = 0x7F10028E;
    public static final int com_facebook_device_auth_text = 0x7F100058;
    public static final int com_facebook_likeboxcountview_border_color = 0x7F100059;
    public static final int com_facebook_likeboxcountview_text_color = 0x7F10005A;
    public static final int com_facebook_likeview_text_color = 0x7F10005B;
    public static final int com_facebook_messenger_blue = 0x7F10005C;
    /**
     * This is another member of the high block, at 0x028F, while the share-button text color on
     * the next line is 0x005D.
     */
    public static final int com_facebook_send_button_text_color = 0x7F10028F;
    public static final int com_facebook_share_button_text_color = 0x7F10005D;
    /**
     * Each base name here, such as this one at 0x0290, is separate from its _default, _disabled,
     * _focused and _pressed siblings at 0x005F to 0x0062. Code that wants a state-specific color
     * must use the sibling constant rather than offsetting from the base id.
     */
    public static final int common_google_signin_btn_text_dark = 0x7F100290;
    public static final int common_google_signin_btn_text_dark_default = 0x7F10005F;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7F100060;
    public static final int common_google_signin_btn_text_dark_focused = 0x7F100061;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7F100062;
    public static final int common_google_signin_btn_text_light = 0x7F100291;
    public static final int common_google_signin_btn_text_light_default = 0x7F100063;
    public static final int common_google_signin_btn_text_light_disabled = 0x7F100064;
    public static final int common_google_signin_btn_text_light_focused = 0x7F100065;
    public static final int common_google_signin_btn_text_light_pressed = 0x7F100066;
    /**
     * The common_plus_ group repeats the same split: the base ids 0x0292 and 0x0293 sit in the
     * high block, and the per-state siblings run from 0x0067 to 0x006E.
     */
    public static final int common_plus_signin_btn_text_dark = 0x7F100292;
    public static final int common_plus_signin_btn_text_dark_default = 0x7F100067;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7F100068;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7F100069;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7F10006A;
    public static final int common_plus_signin_btn_text_light = 0x7F100293;
    public static final int common_plus_signin_btn_text_light_default = 0x7F10006B;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7F10006C;
    public static final int common_plus_signin_btn_text_light_focused = 0x7F10006D;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7F10006E;
    public static final int dim_foreground_disabled_material_dark = 0x7F10009F;
    public static final int dim_foreground_disabled_material_light = 0x7F1000A0;
    public static final int dim_foreground_material_dark = 0x7F1000A1;
    public static final int dim_foreground_material_light = 0x7F1000A2;
    public static final int foreground_material_dark = 0x7F1000AF;
    public static final int foreground_material_light = 0x7F1000B0;
    public static final int highlighted_text_material_dark = 0x7F1000C3;
    public static final int highlighted_text_material_light = 0x7F1000C4;
    public static final int hint_foreground_material_dark = 0x7F1000C5;
    public static final int hint_foreground_material_light = 0x7F1000C6;
    /**
     * Names in the letv_color_ and login_color_ groups end in hex-looking suffixes. What each id
     * resolves to is fixed by the resource table, not by the name, so read the color at runtime
     * instead of parsing the suffix.
     */
    public static final int letv_base_bg = 0x7F100188;
    public static final int letv_color_0073b4 = 0x7F100189;
    public static final int letv_color_00a0e9 = 0x7F10018A;
    public static final int letv_color_00edff = 0x7F10018B;
    public static final int letv_color_0f000000 = 0x7F10018C;
    public static final int letv_color_33000000 = 0x7F10018D;
    public static final int letv_color_333333 = 0x7F10018E;
    public static final int letv_color_444444 = 0x7F10018F;
    public static final int letv_color_5895ed = 0x7F100190;
    public static final int letv_color_666666 = 0x7F100191;
    public static final int letv_color_909090 = 0x7F100192;
    public static final int letv_color_99000000 = 0x7F100193;
    public static final int letv_color_999999 = 0x7F100194;
    /**
     * This name uses upper-case letters while its neighbors use lower case. Java names are
     * case-sensitive, so every reference must match this spelling exactly, as with
     * login_color_F3F3F3 and login_color_F8F8F8 below.
     */
    public static final int letv_color_F1F1F1 = 0x7F100195;
    public static final int letv_color_a0a0a0 = 0x7F100196;
    public static final int letv_color_b7b7b7 = 0x7F100197;
    public static final int letv_color_cccccc = 0x7F100198;
    public static final int letv_color_cdcdcd = 0x7F100199;
    public static final int letv_color_d6d6d6 = 0x7F10019A;
    public static final int letv_color_e0e0e0 = 0x7F10019B;
    public static final int letv_color_ff5895ed = 0x7F10019C;
    public static final int letv_color_ff5d5d5d = 0x7F10019D;
    public static final int letv_color_ff5dccff = 0x7F10019E;
    public static final int letv_color_ffa1a1a1 = 0x7F10019F;
    public static final int letv_color_ffdfdfdf = 0x7F1001A0;
    public static final int letv_color_ffe9e9e9 = 0x7F1001A1;
    public static final int letv_color_ffec8e1f = 0x7F1001A2;
    public static final int letv_color_fff6f6f6 = 0x7F1001A3;
    public static final int letv_color_fffafafa = 0x7F1001A4;
    public static final int letv_color_ffffff = 0x7F1001A5;
    public static final int letv_color_ffffffff = 0x7F1001A6;
    /**
     * The login_color_ entries run without gaps from 0x01BD to 0x01CA. Between them and the last
     * letv_color_ entry at 0x01A6, the indices skip ahead.
     */
    public static final int login_color_000000 = 0x7F1001BD;
    public static final int login_color_0f93de = 0x7F1001BE;
    public static final int login_color_424242 = 0x7F1001BF;
    public static final int login_color_6b6b6b = 0x7F1001C0;
    public static final int login_color_80dddddd = 0x7F1001C1;
    public static final int login_color_8dc6ed = 0x7F1001C2;
    public static final int login_color_F3F3F3 = 0x7F1001C3;
    public static final int login_color_F8F8F8 = 0x7F1001C4;
    public static final int login_color_bfbfbf = 0x7F1001C5;
    public static final int login_color_e7e7e7 = 0x7F1001C6;
    public static final int login_color_ff242424 = 0x7F1001C7;
    public static final int login_color_ffa1a1a1 = 0x7F1001C8;
    public static final int login_color_ffdfdfdf = 0x7F1001C9;
    public static final int login_color_fff6f6f6 = 0x7F1001CA;
    /**
     * The material_ entries are contiguous from 0x01CD to 0x01D8 and ordered by character
     * comparison of their names. That is why material_grey_50 at 0x01D4 comes after
     * material_grey_300 at 0x01D3 rather than before it.
     */
    public static final int material_blue_grey_800 = 0x7F1001CD;
    public static final int material_blue_grey_900 = 0x7F1001CE;
    public static final int material_blue_grey_950 = 0x7F1001CF;
    public static final int material_deep_teal_200 = 0x7F1001D0;
    public static final int material_deep_teal_500 = 0x7F1001D1;
    public static final int material_grey_100 = 0x7F1001D2;
    public static final int material_grey_300 = 0x7F1001D3;
    public static final int material_grey_50 = 0x7F1001D4;
    public static final int material_grey_600 = 0x7F1001D5;
    public static final int material_grey_800 = 0x7F1001D6;
    public static final int material_grey_850 = 0x7F1001D7;
    public static final int material_grey_900 = 0x7F1001D8;
    public static final int primary_dark_material_dark = 0x7F10020D;
    public static final int primary_dark_material_light = 0x7F10020E;
    public static final int primary_material_dark = 0x7F10020F;
    public static final int primary_material_light = 0x7F100210;
    public static final int primary_text_default_material_dark = 0x7F100211;
    public static final int primary_text_default_material_light = 0x7F100212;
    public static final int primary_text_disabled_material_dark = 0x7F100213;
    public static final int primary_text_disabled_material_light = 0x7F100214;
    public static final int program_item_trance_white2 = 0x7F100215;
    public static final int province_line_border = 0x7F100216;
    public static final int ripple_material_dark = 0x7F10021F;
    public static final int ripple_material_light = 0x7F100220;
    /**
     * The s_color_ group is contiguous, 28 entries from 0x0223 to 0x023E. Some names carry unusual
     * spellings such as hightlight, darkbule and ligthbule, and references must use them exactly
     * as written.
     */
    public static final int s_color_background_bar = 0x7F100223;
    public static final int s_color_background_cell = 0x7F100224;
    public static final int s_color_background_green = 0x7F100225;
    public static final int s_color_background_main = 0x7F100226;
    public static final int s_color_background_view = 0x7F100227;
    public static final int s_color_background_view_input = 0x7F100228;
    public static final int s_color_background_view_touch = 0x7F100229;
    public static final int s_color_barbtn_press = 0x7F10022A;
    public static final int s_color_border = 0x7F10022B;
    public static final int s_color_border_hightlight = 0x7F10022C;
    public static final int s_color_camera_shade = 0x7F10022D;
    public static final int s_color_custombg = 0x7F10022E;
    public static final int s_color_customfont = 0x7F10022F;
    public static final int s_color_faceloginloadbg = 0x7F100230;
    public static final int s_color_fakeidbackground = 0x7F100231;
    public static final int s_color_font_contant = 0x7F100232;
    public static final int s_color_font_darkbule = 0x7F100233;
    public static final int s_color_font_green = 0x7F100234;
    public static final int s_color_font_hightlight = 0x7F100235;
    public static final int s_color_font_hightlight_disable = 0x7F100236;
    public static final int s_color_font_hint = 0x7F100237;
    public static final int s_color_font_ligthbule = 0x7F100238;
    public static final int s_color_font_main = 0x7F100239;
    public static final int s_color_font_tips = 0x7F10023A;
    public static final int s_color_font_vice = 0x7F10023B;
    public static final int s_color_font_white_disable = 0x7F10023C;
    public static final int s_color_nofacetips = 0x7F10023D;
    public static final int s_color_three_error_cell = 0x7F10023E;
    public static final int secondary_text_default_material_dark = 0x7F100245;
    public static final int secondary_text_default_material_light = 0x7F100246;
    public static final int secondary_text_disabled_material_dark = 0x7F100247;
    public static final int secondary_text_disabled_material_light = 0x7F100248;
    public static final int switch_thumb_disabled_material_dark = 0x7F10025C;
    public static final int switch_thumb_disabled_material_light = 0x7F10025D;
    /**
     * The two base switch_thumb_material_ ids are 0x029C and 0x029D, the highest in the class.
     * Their _disabled_ and _normal_ siblings are 0x025C to 0x025F, so the base ids and state ids
     * are not neighbors.
     */
    public static final int switch_thumb_material_dark = 0x7F10029C;
    public static final int switch_thumb_material_light = 0x7F10029D;
    public static final int switch_thumb_normal_material_dark = 0x7F10025E;
    public static final int switch_thumb_normal_material_light = 0x7F10025F;
    /**
     * The last name in the list is not the highest id. This one is 0x0275, below the 0x0284 of the
     * first name.
     */
    public static final int transparent = 0x7F100275;
}
