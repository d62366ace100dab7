/*
 * Both the Ad message and its builder implement these reads. The has methods report presence, the
 * id comes as a String or as UTF-8 bytes, and props can be read as a list or by index.
 */
package com.letv.tracker.msg.proto;

/**
 * Read-only view of {@code msg.CommonMsg.Ad}, shared by the message and its builder.
 */
public interface CommonMsgProto$CommonMsg$AdOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasAdId();
  java.lang.String getAdId();
  com.google.protobuf.ByteString getAdIdBytes();

  boolean hasAdLen();
  int getAdLen();

  java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList();
  CommonMsgProto$CommonMsg$Property getProps(int index);
  int getPropsCount();
  java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();
  CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);
}
