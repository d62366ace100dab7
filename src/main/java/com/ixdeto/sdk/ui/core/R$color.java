/*
 * Holds a flat table of named int constants for colors, with no methods, state or logic of its
 * own. Callers read a field by name and pass the number on, and nothing here turns a number into
 * an actual color. Every field is public static final with a literal value, so each is a
 * compile-time constant that Java copies into any class that refers to it. All values in the class
 * are distinct, which lets them serve together as case labels in one switch.
 */
package com.ixdeto.sdk.ui.core;

/**
 * Final so it can't be subclassed, and its fields are read statically, as in R$color.white, with
 * no instance needed.
 */
public final class R$color {
    /**
     * Fields are sorted by name, not by value. abc_color_highlight_material is 2131755654, while
     * the next field, abc_input_method_navigation_guard, is 2131755008. Code must not compare
     * these numbers, step through them or do arithmetic on them to reach a neighbouring key.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131755652;
    public static final int abc_background_cache_hint_selector_material_light = 2131755653;
    public static final int abc_color_highlight_material = 2131755654;
    public static final int abc_input_method_navigation_guard = 2131755008;
    public static final int abc_primary_text_disable_only_material_dark = 2131755655;
    public static final int abc_primary_text_disable_only_material_light = 2131755656;
    public static final int abc_primary_text_material_dark = 2131755657;
    public static final int abc_primary_text_material_light = 2131755658;
    /**
     * Sharing a prefix says nothing about values: this field is 2131755659, while its _normal,
     * _pressed and _selected siblings are 2131755009, 2131755010 and 2131755011. Refer to each one
     * by its own name.
     */
    public static final int abc_search_url_text = 2131755659;
    public static final int abc_search_url_text_normal = 2131755009;
    public static final int abc_search_url_text_pressed = 2131755010;
    public static final int abc_search_url_text_selected = 2131755011;
    public static final int abc_secondary_text_material_dark = 2131755660;
    public static final int abc_secondary_text_material_light = 2131755661;
    public static final int accent_material_dark = 2131755012;
    public static final int accent_material_light = 2131755013;
    public static final int background_floating_material_dark = 2131755020;
    public static final int background_floating_material_light = 2131755021;
    public static final int background_material_dark = 2131755022;
    public static final int background_material_light = 2131755023;
    /**
     * black (2131755029) and black_ (2131755030) are two separate constants, so swapping one name
     * for the other selects a different key.
     */
    public static final int black = 2131755029;
    public static final int black_ = 2131755030;
    public static final int bright_foreground_disabled_material_dark = 2131755035;
    public static final int bright_foreground_disabled_material_light = 2131755036;
    public static final int bright_foreground_inverse_material_dark = 2131755037;
    public static final int bright_foreground_inverse_material_light = 2131755038;
    public static final int bright_foreground_material_dark = 2131755039;
    public static final int bright_foreground_material_light = 2131755040;
    public static final int button_material_dark = 2131755045;
    public static final int button_material_light = 2131755046;
    /**
     * The hex-looking text at the end of this name is only part of the identifier. The field
     * stores 2131755053 and nothing else.
     */
    public static final int chat_tip_message_color_fff586 = 2131755053;
    public static final int chat_tip_name_color_ff4f4f = 2131755054;
    public static final int design_fab_shadow_end_color = 2131755145;
    public static final int design_fab_shadow_mid_color = 2131755146;
    public static final int design_fab_shadow_start_color = 2131755147;
    public static final int design_fab_stroke_end_inner_color = 2131755148;
    public static final int design_fab_stroke_end_outer_color = 2131755149;
    public static final int design_fab_stroke_top_inner_color = 2131755150;
    public static final int design_fab_stroke_top_outer_color = 2131755151;
    public static final int design_snackbar_background_color = 2131755152;
    public static final int design_textinput_error_color_dark = 2131755153;
    public static final int design_textinput_error_color_light = 2131755154;
    /**
     * The dialog_ fields take the unbroken run 2131755155 to 2131755166, one per name in
     * alphabetical order. Renumbering any of them leaves callers compiled earlier still holding
     * the old number.
     */
    public static final int dialog_btn_bg = 2131755155;
    public static final int dialog_content_bg = 2131755156;
    public static final int dialog_item_pressed = 2131755157;
    public static final int dialog_left_btn = 2131755158;
    public static final int dialog_left_btn_text = 2131755159;
    public static final int dialog_middle_btn = 2131755160;
    public static final int dialog_middle_btn_text = 2131755161;
    public static final int dialog_right_btn = 2131755162;
    public static final int dialog_right_btn_text = 2131755163;
    public static final int dialog_title_bg = 2131755164;
    public static final int dialog_title_bg_text = 2131755165;
    public static final int dialog_view_text = 2131755166;
    public static final int dim_foreground_disabled_material_dark = 2131755167;
    public static final int dim_foreground_disabled_material_light = 2131755168;
    public static final int dim_foreground_material_dark = 2131755169;
    public static final int dim_foreground_material_light = 2131755170;
    public static final int foreground_material_dark = 2131755183;
    public static final int foreground_material_light = 2131755184;
    public static final int highlighted_text_material_dark = 2131755203;
    public static final int highlighted_text_material_light = 2131755204;
    public static final int hint_foreground_material_dark = 2131755205;
    public static final int hint_foreground_material_light = 2131755206;
    public static final int item_chat_name_color_orange = 2131755214;
    public static final int item_normal = 2131755215;
    public static final int material_blue_grey_800 = 2131755469;
    public static final int material_blue_grey_900 = 2131755470;
    public static final int material_blue_grey_950 = 2131755471;
    public static final int material_deep_teal_200 = 2131755472;
    public static final int material_deep_teal_500 = 2131755473;
    public static final int material_grey_100 = 2131755474;
    public static final int material_grey_300 = 2131755475;
    public static final int material_grey_50 = 2131755476;
    public static final int material_grey_600 = 2131755477;
    public static final int material_grey_800 = 2131755478;
    public static final int material_grey_850 = 2131755479;
    public static final int material_grey_900 = 2131755480;
    public static final int primary_dark_material_dark = 2131755533;
    public static final int primary_dark_material_light = 2131755534;
    public static final int primary_material_dark = 2131755535;
    public static final int primary_material_light = 2131755536;
    public static final int primary_text_default_material_dark = 2131755537;
    public static final int primary_text_default_material_light = 2131755538;
    public static final int primary_text_disabled_material_dark = 2131755539;
    public static final int primary_text_disabled_material_light = 2131755540;
    public static final int ripple_material_dark = 2131755551;
    public static final int ripple_material_light = 2131755552;
    public static final int secondary_text_default_material_dark = 2131755589;
    public static final int secondary_text_default_material_light = 2131755590;
    public static final int secondary_text_disabled_material_dark = 2131755591;
    public static final int secondary_text_disabled_material_light = 2131755592;
    public static final int statusbar_bg = 2131755607;
    public static final int switch_thumb_disabled_material_dark = 2131755612;
    public static final int switch_thumb_disabled_material_light = 2131755613;
    /**
     * switch_thumb_material_dark and _light (2131755676, 2131755677) sit apart from the
     * switch_thumb_disabled_ and _normal_ fields (2131755612 to 2131755615), so the switch_thumb
     * keys don't form one contiguous run.
     */
    public static final int switch_thumb_material_dark = 2131755676;
    public static final int switch_thumb_material_light = 2131755677;
    public static final int switch_thumb_normal_material_dark = 2131755614;
    public static final int switch_thumb_normal_material_light = 2131755615;
    public static final int toast_no_wifi = 2131755629;
    public static final int transparent = 2131755637;
    /**
     * Because this is a constant expression, a class compiled against it keeps 2131755647 written
     * into its own bytecode. Changing the number here reaches that class only when it is compiled
     * again.
     */
    public static final int white = 2131755647;
}
