/*
 * Holds one public static final int per string name inside the final class R$string, giving each
 * name a fixed number that works as an Android string resource identifier, the kind of key passed
 * to a lookup such as Resources.getString(int) to fetch the text. The class has no methods and no
 * mutable state; callers only read its constants. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it, and a value changed here reaches those classes
 * only once they are recompiled as well. The fields are listed by name in character-code order,
 * while their values fall into numeric runs that do not follow file position, as the comments
 * below trace.
 */
package com.letv.leshare;

/**
 * Being final, the class cannot be subclassed; with no constructor written, Java supplies the
 * default one, but an instance would carry nothing because every field is static, so members are
 * read as R$string.name.
 */
public final class R$string {
	/**
	 * Comes first because uppercase 'L' (code 76) sorts before lowercase 'a' (code 97). Its value
	 * 2131297403 is one more than yesterday's 2131297402 and opens the highest run of values,
	 * which climbs with name order to zbz_hd_fenxiang at 2131297727.
	 */
	public static final int Live_broadcast_now = 2131297403;
	/**
	 * Opens the lowest run: 2131296256 is the smallest value in the class, and the 19 abc_ fields
	 * on these lines climb by one in name order, 2131296256 + 18 = 2131296274 at
	 * abc_toolbar_collapse_description.
	 */
	public static final int abc_action_bar_home_description = 2131296256;
	public static final int abc_action_bar_home_description_format = 2131296257;
	public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
	public static final int abc_action_bar_up_description = 2131296259;
	public static final int abc_action_menu_overflow_description = 2131296260;
	public static final int abc_action_mode_done = 2131296261;
	public static final int abc_activity_chooser_view_see_all = 2131296262;
	public static final int abc_activitychooserview_choose_application = 2131296263;
	public static final int abc_capital_off = 2131296264;
	public static final int abc_capital_on = 2131296265;
	public static final int abc_search_hint = 2131296266;
	public static final int abc_searchview_description_clear = 2131296267;
	public static final int abc_searchview_description_query = 2131296268;
	public static final int abc_searchview_description_search = 2131296269;
	public static final int abc_searchview_description_submit = 2131296270;
	public static final int abc_searchview_description_voice = 2131296271;
	public static final int abc_shareactionprovider_share_with = 2131296272;
	public static final int abc_shareactionprovider_share_with_application = 2131296273;
	public static final int abc_toolbar_collapse_description = 2131296274;
	/**
	 * about = 2131297404 follows Live_broadcast_now's 2131297403 even though the 19 abc_ lines sit
	 * between them in the file. Position in the file therefore says nothing about a field's
	 * number; name order only lines up within a single run.
	 */
	public static final int about = 2131297404;
	/**
	 * Starts a low run at 2131296314 that climbs by one in name order through the fields from here
	 * onward that use low values, ending at weibosdk_demo_token_to_string_format_1 with
	 * 2131296557. Fields from the high run, such as account_type below, are interleaved with it in
	 * the file.
	 */
	public static final int account_freeze_prompt_dialog_Yesbutton = 2131296314;
	public static final int account_freeze_prompt_dialog_content = 2131296315;
	public static final int account_freeze_prompt_dialog_title = 2131296316;
	public static final int account_label = 2131296317;
	public static final int account_token_failure_dialog_Yesbutton = 2131296318;
	public static final int account_token_failure_dialog_content = 2131296319;
	public static final int account_token_failure_dialog_title = 2131296320;
	/**
	 * Shares the account_ prefix with the lines above but holds 2131297405, a value in the high
	 * run, while account_label holds 2131296317; a shared prefix does not put two fields
	 * numerically near each other.
	 */
	public static final int account_type = 2131297405;
	public static final int action_send = 2131297406;
	public static final int action_settings = 2131296321;
	public static final int addFollow = 2131297407;
	public static final int add_local_notification = 2131297408;
	public static final int advice = 2131297409;
	public static final int aftertomorrow = 2131296999;
	public static final int app_back = 2131297410;
	/**
	 * app_cancel (2131297411), cancel (2131296567) and cancle (2131296324) are three separate
	 * keys. Code that passes one where another was meant gets whatever entry sits under that other
	 * number, with no compile error, since all three are plain ints.
	 */
	public static final int app_cancel = 2131297411;
	public static final int app_continue = 2131297412;
	public static final int app_delete = 2131297413;
	public static final int app_edit = 2131297414;
	public static final int app_find = 2131297415;
	public static final int app_finish = 2131297416;
	/**
	 * app_name's 2131296563 lies outside both long runs. It belongs to a small scattered set
	 * between 2131296557 and 2131297403 that also includes cancel, hello_world, three
	 * pull_to_refresh_ fields, loading, hour, minute, share_title, aftertomorrow,
	 * day_before_yesterday, net_error, today, tomorrow and yesterday.
	 */
	public static final int app_name = 2131296563;
	public static final int app_nextstep = 2131297417;
	/**
	 * app_ok (2131297418), confirm (2131297451), ensure (2131296336) and superid_action_sure
	 * (2131296464) are distinct keys, so choosing between them changes which stored entry a caller
	 * receives.
	 */
	public static final int app_ok = 2131297418;
	public static final int app_prevstep = 2131297419;
	public static final int app_save = 2131297420;
	public static final int app_send = 2131297421;
	public static final int app_set = 2131297422;
	public static final int app_share = 2131297423;
	public static final int app_tip = 2131297424;
	public static final int applet_seccode_fail_tip = 2131297426;
	public static final int applet_seccode_tip = 2131297427;
	public static final int applet_secimg_change = 2131297428;
	public static final int applet_secimg_title = 2131297429;
	public static final int audience = 2131297430;
	public static final int block = 2131297431;
	public static final int blocked = 2131297432;
	public static final int bring_paramers_error = 2131296322;
	public static final int broadcasting = 2131297435;
	public static final int broadcasts = 2131297436;
	public static final int builderSetting = 2131297437;
	public static final int button_loading_text = 2131296323;
	public static final int cancel = 2131296567;
	public static final int cancel_order = 2131297438;
	/**
	 * Kept under this exact spelling; any rename must be made in every class that reads it, and
	 * since the value 2131296324 is copied into those classes when they compile, they keep working
	 * with the old number until they are rebuilt.
	 */
	public static final int cancle = 2131296324;
	public static final int channel_filter_no_content = 2131296325;
	public static final int check_timeline_supported = 2131297440;
	public static final int choose_country_area_title = 2131296326;
	public static final int clear_local_notification = 2131297441;
	public static final int clearlog = 2131297442;
	public static final int click_look_more = 2131297443;
	public static final int click_next_step_agree = 2131296327;
	public static final int click_send_agree = 2131296328;
	public static final int close = 2131297444;
	public static final int close_continue_dialog = 2131297445;
	/**
	 * These 17 com_facebook_ fields run from 2131296275 to 2131296291, climbing by one in name
	 * order and continuing straight on from abc_toolbar_collapse_description's 2131296274, so the
	 * abc_ and com_facebook_ blocks form one unbroken stretch despite lying far apart in the file.
	 */
	public static final int com_facebook_device_auth_instructions = 2131296275;
	public static final int com_facebook_image_download_unknown_error = 2131296276;
	public static final int com_facebook_internet_permission_error_message = 2131296277;
	public static final int com_facebook_internet_permission_error_title = 2131296278;
	public static final int com_facebook_like_button_liked = 2131296279;
	public static final int com_facebook_like_button_not_liked = 2131296280;
	public static final int com_facebook_loading = 2131296281;
	public static final int com_facebook_loginview_cancel_action = 2131296282;
	public static final int com_facebook_loginview_log_in_button = 2131296283;
	public static final int com_facebook_loginview_log_in_button_long = 2131296284;
	public static final int com_facebook_loginview_log_out_action = 2131296285;
	public static final int com_facebook_loginview_log_out_button = 2131296286;
	public static final int com_facebook_loginview_logged_in_as = 2131296287;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131296288;
	public static final int com_facebook_send_button_text = 2131296289;
	public static final int com_facebook_share_button_text = 2131296290;
	public static final int com_facebook_tooltip_default = 2131296291;
	public static final int come_i_lonely = 2131297446;
	public static final int come_lhlive_wg = 2131297447;
	public static final int come_or_ilonely = 2131297448;
	public static final int come_ornot = 2131297449;
	public static final int come_wg = 2131297450;
	/**
	 * The 20 common_ fields here run 2131296292 to 2131296311 in name order, carrying on from
	 * com_facebook_tooltip_default's 2131296291; common_open_on_phone and the two common_signin_
	 * fields take the last three values.
	 */
	public static final int common_google_play_services_enable_button = 2131296292;
	public static final int common_google_play_services_enable_text = 2131296293;
	public static final int common_google_play_services_enable_title = 2131296294;
	public static final int common_google_play_services_install_button = 2131296295;
	public static final int common_google_play_services_install_text_phone = 2131296296;
	public static final int common_google_play_services_install_text_tablet = 2131296297;
	public static final int common_google_play_services_install_title = 2131296298;
	public static final int common_google_play_services_notification_ticker = 2131296299;
	public static final int common_google_play_services_unknown_issue = 2131296300;
	public static final int common_google_play_services_unsupported_text = 2131296301;
	public static final int common_google_play_services_unsupported_title = 2131296302;
	public static final int common_google_play_services_update_button = 2131296303;
	public static final int common_google_play_services_update_text = 2131296304;
	public static final int common_google_play_services_update_title = 2131296305;
	public static final int common_google_play_services_updating_text = 2131296306;
	public static final int common_google_play_services_updating_title = 2131296307;
	public static final int common_google_play_services_wear_update_text = 2131296308;
	public static final int common_open_on_phone = 2131296309;
	public static final int common_signin_button_text = 2131296310;
	public static final int common_signin_button_text_long = 2131296311;
	/**
	 * confirm opens a contiguous stretch in the high run: confirm 2131297451,
	 * confirm_close_double_live 2131297452, confirm_close_live 2131297453, connecting 2131297454,
	 * and so on through continue_live at 2131297458.
	 */
	public static final int confirm = 2131297451;
	public static final int confirm_close_double_live = 2131297452;
	public static final int confirm_close_live = 2131297453;
	public static final int connecting = 2131297454;
	public static final int connecting_holdon = 2131297455;
	public static final int connecttoserver = 2131297456;
	public static final int content = 2131297457;
	public static final int continue_live = 2131297458;
	/**
	 * The four countdown_ fields hold 2131296329 to 2131296332, consecutive in name order, so
	 * countdown_get_again_text_one_emial sits between text_one and text_two both in the file and
	 * in value.
	 */
	public static final int countdown_get_again_text_middle = 2131296329;
	public static final int countdown_get_again_text_one = 2131296330;
	public static final int countdown_get_again_text_one_emial = 2131296331;
	public static final int countdown_get_again_text_two = 2131296332;
	public static final int create_local_notification = 2131297459;
	public static final int current_live_cannot2lb = 2131297460;
	public static final int customer_service_phone = 2131296333;
	public static final int customer_service_title = 2131296334;
	public static final int day = 2131297461;
	public static final int day_before_yesterday = 2131297050;
	public static final int dear = 2131297462;
	public static final int dear_i_watch = 2131297463;
	public static final int defaults = 2131297464;
	public static final int dialog_invite_join_txt = 2131297465;
	public static final int dialog_invite_reject_txt = 2131297466;
	public static final int dialog_left_btn_text = 2131297467;
	public static final int dialog_middle_btn_text = 2131297468;
	public static final int dialog_right_btn_text = 2131297469;
	public static final int dialog_stay_btn_text = 2131297470;
	public static final int dialog_switch_btn_text = 2131297471;
	public static final int dialog_title_text = 2131297472;
	public static final int disconnectfromserver_exception = 2131297473;
	public static final int disconnectfromserver_success = 2131297474;
	public static final int edalias = 2131297476;
	public static final int edaliasType = 2131297477;
	public static final int email_send_success = 2131296335;
	public static final int ensure = 2131296336;
	public static final int enter = 2131297478;
	public static final int errcode_cancel = 2131297479;
	public static final int errcode_deny = 2131297480;
	public static final int errcode_success = 2131297481;
	public static final int errcode_unknown = 2131297482;
	public static final int error = 2131297483;
	public static final int error_confirm = 2131297484;
	public static final int error_toast_message_net_connect = 2131297485;
	/**
	 * Like every other field here, its value 2131297486 is only a lookup key; whatever text is
	 * stored under that key is not held in this class, so code wanting the text must resolve the
	 * key rather than use this int directly.
	 */
	public static final int facebook_app_id = 2131297486;
	public static final int find_password_activity_title = 2131296337;
	public static final int find_password_default_phone_number = 2131296338;
	public static final int find_password_send_soom = 2131296339;
	public static final int find_password_tip = 2131296340;
	public static final int find_password_tip2 = 2131296341;
	public static final int finish_live_withhim = 2131297487;
	public static final int finish_this_invitation = 2131297488;
	public static final int finish_this_inviting = 2131297489;
	public static final int finish_thislive_withhim = 2131297490;
	public static final int flags = 2131297491;
	/**
	 * The 14 fmt_ fields form an unbroken block from 2131297492 (fmt_afternoon) to 2131297505
	 * (fmt_pre_yesterday), climbing by one in the same order as the names.
	 */
	public static final int fmt_afternoon = 2131297492;
	public static final int fmt_date = 2131297493;
	public static final int fmt_datetime = 2131297494;
	public static final int fmt_dawn = 2131297495;
	public static final int fmt_evening = 2131297496;
	public static final int fmt_iap_err = 2131297497;
	public static final int fmt_in60min = 2131297498;
	public static final int fmt_justnow = 2131297499;
	public static final int fmt_longdate = 2131297500;
	public static final int fmt_longtime = 2131297501;
	public static final int fmt_morning = 2131297502;
	public static final int fmt_noon = 2131297503;
	public static final int fmt_patime = 2131297504;
	public static final int fmt_pre_yesterday = 2131297505;
	public static final int follow = 2131297506;
	public static final int followed = 2131297507;
	public static final int followers = 2131297508;
	public static final int following = 2131297509;
	public static final int friends = 2131297510;
	public static final int get_auth_coude_again = 2131296342;
	public static final int get_from_wx_title = 2131297511;
	public static final int get_token_from_weixin = 2131297512;
	public static final int goto_send = 2131297513;
	/**
	 * hello (2131297515) and hello_world (2131296586) are neighbours in the file, but their values
	 * lie 929 apart in different groups, another case where adjacent lines give no hint of numeric
	 * closeness.
	 */
	public static final int hello = 2131297515;
	public static final int hello_world = 2131296586;
	public static final int hot_play_error_net_null = 2131296343;
	/**
	 * hour (2131296822) and minute (2131296917) are in the scattered group, while day
	 * (2131297461), month (2131297575), second (2131297658) and year (2131297722) are in the high
	 * run; related names do not imply related values.
	 */
	public static final int hour = 2131296822;
	public static final int i_inlh_watch = 2131297516;
	public static final int in_lhlive = 2131297517;
	public static final int in_lhzhibo = 2131297518;
	public static final int in_lhzhibo_ = 2131297519;
	public static final int input_error_hint = 2131296344;
	public static final int input_password = 2131296345;
	public static final int input_phone_num = 2131296346;
	public static final int input_right_authcode = 2131296347;
	public static final int input_right_nickname = 2131296348;
	public static final int input_right_password = 2131296349;
	public static final int input_right_phone_num = 2131296350;
	public static final int input_right_verification = 2131296351;
	public static final int invitation_failed_tosend = 2131297520;
	public static final int invitation_has_sended = 2131297521;
	public static final int inviteyou_joinlive = 2131297522;
	public static final int is_timeline = 2131297523;
	public static final int jingcai_lhzb = 2131297524;
	public static final int joined_audience = 2131297525;
	public static final int joined_connecting = 2131297526;
	public static final int joined_text = 2131297527;
	public static final int js_ytdzb = 2131297528;
	public static final int jsz_lhzb = 2131297529;
	public static final int just_now = 2131297530;
	/**
	 * Although the name mentions a drawable, the field is declared in R$string like the rest, and
	 * its value 2131297531 is read the same way as any other key in this class. The same holds for
	 * the layout fields that follow.
	 */
	public static final int largeIconDrawable = 2131297531;
	public static final int launch_wx = 2131297532;
	public static final int layoutContentId = 2131297533;
	public static final int layoutIconDrawableId = 2131297534;
	public static final int layoutIconId = 2131297535;
	public static final int layoutId = 2131297536;
	public static final int layoutTitleId = 2131297537;
	public static final int le2pro_device_name = 2131297538;
	public static final int leave_a_moment = 2131297545;
	public static final int like = 2131297547;
	public static final int live_gopro = 2131297548;
	public static final int live_invtieduserlist_no_data = 2131297549;
	public static final int live_ready = 2131297550;
	public static final int live_schedule = 2131297551;
	public static final int live_start = 2131297552;
	public static final int live_stop_broadcast = 2131297553;
	public static final int live_title_broadcasting = 2131297554;
	public static final int liver_share_weibo = 2131297555;
	/**
	 * loading (2131296690), com_facebook_loading (2131296281), button_loading_text (2131296323)
	 * and public_loading_text (2131296420) are four separate keys; swapping one for another
	 * compiles but selects a different entry.
	 */
	public static final int loading = 2131296690;
	public static final int local_notification = 2131297556;
	public static final int local_notification_content = 2131297557;
	public static final int local_notification_datetime = 2131297558;
	public static final int local_notification_repeatinginterval = 2131297559;
	public static final int local_notification_repeatingnum = 2131297560;
	public static final int local_notification_repeatingunit = 2131297561;
	public static final int local_notification_specialday = 2131297562;
	public static final int local_notification_ticker = 2131297563;
	public static final int local_notification_title = 2131297564;
	public static final int login_activity_title = 2131296352;
	/**
	 * login_fail sits in the high run at 2131297565, while login_success is in the low run at
	 * 2131296360, so fields that read as a pair can lie far apart numerically.
	 */
	public static final int login_fail = 2131297565;
	public static final int login_not_install_weixin = 2131296353;
	public static final int login_number_hint_text = 2131296354;
	public static final int login_number_hintuser_text = 2131296355;
	public static final int login_password_hint_text = 2131296356;
	public static final int login_password_hintpass_text = 2131296357;
	public static final int login_qq = 2131296358;
	public static final int login_rightvf_hint_text = 2131296359;
	/**
	 * The 15 login_ fields on these lines run in name order from login_activity_title at
	 * 2131296352 to login_weibo at 2131296366, with login_fail the one field in this stretch that
	 * breaks the count.
	 */
	public static final int login_success = 2131296360;
	public static final int login_to_messagelogin = 2131296361;
	public static final int login_to_messagelogin_cancle = 2131296362;
	public static final int login_to_messagelogin_ensure = 2131296363;
	public static final int login_use_other_metherd = 2131296364;
	public static final int login_vf_hint_text = 2131296365;
	public static final int login_weibo = 2131296366;
	public static final int loginactivity_check_login_method = 2131296367;
	public static final int loginactivity_new_user_guide_subtite = 2131296368;
	public static final int loginactivity_new_user_guide_tite = 2131296369;
	public static final int loginactivity_third_part_login = 2131296370;
	public static final int loginactivity_third_part_login_fb = 2131296371;
	public static final int loginactivity_third_part_login_google = 2131296372;
	public static final int loginactivity_third_part_login_qq = 2131296373;
	public static final int loginactivity_third_part_login_sina = 2131296374;
	public static final int loginactivity_third_part_login_superid = 2131296375;
	public static final int loginactivity_third_part_login_superid_loser = 2131296376;
	public static final int loginactivity_third_part_login_tw = 2131296377;
	public static final int loginactivity_third_part_login_wx = 2131296378;
	public static final int loginshare_activity_title = 2131296379;
	public static final int logout_prompt_dialog_content = 2131296380;
	public static final int logout_prompt_dialog_title = 2131296381;
	public static final int logout_prompt_dialog_yesbutton = 2131296382;
	public static final int lunarDay = 2131297566;
	public static final int lunarMonth = 2131297567;
	public static final int lunarYear = 2131297568;
	public static final int mang_hour_ago = 2131297569;
	public static final int message_error = 2131297570;
	public static final int message_login_authcode_supertitle = 2131296383;
	public static final int message_login_authcode_title = 2131296384;
	public static final int message_login_authcode_title_email = 2131296385;
	public static final int message_number = 2131297571;
	public static final int message_register = 2131296386;
	public static final int message_send_success = 2131296387;
	public static final int messagebody = 2131297572;
	/**
	 * messenger_send_button_text (2131296312) and status_bar_notification_info_overflow
	 * (2131296313) fill the two values between common_signin_button_text_long's 2131296311 and
	 * account_freeze_prompt_dialog_Yesbutton's 2131296314, so the low values continue without a
	 * break across these blocks.
	 */
	public static final int messenger_send_button_text = 2131296312;
	public static final int minute = 2131296917;
	public static final int mobile_notsurported_retry = 2131297573;
	public static final int modify_local_notification = 2131297574;
	public static final int month = 2131297575;
	public static final int more_account = 2131296388;
	public static final int moreaboutusactivity_webtitle = 2131296389;
	public static final int msgbtn_text = 2131297576;
	public static final int needed = 2131297577;
	/**
	 * net_error (2131297213) is in the scattered group, net_no (2131296390) in the low run, and
	 * net_state_off, net_state_on and networkerror (2131297578 to 2131297580) in the high run, so
	 * similar names map to three separate regions.
	 */
	public static final int net_error = 2131297213;
	public static final int net_no = 2131296390;
	public static final int net_state_off = 2131297578;
	public static final int net_state_on = 2131297579;
	public static final int networkerror = 2131297580;
	public static final int new_local_notification = 2131297581;
	public static final int next_step = 2131296391;
	public static final int nicknamechange_prompt_dialog_content = 2131296392;
	public static final int nicknamechange_prompt_dialog_title = 2131296393;
	public static final int nicknamechange_prompt_dialog_yesbutton = 2131296394;
	public static final int noBrocasts = 2131297582;
	public static final int noFollowers = 2131297583;
	public static final int noFollowing = 2131297584;
	public static final int no_liveid = 2131297585;
	public static final int no_support_camera = 2131297586;
	public static final int nomorebrocasts = 2131297587;
	public static final int nomorefollowers = 2131297588;
	public static final int nomorefollowing = 2131297589;
	public static final int nonetwork = 2131297590;
	public static final int notevfcode_text = 2131296395;
	public static final int notificationSetting = 2131297591;
	public static final int notwifi = 2131297592;
	public static final int now_register = 2131296396;
	public static final int of_lhlive = 2131297593;
	public static final int on_2people_report = 2131297594;
	public static final int order_later = 2131297596;
	public static final int order_now = 2131297597;
	public static final int order_num = 2131297598;
	public static final int order_ready = 2131297599;
	public static final int order_success = 2131297600;
	public static final int other_finish_thislive = 2131297601;
	public static final int other_not_response = 2131297602;
	public static final int other_offline_notaccept_invitation = 2131297603;
	public static final int other_refused_yourinvitation = 2131297604;
	public static final int otherreporting_notaccept_invitation = 2131297605;
	public static final int param = 2131297606;
	public static final int password_hint_text2 = 2131296397;
	/**
	 * The 18 personalinfo_ fields on these lines climb from personalinfo_area at 2131296398 to
	 * personalinfo_year at 2131296415, one per line, matching their name order.
	 */
	public static final int personalinfo_area = 2131296398;
	public static final int personalinfo_birthday = 2131296399;
	public static final int personalinfo_birthday_over_current_date = 2131296400;
	public static final int personalinfo_day = 2131296401;
	public static final int personalinfo_find_password = 2131296402;
	public static final int personalinfo_gender = 2131296403;
	public static final int personalinfo_head_image = 2131296404;
	public static final int personalinfo_head_nickname = 2131296405;
	public static final int personalinfo_head_nickname_cannot_empty = 2131296406;
	public static final int personalinfo_head_nickname_modifyrule = 2131296407;
	public static final int personalinfo_logout = 2131296408;
	public static final int personalinfo_men = 2131296409;
	public static final int personalinfo_modify_password = 2131296410;
	public static final int personalinfo_no_data = 2131296411;
	public static final int personalinfo_title = 2131296412;
	public static final int personalinfo_update_head_image_failure = 2131296413;
	public static final int personalinfo_women = 2131296414;
	public static final int personalinfo_year = 2131296415;
	public static final int phone_login = 2131296416;
	public static final int phone_number_hint_text = 2131296417;
	public static final int playLights = 2131297621;
	public static final int playSound = 2131297622;
	public static final int playVibrate = 2131297623;
	public static final int play_error = 2131297624;
	public static final int play_forbidden = 2131297625;
	public static final int play_video_error_content = 2131297626;
	public static final int play_video_error_not_found = 2131297627;
	public static final int play_video_error_ok = 2131297628;
	public static final int play_video_error_title = 2131297629;
	public static final int public_loading_datanull = 2131296418;
	public static final int public_loading_no_net = 2131296419;
	public static final int public_loading_text = 2131296420;
	/**
	 * The pull_to_refresh_ names are split: pull_label, refreshing_label and release_label hold
	 * 2131296641 to 2131296643 in the scattered group, while the from_bottom_ trio,
	 * pull_down_label and tap_label hold 2131297631 to 2131297635 in the high run.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 2131297631;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131297632;
	public static final int pull_to_refresh_from_bottom_release_label = 2131297633;
	public static final int pull_to_refresh_pull_down_label = 2131297634;
	public static final int pull_to_refresh_pull_label = 2131296641;
	public static final int pull_to_refresh_refreshing_label = 2131296642;
	public static final int pull_to_refresh_release_label = 2131296643;
	public static final int pull_to_refresh_tap_label = 2131297635;
	public static final int ready_connecttoserver = 2131297638;
	public static final int ready_disconnectfromserver = 2131297639;
	public static final int ready_disconnectfromserver_uid = 2131297640;
	public static final int receive = 2131297641;
	public static final int record_audio_error = 2131297642;
	/**
	 * reg (2131297644) and register (2131296421) are unrelated keys despite the shared prefix;
	 * register leads a block of seven register_ values running through register_title at
	 * 2131296427.
	 */
	public static final int reg = 2131297644;
	public static final int register = 2131296421;
	public static final int register_as_weixin_app_sender = 2131297645;
	public static final int register_check_mob = 2131296422;
	public static final int register_password_subtitle = 2131296423;
	public static final int register_password_title = 2131296424;
	public static final int register_success_to_login = 2131296425;
	public static final int register_tip = 2131296426;
	public static final int register_title = 2131296427;
	public static final int removeFollow = 2131297646;
	public static final int repeate_inviting = 2131297647;
	public static final int repeatingInterval = 2131297648;
	public static final int repeatingNum = 2131297649;
	public static final int repeatingNumHint = 2131297650;
	public static final int repeatingUnit = 2131297651;
	/**
	 * save (2131296428), app_save (2131297420) and superid_action_save (2131296459) are three
	 * independent keys, chosen by name at each call site.
	 */
	public static final int save = 2131296428;
	public static final int screenOn = 2131297655;
	public static final int search = 2131297656;
	public static final int search_text = 2131297657;
	public static final int second = 2131297658;
	public static final int seletc_from_camera = 2131296429;
	public static final int seletc_from_image = 2131296430;
	/**
	 * send (2131297659), app_send (2131297421) and action_send (2131297406) are distinct values;
	 * the send_ fields that follow continue the high run, from send_appdata at 2131297660 to
	 * send_webpage at 2131297670.
	 */
	public static final int send = 2131297659;
	public static final int send_appdata = 2131297660;
	public static final int send_emoji = 2131297661;
	public static final int send_img = 2131297662;
	public static final int send_img_file_not_exist = 2131297663;
	public static final int send_message_code_success = 2131296431;
	public static final int send_music = 2131297664;
	public static final int send_pic = 2131297665;
	public static final int send_text = 2131297666;
	public static final int send_text_default = 2131297667;
	public static final int send_to_wx_title = 2131297668;
	public static final int send_video = 2131297669;
	public static final int send_webpage = 2131297670;
	public static final int service_agreement = 2131296432;
	public static final int share_Weixin_not_installed = 2131297671;
	public static final int share_appdata_to_weixin = 2131297672;
	public static final int share_by_leme_to_weibo = 2131297673;
	public static final int share_music_to_weixin = 2131297675;
	public static final int share_pic_to_weixin = 2131297676;
	public static final int share_qq_H5 = 2131297677;
	public static final int share_qq_img = 2131297678;
	public static final int share_text_default = 2131297682;
	public static final int share_text_to_weixin = 2131297683;
	public static final int share_title = 2131296990;
	public static final int share_url_to_weixin = 2131297684;
	public static final int share_video_to_weixin = 2131297685;
	public static final int share_weibo_H5 = 2131297688;
	public static final int share_weibo_img = 2131297689;
	public static final int share_weixin_H5 = 2131297690;
	public static final int share_weixin_img = 2131297691;
	public static final int sharefail = 2131297692;
	public static final int sharesuccess = 2131297693;
	public static final int shield_protect = 2131297694;
	public static final int shortcut_nickname_dialog_content = 2131296433;
	public static final int shortcut_nickname_dialog_subtitle = 2131296434;
	public static final int shortcut_nickname_dialog_title = 2131296435;
	public static final int shortcut_nickname_dialog_yesbutton = 2131296436;
	public static final int show_from_wx_tip = 2131297695;
	public static final int show_from_wx_title = 2131297696;
	public static final int skip = 2131296437;
	public static final int smallIconDrawable = 2131297697;
	public static final int soundDrawable = 2131297698;
	public static final int specialDay = 2131297699;
	public static final int start_connecttoserver = 2131297700;
	public static final int startto_connecttoserver = 2131297701;
	public static final int status_bar_notification_info_overflow = 2131296313;
	public static final int streamenddia_title = 2131297702;
	/**
	 * The superid_ fields fill 109 lines, up to superid_title_welcome, and hold the 109 values
	 * 2131296438 through 2131296546, one per line in name order, so the spelling differences
	 * between the aciton_ and action_ names affect only sort order, not the numbering pattern.
	 */
	public static final int superid_aciton_authrevise = 2131296438;
	public static final int superid_aciton_close = 2131296439;
	public static final int superid_aciton_closeview = 2131296440;
	public static final int superid_aciton_notreceivedemail = 2131296441;
	public static final int superid_aciton_rebundle = 2131296442;
	public static final int superid_aciton_resend = 2131296443;
	public static final int superid_aciton_resubmit = 2131296444;
	public static final int superid_aciton_submit = 2131296445;
	public static final int superid_aciton_unfreeze = 2131296446;
	public static final int superid_action_agreeitem = 2131296447;
	public static final int superid_action_back = 2131296448;
	public static final int superid_action_cancel = 2131296449;
	public static final int superid_action_changephone = 2131296450;
	public static final int superid_action_clip = 2131296451;
	public static final int superid_action_codesend = 2131296452;
	public static final int superid_action_edit = 2131296453;
	public static final int superid_action_exit = 2131296454;
	public static final int superid_action_makesureauth = 2131296455;
	public static final int superid_action_rebundleface = 2131296456;
	public static final int superid_action_rescan = 2131296457;
	public static final int superid_action_retry = 2131296458;
	public static final int superid_action_save = 2131296459;
	public static final int superid_action_sendcode = 2131296460;
	public static final int superid_action_sendcodeing = 2131296461;
	public static final int superid_action_set = 2131296462;
	public static final int superid_action_startscan = 2131296463;
	public static final int superid_action_sure = 2131296464;
	public static final int superid_action_takefromalbum = 2131296465;
	public static final int superid_action_takepic = 2131296466;
	public static final int superid_china = 2131296467;
	public static final int superid_need_hack_detect = 2131296468;
	public static final int superid_tips_accounthasbeenfrozen = 2131296469;
	public static final int superid_tips_actionnull = 2131296470;
	public static final int superid_tips_apptokenfail = 2131296471;
	public static final int superid_tips_apptokennull = 2131296472;
	public static final int superid_tips_auditing = 2131296473;
	public static final int superid_tips_authtips = 2131296474;
	public static final int superid_tips_avatarnull = 2131296475;
	public static final int superid_tips_bright = 2131296476;
	public static final int superid_tips_bundlemissingface = 2131296477;
	public static final int superid_tips_bundlemissingfaceoperate = 2131296478;
	public static final int superid_tips_cameraerror = 2131296479;
	public static final int superid_tips_cameraerrortips = 2131296480;
	public static final int superid_tips_codeerror = 2131296481;
	public static final int superid_tips_codeoverlimit = 2131296482;
	public static final int superid_tips_connecttimeout = 2131296483;
	public static final int superid_tips_emtokenerror = 2131296484;
	public static final int superid_tips_facecomparefail = 2131296485;
	public static final int superid_tips_facerebundlefreeze = 2131296486;
	public static final int superid_tips_fakeid = 2131296487;
	public static final int superid_tips_firststart = 2131296488;
	public static final int superid_tips_focusing = 2131296489;
	public static final int superid_tips_getsuccess = 2131296490;
	public static final int superid_tips_guidedark = 2131296491;
	public static final int superid_tips_guideerror = 2131296492;
	public static final int superid_tips_guideerthree = 2131296493;
	public static final int superid_tips_guidelight = 2131296494;
	public static final int superid_tips_guidelock = 2131296495;
	public static final int superid_tips_guideregisterbundle = 2131296496;
	public static final int superid_tips_guideregisterer = 2131296497;
	public static final int superid_tips_guidestart = 2131296498;
	public static final int superid_tips_idexist = 2131296499;
	public static final int superid_tips_infonull = 2131296500;
	public static final int superid_tips_init = 2131296501;
	public static final int superid_tips_inputcode = 2131296502;
	public static final int superid_tips_inputphone = 2131296503;
	public static final int superid_tips_inputphonetips = 2131296504;
	public static final int superid_tips_loginfail = 2131296505;
	public static final int superid_tips_loginsuccess = 2131296506;
	public static final int superid_tips_missingface = 2131296507;
	public static final int superid_tips_namenull = 2131296508;
	public static final int superid_tips_neterror = 2131296509;
	public static final int superid_tips_nickname = 2131296510;
	public static final int superid_tips_noauth = 2131296511;
	public static final int superid_tips_nocamapp = 2131296512;
	public static final int superid_tips_noface = 2131296513;
	public static final int superid_tips_nologin = 2131296514;
	public static final int superid_tips_picnotexist = 2131296515;
	public static final int superid_tips_rebundleapplication = 2131296516;
	public static final int superid_tips_rebundling = 2131296517;
	public static final int superid_tips_rescan = 2131296518;
	public static final int superid_tips_secureemailfail = 2131296519;
	public static final int superid_tips_secureemailtexta = 2131296520;
	public static final int superid_tips_secureemailtextb = 2131296521;
	public static final int superid_tips_secureemailtextc = 2131296522;
	public static final int superid_tips_secureemailtexttips = 2131296523;
	public static final int superid_tips_secureemailwarn = 2131296524;
	public static final int superid_tips_sockettimeout = 2131296525;
	public static final int superid_tips_sslnotsafe = 2131296526;
	public static final int superid_tips_steady = 2131296527;
	public static final int superid_tips_takepicerror = 2131296528;
	public static final int superid_tips_tokennull = 2131296529;
	public static final int superid_tips_uidnull = 2131296530;
	public static final int superid_tips_unfreezesubmit = 2131296531;
	public static final int superid_tips_verifyfail = 2131296532;
	public static final int superid_tips_verifysuccess = 2131296533;
	public static final int superid_title_auth = 2131296534;
	public static final int superid_title_authtipstitle = 2131296535;
	public static final int superid_title_bundle = 2131296536;
	public static final int superid_title_country = 2131296537;
	public static final int superid_title_editinfo = 2131296538;
	public static final int superid_title_faceinfo = 2131296539;
	public static final int superid_title_fakeid = 2131296540;
	public static final int superid_title_login = 2131296541;
	public static final int superid_title_secureemail = 2131296542;
	public static final int superid_title_srvitem = 2131296543;
	public static final int superid_title_unfreeze = 2131296544;
	public static final int superid_title_verify = 2131296545;
	public static final int superid_title_welcome = 2131296546;
	public static final int third_part_login_tip = 2131296547;
	public static final int ticker = 2131297703;
	public static final int title = 2131297705;
	public static final int toast_auth_code = 2131296548;
	/**
	 * today (2131297354), tomorrow (2131297356), yesterday (2131297402), aftertomorrow
	 * (2131296999) and day_before_yesterday (2131297050) all belong to the scattered group, not to
	 * either long run.
	 */
	public static final int today = 2131297354;
	public static final int tomorrow = 2131297356;
	public static final int try_again = 2131296549;
	public static final int unregister_from_weixin = 2131297709;
	public static final int update_local_notification = 2131297710;
	public static final int verificationcode_dialog_hint_text = 2131296550;
	public static final int verificationcode_dialog_title = 2131296551;
	public static final int verify_password_null_tip = 2131297711;
	public static final int vfcode_hint_text = 2131296552;
	public static final int viewer_share_qqfriend = 2131297712;
	public static final int viewer_share_weibo = 2131297713;
	public static final int viewer_share_wxfriend = 2131297714;
	public static final int viewer_share_wxqone = 2131297715;
	public static final int viewers = 2131297716;
	public static final int voice_toast_tip = 2131297717;
	public static final int voicemsg_short = 2131297718;
	public static final int wait_invitation = 2131297719;
	public static final int watch_myvideo = 2131297720;
	public static final int weibo_ontshare = 2131297721;
	/**
	 * The five weibosdk_demo_ fields, 2131296553 to 2131296557, close the low run; the next-higher
	 * value in the class is app_name's 2131296563.
	 */
	public static final int weibosdk_demo_toast_auth_canceled = 2131296553;
	public static final int weibosdk_demo_toast_auth_failed = 2131296554;
	public static final int weibosdk_demo_toast_auth_success = 2131296555;
	public static final int weibosdk_demo_token_has_existed = 2131296556;
	public static final int weibosdk_demo_token_to_string_format_1 = 2131296557;
	public static final int year = 2131297722;
	public static final int yesterday = 2131297402;
	public static final int zb_finish_this_invitataion = 2131297723;
	public static final int zb_finished_this_live = 2131297724;
	public static final int zb_finishlive = 2131297725;
	public static final int zbz_dengdailianjie = 2131297726;
	/**
	 * The largest value in the class; the headroom to Integer.MAX_VALUE, 2147483647 - 2131297727 =
	 * 16185920, keeps every value here a positive int.
	 */
	public static final int zbz_hd_fenxiang = 2131297727;
}
