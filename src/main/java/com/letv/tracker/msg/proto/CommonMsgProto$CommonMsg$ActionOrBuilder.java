package com.letv.tracker.msg.proto;

/**
 * Read view shared by Action and its builder, so code can inspect either without building.
 */
public  interface CommonMsgProto$CommonMsg$ActionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>required uint64 current_time = 1;</code>
   */
  boolean hasCurrentTime();
  /**
   * <code>required uint64 current_time = 1;</code>
   */
  long getCurrentTime();

  /**
   * <code>required string action_name = 2;</code>
   */
  boolean hasActionName();
  /**
   * <code>required string action_name = 2;</code>
   */
  java.lang.String getActionName();
  /**
   * <code>required string action_name = 2;</code>
   */
  com.google.protobuf.ByteString
      getActionNameBytes();

  /**
   * <code>optional string action_des = 3;</code>
   */
  boolean hasActionDes();
  /**
   * <code>optional string action_des = 3;</code>
   */
  java.lang.String getActionDes();
  /**
   * <code>optional string action_des = 3;</code>
   */
  com.google.protobuf.ByteString
      getActionDesBytes();

  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  java.util.List<CommonMsgProto$CommonMsg$Property> 
      getPropsList();
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  CommonMsgProto$CommonMsg$Property getProps(int index);
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  int getPropsCount();
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> 
      getPropsOrBuilderList();
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
      int index);
}
