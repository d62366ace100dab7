/*
 * Holds int identifiers for dimension resources, one public static final field per entry, covering
 * sizes, paddings, margins, text sizes and alpha entries for dialogs, live and replay screens, the
 * small live window, notifications and the watermark. Code in this package passes a field's value
 * to Android's Resources lookups, such as getDimensionPixelSize, to get the actual measurement.
 * There are no methods and no mutable state, so no call order applies. Java copies compile-time
 * int constants like these into each class that reads them, so a changed value reaches a caller
 * only after that caller is rebuilt.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * Every member is a static constant read through the class name, so an instance would add nothing
 * to what the fields already give.
 */
public final class R$dimen {
  /**
   * The abc_ entries are listed by name rather than by number, so values jump around:
   * abc_action_bar_content_inset_material is 2131230734, while the next entry,
   * abc_action_bar_default_height_material, is 2131230722. Nothing in this class compares these
   * values or relies on their order.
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
   * Although these names mention alpha, each field is still only an int identifier; the alpha
   * amount itself comes from the resource lookup, not from this number.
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
   * The four dialog_ entries cover button, content, tab and title text sizes, each as its own
   * identifier, so a dialog can resize one kind of text without touching the others.
   */
  public static final int dialog_btn_text_size = 2131230850;
  public static final int dialog_content_size = 2131230851;
  public static final int dialog_tab_text_size = 2131230852;
  public static final int dialog_title_size = 2131230853;
  public static final int disabled_alpha_material_dark = 2131230854;
  public static final int disabled_alpha_material_light = 2131230855;
  /**
   * Width, height and margins of the small double-live window are separate identifiers. The top
   * margin has distinct portrait and _land forms, so the caller must choose which one to look up
   * for the current orientation.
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
  /**
   * Only one identifier covers the follow dialog's list height, so the same resource applies in
   * every orientation unless the caller adjusts it.
   */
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
   * These two names are spelled hiegh and must be referenced exactly as written. Landscape and
   * portrait heights are distinct entries, so the caller chooses between them.
   */
  public static final int invitedusers_dialog_land_hiegh = 2131230913;
  public static final int invitedusers_dialog_portrait_hiegh = 2131230914;
  /**
   * The jc_ entries give one offset each for the progress dialog (top margin) and the volume
   * dialog (left margin).
   */
  public static final int jc_progress_dialog_margin_top = 2131230918;
  public static final int jc_volume_dialog_margin_left = 2131230919;
  /**
   * Notification large-icon width and height are separate identifiers, so a caller that needs both
   * performs two lookups.
   */
  public static final int notification_large_icon_height = 2131231203;
  public static final int notification_large_icon_width = 2131231204;
  public static final int notification_subtext_size = 2131231205;
  /**
   * The replay_ entries set spacing on the replay screen: a right margin for three items and the
   * distance between an image and its text.
   */
  public static final int replay_daniv_margin_right = 2131231221;
  public static final int replay_iv_tv_distance = 2131231222;
  public static final int replay_likenum_tv_margin_right = 2131231223;
  public static final int replay_personnum_tv_margin_right = 2131231224;
  /**
   * subliveview_window_heigh is spelled as shown and pairs with subliveview_window_width for the
   * sub-live window size.
   */
  public static final int subliveview_window_heigh = 2131231244;
  public static final int subliveview_window_width = 2131231245;
  public static final int title_height = 2131231262;
  public static final int viewlive_close_pading = 2131231273;
  public static final int viewreplay_danmu_bottommargin = 2131231274;
  public static final int viewreplay_danmu_topmargin = 2131231275;
  /**
   * The watermark position uses four identifiers, a right margin and a top margin for each of
   * landscape and portrait. A caller picks the pair that matches the current orientation.
   */
  public static final int water_mark_margin_right_land = 2131231276;
  public static final int water_mark_margin_right_portrait = 2131231277;
  public static final int water_mark_margin_top_land = 2131231278;
  public static final int water_mark_margin_top_portrait = 2131231279;
}
