/*
 * Read accessors for a version record with three int parts and two strings; each hasX reports
 * whether that part is set, and each string is also available as raw ByteString bytes.
 */
package com.letv.tracker.msg.proto;

/**
 * Read-only view of {@code msg.CommonMsg.Version}, shared by the message and its builder.
 */
public interface CommonMsgProto$CommonMsg$VersionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasMajor();
  int getMajor();

  boolean hasMinor();
  int getMinor();

  boolean hasPatch();
  int getPatch();

  boolean hasBuild();
  java.lang.String getBuild();
  com.google.protobuf.ByteString getBuildBytes();

  boolean hasVersion();
  java.lang.String getVersion();
  com.google.protobuf.ByteString getVersionBytes();
}
