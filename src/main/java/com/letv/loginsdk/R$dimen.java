/*
 * Holds the integer resource ids for dimension resources, such as sizes, paddings, margins, text
 * sizes and alpha entries, for the login screens and the libraries they include. Each constant is
 * passed to the platform resource lookup to get the measured value at runtime. The int is an id,
 * not a size in pixels. All values share the 0x7F08 prefix, meaning one type of one package, and
 * the class keeps no state.
 */
package com.letv.loginsdk;

/**
 * As with the color ids, these constants are compile-time values copied into callers, so a changed
 * number only reaches classes recompiled against it. Splitting 0x7F08001B by the packed layout
 * gives package 0x7F, type 0x08 and entry 0x001B, which is 27. The type byte 0x08 differs from the
 * colors' 0x10, which keeps ids distinct across the two types even where entry indices coincide.
 */
public final class R$dimen {
    /**
     * The leading underscore is part of the name and sorts it ahead of every abc_ entry.
     * References must include it.
     */
    public static final int _image_personal_head_circle_diameter = 0x7F08001B;
    /**
     * The abc_ indices jump around: this entry is 0x000E, the next is 0x0002, and the lowest in
     * the class, 0x0001, appears further down under abc_alert_dialog_button_bar_height. Position
     * in this list says nothing about position in the table.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F08000E;
    public static final int abc_action_bar_default_height_material = 0x7F080002;
    public static final int abc_action_bar_default_padding_end_material = 0x7F08000F;
    public static final int abc_action_bar_default_padding_start_material = 0x7F080010;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F08001C;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F08001D;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F08001E;
    public static final int abc_action_bar_progress_bar_size = 0x7F080003;
    public static final int abc_action_bar_stacked_max_height = 0x7F08001F;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F080020;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F080021;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F080022;
    public static final int abc_action_button_min_height_material = 0x7F080023;
    public static final int abc_action_button_min_width_material = 0x7F080024;
    public static final int abc_action_button_min_width_overflow_material = 0x7F080025;
    public static final int abc_alert_dialog_button_bar_height = 0x7F080001;
    public static final int abc_button_inset_horizontal_material = 0x7F080026;
    public static final int abc_button_inset_vertical_material = 0x7F080027;
    public static final int abc_button_padding_horizontal_material = 0x7F080028;
    public static final int abc_button_padding_vertical_material = 0x7F080029;
    public static final int abc_config_prefDialogWidth = 0x7F080006;
    public static final int abc_control_corner_material = 0x7F08002A;
    public static final int abc_control_inset_material = 0x7F08002B;
    public static final int abc_control_padding_material = 0x7F08002C;
    public static final int abc_dialog_fixed_height_major = 0x7F080007;
    public static final int abc_dialog_fixed_height_minor = 0x7F080008;
    public static final int abc_dialog_fixed_width_major = 0x7F080009;
    public static final int abc_dialog_fixed_width_minor = 0x7F08000A;
    public static final int abc_dialog_list_padding_vertical_material = 0x7F08002D;
    public static final int abc_dialog_min_width_major = 0x7F08000B;
    public static final int abc_dialog_min_width_minor = 0x7F08000C;
    public static final int abc_dialog_padding_material = 0x7F08002E;
    public static final int abc_dialog_padding_top_material = 0x7F08002F;
    /**
     * Although these are named for alpha values, they are ids in the same 0x7F08 type as the sizes
     * around them. The kind of value they hold is decided by the resource table, not by this
     * class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F080030;
    public static final int abc_disabled_alpha_material_light = 0x7F080031;
    public static final int abc_dropdownitem_icon_width = 0x7F080032;
    public static final int abc_dropdownitem_text_padding_left = 0x7F080033;
    public static final int abc_dropdownitem_text_padding_right = 0x7F080034;
    public static final int abc_edit_text_inset_bottom_material = 0x7F080035;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F080036;
    public static final int abc_edit_text_inset_top_material = 0x7F080037;
    public static final int abc_floating_window_z = 0x7F080038;
    public static final int abc_list_item_padding_horizontal_material = 0x7F080039;
    public static final int abc_panel_menu_list_width = 0x7F08003A;
    public static final int abc_search_view_preferred_width = 0x7F08003B;
    public static final int abc_search_view_text_min_width = 0x7F08000D;
    public static final int abc_seekbar_track_background_height_material = 0x7F08003C;
    public static final int abc_seekbar_track_progress_height_material = 0x7F08003D;
    public static final int abc_select_dialog_padding_start_material = 0x7F08003E;
    public static final int abc_switch_padding = 0x7F080019;
    public static final int abc_text_size_body_1_material = 0x7F08003F;
    public static final int abc_text_size_body_2_material = 0x7F080040;
    public static final int abc_text_size_button_material = 0x7F080041;
    public static final int abc_text_size_caption_material = 0x7F080042;
    public static final int abc_text_size_display_1_material = 0x7F080043;
    public static final int abc_text_size_display_2_material = 0x7F080044;
    public static final int abc_text_size_display_3_material = 0x7F080045;
    public static final int abc_text_size_display_4_material = 0x7F080046;
    public static final int abc_text_size_headline_material = 0x7F080047;
    public static final int abc_text_size_large_material = 0x7F080048;
    public static final int abc_text_size_medium_material = 0x7F080049;
    public static final int abc_text_size_menu_material = 0x7F08004A;
    public static final int abc_text_size_small_material = 0x7F08004B;
    public static final int abc_text_size_subhead_material = 0x7F08004C;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F080004;
    public static final int abc_text_size_title_material = 0x7F08004D;
    public static final int abc_text_size_title_material_toolbar = 0x7F080005;
    /**
     * The two activity margins are entries 0x001A and 0x004F. They are far apart in the table even
     * though they are neighbors here.
     */
    public static final int activity_horizontal_margin = 0x7F08001A;
    public static final int activity_vertical_margin = 0x7F08004F;
    public static final int cardview_compat_inset_shadow = 0x7F080053;
    public static final int cardview_default_elevation = 0x7F080054;
    public static final int cardview_default_radius = 0x7F080055;
    /**
     * The com_facebook_ entries form one contiguous block of 22 ids, 0x0056 to 0x006B, so these
     * are the only adjacent ids in this file that also run in name order for a whole group.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7F080056;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7F080057;
    public static final int com_facebook_button_corner_radius = 0x7F080058;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7F080059;
    public static final int com_facebook_likeboxcountview_border_width = 0x7F08005A;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7F08005B;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7F08005C;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7F08005D;
    public static final int com_facebook_likeboxcountview_text_size = 0x7F08005E;
    public static final int com_facebook_likeview_edge_padding = 0x7F08005F;
    public static final int com_facebook_likeview_internal_padding = 0x7F080060;
    public static final int com_facebook_likeview_text_size = 0x7F080061;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7F080062;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7F080063;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7F080064;
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7F080065;
    public static final int com_facebook_share_button_padding_bottom = 0x7F080066;
    public static final int com_facebook_share_button_padding_left = 0x7F080067;
    public static final int com_facebook_share_button_padding_right = 0x7F080068;
    public static final int com_facebook_share_button_padding_top = 0x7F080069;
    public static final int com_facebook_share_button_text_size = 0x7F08006A;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7F08006B;
    public static final int disabled_alpha_material_dark = 0x7F080086;
    public static final int disabled_alpha_material_light = 0x7F080087;
    public static final int highlight_alpha_material_colored = 0x7F0800B7;
    public static final int highlight_alpha_material_dark = 0x7F0800B8;
    public static final int highlight_alpha_material_light = 0x7F0800B9;
    /**
     * The trailing 15 is part of the identifier only. The size this id resolves to comes from the
     * resource table.
     */
    public static final int letv_dimens_space_15 = 0x7F0801B7;
    public static final int line_height = 0x7F0801B8;
    /**
     * The three notification_ entries are consecutive at 0x01E3 to 0x01E5.
     */
    public static final int notification_large_icon_height = 0x7F0801E3;
    public static final int notification_large_icon_width = 0x7F0801E4;
    public static final int notification_subtext_size = 0x7F0801E5;
    /**
     * The s_size_font_ entries are contiguous from 0x01F9 to 0x01FC and hold the highest indices
     * in the class.
     */
    public static final int s_size_font_bar = 0x7F0801F9;
    public static final int s_size_font_text = 0x7F0801FA;
    public static final int s_size_font_tips = 0x7F0801FB;
    public static final int s_size_font_title = 0x7F0801FC;
}
