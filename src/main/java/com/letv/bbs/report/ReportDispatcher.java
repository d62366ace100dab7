/*
 * Single fan-out point for analytics: every instance method forwards an event, with its arguments
 * if any, to two sinks, BigDataReportUtil first and UmengReportUtil second. Go by each body, not
 * the method name, to see which upload it triggers. Most methods call the same-named upload on
 * both sinks, but some call differently named ones on each side. The instance and both sinks are
 * created once, from the first context passed in.
 */
package com.letv.bbs.report;

import android.content.Context;

public class ReportDispatcher {
    /**
     * Called first in every method, so an exception from it skips the secondary sink.
     */
    private BigDataReportUtil primarySink;
    private UmengReportUtil secondarySink;
    private static ReportDispatcher instance;
    private Context context;

    private ReportDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Synchronized lazy creation: the first caller's context builds both sinks, and later contexts
     * are ignored.
     */
    public synchronized static ReportDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDispatcher(context);
            instance.primarySink = BigDataReportUtil.getInstance(context);
            instance.secondarySink = UmengReportUtil.getInstance(context);
        }
        return instance;
    }

    /**
     * Sends uploadAppExit to both sinks.
     */
    public void reset() {
        primarySink.uploadAppExit();
        secondarySink.uploadAppExit();
    }

    /**
     * bnpid goes to uploadPageStart on both sinks.
     */
    public void setAccount(String bnpid) {
        primarySink.uploadPageStart(bnpid);
        secondarySink.uploadPageStart(bnpid);
    }

    /**
     * bnpid goes to uploadPageEnd on both sinks.
     */
    public void setToken(String bnpid) {
        primarySink.uploadPageEnd(bnpid);
        secondarySink.uploadPageEnd(bnpid);
    }

    /**
     * bnpid goes to uploadCrash on both sinks.
     */
    public void setSession(String bnpid) {
        primarySink.uploadCrash(bnpid);
        secondarySink.uploadCrash(bnpid);
    }

    /**
     * All four values pass, in order, to uploadPush on both sinks.
     */
    public void setAuthInfo(String zid, String serialkey, String manager, String phone) {
        primarySink.uploadPush(zid, serialkey, manager, phone);
        secondarySink.uploadPush(zid, serialkey, manager, phone);
    }

    /**
     * All three values pass to uploadPushClick on both sinks.
     */
    public void setDeviceInfo(String sourceAppName, String operation, String ver) {
        primarySink.uploadPushClick(sourceAppName, operation, ver);
        secondarySink.uploadPushClick(sourceAppName, operation, ver);
    }

    /**
     * Primary gets uploadGuidePageSkipClick and secondary uploadSkipClick, both with level.
     */
    public void setLevel(int level) {
        primarySink.uploadGuidePageSkipClick(level);
        secondarySink.uploadSkipClick(level);
    }

    /**
     * module goes to uploadBottomTabClick on both sinks.
     */
    public void setMode(int module) {
        primarySink.uploadBottomTabClick(module);
        secondarySink.uploadBottomTabClick(module);
    }

    /**
     * Sends uploadHomePageGroupEntranceClick to both sinks.
     */
    public void clearAll() {
        primarySink.uploadHomePageGroupEntranceClick();
        secondarySink.uploadHomePageGroupEntranceClick();
    }

    /**
     * sku and search go to uploadHomePageFocusPictureClick on both sinks.
     */
    public void setKeyValue(String sku, String search) {
        primarySink.uploadHomePageFocusPictureClick(sku, search);
        secondarySink.uploadHomePageFocusPictureClick(sku, search);
    }

    /**
     * search goes to uploadHomePageGroupMenuClick on both sinks.
     */
    public void setLabel(String search) {
        primarySink.uploadHomePageGroupMenuClick(search);
        secondarySink.uploadHomePageGroupMenuClick(search);
    }

    /**
     * Primary uses uploadHomePageSearchResult and secondary uploadSearchResult, with the same
     * arguments.
     */
    public void addKeyValue(String bnpid, String page) {
        primarySink.uploadHomePageSearchResult(bnpid, page);
        secondarySink.uploadSearchResult(bnpid, page);
    }

    /**
     * Primary uses uploadHomePageSearchResultClick and secondary uploadSearchResultClick.
     */
    public void addTriple(String name, String search, String ver) {
        primarySink.uploadHomePageSearchResultClick(name, search, ver);
        secondarySink.uploadSearchResultClick(name, search, ver);
    }

    /**
     * Primary uses uploadHomePageSearchBackClick and secondary uploadSearchBackClick.
     */
    public void setScene(String search) {
        primarySink.uploadHomePageSearchBackClick(search);
        secondarySink.uploadSearchBackClick(search);
    }

    /**
     * Primary uses uploadHomePageSearchRecommendClick and secondary uploadSearchRecommendClick.
     */
    public void setSource(String bnpid) {
        primarySink.uploadHomePageSearchRecommendClick(bnpid);
        secondarySink.uploadSearchRecommendClick(bnpid);
    }

    /**
     * Primary uses uploadHomePageSearchClick and secondary uploadSearchClick.
     */
    public void setChannel(String search) {
        primarySink.uploadHomePageSearchClick(search);
        secondarySink.uploadSearchClick(search);
    }

    /**
     * Primary uses uploadHomePageNotificationClick and secondary uploadNotificationClick, with no
     * arguments.
     */
    public void flush() {
        primarySink.uploadHomePageNotificationClick();
        secondarySink.uploadNotificationClick();
    }

    /**
     * sourceAppName goes to uploadHomePageOperateClick on both sinks.
     */
    public void setExtra(String sourceAppName) {
        primarySink.uploadHomePageOperateClick(sourceAppName);
        secondarySink.uploadHomePageOperateClick(sourceAppName);
    }

    /**
     * Sends uploadHomePageRefresh to both sinks.
     */
    public void stop() {
        primarySink.uploadHomePageRefresh();
        secondarySink.uploadHomePageRefresh();
    }

    /**
     * position goes to uploadHomeTopPageActiveCenterItemClick on both sinks.
     */
    public void setPriority(int position) {
        primarySink.uploadHomeTopPageActiveCenterItemClick(position);
        secondarySink.uploadHomeTopPageActiveCenterItemClick(position);
    }

    /**
     * position goes to uploadHomeTopPageLiveItemClick on both sinks.
     */
    public void setLimit(int position) {
        primarySink.uploadHomeTopPageLiveItemClick(position);
        secondarySink.uploadHomeTopPageLiveItemClick(position);
    }



    /**
     * position goes to uploadHomeTopPageGroupItemClick on both sinks.
     */
    public void setRetry(int position) {
        primarySink.uploadHomeTopPageGroupItemClick(position);
        secondarySink.uploadHomeTopPageGroupItemClick(position);
    }

    /**
     * Sends uploadHomeTopPageMoreTopicClick to both sinks.
     */
    public void pause() {
        primarySink.uploadHomeTopPageMoreTopicClick();
        secondarySink.uploadHomeTopPageMoreTopicClick();
    }

    /**
     * Sends uploadHomeTopPageChangeLotClick to both sinks.
     */
    public void resume() {
        primarySink.uploadHomeTopPageChangeLotClick();
        secondarySink.uploadHomeTopPageChangeLotClick();
    }

    /**
     * sourceAppName goes to uploadGroupPageOperateClick on both sinks.
     */
    public void setTitle(String sourceAppName) {
        primarySink.uploadGroupPageOperateClick(sourceAppName);
        secondarySink.uploadGroupPageOperateClick(sourceAppName);
    }

    /**
     * sku and search go to uploadGroupCatePageFocusPictureClick on both sinks.
     */
    public void putParam(String sku, String search) {
        primarySink.uploadGroupCatePageFocusPictureClick(sku, search);
        secondarySink.uploadGroupCatePageFocusPictureClick(sku, search);
    }

    /**
     * sourceAppName goes to uploadGroupCatePageOperateClick on both sinks.
     */
    public void setUrl(String sourceAppName) {
        primarySink.uploadGroupCatePageOperateClick(sourceAppName);
        secondarySink.uploadGroupCatePageOperateClick(sourceAppName);
    }

    /**
     * name and ver go to uploadGroupWriteTopicClick on both sinks.
     */
    public void putMeta(String name, String ver) {
        primarySink.uploadGroupWriteTopicClick(name, ver);
        secondarySink.uploadGroupWriteTopicClick(name, ver);
    }

    /**
     * bnpid and page go to uploadGroupSendTopic on both sinks.
     */
    public void putHeader(String bnpid, String page) {
        primarySink.uploadGroupSendTopic(bnpid, page);
        secondarySink.uploadGroupSendTopic(bnpid, page);
    }

    /**
     * position goes to uploadGroupSubCateTopicTypeClick on both sinks.
     */
    public void setTimeout(int position) {
        primarySink.uploadGroupSubCateTopicTypeClick(position);
        secondarySink.uploadGroupSubCateTopicTypeClick(position);
    }

    /**
     * The sinks get different events: primary uploadLeLiaoPageIconClick, secondary
     * uploadGroupSendTopicEntryClick.
     */
    public void enable() {
        primarySink.uploadLeLiaoPageIconClick();
        secondarySink.uploadGroupSendTopicEntryClick();
    }

    /**
     * Sends uploadLePaiSendPictureClick to both sinks.
     */
    public void disable() {
        primarySink.uploadLePaiSendPictureClick();
        secondarySink.uploadLePaiSendPictureClick();
    }

    /**
     * Sends uploadMyPageShow to both sinks.
     */
    public void start() {
        primarySink.uploadMyPageShow();
        secondarySink.uploadMyPageShow();
    }

    /**
     * Sends uploadClearCacheClick to both sinks.
     */
    public void commit() {
        primarySink.uploadClearCacheClick();
        secondarySink.uploadClearCacheClick();
    }

    /**
     * Sends uploadHelpAndFeedbackClick to both sinks.
     */
    public void discard() {
        primarySink.uploadHelpAndFeedbackClick();
        secondarySink.uploadHelpAndFeedbackClick();
    }

    /**
     * Sends uploadLogoutClick to both sinks.
     */
    public void rollback() {
        primarySink.uploadLogoutClick();
        secondarySink.uploadLogoutClick();
    }

    /**
     * The flag goes to uploadPushSwitch on both sinks.
     */
    public void setEnabled(boolean enable) {
        primarySink.uploadPushSwitch(enable);
        secondarySink.uploadPushSwitch(enable);
    }

    /**
     * The method names differ by one letter: primary uploadRecommenfUpgradeShow, secondary
     * uploadRecommendUpgradeShow.
     */
    public void setCategory(String sourceAppName) {
        primarySink.uploadRecommenfUpgradeShow(sourceAppName);
        secondarySink.uploadRecommendUpgradeShow(sourceAppName);
    }

    /**
     * Primary uses uploadRecommenfUpgradeOkClick and secondary uploadRecommendUpgradeOkClick.
     */
    public void setAction(String search) {
        primarySink.uploadRecommenfUpgradeOkClick(search);
        secondarySink.uploadRecommendUpgradeOkClick(search);
    }

    /**
     * Primary uses uploadRecommenfUpgradeCancelClick and secondary
     * uploadRecommendUpgradeCancelClick.
     */
    public void setTarget(String search) {
        primarySink.uploadRecommenfUpgradeCancelClick(search);
        secondarySink.uploadRecommendUpgradeCancelClick(search);
    }

    /**
     * search goes to uploadVersionCheckClick on both sinks.
     */
    public void setReferrer(String search) {
        primarySink.uploadVersionCheckClick(search);
        secondarySink.uploadVersionCheckClick(search);
    }

    /**
     * All three values go to uploadUpgrade on both sinks.
     */
    public void putEvent(String name, String search, String ver) {
        primarySink.uploadUpgrade(name, search, ver);
        secondarySink.uploadUpgrade(name, search, ver);
    }

    /**
     * Primary uses uploadHomePageSuspendedBallClick and secondary uploadSuspendedBallClick.
     */
    public void markStart() {
        primarySink.uploadHomePageSuspendedBallClick();
        secondarySink.uploadSuspendedBallClick();
    }

    /**
     * Sends uploadLepaiPageSubmitSubPicClick to both sinks.
     */
    public void markEnd() {
        primarySink.uploadLepaiPageSubmitSubPicClick();
        secondarySink.uploadLepaiPageSubmitSubPicClick();
    }

    /**
     * Sends uploadLepaiPageSubmitSubLiveClick to both sinks.
     */
    public void markStep() {
        primarySink.uploadLepaiPageSubmitSubLiveClick();
        secondarySink.uploadLepaiPageSubmitSubLiveClick();
    }

    /**
     * Primary uses uploadFindPageShowPicSend and secondary uploadShowPicSend.
     */
    public void setStep(String sourceAppName) {
        primarySink.uploadFindPageShowPicSend(sourceAppName);
        secondarySink.uploadShowPicSend(sourceAppName);
    }

    /**
     * Primary uses uploadFindPagePicAttitudeClick and secondary uploadPicAttitudeClick.
     */
    public void markDone() {
        primarySink.uploadFindPagePicAttitudeClick();
        secondarySink.uploadPicAttitudeClick();
    }

    /**
     * Sends uploadVideoDetailsPageAdvClick to both sinks.
     */
    public void markFail() {
        primarySink.uploadVideoDetailsPageAdvClick();
        secondarySink.uploadVideoDetailsPageAdvClick();
    }

    /**
     * Primary uses uploadFindPageVideoAttitudeClick and secondary uploadVideoAttitudeClick.
     */
    public void markSkip() {
        primarySink.uploadFindPageVideoAttitudeClick();
        secondarySink.uploadVideoAttitudeClick();
    }

    /**
     * Sends uploadCommentViewClick to both sinks.
     */
    public void markRetry() {
        primarySink.uploadCommentViewClick();
        secondarySink.uploadCommentViewClick();
    }

    /**
     * Sends uploadPraiseViewClick to both sinks.
     */
    public void markCancel() {
        primarySink.uploadPraiseViewClick();
        secondarySink.uploadPraiseViewClick();
    }

    /**
     * search goes to uploadHotRecommendCategoryClick on both sinks.
     */
    public void setStage(String search) {
        primarySink.uploadHotRecommendCategoryClick(search);
        secondarySink.uploadHotRecommendCategoryClick(search);
    }

    /**
     * sourceAppName goes to uploadVideoCategoryClick on both sinks.
     */
    public void setGroup(String sourceAppName) {
        primarySink.uploadVideoCategoryClick(sourceAppName);
        secondarySink.uploadVideoCategoryClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadRecommendationClick on both sinks.
     */
    public void setSubgroup(String sourceAppName) {
        primarySink.uploadRecommendationClick(sourceAppName);
        secondarySink.uploadRecommendationClick(sourceAppName);
    }

    /**
     * name and ver go to uploadTopicRecommendationUnselect on both sinks.
     */
    public void putMetaPair(String name, String ver) {
        primarySink.uploadTopicRecommendationUnselect(name, ver);
        secondarySink.uploadTopicRecommendationUnselect(name, ver);
    }

    /**
     * sourceAppName goes to uploadSubscriptionNumberUnselect on both sinks.
     */
    public void setBrand(String sourceAppName) {
        primarySink.uploadSubscriptionNumberUnselect(sourceAppName);
        secondarySink.uploadSubscriptionNumberUnselect(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadMusicRecommendationUnselect on both sinks.
     */
    public void setModel(String sourceAppName) {
        primarySink.uploadMusicRecommendationUnselect(sourceAppName);
        secondarySink.uploadMusicRecommendationUnselect(sourceAppName);
    }

    /**
     * search goes to uploadHotTopicClick on both sinks.
     */
    public void setVersion(String search) {
        primarySink.uploadHotTopicClick(search);
        secondarySink.uploadHotTopicClick(search);
    }

    /**
     * sourceAppName goes to uploadTopicListSubscribeClick on both sinks.
     */
    public void setBuild(String sourceAppName) {
        primarySink.uploadTopicListSubscribeClick(sourceAppName);
        secondarySink.uploadTopicListSubscribeClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicListUnsubscribeClick on both sinks.
     */
    public void setOs(String sourceAppName) {
        primarySink.uploadTopicListUnsubscribeClick(sourceAppName);
        secondarySink.uploadTopicListUnsubscribeClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicHomeActivitySubscribeClick on both sinks.
     */
    public void setCarrier(String sourceAppName) {
        primarySink.uploadTopicHomeActivitySubscribeClick(sourceAppName);
        secondarySink.uploadTopicHomeActivitySubscribeClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicHomeActivityUnsubscribeClick on both sinks.
     */
    public void setNetwork(String sourceAppName) {
        primarySink.uploadTopicHomeActivityUnsubscribeClick(sourceAppName);
        secondarySink.uploadTopicHomeActivityUnsubscribeClick(sourceAppName);
    }

    /**
     * Sends uploadSubscriptionNumberAttentionClick to both sinks.
     */
    public void refresh() {
        primarySink.uploadSubscriptionNumberAttentionClick();
        secondarySink.uploadSubscriptionNumberAttentionClick();
    }

    /**
     * Sends uploadSubscriptionNumberUnAttentionClick to both sinks.
     */
    public void sync() {
        primarySink.uploadSubscriptionNumberUnAttentionClick();
        secondarySink.uploadSubscriptionNumberUnAttentionClick();
    }

    /**
     * Primary uses uploadOfficialAccountsAttentionClick and secondary
     * uploadOfficialAccountsDetailAttentionClick.
     */
    public void upload() {
        primarySink.uploadOfficialAccountsAttentionClick();
        secondarySink.uploadOfficialAccountsDetailAttentionClick();
    }

    /**
     * Primary uses uploadOfficialAccountsUnAttentionClick and secondary
     * uploadOfficialAccountsDetailUnAttentionClick.
     */
    public void download() {
        primarySink.uploadOfficialAccountsUnAttentionClick();
        secondarySink.uploadOfficialAccountsDetailUnAttentionClick();
    }

    /**
     * sourceAppName goes to uploadTopicListCategoryClick on both sinks.
     */
    public void setLocale(String sourceAppName) {
        primarySink.uploadTopicListCategoryClick(sourceAppName);
        secondarySink.uploadTopicListCategoryClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadOfficialListCategoryClick on both sinks.
     */
    public void setTimezone(String sourceAppName) {
        primarySink.uploadOfficialListCategoryClick(sourceAppName);
        secondarySink.uploadOfficialListCategoryClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicHomeActivityCreateTopicClick on both sinks.
     */
    public void setScreen(String sourceAppName) {
        primarySink.uploadTopicHomeActivityCreateTopicClick(sourceAppName);
        secondarySink.uploadTopicHomeActivityCreateTopicClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicHomeActivityAssociateTagClick on both sinks.
     */
    public void setDensity(String sourceAppName) {
        primarySink.uploadTopicHomeActivityAssociateTagClick(sourceAppName);
        secondarySink.uploadTopicHomeActivityAssociateTagClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicHomeActivityShareClick on both sinks.
     */
    public void setOrientation(String sourceAppName) {
        primarySink.uploadTopicHomeActivityShareClick(sourceAppName);
        secondarySink.uploadTopicHomeActivityShareClick(sourceAppName);
    }

    /**
     * Sends uploadTopicPostTitleCountClick to both sinks.
     */
    public void load() {
        primarySink.uploadTopicPostTitleCountClick();
        secondarySink.uploadTopicPostTitleCountClick();
    }

    /**
     * Sends uploadTopicPostTitleTagClick to both sinks.
     */
    public void unload() {
        primarySink.uploadTopicPostTitleTagClick();
        secondarySink.uploadTopicPostTitleTagClick();
    }

    /**
     * Sends uploadTopicPostTitleMoreClick to both sinks.
     */
    public void reload() {
        primarySink.uploadTopicPostTitleMoreClick();
        secondarySink.uploadTopicPostTitleMoreClick();
    }

    /**
     * Sends uploadTopicPostUserInfoClick to both sinks.
     */
    public void save() {
        primarySink.uploadTopicPostUserInfoClick();
        secondarySink.uploadTopicPostUserInfoClick();
    }

    /**
     * sourceAppName goes to uploadTopicPostAttentionClick on both sinks.
     */
    public void setAppName(String sourceAppName) {
        primarySink.uploadTopicPostAttentionClick(sourceAppName);
        secondarySink.uploadTopicPostAttentionClick(sourceAppName);
    }

    /**
     * name and search go to uploadTopicPostTagClick on both sinks.
     */
    public void putTag(String name, String search) {
        primarySink.uploadTopicPostTagClick(name, search);
        secondarySink.uploadTopicPostTagClick(name, search);
    }

    /**
     * sourceAppName goes to uploadTopicPostCommentCreateClick on both sinks.
     */
    public void setPlatform(String sourceAppName) {
        primarySink.uploadTopicPostCommentCreateClick(sourceAppName);
        secondarySink.uploadTopicPostCommentCreateClick(sourceAppName);
    }

    /**
     * Sends uploadTopicPostJudgeCreateClick to both sinks.
     */
    public void dispatch() {
        primarySink.uploadTopicPostJudgeCreateClick();
        secondarySink.uploadTopicPostJudgeCreateClick();
    }

    /**
     * sourceAppName goes to uploadTopicPostFavoriteClick on both sinks.
     */
    public void setSdk(String sourceAppName) {
        primarySink.uploadTopicPostFavoriteClick(sourceAppName);
        secondarySink.uploadTopicPostFavoriteClick(sourceAppName);
    }

    /**
     * sourceAppName goes to uploadTopicPostUnFavoriteClick on both sinks.
     */
    public void setLib(String sourceAppName) {
        primarySink.uploadTopicPostUnFavoriteClick(sourceAppName);
        secondarySink.uploadTopicPostUnFavoriteClick(sourceAppName);
    }

    /**
     * search goes to uploadTopicPostDelClick on both sinks.
     */
    public void setUnit(String search) {
        primarySink.uploadTopicPostDelClick(search);
        secondarySink.uploadTopicPostDelClick(search);
    }

    /**
     * sourceAppName goes to the same share-click upload named in the body, on both sinks.
     */
    public void setMetric(String sourceAppName) {
        primarySink.uploadTopicPostShareToWXChatsClick(sourceAppName);
        secondarySink.uploadTopicPostShareToWXChatsClick(sourceAppName);
    }

    /**
     * sourceAppName goes to the same share-click upload named in the body, on both sinks.
     */
    public void setDimension(String sourceAppName) {
        primarySink.uploadTopicPostShareToWXMomentsClick(sourceAppName);
        secondarySink.uploadTopicPostShareToWXMomentsClick(sourceAppName);
    }

    /**
     * sourceAppName goes to the same share-click upload named in the body, on both sinks.
     */
    public void setValue(String sourceAppName) {
        primarySink.uploadTopicPostShareToWeiBoClick(sourceAppName);
        secondarySink.uploadTopicPostShareToWeiBoClick(sourceAppName);
    }

    /**
     * sourceAppName goes to the same share-click upload named in the body, on both sinks.
     */
    public void setTag(String sourceAppName) {
        primarySink.uploadTopicPostShareToQQContactsClick(sourceAppName);
        secondarySink.uploadTopicPostShareToQQContactsClick(sourceAppName);
    }

    /**
     * sourceAppName goes to the same share-click upload named in the body, on both sinks.
     */
    public void setNote(String sourceAppName) {
        primarySink.uploadTopicPostShareToQzoneClick(sourceAppName);
        secondarySink.uploadTopicPostShareToQzoneClick(sourceAppName);
    }

    /**
     * name and search go to uploadCityChangeClick on both sinks.
     */
    public void putAttribute(String name, String search) {
        primarySink.uploadCityChangeClick(name, search);
        secondarySink.uploadCityChangeClick(name, search);
    }

    /**
     * Sends uploadLocationDialogCityChangeClick to both sinks.
     */
    public void queue() {
        primarySink.uploadLocationDialogCityChangeClick();
        secondarySink.uploadLocationDialogCityChangeClick();
    }

    /**
     * Sends uploadLocationDialogHandChangeCityClick to both sinks.
     */
    public void drain() {
        primarySink.uploadLocationDialogHandChangeCityClick();
        secondarySink.uploadLocationDialogHandChangeCityClick();
    }

    /**
     * name and search go to uploadSameCityJoinCityClick on both sinks.
     */
    public void putContext(String name, String search) {
        primarySink.uploadSameCityJoinCityClick(name, search);
        secondarySink.uploadSameCityJoinCityClick(name, search);
    }

    /**
     * Sends uploadSameCityCreateDocumentClick to both sinks.
     */
    public void close() {
        primarySink.uploadSameCityCreateDocumentClick();
        secondarySink.uploadSameCityCreateDocumentClick();
    }

    /**
     * Sends uploadSameCityGotoLeParClick to both sinks.
     */
    public void open() {
        primarySink.uploadSameCityGotoLeParClick();
        secondarySink.uploadSameCityGotoLeParClick();
    }

    /**
     * search goes to uploadFindLePaDistanceSortClick on both sinks.
     */
    public void setFormat(String search) {
        primarySink.uploadFindLePaDistanceSortClick(search);
        secondarySink.uploadFindLePaDistanceSortClick(search);
    }

    /**
     * The sinks get different events, each with search: primary uploadRestartClick, secondary
     * uploadFindLePaSearchByServicesClick.
     */
    public void setEncoding(String search) {
        primarySink.uploadRestartClick(search);
        secondarySink.uploadFindLePaSearchByServicesClick(search);
    }

    /**
     * The sinks get different events, each with search: primary uploadLeparShopAttentionClick,
     * secondary uploadRestartClick.
     */
    public void setCompression(String search) {
        primarySink.uploadLeparShopAttentionClick(search);
        secondarySink.uploadRestartClick(search);
    }

    /**
     * search goes to uploadLeparShopShareClick on both sinks.
     */
    public void setRestart(String search) {
        primarySink.uploadLeparShopShareClick(search);
        secondarySink.uploadLeparShopShareClick(search);
    }

    /**
     * Sends uploadLeparShopEstimateClick to both sinks.
     */
    public void seal() {
        primarySink.uploadLeparShopEstimateClick();
        secondarySink.uploadLeparShopEstimateClick();
    }

    /**
     * Sends uploadLeparShopDynamicClick to both sinks.
     */
    public void unseal() {
        primarySink.uploadLeparShopDynamicClick();
        secondarySink.uploadLeparShopDynamicClick();
    }

    /**
     * Primary uses uploadLeparShopLeparInfoShow and secondary uploadLeparInfoShow.
     */
    public void sign() {
        primarySink.uploadLeparShopLeparInfoShow();
        secondarySink.uploadLeparInfoShow();
    }

    /**
     * Sends uploadLeparShopEstimateTABClick to both sinks.
     */
    public void verify() {
        primarySink.uploadLeparShopEstimateTABClick();
        secondarySink.uploadLeparShopEstimateTABClick();
    }

    /**
     * Sends uploadLeparShopPICTABClick to both sinks.
     */
    public void encode() {
        primarySink.uploadLeparShopPICTABClick();
        secondarySink.uploadLeparShopPICTABClick();
    }

    /**
     * search goes to uploadFollowSubscriptionRecommendInfoClick on both sinks.
     */
    public void setHost(String search) {
        primarySink.uploadFollowSubscriptionRecommendInfoClick(search);
        secondarySink.uploadFollowSubscriptionRecommendInfoClick(search);
    }

    /**
     * Sends uploadFollowSubscriptionRecommendAttentionClick to both sinks.
     */
    public void decode() {
        primarySink.uploadFollowSubscriptionRecommendAttentionClick();
        secondarySink.uploadFollowSubscriptionRecommendAttentionClick();
    }

    /**
     * Primary uses uploadFollowSubscriptionRecommendRefreshClick; secondary calls the no-argument
     * uploadRestartClick.
     */
    public void compact() {
        primarySink.uploadFollowSubscriptionRecommendRefreshClick();
        secondarySink.uploadRestartClick();
    }

    /**
     * Primary calls the no-argument uploadRestartClick; secondary uses
     * uploadOfficialDynamicTABClick.
     */
    public void expand() {
        primarySink.uploadRestartClick();
        secondarySink.uploadOfficialDynamicTABClick();
    }

    /**
     * Primary uses uploadOfficialAccountsPicTABClick and secondary uploadOfficialPicTABClick.
     */
    public void rotate() {
        primarySink.uploadOfficialAccountsPicTABClick();
        secondarySink.uploadOfficialPicTABClick();
    }

    /**
     * Primary uses uploadOfficialAccountsShareClick and secondary uploadOfficialShareClick, both
     * with search.
     */
    public void setPort(String search) {
        primarySink.uploadOfficialAccountsShareClick(search);
        secondarySink.uploadOfficialShareClick(search);
    }

    /**
     * Primary uses uploadOfficialAccountsChatClick and secondary uploadOfficialChatClick.
     */
    public void archive() {
        primarySink.uploadOfficialAccountsChatClick();
        secondarySink.uploadOfficialChatClick();
    }

    /**
     * search goes to uploadFollowMusicRecommendInfoClick on both sinks.
     */
    public void setPath(String search) {
        primarySink.uploadFollowMusicRecommendInfoClick(search);
        secondarySink.uploadFollowMusicRecommendInfoClick(search);
    }

    /**
     * Sends uploadFollowMusicRecommendAttentionClick to both sinks.
     */
    public void restart() {
        primarySink.uploadFollowMusicRecommendAttentionClick();
        secondarySink.uploadFollowMusicRecommendAttentionClick();
    }

    /**
     * Sends uploadFollowMusicRecommendRefreshClick to both sinks.
     */
    public void mount() {
        primarySink.uploadFollowMusicRecommendRefreshClick();
        secondarySink.uploadFollowMusicRecommendRefreshClick();
    }

    /**
     * Sends uploadFollowMusicRecommendHiClick to both sinks.
     */
    public void unmount() {
        primarySink.uploadFollowMusicRecommendHiClick();
        secondarySink.uploadFollowMusicRecommendHiClick();
    }

    /**
     * Sends uploadMeSettingClick to both sinks.
     */
    public void format() {
        primarySink.uploadMeSettingClick();
        secondarySink.uploadMeSettingClick();
    }

    /**
     * Sends uploadMeLeChatClick to both sinks.
     */
    public void wipe() {
        primarySink.uploadMeLeChatClick();
        secondarySink.uploadMeLeChatClick();
    }

    /**
     * Sends the same personal sync-click upload named in the body to both sinks.
     */
    public void lock() {
        primarySink.uploadPersonalWeiBoSyncClick();
        secondarySink.uploadPersonalWeiBoSyncClick();
    }

    /**
     * Sends uploadMeRadarChartClick to both sinks.
     */
    public void unlock() {
        primarySink.uploadMeRadarChartClick();
        secondarySink.uploadMeRadarChartClick();
    }

    /**
     * Sends uploadMeChanceEggClick to both sinks.
     */
    public void pin() {
        primarySink.uploadMeChanceEggClick();
        secondarySink.uploadMeChanceEggClick();
    }

    /**
     * Primary calls parseSaleArea; secondary uses uploadMeDynamicTABClick.
     */
    public void unpin() {
        primarySink.parseSaleArea();
        secondarySink.uploadMeDynamicTABClick();
    }

    /**
     * Sends uploadMePicTABClick to both sinks.
     */
    public void hide() {
        primarySink.uploadMePicTABClick();
        secondarySink.uploadMePicTABClick();
    }

    /**
     * Sends uploadMeAttentionTABClick to both sinks.
     */
    public void show() {
        primarySink.uploadMeAttentionTABClick();
        secondarySink.uploadMeAttentionTABClick();
    }

    /**
     * Sends uploadMeFansTABClick to both sinks.
     */
    public void focus() {
        primarySink.uploadMeFansTABClick();
        secondarySink.uploadMeFansTABClick();
    }

    /**
     * Sends uploadMeLemiClick to both sinks.
     */
    public void blur() {
        primarySink.uploadMeLemiClick();
        secondarySink.uploadMeLemiClick();
    }

    /**
     * Sends uploadMeSignedClick to both sinks.
     */
    public void select() {
        primarySink.uploadMeSignedClick();
        secondarySink.uploadMeSignedClick();
    }

    /**
     * Sends uploadMeEnshrineClick to both sinks.
     */
    public void deselect() {
        primarySink.uploadMeEnshrineClick();
        secondarySink.uploadMeEnshrineClick();
    }

    /**
     * Sends uploadMeCouponsClick to both sinks.
     */
    public void expandAll() {
        primarySink.uploadMeCouponsClick();
        secondarySink.uploadMeCouponsClick();
    }

    /**
     * Sends uploadMeSameCityClick to both sinks.
     */
    public void collapseAll() {
        primarySink.uploadMeSameCityClick();
        secondarySink.uploadMeSameCityClick();
    }

    /**
     * Sends uploadMeLeParMapClick to both sinks.
     */
    public void checkAll() {
        primarySink.uploadMeLeParMapClick();
        secondarySink.uploadMeLeParMapClick();
    }

    /**
     * Sends uploadMeActivCenterClick to both sinks.
     */
    public void uncheckAll() {
        primarySink.uploadMeActivCenterClick();
        secondarySink.uploadMeActivCenterClick();
    }

    /**
     * Sends uploadMeComplaintFeedbackClick to both sinks.
     */
    public void mute() {
        primarySink.uploadMeComplaintFeedbackClick();
        secondarySink.uploadMeComplaintFeedbackClick();
    }

    /**
     * Sends uploadPersonalDynamicTABClick to both sinks.
     */
    public void unmute() {
        primarySink.uploadPersonalDynamicTABClick();
        secondarySink.uploadPersonalDynamicTABClick();
    }

    /**
     * Sends uploadPersonalPicTABClick to both sinks.
     */
    public void solo() {
        primarySink.uploadPersonalPicTABClick();
        secondarySink.uploadPersonalPicTABClick();
    }

    /**
     * Sends uploadPersonalAttentionTABClick to both sinks.
     */
    public void unsolo() {
        primarySink.uploadPersonalAttentionTABClick();
        secondarySink.uploadPersonalAttentionTABClick();
    }

    /**
     * Sends uploadPersonalFansTABClick to both sinks.
     */
    public void startRecord() {
        primarySink.uploadPersonalFansTABClick();
        secondarySink.uploadPersonalFansTABClick();
    }

    /**
     * Sends uploadPersonalHiClick to both sinks.
     */
    public void stopRecord() {
        primarySink.uploadPersonalHiClick();
        secondarySink.uploadPersonalHiClick();
    }

    /**
     * Primary uses uploadPersonalDynamicCrateClick and secondary uploadPersonalDynamicCreateClick.
     */
    public void playBack() {
        primarySink.uploadPersonalDynamicCrateClick();
        secondarySink.uploadPersonalDynamicCreateClick();
    }

    /**
     * sourceAppName goes to uploadPersonalShareClick on both sinks.
     */
    public void setBucket(String sourceAppName) {
        primarySink.uploadPersonalShareClick(sourceAppName);
        secondarySink.uploadPersonalShareClick(sourceAppName);
    }

    /**
     * Sends uploadPersonalShow to both sinks.
     */
    public void seek() {
        primarySink.uploadPersonalShow();
        secondarySink.uploadPersonalShow();
    }

    /**
     * Sends uploadChatReferrerClick to both sinks.
     */
    public void rewind() {
        primarySink.uploadChatReferrerClick();
        secondarySink.uploadChatReferrerClick();
    }

    /**
     * Sends uploadChatNoticeClick to both sinks.
     */
    public void forward() {
        primarySink.uploadChatNoticeClick();
        secondarySink.uploadChatNoticeClick();
    }

    /**
     * Sends uploadChatNewChatClick to both sinks.
     */
    public void snapshot() {
        primarySink.uploadChatNewChatClick();
        secondarySink.uploadChatNewChatClick();
    }

    /**
     * Primary uses uploadTopicCreateAddTAGClick and secondary uploadTopicCreateAddTagClick.
     */
    public void restore() {
        primarySink.uploadTopicCreateAddTAGClick();
        secondarySink.uploadTopicCreateAddTagClick();
    }

    /**
     * Primary uses uploadTopicCreateFrequentTAGClick and secondary
     * uploadTopicCreateFrequentTagClick, both with bnpid and page.
     */
    public void putCookie(String bnpid, String page) {
        primarySink.uploadTopicCreateFrequentTAGClick(bnpid, page);
        secondarySink.uploadTopicCreateFrequentTagClick(bnpid, page);
    }

    /**
     * sourceAppName goes to uploadTopicCreateSendClick on both sinks.
     */
    public void setDomain(String sourceAppName) {
        primarySink.uploadTopicCreateSendClick(sourceAppName);
        secondarySink.uploadTopicCreateSendClick(sourceAppName);
    }

    /**
     * search goes to uploadSendActivitySendClick on both sinks.
     */
    public void setCookie(String search) {
        primarySink.uploadSendActivitySendClick(search);
        secondarySink.uploadSendActivitySendClick(search);
    }

    /**
     * name goes to uploadStatusCreateSendClick on both sinks.
     */
    public void setAgent(String name) {
        primarySink.uploadStatusCreateSendClick(name);
        secondarySink.uploadStatusCreateSendClick(name);
    }

    /**
     * sourceAppName goes to uploadMyFanAttentionClick on both sinks.
     */
    public void setHeader(String sourceAppName) {
        primarySink.uploadMyFanAttentionClick(sourceAppName);
        secondarySink.uploadMyFanAttentionClick(sourceAppName);
    }
}
