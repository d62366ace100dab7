/*
 * Gives each named string resource its int id, the value that resource lookups such as getString
 * take, as public static final int fields with no methods. Most fields carry an initializer and
 * are compile-time constants, so any class that reads one has the number copied into it when it is
 * compiled. The rest are declared blank and get their values in the static block at the end, so
 * readers fetch those from this class at run time. Fields are placed by name rather than by value,
 * so ids from both groups interleave in one numeric sequence.
 */
package com.letv.loginsdk;

/**
 * Final, so it cannot be subclassed; since every field is final too, no id can change once the
 * class is initialized, and callers only read the fields without needing an instance.
 */
public final class R$string {
	/**
	 * The abc_ ids climb by one from 2131296256 here to 2131296274 at
	 * abc_toolbar_collapse_description, nineteen values with no gap; the com_facebook_ fields then
	 * carry on from 2131296275.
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
	 * This value, 2131296321, skips 2131296314 through 2131296320, which belong to the
	 * account_freeze_prompt_dialog_, account_label and account_token_failure_dialog_ fields lower
	 * down; since declarations follow names and not numbers, a new id has to be checked against
	 * both the declarations and the static block before it is added.
	 */
	public static final int action_settings = 2131296321;
	/**
	 * app_name is 2131296563, above every value the static block assigns except login_fail
	 * (2131297565), so the ids here are not confined to the range their neighbours suggest.
	 */
	public static final int app_name = 2131296563;
	/**
	 * button_loading_text at 2131296323 follows action_settings (2131296321) and
	 * bring_paramers_error (2131296322, set in the static block), which shows one numeric run
	 * passing back and forth between the two groups of fields.
	 */
	public static final int button_loading_text = 2131296323;
	public static final int cancle = 2131296324;
	public static final int choose_country_area_title = 2131296326;
	public static final int click_next_step_agree = 2131296327;
	public static final int click_send_agree = 2131296328;
	/**
	 * The com_facebook_ ids run from 2131296275 here to 2131296291 at
	 * com_facebook_tooltip_default, seventeen consecutive values that pick up directly after the
	 * last abc_ id.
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
	/**
	 * The common_ ids go on from 2131296292 to 2131296311 at common_signin_button_text_long;
	 * messenger_send_button_text (2131296312) and status_bar_notification_info_overflow
	 * (2131296313) then close the gap up to 2131296314, the first value set in the static block.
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
	 * customer_service_phone (2131296333) and customer_service_title (2131296334) sit between two
	 * static block values, countdown_get_again_text_two (2131296332) and email_send_success
	 * (2131296335), and ensure (2131296336) follows them.
	 */
	public static final int customer_service_phone = 2131296333;
	public static final int customer_service_title = 2131296334;
	public static final int ensure = 2131296336;
	/**
	 * facebook_app_id is 2131297486, well outside the run around it. As a compile-time constant it
	 * is copied into every class that reads it, so changing the number here only reaches code
	 * compiled again against this class; the same holds for each field with an initializer.
	 */
	public static final int facebook_app_id = 2131297486;
	public static final int find_password_activity_title = 2131296337;
	public static final int find_password_default_phone_number = 2131296338;
	public static final int find_password_tip = 2131296340;
	public static final int find_password_tip2 = 2131296341;
	public static final int get_auth_coude_again = 2131296342;
	public static final int input_error_hint = 2131296344;
	public static final int input_right_authcode = 2131296347;
	public static final int input_right_phone_num = 2131296350;
	public static final int input_right_verification = 2131296351;
	/**
	 * input_right_verification (2131296351) and login_activity_title (2131296352) are neighbours
	 * in value as well as in name, but login_not_install_weixin (2131296353) and
	 * login_number_hint_text (2131296354) come from the static block before
	 * login_number_hintuser_text takes 2131296355.
	 */
	public static final int login_activity_title = 2131296352;
	public static final int login_number_hintuser_text = 2131296355;
	public static final int login_password_hint_text = 2131296356;
	public static final int login_rightvf_hint_text = 2131296359;
	public static final int login_to_messagelogin = 2131296361;
	public static final int login_to_messagelogin_cancle = 2131296362;
	public static final int login_to_messagelogin_ensure = 2131296363;
	public static final int login_use_other_metherd = 2131296364;
	public static final int loginactivity_check_login_method = 2131296367;
	public static final int loginactivity_new_user_guide_subtite = 2131296368;
	public static final int loginactivity_new_user_guide_tite = 2131296369;
	public static final int loginactivity_third_part_login = 2131296370;
	public static final int loginactivity_third_part_login_fb = 2131296371;
	public static final int loginactivity_third_part_login_google = 2131296372;
	public static final int loginactivity_third_part_login_qq = 2131296373;
	public static final int loginactivity_third_part_login_sina = 2131296374;
	public static final int loginactivity_third_part_login_superid = 2131296375;
	public static final int loginactivity_third_part_login_tw = 2131296377;
	public static final int loginactivity_third_part_login_wx = 2131296378;
	public static final int loginshare_activity_title = 2131296379;
	public static final int message_register = 2131296386;
	/**
	 * messenger_send_button_text sits among the m-names, yet its value 2131296312 belongs to the
	 * run of common_ ids above; position in the file says nothing about where an id falls
	 * numerically.
	 */
	public static final int messenger_send_button_text = 2131296312;
	public static final int moreaboutusactivity_webtitle = 2131296389;
	public static final int more_account = 2131296388;
	public static final int notevfcode_text = 2131296395;
	public static final int now_register = 2131296396;
	/**
	 * param, at 2131297606, is the largest id in the file, larger than login_fail (2131297565),
	 * facebook_app_id (2131297486) and account_type (2131297405).
	 */
	public static final int param = 2131297606;
	public static final int password_hint_text2 = 2131296397;
	public static final int personalinfo_area = 2131296398;
	public static final int personalinfo_birthday = 2131296399;
	public static final int personalinfo_gender = 2131296403;
	public static final int personalinfo_head_image = 2131296404;
	public static final int personalinfo_head_nickname = 2131296405;
	public static final int personalinfo_head_nickname_modifyrule = 2131296407;
	public static final int personalinfo_logout = 2131296408;
	public static final int personalinfo_modify_password = 2131296410;
	public static final int personalinfo_title = 2131296412;
	public static final int register = 2131296421;
	public static final int register_password_subtitle = 2131296423;
	public static final int register_password_title = 2131296424;
	public static final int register_tip = 2131296426;
	public static final int register_title = 2131296427;
	public static final int save = 2131296428;
	public static final int seletc_from_camera = 2131296429;
	public static final int seletc_from_image = 2131296430;
	public static final int send_message_code_success = 2131296431;
	public static final int service_agreement = 2131296432;
	public static final int shortcut_nickname_dialog_content = 2131296433;
	public static final int shortcut_nickname_dialog_subtitle = 2131296434;
	public static final int shortcut_nickname_dialog_title = 2131296435;
	public static final int shortcut_nickname_dialog_yesbutton = 2131296436;
	public static final int skip = 2131296437;
	public static final int status_bar_notification_info_overflow = 2131296313;
	/**
	 * The superid_ fields form the longest unbroken run here: 109 declarations from
	 * superid_aciton_authrevise at 2131296438 to superid_title_welcome at 2131296546, each one
	 * more than the last, so no free value lies inside it.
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
	/**
	 * The superid_tips_ ids continue that same run from 2131296469 to 2131296533, sixty-five
	 * values without a break.
	 */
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
	/**
	 * The superid_title_ ids close the run with thirteen values, 2131296534 through 2131296546.
	 */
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
	/**
	 * Declared without a value among initialized fields and assigned 2131296547 in the static
	 * block, the number between superid_title_welcome (2131296546) and toast_auth_code
	 * (2131296548); unlike those neighbours it is not a constant expression, so it cannot serve as
	 * a case label in a switch.
	 */
	public static final int third_part_login_tip;
	public static final int toast_auth_code = 2131296548;
	public static final int try_again = 2131296549;
	public static final int verificationcode_dialog_hint_text = 2131296550;
	public static final int verificationcode_dialog_title = 2131296551;
	public static final int vfcode_hint_text = 2131296552;
	/**
	 * The only initialized weibosdk_demo_ field; its siblings take 2131296553, 2131296554,
	 * 2131296556 and 2131296557 in the static block, so this 2131296555 sits in the middle of
	 * their run.
	 */
	public static final int weibosdk_demo_toast_auth_success = 2131296555;
	/**
	 * From here on most fields are blank finals; Java requires each to be assigned exactly once in
	 * the static block below, so adding one here without a matching assignment, or assigning one
	 * twice, stops compilation.
	 */
	public static final int account_freeze_prompt_dialog_Yesbutton;
	public static final int account_freeze_prompt_dialog_content;
	public static final int account_freeze_prompt_dialog_title;
	/**
	 * An initialized constant placed among the blank ones; its 2131296317 lies between
	 * account_freeze_prompt_dialog_title (2131296316) and account_token_failure_dialog_Yesbutton
	 * (2131296318).
	 */
	public static final int account_label = 2131296317;
	public static final int account_token_failure_dialog_Yesbutton;
	public static final int account_token_failure_dialog_content;
	public static final int account_token_failure_dialog_title;
	/**
	 * Far above the values around it, and an ordinary constant that readers copy in when compiled,
	 * unlike the blank fields on either side.
	 */
	public static final int account_type = 2131297405;
	public static final int bring_paramers_error;
	public static final int channel_filter_no_content;
	public static final int countdown_get_again_text_middle;
	public static final int countdown_get_again_text_one;
	public static final int countdown_get_again_text_one_emial;
	public static final int countdown_get_again_text_two;
	public static final int email_send_success;
	public static final int find_password_send_soom;
	public static final int hot_play_error_net_null;
	public static final int input_password;
	public static final int input_phone_num;
	public static final int input_right_nickname;
	public static final int input_right_password;
	public static final int login_fail;
	public static final int login_not_install_weixin;
	public static final int login_number_hint_text;
	public static final int login_password_hintpass_text;
	public static final int login_qq;
	public static final int login_success;
	public static final int login_vf_hint_text;
	public static final int login_weibo;
	public static final int loginactivity_third_part_login_superid_loser;
	public static final int logout_prompt_dialog_content;
	public static final int logout_prompt_dialog_title;
	public static final int logout_prompt_dialog_yesbutton;
	public static final int message_login_authcode_supertitle;
	public static final int message_login_authcode_title;
	public static final int message_login_authcode_title_email;
	public static final int message_send_success;
	public static final int net_no;
	public static final int next_step;
	public static final int nicknamechange_prompt_dialog_content;
	public static final int nicknamechange_prompt_dialog_title;
	public static final int nicknamechange_prompt_dialog_yesbutton;
	public static final int personalinfo_birthday_over_current_date;
	public static final int personalinfo_day;
	public static final int personalinfo_find_password;
	public static final int personalinfo_head_nickname_cannot_empty;
	public static final int personalinfo_men;
	public static final int personalinfo_no_data;
	public static final int personalinfo_update_head_image_failure;
	public static final int personalinfo_women;
	public static final int personalinfo_year;
	public static final int phone_login;
	public static final int phone_number_hint_text;
	public static final int public_loading_datanull;
	public static final int public_loading_no_net;
	public static final int public_loading_text;
	public static final int register_check_mob;
	public static final int register_success_to_login;
	public static final int weibosdk_demo_toast_auth_canceled;
	public static final int weibosdk_demo_toast_auth_failed;
	public static final int weibosdk_demo_token_has_existed;
	/**
	 * The last blank final; it is assigned 2131296557, the highest value the static block sets
	 * apart from login_fail.
	 */
	public static final int weibosdk_demo_token_to_string_format_1;
	
	/* These ids are assigned at class init rather than inlined as constants */
	static{
		// The block runs once, when the class is initialized; reading one of the constants above
		// does not start it, but reading any field set here does, and the block then assigns every
		// one in the order written.
		account_freeze_prompt_dialog_Yesbutton = 2131296314;
		account_freeze_prompt_dialog_content = 2131296315;
		account_freeze_prompt_dialog_title = 2131296316;
		account_token_failure_dialog_Yesbutton = 2131296318;
		account_token_failure_dialog_content = 2131296319;
		account_token_failure_dialog_title = 2131296320;
		bring_paramers_error = 2131296322;
		channel_filter_no_content = 2131296325;
		countdown_get_again_text_middle = 2131296329;
		countdown_get_again_text_one = 2131296330;
		countdown_get_again_text_one_emial = 2131296331;
		countdown_get_again_text_two = 2131296332;
		email_send_success = 2131296335;
		find_password_send_soom = 2131296339;
		hot_play_error_net_null = 2131296343;
		input_password = 2131296345;
		input_phone_num = 2131296346;
		input_right_nickname = 2131296348;
		input_right_password = 2131296349;
		// login_fail gets 2131297565, the only value in this block outside 2131296314 through
		// 2131296557.
		login_fail = 2131297565;
		login_not_install_weixin = 2131296353;
		login_number_hint_text = 2131296354;
		login_password_hintpass_text = 2131296357;
		login_qq = 2131296358;
		login_success = 2131296360;
		login_vf_hint_text = 2131296365;
		login_weibo = 2131296366;
		// Takes 2131296376, the single slot between loginactivity_third_part_login_superid
		// (2131296375) and loginactivity_third_part_login_tw (2131296377).
		loginactivity_third_part_login_superid_loser = 2131296376;
		logout_prompt_dialog_content = 2131296380;
		logout_prompt_dialog_title = 2131296381;
		logout_prompt_dialog_yesbutton = 2131296382;
		message_login_authcode_supertitle = 2131296383;
		message_login_authcode_title = 2131296384;
		message_login_authcode_title_email = 2131296385;
		message_send_success = 2131296387;
		net_no = 2131296390;
		next_step = 2131296391;
		nicknamechange_prompt_dialog_content = 2131296392;
		nicknamechange_prompt_dialog_title = 2131296393;
		nicknamechange_prompt_dialog_yesbutton = 2131296394;
		// These assignments fill holes in the personalinfo_ constants: 2131296400 to 2131296402
		// sit between personalinfo_birthday (2131296399) and personalinfo_gender (2131296403), and
		// 2131296406 between the two personalinfo_head_nickname ids.
		personalinfo_birthday_over_current_date = 2131296400;
		personalinfo_day = 2131296401;
		personalinfo_find_password = 2131296402;
		personalinfo_head_nickname_cannot_empty = 2131296406;
		personalinfo_men = 2131296409;
		personalinfo_no_data = 2131296411;
		personalinfo_update_head_image_failure = 2131296413;
		personalinfo_women = 2131296414;
		personalinfo_year = 2131296415;
		phone_login = 2131296416;
		phone_number_hint_text = 2131296417;
		public_loading_datanull = 2131296418;
		public_loading_no_net = 2131296419;
		public_loading_text = 2131296420;
		register_check_mob = 2131296422;
		register_success_to_login = 2131296425;
		// Assigned among the t-names here though declared up with the constants; the order within
		// the block does not matter, since no assignment reads another field, as long as each
		// field is written once.
		third_part_login_tip = 2131296547;
		weibosdk_demo_toast_auth_canceled = 2131296553;
		weibosdk_demo_toast_auth_failed = 2131296554;
		weibosdk_demo_token_has_existed = 2131296556;
		weibosdk_demo_token_to_string_format_1 = 2131296557;
	}
	
}
