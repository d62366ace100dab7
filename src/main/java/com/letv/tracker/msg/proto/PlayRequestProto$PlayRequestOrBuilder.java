/*
 * Read-only accessor contract shared by the built message and its Builder, so code can read either
 * a finished request or one still being filled. has methods report presence, get methods return
 * the value or its default, Bytes methods return the UTF-8 form, and the list methods cover the
 * three repeated fields.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface PlayRequestProto$PlayRequestOrBuilder extends MessageOrBuilder {

    /**
     * In both implementations here, a get on an absent field returns 0 or "" rather than failing,
     * so check has first when absence matters.
     */
    boolean hasCurrentTime();

    long getCurrentTime();

    boolean hasPlayId();

    String getPlayId();

    /**
     * Both implementations cache the encoded bytes, so calling this repeatedly costs no
     * re-encoding.
     */
    ByteString getPlayIdBytes();

    boolean hasAppId();

    String getAppId();

    ByteString getAppIdBytes();

    boolean hasVid();

    String getVid();

    ByteString getVidBytes();

    boolean hasPushId();

    String getPushId();

    ByteString getPushIdBytes();

    List<CommonMsgProto$CommonMsg$Property> getPropsList();

    CommonMsgProto$CommonMsg$Property getProps(int index);

    int getPropsCount();

    /**
     * On a builder in field-builder mode, this list may contain nested builders rather than
     * finished messages.
     */
    List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();

    CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);

    List<CommonMsgProto$CommonMsg$Action> getActionsList();

    CommonMsgProto$CommonMsg$Action getActions(int index);

    int getActionsCount();

    List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> getActionsOrBuilderList();

    CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(int index);

    boolean hasStartId();

    String getStartId();

    ByteString getStartIdBytes();

    boolean hasWidgetId();

    String getWidgetId();

    ByteString getWidgetIdBytes();

    boolean hasCid();

    String getCid();

    ByteString getCidBytes();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasMmsid();

    String getMmsid();

    ByteString getMmsidBytes();

    boolean hasPid();

    String getPid();

    ByteString getPidBytes();

    boolean hasLength();

    int getLength();

    boolean hasType();

    String getType();

    ByteString getTypeBytes();

    boolean hasStream();

    String getStream();

    ByteString getStreamBytes();

    boolean hasFrom();

    String getFrom();

    ByteString getFromBytes();

    List<CommonMsgProto$CommonMsg$Ad> getAdsList();

    CommonMsgProto$CommonMsg$Ad getAds(int index);

    int getAdsCount();

    List<? extends CommonMsgProto$CommonMsg$AdOrBuilder> getAdsOrBuilderList();

    CommonMsgProto$CommonMsg$AdOrBuilder getAdsOrBuilder(int index);

    boolean hasHardwareType();

    String getHardwareType();

    ByteString getHardwareTypeBytes();
}
