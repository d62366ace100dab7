/*
 * Maps each screen name to a fixed report code string returned by getCode: letters for the first
 * three entries, dotted section numbers for most others, and "NONE" for NONE. Every code in the
 * list is distinct, so a code identifies exactly one constant.
 */
package com.letv.bbs.report;

public enum PageCode {
    /**
     * These three are the only entries with letter codes.
     */
    WelcomeActivity("A"),
    GuideActivity("B"),
    LoginActivity("C"),


    HomePageActivity("1.0"),
    SearchActivity("1.1"),
    NotificationActivity("1.2"),

    //群组
    AllGroupActivity("2.0"),
    GroupSecondActivity("2.1"),
    GroupInfoActivity("2.7"),
    GroupBarDetailActivity("2.2"),

    //乐拍
    MultiImageSelectorActivity("3.0"),
    PreviewActivity("3.1"),
    SendActivity("3.2"),

    //视频直播
    LiveActivity("4.0"),
    LiveOverActivity("4.1"),

    LivePreviewActivity("4.2"),
    PlayVideoActivity("4.3"),
    LiveForecastActivity("4.4"),

    //视频点播
    ShowWebActivity("6.0"),
    DetailsPagesPreviewActivity("6.1"),
    ReplayActivity("6.2"),
    VideoDetailsActivity("6.4"),
    SlidePictureDetalisActivity("6.5"),
    SlideShowPostActivity("6.7"),

    /**
     * Declaration order does not follow code order: HomeTopFragment gets 1.3 though it is declared
     * after the 6.x screens, so ordinal() never stands in for the code.
     */
    HomeTopFragment("1.3"),
    HomeHotFragment("1.4"),

    //Groupfrg
    GroupFragment("2.5"),
    GroupLatestRecycleDetailFragment("2.3"),
    GroupHotRecycleDetialFragment("2.4"),

    //乐拍

    MultiImageSelectorFragment("3.3"),

    AusleseFragment("7.0"),
    //视频点播fragment
    VideoFragment("6.3"),

    SlideShowPictureFragment("7.2"),
    //视频直播fragment
    LiveFragment("7.1"),
    ChatFragment("8.0"),
    WebViewFragment("8.1"),
    //同城
    SameCityFragment("11.3"),
    //乐帕
    CityListActivity("9.1"),
    FindLePaActivity("9.2"),
    OfficialAccountsDetailActivity("9.3"),
    LeparShopDetailActivity("9.4"),
    MyCollectionActivity("9.5"),
    OfficialAccountsPictureListFragment("11.4"),
    LeparShopInfoFragment("11.5"),
    TopicCreateActivity("9.6"),
    /**
     * StatusCreateActivity sits among the 9.x entries but takes 12.8; each code is set per entry,
     * not by position.
     */
    StatusCreateActivity("12.8"),
    SearchTopicsActivity("9.7"),
    LeparCommentActivity("9.8"),
    FollowDynamicFragment("11.6"),
    LeparDynamicFragment("11.7"),
    LeparCommentsFragment("11.8"),
    FollowSubscriptionNumberFragment("11.9"),
    FollowMusicPeopleFragment("12.1"),
    TopicRecommendationActivity("9.9"),
    //设置
    SetUpActivity("5.0"),
    PersionalEssentionalInformationActivity("10.2"),
    AllAttentionAcitivity("10.3"),
    MyFanActivity("10.4"),
    HisActivity("10.5"),
    HisConcernFragment("12.2"),
    HisFansFragment("12.3"),
    ChatActivity("10.6"),
    PersonalActivity("10.7"),
    SelectFriendActivity("10.8"),
    //分享
    ShareActivity("10.9"),
    TopicHomeActivity("11.1"),
    TopicPostDetailActivity("11.2"),
    MeFragment("12.4"),
    PersonalDynamicFragment("12.5"),
    PersonalImageFragment("12.6"),
    TopicFragment("12.7"),
    LepaAddressActivity("12.9"),
    MyActivity("13.3"),
    MyFanFragment("13.2"),
    MyConcernFragment("13.1"),
    NONE("NONE"),;

    /**
     * Codes are strings, so sorting them as text puts "10.2" before "2.0"; compare the parts
     * numerically if order matters.
     */
    private String code;

    PageCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
