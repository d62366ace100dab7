/*
 * Holds a flat table of named int constants for sizes, spacings and related dimension keys, with
 * no methods, state or logic. A caller picks a field by name and hands its number to whatever does
 * the lookup, and nothing in this class converts a number into a measurement. Each field is public
 * static final with a literal value, so the Java compiler inlines it into every class that reads
 * it. An edit here therefore takes effect only in code compiled afterwards. All values are
 * distinct, so any set of them can be used together as switch case labels without a
 * duplicate-label error.
 */
package com.ixdeto.sdk.ui.core;

/**
 * Final and never instantiated by anything here, because every member is static and read as
 * R$dimen.name.
 */
public final class R$dimen {
    /**
     * Fields follow alphabetical name order, not value order. This field is 2131230734, the next
     * is 2131230722, and the lowest value in the class, 2131230721, belongs to
     * abc_alert_dialog_button_bar_height further down. Code must not walk or compare these
     * numbers.
     */
    public static final int abc_action_bar_content_inset_material = 2131230734;
    public static final int abc_action_bar_default_height_material = 2131230722;
    public static final int abc_action_bar_default_padding_end_material = 2131230735;
    public static final int abc_action_bar_default_padding_start_material = 2131230736;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230748;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230749;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230750;
    public static final int abc_action_bar_progress_bar_size = 2131230723;
    public static final int abc_action_bar_stacked_max_height = 2131230751;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230752;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230753;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230754;
    public static final int abc_action_button_min_height_material = 2131230755;
    public static final int abc_action_button_min_width_material = 2131230756;
    public static final int abc_action_button_min_width_overflow_material = 2131230757;
    public static final int abc_alert_dialog_button_bar_height = 2131230721;
    public static final int abc_button_inset_horizontal_material = 2131230758;
    public static final int abc_button_inset_vertical_material = 2131230759;
    public static final int abc_button_padding_horizontal_material = 2131230760;
    public static final int abc_button_padding_vertical_material = 2131230761;
    public static final int abc_config_prefDialogWidth = 2131230726;
    public static final int abc_control_corner_material = 2131230762;
    public static final int abc_control_inset_material = 2131230763;
    public static final int abc_control_padding_material = 2131230764;
    /**
     * The four abc_dialog_fixed_ keys take 2131230727 to 2131230730, and the two
     * abc_dialog_min_width_ keys follow at 2131230731 and 2131230732. Major and minor are separate
     * constants, and the caller chooses between them.
     */
    public static final int abc_dialog_fixed_height_major = 2131230727;
    public static final int abc_dialog_fixed_height_minor = 2131230728;
    public static final int abc_dialog_fixed_width_major = 2131230729;
    public static final int abc_dialog_fixed_width_minor = 2131230730;
    public static final int abc_dialog_list_padding_vertical_material = 2131230765;
    public static final int abc_dialog_min_width_major = 2131230731;
    public static final int abc_dialog_min_width_minor = 2131230732;
    public static final int abc_dialog_padding_material = 2131230766;
    public static final int abc_dialog_padding_top_material = 2131230767;
    /**
     * These two keys, 2131230768 and 2131230769, are different from disabled_alpha_material_dark
     * and _light below (2131230854, 2131230855). Dropping or adding the abc_ prefix switches to
     * another key. Like every field here, they are plain int keys whatever word their name
     * contains.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230768;
    public static final int abc_disabled_alpha_material_light = 2131230769;
    public static final int abc_dropdownitem_icon_width = 2131230770;
    public static final int abc_dropdownitem_text_padding_left = 2131230771;
    public static final int abc_dropdownitem_text_padding_right = 2131230772;
    public static final int abc_edit_text_inset_bottom_material = 2131230773;
    public static final int abc_edit_text_inset_horizontal_material = 2131230774;
    public static final int abc_edit_text_inset_top_material = 2131230775;
    public static final int abc_floating_window_z = 2131230776;
    public static final int abc_list_item_padding_horizontal_material = 2131230777;
    public static final int abc_panel_menu_list_width = 2131230778;
    public static final int abc_search_view_preferred_width = 2131230779;
    public static final int abc_search_view_text_min_width = 2131230733;
    public static final int abc_seekbar_track_background_height_material = 2131230780;
    public static final int abc_seekbar_track_progress_height_material = 2131230781;
    public static final int abc_select_dialog_padding_start_material = 2131230782;
    public static final int abc_switch_padding = 2131230745;
    /**
     * The text size keys run 2131230783 to 2131230797 in name order, except the two _toolbar
     * variants, which hold 2131230724 and 2131230725. A related name doesn't imply a nearby value.
     */
    public static final int abc_text_size_body_1_material = 2131230783;
    public static final int abc_text_size_body_2_material = 2131230784;
    public static final int abc_text_size_button_material = 2131230785;
    public static final int abc_text_size_caption_material = 2131230786;
    public static final int abc_text_size_display_1_material = 2131230787;
    public static final int abc_text_size_display_2_material = 2131230788;
    public static final int abc_text_size_display_3_material = 2131230789;
    public static final int abc_text_size_display_4_material = 2131230790;
    public static final int abc_text_size_headline_material = 2131230791;
    public static final int abc_text_size_large_material = 2131230792;
    public static final int abc_text_size_medium_material = 2131230793;
    public static final int abc_text_size_menu_material = 2131230794;
    public static final int abc_text_size_small_material = 2131230795;
    public static final int abc_text_size_subhead_material = 2131230796;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
    public static final int abc_text_size_title_material = 2131230797;
    public static final int abc_text_size_title_material_toolbar = 2131230725;
    /**
     * The design_ fields mix two number ranges. Most lie between 2131230829 and 2131230849, but
     * design_navigation_max_width, the snackbar width, spacing and corner keys, and
     * design_tab_scrollable_min_width hold values between 2131230737 and 2131230744.
     */
    public static final int design_appbar_elevation = 2131230829;
    public static final int design_bottom_sheet_modal_elevation = 2131230830;
    public static final int design_bottom_sheet_modal_peek_height = 2131230831;
    public static final int design_fab_border_width = 2131230832;
    public static final int design_fab_elevation = 2131230833;
    public static final int design_fab_image_size = 2131230834;
    public static final int design_fab_size_mini = 2131230835;
    public static final int design_fab_size_normal = 2131230836;
    public static final int design_fab_translation_z_pressed = 2131230837;
    public static final int design_navigation_elevation = 2131230838;
    public static final int design_navigation_icon_padding = 2131230839;
    public static final int design_navigation_icon_size = 2131230840;
    public static final int design_navigation_max_width = 2131230737;
    public static final int design_navigation_padding_bottom = 2131230841;
    public static final int design_navigation_separator_vertical_padding = 2131230842;
    public static final int design_snackbar_action_inline_max_width = 2131230738;
    public static final int design_snackbar_background_corner_radius = 2131230739;
    public static final int design_snackbar_elevation = 2131230843;
    public static final int design_snackbar_extra_spacing_horizontal = 2131230740;
    public static final int design_snackbar_max_width = 2131230741;
    public static final int design_snackbar_min_width = 2131230742;
    public static final int design_snackbar_padding_horizontal = 2131230844;
    public static final int design_snackbar_padding_vertical = 2131230845;
    public static final int design_snackbar_padding_vertical_2lines = 2131230743;
    public static final int design_snackbar_text_size = 2131230846;
    public static final int design_tab_max_width = 2131230847;
    public static final int design_tab_scrollable_min_width = 2131230744;
    public static final int design_tab_text_size = 2131230848;
    public static final int design_tab_text_size_2line = 2131230849;
    public static final int dialog_btn_text_size = 2131230850;
    public static final int dialog_content_size = 2131230851;
    public static final int dialog_tab_text_size = 2131230852;
    public static final int dialog_title_size = 2131230853;
    public static final int disabled_alpha_material_dark = 2131230854;
    public static final int disabled_alpha_material_light = 2131230855;
    /**
     * The double_live_small_window_ keys take the unbroken run 2131230856 to 2131230864.
     * margin_top (2131230861) and margin_top_land (2131230862) are separate keys, so code choosing
     * by screen orientation must reference each one explicitly.
     */
    public static final int double_live_small_window_btn_height = 2131230856;
    public static final int double_live_small_window_btn_width = 2131230857;
    public static final int double_live_small_window_height = 2131230858;
    public static final int double_live_small_window_margin_left = 2131230859;
    public static final int double_live_small_window_margin_right = 2131230860;
    public static final int double_live_small_window_margin_top = 2131230861;
    public static final int double_live_small_window_margin_top_land = 2131230862;
    public static final int double_live_small_window_view_margin_top = 2131230863;
    public static final int double_live_small_window_width = 2131230864;
    public static final int follow_dialog_listview_height = 2131230877;
    public static final int header_footer_display_padding = 2131230900;
    public static final int header_footer_left_right_padding = 2131230901;
    public static final int header_footer_top_bottom_padding = 2131230902;
    public static final int highlight_alpha_material_colored = 2131230903;
    public static final int highlight_alpha_material_dark = 2131230904;
    public static final int highlight_alpha_material_light = 2131230905;
    public static final int indicator_corner_radius = 2131230908;
    public static final int indicator_internal_padding = 2131230909;
    public static final int indicator_right_padding = 2131230912;
    /**
     * Callers must spell these names exactly as declared, including land_hiegh and portrait_hiegh.
     * Any other spelling fails to compile rather than resolving to some value. The two keys hold
     * 2131230913 and 2131230914.
     */
    public static final int invitedusers_dialog_land_hiegh = 2131230913;
    public static final int invitedusers_dialog_portrait_hiegh = 2131230914;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230915;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230916;
    public static final int item_touch_helper_swipe_escape_velocity = 2131230917;
    /**
     * Values jump from 2131230917 on the previous field to 2131231203 here. Nothing in this class
     * reads meaning into gaps, so they need not be closed when keys are added or removed.
     */
    public static final int notification_large_icon_height = 2131231203;
    public static final int notification_large_icon_width = 2131231204;
    public static final int notification_subtext_size = 2131231205;
    public static final int replay_daniv_margin_right = 2131231221;
    public static final int replay_iv_tv_distance = 2131231222;
    public static final int replay_likenum_tv_margin_right = 2131231223;
    public static final int replay_personnum_tv_margin_right = 2131231224;
    /**
     * The window height and width keys are adjacent, 2131231244 and 2131231245. They are still
     * distinct keys, and passing one where the other is expected yields the other measurement.
     */
    public static final int subliveview_window_heigh = 2131231244;
    public static final int subliveview_window_width = 2131231245;
    public static final int title_height = 2131231262;
    public static final int viewlive_close_pading = 2131231273;
    public static final int viewreplay_danmu_bottommargin = 2131231274;
    public static final int viewreplay_danmu_topmargin = 2131231275;
    /**
     * The four water_mark_margin_ keys cover right and top margins, each for land and portrait, at
     * 2131231276 to 2131231279. The highest of them, 2131231279, is the largest value in the
     * class. Classes compiled earlier keep these numbers inlined until they are compiled again.
     */
    public static final int water_mark_margin_right_land = 2131231276;
    public static final int water_mark_margin_right_portrait = 2131231277;
    public static final int water_mark_margin_top_land = 2131231278;
    public static final int water_mark_margin_top_portrait = 2131231279;
}
