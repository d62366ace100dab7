/*
 * Gives names to fixed int view identifiers for the login module: each public static final int
 * field holds one identifier, and other code reads these fields by name to find its views. The
 * class has no methods and no changing state. Its only behaviour is class initialization. Fields
 * come in two forms. Those with a literal value in their declaration are constant variables, and a
 * reader copies their value when it compiles. The blank finals get their value once in the static
 * block, and they are read at run time after that block has run. Both the declarations and the
 * assignments run in alphabetical name order, with uppercase sorting first, not in order of value.
 */
package com.letv.loginsdk;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers reach each value
 * through the class name and never need an instance.
 */
public final class R$id
{
  /**
   * MessageLoginActivity_listView comes first because uppercase letters sort before lowercase. It
   * has no initializer here. The static block sets it to 2131427945, and Java requires exactly one
   * such assignment for each blank static final, so the class will not compile if that line is
   * dropped.
   */
  public static final int MessageLoginActivity_listView;
  public static final int account_edittext;
  /**
   * This field has its value in its declaration, so Java treats it as a constant variable. Another
   * class can use it as a switch case label, and that class holds 2131429028 from the time it was
   * compiled. Changing the number here therefore means rebuilding the readers too.
   */
  public static final int action0 = 2131429028;
  public static final int action_bar = 2131427530;
  /**
   * Position says nothing about value. action_bar is 2131427530 and comes first, yet this next
   * field is 2131427341, and action_bar_container, two lines down, is 2131427529. Put a new entry
   * by its name, not by its number.
   */
  public static final int action_bar_activity_content = 2131427341;
  public static final int action_bar_container = 2131427529;
  public static final int action_bar_root = 2131427525;
  public static final int action_bar_spinner = 2131427342;
  public static final int action_bar_subtitle = 2131427499;
  public static final int action_bar_title = 2131427498;
  public static final int action_context_bar = 2131427531;
  public static final int action_divider = 2131429032;
  public static final int action_menu_divider = 2131427343;
  public static final int action_menu_presenter = 2131427344;
  public static final int action_mode_bar = 2131427527;
  public static final int action_mode_bar_stub = 2131427526;
  public static final int action_mode_close_button = 2131427500;
  public static final int action_settings = 2131429408;
  public static final int activity_chooser_view_content = 2131427501;
  /**
   * The blank finals are mixed in with the constant ones. What decides how a field behaves is
   * whether it has an initializer here, not where it sits. This one is set to 2131429057 in the
   * static block, while adjust_height just below keeps its literal 2131427449.
   */
  public static final int address_area_layout;
  public static final int adjust_height = 2131427449;
  public static final int adjust_width = 2131427450;
  public static final int alertTitle = 2131427513;
  public static final int always = 2131427451;
  public static final int app_icon = 2131429175;
  public static final int area_textview;
  public static final int auth_tips = 2131429176;
  public static final int auto = 2131427476;
  public static final int automatic = 2131427489;
  public static final int avatar = 2131428165;
  public static final int avatar_layout = 2131429195;
  /**
   * back (2131427654) and back_iv (2131427655) both get their values in the static block. Reading
   * either of them first runs that whole block, which assigns every other blank final at the same
   * moment.
   */
  public static final int back;
  public static final int back_iv;
  public static final int bar = 2131429216;
  public static final int bar_title = 2131429217;
  public static final int baseline = 2131427417;
  public static final int beginning = 2131427447;
  public static final int birthday_layout;
  public static final int birthday_textview;
  public static final int bottom = 2131427401;
  public static final int boundary = 2131428901;
  public static final int box_count = 2131427486;
  public static final int btn_agree = 2131429248;
  public static final int btn_auth = 2131429180;
  public static final int btn_back;
  public static final int btn_back_ModifyNicknameActivity;
  public static final int btn_code = 2131429246;
  public static final int btn_gfakeidstart = 2131429265;
  public static final int btn_glexit = 2131429275;
  public static final int btn_glunfreeze = 2131429274;
  public static final int btn_grbexit = 2131429280;
  public static final int btn_grbrebundld = 2131429281;
  public static final int btn_grchange = 2131429254;
  public static final int btn_grrescan = 2131429255;
  public static final int btn_gstart = 2131429288;
  public static final int btn_layout = 2131429257;
  public static final int btn_llogin = 2131429233;
  public static final int btn_rreg = 2131429247;
  public static final int btn_save = 2131429194;
  public static final int btn_savemail = 2131429214;
  public static final int button = 2131427487;
  public static final int buttonPanel = 2131427508;
  public static final int button_item_showaccount;
  public static final int button_loading_layout;
  /**
   * button_middle_line is set to 2131428983 in the static block, while button_top_line on the next
   * line keeps its literal 2131428982. So two neighbouring IDs differ in both respects: only the
   * second can be a switch case label, and only reading the first starts class initialization.
   */
  public static final int button_middle_line;
  public static final int button_top_line = 2131428982;
  public static final int camerashade = 2131429203;
  public static final int cancel_action = 2131429029;
  public static final int cancel_button = 2131427955;
  public static final int cancle_tv;
  public static final int catalog = 2131429219;
  public static final int center = 2131427396;
  public static final int checkbox = 2131427522;
  public static final int chronometer = 2131429034;
  public static final int city_view;
  public static final int click_next_text = 2131428912;
  public static final int click_service_agreement;
  public static final int clipview = 2131429184;
  public static final int collapseActionView = 2131427452;
  /**
   * Every identifier with the com_facebook_ prefix has its literal here. Any of them can serve as
   * a case label or be read without running the static block.
   */
  public static final int com_facebook_body_frame = 2131427957;
  public static final int com_facebook_button_xout = 2131427959;
  public static final int com_facebook_device_auth_instructions = 2131427954;
  public static final int com_facebook_fragment_container = 2131427951;
  public static final int com_facebook_login_activity_progress_bar = 2131427956;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427961;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131427960;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427958;
  public static final int confirmation_code = 2131427952;
  public static final int container = 2131428021;
  /**
   * content is a blank final set to 2131427730, while contentPanel on the next line is the literal
   * 2131427514. The two names share a prefix but hold different values, so the exact spelling
   * decides which view a lookup gets.
   */
  public static final int content;
  public static final int contentPanel = 2131427514;
  public static final int continent_textView;
  public static final int continent_third_part_login;
  public static final int countdown_text;
  public static final int country_code_textView;
  public static final int country_imageView;
  public static final int country_name_textView;
  public static final int countrycode = 2131429222;
  public static final int countryname = 2131429221;
  public static final int custom = 2131427520;
  public static final int customPanel = 2131427519;
  public static final int dark = 2131427477;
  public static final int day_view;
  public static final int decor_content_parent = 2131427528;
  public static final int default_activity_button = 2131427504;
  public static final int dialog = 2131429186;
  /**
   * dialog_title_tx, dialog_content_tx, dialog_no_tx and dialog_yes_tx take the consecutive values
   * 2131429078 to 2131429081 in the static block. Their alphabetical order differs from that value
   * order, with content first here and title listed last.
   */
  public static final int dialog_content_tx;
  public static final int dialog_icon = 2131429291;
  public static final int dialog_no_tx;
  public static final int dialog_title_tx;
  public static final int dialog_yes_tx;
  public static final int disableHome = 2131427384;
  public static final int display_always = 2131427490;
  public static final int ed_code = 2131429245;
  public static final int ed_lphone = 2131429229;
  public static final int ed_name = 2131429192;
  public static final int ed_rbphone = 2131429242;
  public static final int ed_secureemail = 2131429212;
  public static final int edit_avatar = 2131429189;
  public static final int edit_emailclear = 2131429213;
  public static final int edit_icon = 2131429178;
  public static final int edit_lclear = 2131429234;
  public static final int edit_nameclear = 2131429193;
  public static final int edit_query = 2131427532;
  public static final int edit_rbclear = 2131429244;
  public static final int edittext;
  public static final int email_item_text;
  public static final int empower_bgdown = 2131429177;
  public static final int empower_bgup = 2131429173;
  public static final int end = 2131427402;
  public static final int end_padder = 2131429038;
  public static final int error;
  public static final int errorTxt1;
  public static final int errorTxt2;
  public static final int expand_activities_button = 2131427502;
  public static final int expanded_menu = 2131427521;
  /**
   * facebook_login, google_login, qq_login, sina_login, super_login, twitter_login and wx_login
   * are all blank finals. Each is set to a value between 2131428929 and 2131428936, and
   * overseas_third_part_login holds 2131428933 in the same run. None of them is a constant
   * variable, so code that tells these views apart by ID must compare with == in if chains, not
   * with switch case labels.
   */
  public static final int facebook_login;
  public static final int find_password_message_number_tv;
  public static final int find_password_send_soon_btn;
  public static final int forget_password_textView;
  public static final int forward;
  public static final int frame_content;
  public static final int full_episode_play_errer_retry;
  /**
   * full_episode_play_errer_tip keeps its literal 2131429090. full_net_error (2131429089) and
   * full_episode_play_errer_retry (2131429091) are assigned in the static block. Reading only this
   * field leaves the class uninitialized, and reading either neighbour runs the block.
   */
  public static final int full_episode_play_errer_tip = 2131429090;
  public static final int full_net_error;
  public static final int gender_layout;
  public static final int gender_men_imageview;
  public static final int gender_men_layout;
  /**
   * gender_men_tv keeps 2131428312 here, while gender_men_layout (2131428311) and
   * gender_men_imageview (2131428313) are set in the static block. The women's trio mixes the
   * forms the same way: tv is 2131428309 here, and layout 2131428308 and imageview 2131428310 are
   * set in the block.
   */
  public static final int gender_men_tv = 2131428312;
  public static final int gender_textview;
  public static final int gender_women_imageview;
  public static final int gender_women_layout;
  public static final int gender_women_tv = 2131428309;
  public static final int get_authcode_text_again;
  public static final int getnder_selected_btn;
  public static final int getvfCode_edittext;
  public static final int getvfCode_imageview;
  public static final int getvfCode_line_tv;
  public static final int gl_tv1 = 2131429271;
  public static final int gl_tv2 = 2131429272;
  public static final int google_login;
  public static final int gr_tv1 = 2131429251;
  public static final int gr_tv2 = 2131429252;
  public static final int grb_tv1 = 2131429278;
  public static final int grb_tv2 = 2131429279;
  public static final int grr_tv1 = 2131429284;
  public static final int grr_tv2 = 2131429285;
  public static final int guide_close;
  public static final int guide_icondark = 2131429268;
  public static final int guide_iconlight = 2131429267;
  public static final int guide_icontips = 2131429266;
  public static final int guide_pic = 2131429253;
  public static final int guide_subtitle = 2131428925;
  public static final int guide_third_login_tv;
  public static final int guidel_pic = 2131429273;
  public static final int head_iamgeview;
  public static final int home = 2131427347;
  public static final int homeAsUp = 2131427385;
  public static final int ico_agree = 2131429264;
  public static final int icon = 2131427506;
  public static final int icon_email = 2131429210;
  public static final int icon_name = 2131429191;
  public static final int icon_only = 2131427473;
  public static final int icon_phone = 2131429190;
  public static final int ifRoom = 2131427453;
  public static final int image = 2131427503;
  public static final int imageView1 = 2131427641;
  /**
   * Each screen has its own back and close IDs. For example, imageView_loginActivity_Back is set
   * to 2131427651 and imageView_registerActivity_Back to 2131428906, so a lookup must name the
   * identifier of the exact screen whose layout holds the view.
   */
  public static final int imageView_Back;
  public static final int imageView_MessageLoginActivity_Back;
  public static final int imageView_MessageLoginActivity_Close;
  public static final int imageView_choosecountryActivity_Close;
  public static final int imageView_loginActivity_Back;
  public static final int imageView_loginActivity_Close;
  public static final int imageView_loginShareActivity_Back;
  public static final int imageView_pulldown;
  public static final int imageView_registerActivity_Back;
  public static final int imageView_registerActivity_Close;
  public static final int imageview_atts = 2131427348;
  public static final int img_sercure = 2131429208;
  public static final int includ_getvfCode;
  public static final int includ_new_user_guide;
  public static final int info = 2131429037;
  public static final int infoSurfaceView = 2131429200;
  public static final int inline = 2131427488;
  public static final int large = 2131427492;
  public static final int lcountry = 2131429226;
  public static final int lcountrycode = 2131429228;
  public static final int lcountrytitle = 2131429225;
  public static final int left = 2131427404;
  public static final int letv_webview_title;
  public static final int light = 2131427372;
  public static final int line = 2131428429;
  public static final int line1 = 2131427836;
  public static final int line3 = 2131429035;
  public static final int linearLayout1 = 2131428963;
  public static final int linearlayout_haslogeed_account = 2131427643;
  public static final int linearlayout_moreaccount;
  public static final int linearlayout_zhucewagnjimima = 2131428899;
  public static final int linecatalog = 2131429220;
  public static final int listMode = 2131427382;
  public static final int listView_email_hint = 2131428952;
  public static final int listView_show_account;
  public static final int list_country = 2131429185;
  public static final int list_item = 2131427505;
  public static final int listitem_root = 2131429218;
  public static final int ll_ico = 2131429261;
  public static final int ll_icotext = 2131429262;
  public static final int ll_sercure = 2131429207;
  public static final int loading = 2131428617;
  public static final int loadingText;
  public static final int loading_layout;
  public static final int loading_progress;
  public static final int loadingresult = 2131429292;
  public static final int loadingtitle = 2131429290;
  public static final int login_button;
  public static final int login_number_imageview;
  public static final int login_number_line_tv;
  public static final int login_padding_tv;
  public static final int login_tips = 2131429230;
  /**
   * logindialog_view_switcher keeps the literal 2131429289, so it is usable as a case label. That
   * is unlike the login_ fields just above it, which are assigned later.
   */
  public static final int logindialog_view_switcher = 2131429289;
  public static final int logout_layout;
  public static final int logout_layout_bottomline;
  public static final int logout_layout_line;
  public static final int mFaceRegistView = 2131429199;
  public static final int media_actions = 2131429031;
  public static final int message_login_authcode_title_text;
  public static final int message_phone_code_imageview;
  public static final int message_register_iv;
  public static final int message_register_phone_code_relativelayout;
  public static final int message_register_phone_number_et;
  public static final int message_register_tv;
  public static final int messagelogin_dialog_cancle_tx;
  public static final int messagelogin_dialog_ensure_tx;
  public static final int messenger_send_button = 2131428986;
  public static final int middle = 2131427448;
  public static final int modify_password_layout;
  public static final int modify_password_layout_bottomline;
  public static final int modify_password_layout_line;
  public static final int modifytitle;
  public static final int month_view;
  public static final int moreaccount_textView;
  public static final int multiply = 2131427408;
  public static final int name_layout = 2131429197;
  public static final int net_error_flag;
  public static final int never = 2131427454;
  public static final int never_display = 2131427491;
  public static final int nick_name;
  public static final int nick_name_edittext;
  public static final int nickname_layout;
  public static final int nightmodeview = 2131429204;
  public static final int none = 2131427379;
  public static final int normal = 2131427374;
  public static final int notevflogin_textView;
  public static final int open_graph = 2131427483;
  public static final int otheraccount_textView;
  public static final int overseas_third_part_login;
  public static final int page = 2131427484;
  public static final int pagecard_view_default = 2131427353;
  public static final int parentPanel = 2131427510;
  public static final int password_edittext;
  /**
   * password_iamgeview and password_imageview are separate fields with separate values, 2131428921
   * and 2131428888. Callers pick one by its exact spelling, so renaming either one breaks every
   * reader that uses that spelling.
   */
  public static final int password_iamgeview;
  public static final int password_imageview;
  public static final int password_layout = 2131428920;
  public static final int password_line_tv;
  public static final int password_nextstep_btn;
  public static final int personal_info_activity;
  public static final int personal_info_layout = 2131429048;
  public static final int personal_padding_tv;
  public static final int phone_code_arrow_right_iamgeview = 2131428886;
  public static final int phone_code_imageview;
  public static final int phone_code_relativelayout;
  public static final int phone_layout = 2131429196;
  public static final int phone_number_edittext;
  /**
   * phone_number_iamgeview (2131428910) sits between phone_number_line_tv (2131428909) and
   * phone_number_edittext (2131428911) by value. All three are set in the static block.
   */
  public static final int phone_number_iamgeview;
  public static final int phone_number_line_tv;
  public static final int phoneshow = 2131429239;
  /**
   * plaintext_iamgeview and plaintext_imageview are likewise two distinct fields, set to
   * 2131428922 and 2131428889. Neither stands in for the other.
   */
  public static final int plaintext_iamgeview;
  public static final int plaintext_imageview;
  public static final int pop_loginview = 2131429205;
  public static final int pop_registview = 2131429206;
  public static final int progress = 2131428670;
  public static final int progress_bar = 2131427953;
  public static final int progress_circular = 2131427354;
  public static final int progress_horizontal = 2131427355;
  public static final int province_view;
  public static final int public_load_layout;
  public static final int qq_login;
  public static final int radio = 2131427524;
  public static final int rcountry = 2131429238;
  public static final int rcountrycode = 2131429241;
  public static final int rcountrytitle = 2131429237;
  public static final int refresh;
  public static final int regist_btn;
  public static final int register_now_textView;
  public static final int register_password_subtitle = 2131428919;
  public static final int register_password_title = 2131428918;
  public static final int register_tip = 2131428908;
  public static final int relativelayout1 = 2131427640;
  public static final int relativelayout_account = 2131428880;
  public static final int right = 2131427405;
  public static final int rl_agree = 2131429263;
  public static final int rl_gltop = 2131429270;
  public static final int rl_grbtop = 2131429277;
  public static final int rl_grrtop = 2131429283;
  public static final int rl_grtop = 2131429250;
  public static final int rl_guideerror = 2131429249;
  public static final int rl_guidefakeid = 2131429258;
  public static final int rl_guidelock = 2131429269;
  public static final int rl_guiderebundle = 2131429276;
  public static final int rl_guideregerror = 2131429282;
  public static final int rl_guidestart = 2131429286;
  public static final int rl_icon = 2131429174;
  public static final int rl_login = 2131429223;
  public static final int rl_lphonenum = 2131429227;
  public static final int rl_regist = 2131429235;
  public static final int rl_rphonenum = 2131429240;
  public static final int rl_top = 2131429259;
  public static final int rlroot = 2131429198;
  public static final int save_nickname;
  public static final int scale_type = 2131427356;
  public static final int scanfacebg = 2131429201;
  public static final int screen = 2131427409;
  public static final int scrollIndicatorDown = 2131427518;
  public static final int scrollIndicatorUp = 2131427515;
  public static final int scrollView = 2131427516;
  public static final int scrollView1 = 2131427639;
  public static final int search_badge = 2131427534;
  public static final int search_bar = 2131427533;
  public static final int search_button = 2131427535;
  public static final int search_close_btn = 2131427540;
  public static final int search_edit_frame = 2131427536;
  public static final int search_go_btn = 2131427542;
  public static final int search_mag_icon = 2131427537;
  public static final int search_plate = 2131427538;
  public static final int search_src_text = 2131427539;
  public static final int search_voice_btn = 2131427543;
  public static final int select_dialog_listview = 2131427544;
  public static final int select_from_camera_tv;
  public static final int select_from_image_tv;
  public static final int select_lcountry = 2131429224;
  public static final int select_rcountry = 2131429236;
  public static final int send_message_phone_text;
  public static final int service_phone_layout;
  public static final int service_phonenumber;
  public static final int short_register_btn;
  public static final int shortcut = 2131427523;
  public static final int shortcut_nickname_cancle_tx;
  public static final int shortcut_nickname_ensure_tx;
  public static final int shortcut_nickname_onlyensure_tx;
  public static final int showCustom = 2131427386;
  public static final int showHome = 2131427387;
  public static final int showTitle = 2131427388;
  public static final int sidebar = 2131429187;
  public static final int sina_login;
  public static final int skip_tv;
  public static final int small = 2131427493;
  public static final int spacer = 2131427509;
  public static final int split_action_bar = 2131427364;
  public static final int src_atop = 2131427410;
  public static final int src_in = 2131427411;
  public static final int src_over = 2131427412;
  public static final int src_pic = 2131429183;
  public static final int standard = 2131427474;
  public static final int status_bar_latest_event_content = 2131429030;
  public static final int submit_area = 2131427541;
  public static final int super_login;
  public static final int t1;
  public static final int t2;
  public static final int t3;
  public static final int t4;
  public static final int t5;
  public static final int t6;
  public static final int t_nofacetips = 2131429202;
  public static final int t_rphone = 2131429243;
  public static final int tabMode = 2131427383;
  public static final int text = 2131429036;
  /**
   * text1 through text6 receive six consecutive values, 2131428964 to 2131428969, in the static
   * block. The plain text field above is a separate constant with the value 2131429036.
   */
  public static final int text1;
  public static final int text2;
  public static final int text3;
  public static final int text4;
  public static final int text5;
  public static final int text6;
  public static final int text_loading_layout;
  public static final int textSpacerNoButtons = 2131427517;
  public static final int textView1 = 2131429334;
  public static final int textView_bottom_line = 2131429338;
  public static final int textView_content = 2131428980;
  public static final int textView_left_line = 2131429335;
  public static final int textView_right_line = 2131429337;
  public static final int textView_subtitle = 2131429133;
  public static final int textView_title = 2131428981;
  public static final int textView_top_line = 2131429336;
  public static final int text_nicheng = 2131429051;
  public static final int textview_sontitle = 2131427642;
  public static final int third_part_close;
  public static final int third_part_login;
  public static final int time = 2131429033;
  public static final int tips_ico = 2131429231;
  public static final int tips_sercure = 2131429209;
  public static final int tips_text = 2131429232;
  public static final int title = 2131427507;
  public static final int title_template = 2131427512;
  public static final int top = 2131427407;
  public static final int topPanel = 2131427511;
  public static final int top_icon;
  public static final int top_view = 2131429256;
  public static final int tosat_icon = 2131429310;
  public static final int tosat_msg = 2131429311;
  public static final int tv1 = 2131429260;
  public static final int tv2 = 2131429287;
  public static final int tv_authtitle = 2131429179;
  public static final int tv_name = 2131427698;
  public static final int tv_notreceivemail = 2131429215;
  public static final int tv_phone = 2131428208;
  public static final int tv_secureemail = 2131429211;
  public static final int tv_setmail = 2131429181;
  public static final int twitter_login;
  public static final int unknown = 2131427485;
  public static final int up = 2131427367;
  public static final int update_userinfo_btn;
  public static final int useLogo = 2131427389;
  public static final int vc_image;
  public static final int verfication_dialog_sure_btn;
  public static final int verificationCode_dialog_edit;
  public static final int verificationCode_dialog_imageview;
  public static final int view1 = 2131429188;
  public static final int view_tag = 2131427369;
  /**
   * webView and webview differ only in the case of one letter. They are two distinct fields, set
   * to 2131427657 and 2131427370, and both are assigned in the static block.
   */
  public static final int webView;
  public static final int webview;
  public static final int wide = 2131427475;
  public static final int wiget_loading = 2131429182;
  public static final int withText = 2131427455;
  public static final int wrap_content = 2131427395;
  public static final int wx_login;
  public static final int year_view;

  /**
   * Runs once, when the class is first initialized. That happens on the first read of any blank
   * final, such as back, but not on a read of a constant field like action0. The block gives every
   * blank final declared above its one value, and no code outside this class can see those fields
   * before the block has finished.
   */
  static
  {
    // The assignments follow the same alphabetical order as the declarations, so a field's value
    // is found at the matching place in this list. The order has no effect on the result, because
    // no assignment reads another field.
    MessageLoginActivity_listView = 2131427945;
    account_edittext = 2131428883;
    address_area_layout = 2131429057;
    area_textview = 2131429058;
    back = 2131427654;
    back_iv = 2131427655;
    birthday_layout = 2131429055;
    birthday_textview = 2131429056;
    btn_back = 2131427726;
    btn_back_ModifyNicknameActivity = 2131429003;
    button_item_showaccount = 2131428615;
    button_loading_layout = 2131428898;
    button_middle_line = 2131428983;
    cancle_tv = 2131429121;
    city_view = 2131427912;
    click_service_agreement = 2131428913;
    // content gets 2131427730 here. Any code that reads it, even in the same build, picks up a
    // change to this number at run time without being rebuilt, unlike readers of the constant
    // fields.
    content = 2131427730;
    continent_textView = 2131427943;
    continent_third_part_login = 2131428928;
    countdown_text = 2131428976;
    country_code_textView = 2131427948;
    country_imageView = 2131427946;
    country_name_textView = 2131427947;
    day_view = 2131427971;
    dialog_content_tx = 2131429079;
    dialog_no_tx = 2131429080;
    dialog_title_tx = 2131429078;
    dialog_yes_tx = 2131429081;
    edittext = 2131428962;
    email_item_text = 2131428953;
    error = 2131429085;
    errorTxt1 = 2131429087;
    errorTxt2 = 2131429088;
    // Among the login buttons, facebook_login gets 2131428934 and twitter_login 2131428935, as
    // this list lines up with the block of values noted at the declaration.
    facebook_login = 2131428934;
    find_password_message_number_tv = 2131428978;
    find_password_send_soon_btn = 2131428979;
    forget_password_textView = 2131428902;
    forward = 2131427653;
    frame_content = 2131429082;
    full_episode_play_errer_retry = 2131429091;
    full_net_error = 2131429089;
    gender_layout = 2131429053;
    gender_men_imageview = 2131428313;
    gender_men_layout = 2131428311;
    gender_textview = 2131429054;
    gender_women_imageview = 2131428310;
    gender_women_layout = 2131428308;
    get_authcode_text_again = 2131428977;
    getnder_selected_btn = 2131427913;
    getvfCode_edittext = 2131428894;
    getvfCode_imageview = 2131428893;
    getvfCode_line_tv = 2131428892;
    google_login = 2131428936;
    guide_close = 2131428924;
    guide_third_login_tv = 2131428926;
    head_iamgeview = 2131429049;
    imageView_Back = 2131428917;
    imageView_MessageLoginActivity_Back = 2131428954;
    imageView_MessageLoginActivity_Close = 2131428955;
    imageView_choosecountryActivity_Close = 2131427944;
    imageView_loginActivity_Back = 2131427651;
    imageView_loginActivity_Close = 2131428879;
    imageView_loginShareActivity_Back = 2131427638;
    imageView_pulldown = 2131427646;
    imageView_registerActivity_Back = 2131428906;
    imageView_registerActivity_Close = 2131428907;
    includ_getvfCode = 2131428891;
    includ_new_user_guide = 2131428905;
    letv_webview_title = 2131427656;
    linearlayout_moreaccount = 2131427645;
    listView_show_account = 2131427644;
    loadingText = 2131428618;
    loading_layout = 2131429084;
    loading_progress = 2131427658;
    login_button = 2131428897;
    login_number_imageview = 2131428882;
    login_number_line_tv = 2131428881;
    login_padding_tv = 2131428904;
    logout_layout = 2131429062;
    logout_layout_bottomline = 2131429063;
    logout_layout_line = 2131429061;
    message_login_authcode_title_text = 2131428960;
    message_phone_code_imageview = 2131428958;
    message_register_iv = 2131428915;
    message_register_phone_code_relativelayout = 2131428957;
    message_register_phone_number_et = 2131428956;
    message_register_tv = 2131428916;
    messagelogin_dialog_cancle_tx = 2131428984;
    messagelogin_dialog_ensure_tx = 2131428985;
    modify_password_layout = 2131429005;
    modify_password_layout_bottomline = 2131429060;
    modify_password_layout_line = 2131429059;
    modifytitle = 2131429407;
    month_view = 2131427970;
    moreaccount_textView = 2131427647;
    net_error_flag = 2131429086;
    nick_name = 2131429052;
    nick_name_edittext = 2131429006;
    nickname_layout = 2131429050;
    notevflogin_textView = 2131428896;
    otheraccount_textView = 2131427648;
    overseas_third_part_login = 2131428933;
    password_edittext = 2131428890;
    password_iamgeview = 2131428921;
    password_imageview = 2131428888;
    password_line_tv = 2131428887;
    password_nextstep_btn = 2131428923;
    personal_info_activity = 2131429046;
    personal_padding_tv = 2131429065;
    phone_code_imageview = 2131428885;
    phone_code_relativelayout = 2131428884;
    phone_number_edittext = 2131428911;
    phone_number_iamgeview = 2131428910;
    phone_number_line_tv = 2131428909;
    plaintext_iamgeview = 2131428922;
    plaintext_imageview = 2131428889;
    province_view = 2131427911;
    public_load_layout = 2131429083;
    qq_login = 2131428930;
    refresh = 2131427652;
    regist_btn = 2131428914;
    register_now_textView = 2131428900;
    save_nickname = 2131429004;
    select_from_camera_tv = 2131429120;
    select_from_image_tv = 2131429119;
    send_message_phone_text = 2131428961;
    service_phone_layout = 2131427649;
    service_phonenumber = 2131427650;
    short_register_btn = 2131428959;
    shortcut_nickname_cancle_tx = 2131429134;
    shortcut_nickname_ensure_tx = 2131429135;
    shortcut_nickname_onlyensure_tx = 2131429136;
    sina_login = 2131428932;
    skip_tv = 2131429047;
    super_login = 2131428929;
    t1 = 2131428970;
    t2 = 2131428971;
    t3 = 2131428972;
    t4 = 2131428973;
    t5 = 2131428974;
    t6 = 2131428975;
    text1 = 2131428964;
    text2 = 2131428965;
    text3 = 2131428966;
    text4 = 2131428967;
    text5 = 2131428968;
    text6 = 2131428969;
    text_loading_layout = 2131428616;
    third_part_close = 2131428927;
    third_part_login = 2131428903;
    top_icon = 2131428878;
    twitter_login = 2131428935;
    update_userinfo_btn = 2131429064;
    vc_image = 2131428895;
    verfication_dialog_sure_btn = 2131429341;
    verificationCode_dialog_edit = 2131429339;
    verificationCode_dialog_imageview = 2131429340;
    // webView gets 2131427657 and the next line gives webview 2131427370. Keeping both lines is
    // required: removing either leaves a blank final unassigned, and the class will not compile.
    webView = 2131427657;
    webview = 2131427370;
    wx_login = 2131428931;
    // year_view, month_view and day_view hold 2131427969, 2131427970 and 2131427971. Their values
    // rise from year to month to day, while this alphabetical list puts day_view first and
    // year_view last.
    year_view = 2131427969;
  }
}
