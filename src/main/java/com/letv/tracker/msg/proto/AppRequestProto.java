/*
 * Defines the msg.AppRequest protocol buffer message in Java: an immutable AppRequest, a mutable
 * Builder, a read interface both of them implement, and the file descriptor that backs reflection.
 * Data enters either through the parsing constructor behind PARSER, which reads tagged fields from
 * a CodedInputStream, or through the Builder's setters, and it leaves through writeTo, whose byte
 * count getSerializedSize computes once and caches. Both classes record field presence in an int
 * named bitField0_, but they number the bits differently, and buildPartial translates the
 * builder's layout into the message's. The static block at the bottom builds the file descriptor
 * from serialized data and from CommonMsgProto's descriptor, and the descriptor and reflection
 * accessors depend on it.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class with no instances; it only groups the message type, its builder, and the
 * static descriptor state that the nested classes read through
 * internal_static_msg_AppRequest_descriptor and the field accessor table.
 */
public  final class AppRequestProto {
  private AppRequestProto() {}
  /**
   * The body is empty, so calling this adds nothing to the registry; it exists so callers can
   * register every file's extensions through one uniform call.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by AppRequest and AppRequest.Builder, so code that only reads fields can
   * accept either one without forcing a build. Each has method reports the presence bit, while
   * each get method returns the stored value or the type default when the field is absent.
   */
  public interface AppRequestOrBuilder extends MessageOrBuilder {

    /**
     * Because getCurrentTime returns 0 for an absent field, this is the only way to tell "never
     * set" apart from an explicit zero.
     */
    boolean hasCurrentTime();
    long getCurrentTime();

    /**
     * String fields come in pairs: getAppId decodes to a String and getAppIdBytes returns the raw
     * UTF-8 bytes; both read the same stored value.
     */
    boolean hasAppId();
    String getAppId();
    ByteString getAppIdBytes();

    boolean hasAppVersion();
    /**
     * Returns the default Version instance, not null, when app_version is absent, so chained reads
     * do not need a null check.
     */
    CommonMsgProto$CommonMsg$Version getAppVersion();
    CommonMsgProto$CommonMsg$VersionOrBuilder getAppVersionOrBuilder();

    boolean hasUserId();
    String getUserId();
    ByteString getUserIdBytes();

    /**
     * Repeated fields have no presence bit; an empty list means the field is absent, and
     * getPropsCount is 0 in that case.
     */
    List<CommonMsgProto$CommonMsg$Property> getPropsList();
    CommonMsgProto$CommonMsg$Property getProps(int index);
    int getPropsCount();
    List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();
    CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);

    /**
     * Same access pattern as props, over the Action elements of field 6.
     */
    List<CommonMsgProto$CommonMsg$Action> getActionsList();
    CommonMsgProto$CommonMsg$Action getActions(int index);
    int getActionsCount();
    List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> getActionsOrBuilderList();
    CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(int index);

    boolean hasStartId();
    String getStartId();
    ByteString getStartIdBytes();

    boolean hasAppStore();
    String getAppStore();
    ByteString getAppStoreBytes();

    boolean hasHardwareType();
    String getHardwareType();
    ByteString getHardwareTypeBytes();
  }
  /**
   * Protobuf type {@code msg.AppRequest}
   */
  public  static final class AppRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:msg.AppRequest)
      AppRequestOrBuilder {
    // Use AppRequest.newBuilder() to construct.
    private AppRequest(GeneratedMessage.Builder<?> builder) {
      // The superclass constructor takes what it needs from the builder; the field values
      // themselves are copied afterwards by Builder.buildPartial, which assigns them directly into
      // the new instance.
      super(builder);
      // Keeps fields the builder saw but did not recognize, so they are written back out by
      // writeTo and are not lost on a round trip.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to create defaultInstance; the fields stay at Java
     * defaults until that initializer calls initFields.
     */
    private AppRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Assigned once in the static block at the end of AppRequest; getDefaultInstance and
     * getDefaultInstanceForType both return this same object, which mergeFrom compares by
     * identity.
     */
    private static final AppRequest defaultInstance;
    public static AppRequest getDefaultInstance() {
      return defaultInstance;
    }

    public AppRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields from the wire whose numbers this type does not define; parsing and building
     * both fill it.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER. It loops reading tags until the end of input or an
     * end-group tag, stores each known field and sets its presence bit, and sends the rest to the
     * unknown-field set. Required fields are not checked here, so a message lacking current_time
     * or app_id can still come out of this constructor.
     */
    private AppRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets every field to its default first, so a field that never appears on the wire reads as
      // 0, an empty string, the default Version, or an empty list.
      initFields();
      // Local flags for which repeated lists have been replaced by a fresh ArrayList during this
      // parse. Bit 0x10 marks props and 0x20 marks actions; these are separate from bitField0_,
      // where 0x10 and 0x20 mean start_id and app_store.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number << 3 | type, and readTag returns
          // 0 at the end of input, which ends the loop in case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placed before the numbered cases but only taken when no case matches;
            // parseUnknownField stores the field and returns false on an end-group tag, which also
            // stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), a varint read as unsigned 64-bit
            // into a signed long.
            case 8: {
              bitField0_ |= 0x00000001;
              currentTime_ = input.readUInt64();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18); the bytes are kept undecoded,
            // and getAppId converts them to a String on first use.
            case 18: {
              bitField0_ |= 0x00000002;
              appId_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3 as a length-delimited message. If app_version was already read
            // earlier in the same input, the new occurrence is merged into the old one instead of
            // replacing it, which matches how protobuf combines repeated occurrences of a singular
            // message field.
            case 26: {
              CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
              // Presence bit 0x4 set means an earlier occurrence exists, so its builder is taken
              // before the new value overwrites appVersion_.
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = appVersion_.toBuilder();
              }
              appVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appVersion_);
                appVersion_ = subBuilder.buildPartial();
              }
              // The bit is set after the read, so on the first occurrence the merge branch above
              // is skipped.
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              userId_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, one Property per occurrence. props_ starts as the immutable empty
            // list from initFields, so the first element forces a new ArrayList; later elements
            // reuse it because the local flag is then set.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
                mutable_bitField0_ |= 0x00000010;
              }
              props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
              break;
            }
            // Tag 50 is field 6, handled the same way as props with local flag 0x20 and the
            // actions_ list.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                actions_ = new ArrayList<CommonMsgProto$CommonMsg$Action>();
                mutable_bitField0_ |= 0x00000020;
              }
              actions_.add(input.readMessage(CommonMsgProto$CommonMsg$Action.PARSER, extensionRegistry));
              break;
            }
            // Tag 58 is field 7. In this class start_id's presence bit is 0x10, even though the
            // Builder uses 0x40 for the same field.
            case 58: {
              bitField0_ |= 0x00000010;
              startId_ = input.readBytes();
              break;
            }
            // Tag 66 is field 8; app_store uses presence bit 0x20 here and 0x80 in the Builder.
            case 66: {
              bitField0_ |= 0x00000020;
              appStore_ = input.readBytes();
              break;
            }
            // Tag 74 is field 9; hardware_type uses presence bit 0x40 here and 0x100 in the
            // Builder.
            case 74: {
              bitField0_ |= 0x00000040;
              hardwareType_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream, ...) can still merge whatever was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped as InvalidProtocolBufferException, so callers deal with a
        // single checked type that also carries the unfinished message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so a partial message handed out through the exception
        // still has read-only lists; lists that were never allocated are already the immutable
        // empty list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          props_ = Collections.unmodifiableList(props_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          actions_ = Collections.unmodifiableList(actions_);
        }
        // Built last so that unknown fields met anywhere in the input, including before a failure,
        // end up on the message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the outer class's static block assigned; reading it first
     * triggers AppRequestProto's class initialization if that has not yet run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AppRequestProto.internal_static_msg_AppRequest_descriptor;
    }

    /**
     * Supplies the reflection table mapping descriptor fields to the accessor methods of
     * AppRequest and Builder; ensureFieldAccessorsInitialized resolves those methods lazily on
     * first call.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppRequestProto.internal_static_msg_AppRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AppRequest.class, Builder.class);
    }

    /**
     * Shared parser behind every static parseFrom overload. parsePartialFrom only runs the parsing
     * constructor; the inherited parseFrom methods of AbstractParser additionally reject a result
     * whose isInitialized is false, so a missing current_time or app_id fails there but not here.
     */
    public static Parser<AppRequest> PARSER =
        new AbstractParser<AppRequest>() {
      public AppRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AppRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AppRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits of the built message: 0x1 current_time, 0x2 app_id, 0x4 app_version, 0x8
     * user_id, 0x10 start_id, 0x20 app_store, 0x40 hardware_type. Repeated fields have no bit
     * here.
     */
    private int bitField0_;
    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    /**
     * A uint64 on the wire held in a signed long, so values above Long.MAX_VALUE read back as
     * negative numbers; for example the largest uint64 reads as -1.
     */
    private long currentTime_;
    /**
     * <code>required uint64 current_time = 1;</code>
     */
    public boolean hasCurrentTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 current_time = 1;</code>
     */
    public long getCurrentTime() {
      return currentTime_;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them on demand
     * and store the converted form back.
     */
    private Object appId_;
    /**
     * <code>required string app_id = 2;</code>
     */
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string app_id = 2;</code>
     */
    public String getAppId() {
      // Decodes stored bytes to a String, but stores the String back only when the bytes are valid
      // UTF-8. With invalid bytes the raw ByteString stays in place, so getAppIdBytes and writeTo
      // still emit the exact bytes that were received.
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string app_id = 2;</code>
     */
    public ByteString
        getAppIdBytes() {
      // Encodes a String to UTF-8 once and keeps the ByteString, so later calls from
      // getSerializedSize and writeTo reuse it instead of encoding again.
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_VERSION_FIELD_NUMBER = 3;
    /**
     * Never null in a built or parsed message: initFields sets the default instance, and parsing
     * or buildPartial replace it with a real value.
     */
    private CommonMsgProto$CommonMsg$Version appVersion_;
    /**
     * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
     */
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
     */
    public CommonMsgProto$CommonMsg$Version getAppVersion() {
      return appVersion_;
    }
    /**
     * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
     */
    public CommonMsgProto$CommonMsg$VersionOrBuilder getAppVersionOrBuilder() {
      // The stored message itself serves as the read-only view; there is no separate builder on
      // this immutable side.
      return appVersion_;
    }

    public static final int USER_ID_FIELD_NUMBER = 4;
    private Object userId_;
    /**
     * <code>optional string user_id = 4;</code>
     */
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string user_id = 4;</code>
     */
    public String getUserId() {
      Object ref = userId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string user_id = 4;</code>
     */
    public ByteString
        getUserIdBytes() {
      Object ref = userId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PROPS_FIELD_NUMBER = 5;
    /**
     * Always an unmodifiable list on a finished message, either the shared empty list or one
     * wrapped by the parsing constructor or by buildPartial, so the getters below can return it
     * directly.
     */
    private List<CommonMsgProto$CommonMsg$Property> props_;
    /**
     * <code>repeated .msg.CommonMsg.Property props = 5;</code>
     */
    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
      return props_;
    }
    /**
     * <code>repeated .msg.CommonMsg.Property props = 5;</code>
     */
    public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder>
        getPropsOrBuilderList() {
      return props_;
    }
    /**
     * <code>repeated .msg.CommonMsg.Property props = 5;</code>
     */
    public int getPropsCount() {
      // Index access and count go straight to the list, so an index out of range throws the list's
      // IndexOutOfBoundsException.
      return props_.size();
    }
    /**
     * <code>repeated .msg.CommonMsg.Property props = 5;</code>
     */
    public CommonMsgProto$CommonMsg$Property getProps(int index) {
      return props_.get(index);
    }
    /**
     * <code>repeated .msg.CommonMsg.Property props = 5;</code>
     */
    public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
        int index) {
      return props_.get(index);
    }

    public static final int ACTIONS_FIELD_NUMBER = 6;
    /**
     * Kept read-only in the same way as props_: the empty list, or a list wrapped by the parser or
     * by buildPartial.
     */
    private List<CommonMsgProto$CommonMsg$Action> actions_;
    /**
     * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
     */
    public List<CommonMsgProto$CommonMsg$Action> getActionsList() {
      return actions_;
    }
    /**
     * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
     */
    public List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder>
        getActionsOrBuilderList() {
      return actions_;
    }
    /**
     * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
     */
    public int getActionsCount() {
      return actions_.size();
    }
    /**
     * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
     */
    public CommonMsgProto$CommonMsg$Action getActions(int index) {
      return actions_.get(index);
    }
    /**
     * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
     */
    public CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(
        int index) {
      return actions_.get(index);
    }

    public static final int START_ID_FIELD_NUMBER = 7;
    /**
     * Same dual String or ByteString storage and lazy conversion as appId_, under presence bit
     * 0x10.
     */
    private Object startId_;
    /**
     * <code>optional string start_id = 7;</code>
     */
    public boolean hasStartId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string start_id = 7;</code>
     */
    public String getStartId() {
      Object ref = startId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string start_id = 7;</code>
     */
    public ByteString
        getStartIdBytes() {
      Object ref = startId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        startId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APP_STORE_FIELD_NUMBER = 8;
    /**
     * Same storage scheme as appId_, under presence bit 0x20.
     */
    private Object appStore_;
    /**
     * <code>optional string app_store = 8;</code>
     */
    public boolean hasAppStore() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string app_store = 8;</code>
     */
    public String getAppStore() {
      Object ref = appStore_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appStore_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string app_store = 8;</code>
     */
    public ByteString
        getAppStoreBytes() {
      Object ref = appStore_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appStore_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int HARDWARE_TYPE_FIELD_NUMBER = 9;
    /**
     * Same storage scheme as appId_, under presence bit 0x40.
     */
    private Object hardwareType_;
    /**
     * <code>optional string hardware_type = 9;</code>
     */
    public boolean hasHardwareType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string hardware_type = 9;</code>
     */
    public String getHardwareType() {
      Object ref = hardwareType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          hardwareType_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string hardware_type = 9;</code>
     */
    public ByteString
        getHardwareTypeBytes() {
      Object ref = hardwareType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        hardwareType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Resets every field to its default value; the parsing constructor and the default-instance
     * setup call it before filling anything.
     */
    private void initFields() {
      currentTime_ = 0L;
      appId_ = "";
      appVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
      userId_ = "";
      props_ = Collections.emptyList();
      actions_ = Collections.emptyList();
      startId_ = "";
      appStore_ = "";
      hardwareType_ = "";
    }
    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 false, 1 true. Since a
     * message's fields do not change after construction, the first answer is reused.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // current_time and app_id are the only two fields this method requires to be present; a
      // missing one fails the check.
      if (!hasCurrentTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each Property and Action must pass its own isInitialized check; one invalid element fails
      // the whole message. An empty list passes.
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getActionsCount(); i++) {
        if (!getActions(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field-number order: presence-bit fields only when their
     * bit is set, repeated fields once per element, then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called first so that this message's size, and through computeMessageSize the sizes of
      // nested messages, are computed and cached before writing; the return value is not needed
      // here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, appVersion_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getUserIdBytes());
      }
      // Each element becomes its own field-5 record with a length prefix; an empty list writes
      // nothing.
      for (int i = 0; i < props_.size(); i++) {
        output.writeMessage(5, props_.get(i));
      }
      for (int i = 0; i < actions_.size(); i++) {
        output.writeMessage(6, actions_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(7, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(8, getAppStoreBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(9, getHardwareTypeBytes());
      }
      // Unknown fields go last, after all known fields, so bytes the parser did not recognize
      // still reach the output.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; getSerializedSize fills it on the first call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field (tag, length prefix where needed, and payload)
     * using the same presence checks as writeTo, so the count matches what writeTo emits. For
     * example, current_time = 1 alone costs 2 bytes: a 1-byte tag 8 and a 1-byte varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Calls getAppIdBytes, which may replace a stored String with its ByteString form; later
        // calls and writeTo then reuse that encoding.
        size += CodedOutputStream
          .computeBytesSize(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, appVersion_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getUserIdBytes());
      }
      // Each element adds its own tag and length prefix, so 3 properties add three
      // computeMessageSize terms.
      for (int i = 0; i < props_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, props_.get(i));
      }
      for (int i = 0; i < actions_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, actions_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(7, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(8, getAppStoreBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(9, getHardwareTypeBytes());
      }
      // Unknown fields count toward the total because writeTo also emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates Java serialization to the superclass's replacement object instead of serializing
     * this class's fields directly.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parseFrom and parseDelimitedFrom overload forwards to PARSER and differs only in the
     * input type and whether an extension registry is supplied.
     */
    public static AppRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AppRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one AppRequest, which
     * allows several messages to follow one another in one stream.
     */
    public static AppRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AppRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AppRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AppRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh Builder with every field at its default and no presence bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging it into an empty builder, so only fields present in the
     * prototype become present in the builder.
     */
    public static Builder newBuilder(AppRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Starts a Builder holding this message's values; changing that Builder leaves this message
     * unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a Builder bound to a parent builder, so that changes made to it notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code msg.AppRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:msg.AppRequest)
        AppRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AppRequestProto.internal_static_msg_AppRequest_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AppRequestProto.internal_static_msg_AppRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AppRequest.class, Builder.class);
      }

      // Construct using AppRequestProto.AppRequest.newBuilder()
      private Builder() {
        // Field builders are created eagerly only when GeneratedMessage.alwaysUseFieldBuilders is
        // set; otherwise they are created on first use.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the flag is on, the three nested-message fields switch to field builders at once, so
       * every later call takes the builder branch of each accessor.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getAppVersionFieldBuilder();
          getPropsFieldBuilder();
          getActionsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and clears its presence bit using this Builder's bit layout, where
       * start_id, app_store and hardware_type sit at 0x40, 0x80 and 0x100.
       */
      public Builder clear() {
        super.clear();
        currentTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        // When a field builder exists it is cleared in place, because appVersion_ is null in that
        // mode and must not be written directly.
        if (appVersionBuilder_ == null) {
          appVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
        } else {
          appVersionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        // Resetting props_ to the shared immutable empty list also clears the 0x10 ownership bit,
        // so the next add copies into a fresh ArrayList.
        if (propsBuilder_ == null) {
          props_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          propsBuilder_.clear();
        }
        if (actionsBuilder_ == null) {
          actions_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          actionsBuilder_.clear();
        }
        startId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        appStore_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        hardwareType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * Copies through buildPartial, so a Builder missing required fields can still be cloned
       * without throwing.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AppRequestProto.internal_static_msg_AppRequest_descriptor;
      }

      public AppRequest getDefaultInstanceForType() {
        return AppRequest.getDefaultInstance();
      }

      /**
       * Throws if current_time or app_id is missing or if any Property or Action element fails its
       * own check; buildPartial is the variant that skips this check.
       */
      public AppRequest build() {
        AppRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field into a new AppRequest and translates the presence bits. Bits 0x1 to 0x8
       * keep their places, while the builder's 0x40, 0x80 and 0x100 become the message's 0x10,
       * 0x20 and 0x40. For example, builder bits 0x43 (current_time, app_id, start_id) become
       * message bits 0x13.
       */
      public AppRequest buildPartial() {
        AppRequest result = new AppRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.currentTime_ = currentTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // The field's raw object, String or ByteString, is handed over as is; the message converts
        // it lazily when read.
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // Builder mode copies a built Version from the field builder; otherwise the stored Version
        // instance itself is shared.
        if (appVersionBuilder_ == null) {
          result.appVersion_ = appVersion_;
        } else {
          result.appVersion_ = appVersionBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.userId_ = userId_;
        // Freezes the list and clears the ownership bit, so the new message and this Builder share
        // one read-only list and the Builder copies it before its next change.
        if (propsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            props_ = Collections.unmodifiableList(props_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.props_ = props_;
        } else {
          result.props_ = propsBuilder_.build();
        }
        if (actionsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            actions_ = Collections.unmodifiableList(actions_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.actions_ = actions_;
        } else {
          result.actions_ = actionsBuilder_.build();
        }
        // The builder's 0x40 (start_id) becomes the message's 0x10, because the message has no
        // list-ownership bits at 0x10 and 0x20.
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000010;
        }
        result.startId_ = startId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000020;
        }
        result.appStore_ = appStore_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.hardwareType_ = hardwareType_;
        // Only the translated bits are stored; the builder's ownership bits for the lists never
        // reach the message.
        result.bitField0_ = to_bitField0_;
        // Lets the superclass record that a message was built, so a later change can notify the
        // parent builder.
        onBuilt();
        return result;
      }

      /**
       * Uses the typed merge when the argument is an AppRequest and otherwise falls back to the
       * superclass's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof AppRequest) {
          return mergeFrom((AppRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges field by field: singular fields present in other overwrite this Builder's values,
       * app_version is merged recursively, lists are appended, and unknown fields are combined.
       */
      public Builder mergeFrom(AppRequest other) {
        // Identity comparison with the shared default instance: merging it would change nothing,
        // so the method returns at once.
        if (other == AppRequest.getDefaultInstance()) return this;
        if (other.hasCurrentTime()) {
          setCurrentTime(other.getCurrentTime());
        }
        // Copies the raw String or ByteString without conversion, so copying a field costs no
        // UTF-8 work.
        if (other.hasAppId()) {
          bitField0_ |= 0x00000002;
          appId_ = other.appId_;
          onChanged();
        }
        // Delegates to mergeAppVersion, so the subfields of both Version values are combined
        // instead of one replacing the other.
        if (other.hasAppVersion()) {
          mergeAppVersion(other.getAppVersion());
        }
        if (other.hasUserId()) {
          bitField0_ |= 0x00000008;
          userId_ = other.userId_;
          onChanged();
        }
        // Without a field builder: if this list is empty it adopts other's read-only list and
        // clears the ownership bit (copy on write); otherwise it makes its own list mutable and
        // appends every element.
        if (propsBuilder_ == null) {
          if (!other.props_.isEmpty()) {
            if (props_.isEmpty()) {
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensurePropsIsMutable();
              props_.addAll(other.props_);
            }
            onChanged();
          }
        } else {
          // With a field builder that is empty, the builder is discarded and other's list adopted,
          // and a new field builder is made only when alwaysUseFieldBuilders demands it; a
          // non-empty builder has the messages appended instead.
          if (!other.props_.isEmpty()) {
            if (propsBuilder_.isEmpty()) {
              propsBuilder_.dispose();
              propsBuilder_ = null;
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000010);
              propsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getPropsFieldBuilder() : null;
            } else {
              propsBuilder_.addAllMessages(other.props_);
            }
          }
        }
        // Same merge logic as props, applied to the actions list and its 0x20 ownership bit.
        if (actionsBuilder_ == null) {
          if (!other.actions_.isEmpty()) {
            if (actions_.isEmpty()) {
              actions_ = other.actions_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensureActionsIsMutable();
              actions_.addAll(other.actions_);
            }
            onChanged();
          }
        } else {
          if (!other.actions_.isEmpty()) {
            if (actionsBuilder_.isEmpty()) {
              actionsBuilder_.dispose();
              actionsBuilder_ = null;
              actions_ = other.actions_;
              bitField0_ = (bitField0_ & ~0x00000020);
              actionsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getActionsFieldBuilder() : null;
            } else {
              actionsBuilder_.addAllMessages(other.actions_);
            }
          }
        }
        // The start_id presence bit is 0x40 in this Builder, not the message's 0x10.
        if (other.hasStartId()) {
          bitField0_ |= 0x00000040;
          startId_ = other.startId_;
          onChanged();
        }
        if (other.hasAppStore()) {
          bitField0_ |= 0x00000080;
          appStore_ = other.appStore_;
          onChanged();
        }
        if (other.hasHardwareType()) {
          bitField0_ |= 0x00000100;
          hardwareType_ = other.hardwareType_;
          onChanged();
        }
        // Unknown fields from other are merged last, once every known field has been handled.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same checks as AppRequest.isInitialized, but without caching, because a Builder can change
       * between calls.
       */
      public final boolean isInitialized() {
        if (!hasCurrentTime()) {
          
          return false;
        }
        if (!hasAppId()) {
          
          return false;
        }
        for (int i = 0; i < getPropsCount(); i++) {
          if (!getProps(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getActionsCount(); i++) {
          if (!getActions(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a message from the stream and merges it into this Builder. On failure the partial
       * message from the exception is still merged in the finally block before the exception
       * propagates, so the Builder keeps everything read up to the error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AppRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The cast is valid because the parsing constructor attaches the AppRequest itself with
          // setUnfinishedMessage.
          parsedMessage = (AppRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence and ownership bits: 0x1 current_time, 0x2 app_id, 0x4 app_version, 0x8
       * user_id, 0x10 props list owned, 0x20 actions list owned, 0x40 start_id, 0x80 app_store,
       * 0x100 hardware_type.
       */
      private int bitField0_;

      private long currentTime_ ;
      /**
       * <code>required uint64 current_time = 1;</code>
       */
      public boolean hasCurrentTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint64 current_time = 1;</code>
       */
      public long getCurrentTime() {
        return currentTime_;
      }
      /**
       * <code>required uint64 current_time = 1;</code>
       */
      public Builder setCurrentTime(long value) {
        bitField0_ |= 0x00000001;
        currentTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint64 current_time = 1;</code>
       */
      public Builder clearCurrentTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        currentTime_ = 0L;
        onChanged();
        return this;
      }

      private Object appId_ = "";
      /**
       * <code>required string app_id = 2;</code>
       */
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string app_id = 2;</code>
       */
      public String getAppId() {
        // Unlike the message's getter, this one stores the decoded String back even when the bytes
        // are not valid UTF-8, so invalid bytes are replaced after the first call.
        Object ref = appId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          appId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string app_id = 2;</code>
       */
      public ByteString
          getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string app_id = 2;</code>
       */
      public Builder setAppId(
          String value) {
        // Null is refused with NullPointerException before any state changes, so a failed call
        // leaves the Builder as it was.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string app_id = 2;</code>
       */
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Reads the default instance's app_id, which initFields set to the empty string.
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * <code>required string app_id = 2;</code>
       */
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * Holds the Version only while appVersionBuilder_ is null; once getAppVersionFieldBuilder
       * creates a field builder, ownership moves there and this field is set to null.
       */
      private CommonMsgProto$CommonMsg$Version appVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
      private SingleFieldBuilder<
          CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> appVersionBuilder_;
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public boolean hasAppVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public CommonMsgProto$CommonMsg$Version getAppVersion() {
        // Reads from whichever store is active, the plain field or the field builder.
        if (appVersionBuilder_ == null) {
          return appVersion_;
        } else {
          return appVersionBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public Builder setAppVersion(CommonMsgProto$CommonMsg$Version value) {
        // Direct mode refuses null here; in builder mode the value goes to setMessage. Either way
        // the presence bit is set afterwards.
        if (appVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          appVersion_ = value;
          onChanged();
        } else {
          appVersionBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public Builder setAppVersion(
          CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
        // Builds the given sub-builder at once, so later changes to that sub-builder do not affect
        // this field.
        if (appVersionBuilder_ == null) {
          appVersion_ = builderForValue.build();
          onChanged();
        } else {
          appVersionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public Builder mergeAppVersion(CommonMsgProto$CommonMsg$Version value) {
        // Merges only when a value is already present and is not the shared default instance;
        // otherwise value simply replaces the field. For example, merging into an unset field
        // stores value as is, while merging into a set field keeps subfields that value leaves
        // unset.
        if (appVersionBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              appVersion_ != CommonMsgProto$CommonMsg$Version.getDefaultInstance()) {
            appVersion_ =
              CommonMsgProto$CommonMsg$Version.newBuilder(appVersion_).mergeFrom(value).buildPartial();
          } else {
            appVersion_ = value;
          }
          onChanged();
        } else {
          appVersionBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public Builder clearAppVersion() {
        // Resets the field to the default Version, or clears the field builder, and then drops the
        // presence bit.
        if (appVersionBuilder_ == null) {
          appVersion_ = CommonMsgProto$CommonMsg$Version.getDefaultInstance();
          onChanged();
        } else {
          appVersionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public CommonMsgProto$CommonMsg$Version.Builder getAppVersionBuilder() {
        // Marks the field present before returning, so a nested builder obtained here counts as
        // set even if nothing is ever written to it.
        bitField0_ |= 0x00000004;
        onChanged();
        return getAppVersionFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      public CommonMsgProto$CommonMsg$VersionOrBuilder getAppVersionOrBuilder() {
        // Returns a live view: in builder mode the nested builder itself, otherwise the stored
        // message.
        if (appVersionBuilder_ != null) {
          return appVersionBuilder_.getMessageOrBuilder();
        } else {
          return appVersion_;
        }
      }
      /**
       * <code>optional .msg.CommonMsg.Version app_version = 3;</code>
       */
      private SingleFieldBuilder<
          CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder>
          getAppVersionFieldBuilder() {
        // Creates the field builder on first use, seeding it with the current value and this
        // Builder as parent, then nulls appVersion_ so the field builder is the only owner from
        // now on.
        if (appVersionBuilder_ == null) {
          appVersionBuilder_ = new SingleFieldBuilder<
              CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder>(
                  appVersion_,
                  getParentForChildren(),
                  isClean());
          appVersion_ = null;
        }
        return appVersionBuilder_;
      }

      /**
       * Same String or ByteString storage as appId_, under presence bit 0x8.
       */
      private Object userId_ = "";
      /**
       * <code>optional string user_id = 4;</code>
       */
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string user_id = 4;</code>
       */
      public String getUserId() {
        Object ref = userId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string user_id = 4;</code>
       */
      public ByteString
          getUserIdBytes() {
        Object ref = userId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string user_id = 4;</code>
       */
      public Builder setUserId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string user_id = 4;</code>
       */
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        userId_ = getDefaultInstance().getUserId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string user_id = 4;</code>
       */
      public Builder setUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        userId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; bit 0x10 in bitField0_ records whether this
       * Builder owns a private mutable copy.
       */
      private List<CommonMsgProto$CommonMsg$Property> props_ =
        Collections.emptyList();
      /**
       * Copy on write: the first change after construction, adoption of another list, or
       * buildPartial copies the list into a new ArrayList and sets bit 0x10, so lists shared with
       * built messages are never changed.
       */
      private void ensurePropsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * When non-null this becomes the store for the list, and props_ is null; each accessor below
       * checks it to choose the active store.
       */
      private RepeatedFieldBuilder<
          CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
        // Wraps the list read-only, so callers cannot modify the Builder's storage behind its
        // back.
        if (propsBuilder_ == null) {
          return Collections.unmodifiableList(props_);
        } else {
          return propsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public int getPropsCount() {
        if (propsBuilder_ == null) {
          return props_.size();
        } else {
          return propsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public CommonMsgProto$CommonMsg$Property getProps(int index) {
        if (propsBuilder_ == null) {
          return props_.get(index);
        } else {
          return propsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder setProps(
          int index, CommonMsgProto$CommonMsg$Property value) {
        // In direct mode null is refused and the list is copied if it is shared before the element
        // is replaced; an index out of range throws from the list.
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePropsIsMutable();
          props_.set(index, value);
          onChanged();
        } else {
          propsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder setProps(
          int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.set(index, builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder addProps(CommonMsgProto$CommonMsg$Property value) {
        // Appends at the end; the indexed variant below inserts and shifts later elements right.
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePropsIsMutable();
          props_.add(value);
          onChanged();
        } else {
          propsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder addProps(
          int index, CommonMsgProto$CommonMsg$Property value) {
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePropsIsMutable();
          props_.add(index, value);
          onChanged();
        } else {
          propsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder addProps(
          CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.add(builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder addProps(
          int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.add(index, builderForValue.build());
          onChanged();
        } else {
          propsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder addAllProps(
          Iterable<? extends CommonMsgProto$CommonMsg$Property> values) {
        // Makes the list private first, then appends all values from the iterable with the
        // library's addAll helper.
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, props_);
          onChanged();
        } else {
          propsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder clearProps() {
        // Returns to the shared empty list and clears bit 0x10 instead of clearing in place, so
        // the next add makes a fresh copy.
        if (propsBuilder_ == null) {
          props_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          propsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public Builder removeProps(int index) {
        // Copies a shared list before removing, so a previously built message keeps its elements.
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          props_.remove(index);
          onChanged();
        } else {
          propsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(
          int index) {
        // Switches the field to builder mode permanently and returns a live builder for the
        // element at that index.
        return getPropsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
          int index) {
        if (propsBuilder_ == null) {
          return props_.get(index);  } else {
          return propsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder>
           getPropsOrBuilderList() {
        if (propsBuilder_ != null) {
          return propsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(props_);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
        // Appends a new element that starts as the default Property and returns its builder for
        // filling in; this also switches the field to builder mode.
        return getPropsFieldBuilder().addBuilder(
            CommonMsgProto$CommonMsg$Property.getDefaultInstance());
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder(
          int index) {
        return getPropsFieldBuilder().addBuilder(
            index, CommonMsgProto$CommonMsg$Property.getDefaultInstance());
      }
      /**
       * <code>repeated .msg.CommonMsg.Property props = 5;</code>
       */
      public List<CommonMsgProto$CommonMsg$Property.Builder>
           getPropsBuilderList() {
        return getPropsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>
          getPropsFieldBuilder() {
        // Hands the current list to a new RepeatedFieldBuilder together with the ownership bit, so
        // the field builder knows whether it may change that list or must copy it first, then
        // nulls props_.
        if (propsBuilder_ == null) {
          propsBuilder_ = new RepeatedFieldBuilder<
              CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                  props_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          props_ = null;
        }
        return propsBuilder_;
      }

      /**
       * Same storage and ownership scheme as props_, using bit 0x20.
       */
      private List<CommonMsgProto$CommonMsg$Action> actions_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard for actions_, the counterpart of ensurePropsIsMutable, using bit 0x20.
       */
      private void ensureActionsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          actions_ = new ArrayList<CommonMsgProto$CommonMsg$Action>(actions_);
          bitField0_ |= 0x00000020;
         }
      }

      /**
       * Field-builder store for actions; once non-null, actions_ is null and every accessor uses
       * this instead.
       */
      private RepeatedFieldBuilder<
          CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder> actionsBuilder_;

      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public List<CommonMsgProto$CommonMsg$Action> getActionsList() {
        // Read-only view in direct mode, or the field builder's message list in builder mode.
        if (actionsBuilder_ == null) {
          return Collections.unmodifiableList(actions_);
        } else {
          return actionsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public int getActionsCount() {
        if (actionsBuilder_ == null) {
          return actions_.size();
        } else {
          return actionsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public CommonMsgProto$CommonMsg$Action getActions(int index) {
        if (actionsBuilder_ == null) {
          return actions_.get(index);
        } else {
          return actionsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder setActions(
          int index, CommonMsgProto$CommonMsg$Action value) {
        // Same null check and copy-before-write as setProps, applied to the actions list.
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.set(index, value);
          onChanged();
        } else {
          actionsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder setActions(
          int index, CommonMsgProto$CommonMsg$Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.set(index, builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder addActions(CommonMsgProto$CommonMsg$Action value) {
        // Appends one Action; null is refused in direct mode before the list is touched.
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.add(value);
          onChanged();
        } else {
          actionsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder addActions(
          int index, CommonMsgProto$CommonMsg$Action value) {
        if (actionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureActionsIsMutable();
          actions_.add(index, value);
          onChanged();
        } else {
          actionsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder addActions(
          CommonMsgProto$CommonMsg$Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.add(builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder addActions(
          int index, CommonMsgProto$CommonMsg$Action.Builder builderForValue) {
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.add(index, builderForValue.build());
          onChanged();
        } else {
          actionsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder addAllActions(
          Iterable<? extends CommonMsgProto$CommonMsg$Action> values) {
        // Copies a shared list before appending every element of values.
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, actions_);
          onChanged();
        } else {
          actionsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder clearActions() {
        // Resets to the shared empty list and clears bit 0x20, or clears the field builder in
        // place.
        if (actionsBuilder_ == null) {
          actions_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
          onChanged();
        } else {
          actionsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public Builder removeActions(int index) {
        // Copies a shared list before the removal so built messages are unaffected.
        if (actionsBuilder_ == null) {
          ensureActionsIsMutable();
          actions_.remove(index);
          onChanged();
        } else {
          actionsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public CommonMsgProto$CommonMsg$Action.Builder getActionsBuilder(
          int index) {
        // Switches actions to builder mode and returns a live builder for one element.
        return getActionsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(
          int index) {
        if (actionsBuilder_ == null) {
          return actions_.get(index);  } else {
          return actionsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder>
           getActionsOrBuilderList() {
        if (actionsBuilder_ != null) {
          return actionsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(actions_);
        }
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public CommonMsgProto$CommonMsg$Action.Builder addActionsBuilder() {
        // Appends a default Action and returns its builder; the element stays in the list even if
        // the builder is never changed.
        return getActionsFieldBuilder().addBuilder(
            CommonMsgProto$CommonMsg$Action.getDefaultInstance());
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public CommonMsgProto$CommonMsg$Action.Builder addActionsBuilder(
          int index) {
        return getActionsFieldBuilder().addBuilder(
            index, CommonMsgProto$CommonMsg$Action.getDefaultInstance());
      }
      /**
       * <code>repeated .msg.CommonMsg.Action actions = 6;</code>
       */
      public List<CommonMsgProto$CommonMsg$Action.Builder>
           getActionsBuilderList() {
        return getActionsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder>
          getActionsFieldBuilder() {
        // Moves actions_ into a new RepeatedFieldBuilder along with ownership bit 0x20 and then
        // nulls actions_.
        if (actionsBuilder_ == null) {
          actionsBuilder_ = new RepeatedFieldBuilder<
              CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder>(
                  actions_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          actions_ = null;
        }
        return actionsBuilder_;
      }

      /**
       * Same String or ByteString storage as appId_; its presence bit in this Builder is 0x40,
       * which buildPartial maps to the message's 0x10.
       */
      private Object startId_ = "";
      /**
       * <code>optional string start_id = 7;</code>
       */
      public boolean hasStartId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string start_id = 7;</code>
       */
      public String getStartId() {
        Object ref = startId_;
        // Stores the decoded String back even when the bytes are not valid UTF-8, the same as the
        // other Builder string getters.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          startId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string start_id = 7;</code>
       */
      public ByteString
          getStartIdBytes() {
        Object ref = startId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          startId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string start_id = 7;</code>
       */
      public Builder setStartId(
          String value) {
        // Refuses null before changing anything, then sets bit 0x40 and stores the value.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        startId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string start_id = 7;</code>
       */
      public Builder clearStartId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        // Resets to the default instance's start_id, the empty string set by initFields.
        startId_ = getDefaultInstance().getStartId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string start_id = 7;</code>
       */
      public Builder setStartIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        startId_ = value;
        onChanged();
        return this;
      }

      /**
       * Presence bit 0x80 in this Builder, mapped by buildPartial to the message's 0x20.
       */
      private Object appStore_ = "";
      /**
       * <code>optional string app_store = 8;</code>
       */
      public boolean hasAppStore() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string app_store = 8;</code>
       */
      public String getAppStore() {
        Object ref = appStore_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          appStore_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string app_store = 8;</code>
       */
      public ByteString
          getAppStoreBytes() {
        Object ref = appStore_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appStore_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string app_store = 8;</code>
       */
      public Builder setAppStore(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x80; hasAppStore checks that same bit.
  bitField0_ |= 0x00000080;
        appStore_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string app_store = 8;</code>
       */
      public Builder clearAppStore() {
        bitField0_ = (bitField0_ & ~0x00000080);
        appStore_ = getDefaultInstance().getAppStore();
        onChanged();
        return this;
      }
      /**
       * <code>optional string app_store = 8;</code>
       */
      public Builder setAppStoreBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        appStore_ = value;
        onChanged();
        return this;
      }

      /**
       * Presence bit 0x100 in this Builder, mapped by buildPartial to the message's 0x40.
       */
      private Object hardwareType_ = "";
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public boolean hasHardwareType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public String getHardwareType() {
        Object ref = hardwareType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          hardwareType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public ByteString
          getHardwareTypeBytes() {
        Object ref = hardwareType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          hardwareType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public Builder setHardwareType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets bit 0x100 after the null check; hasHardwareType reads that bit.
  bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public Builder clearHardwareType() {
        // Clears bit 0x100 and restores the default instance's empty string.
        bitField0_ = (bitField0_ & ~0x00000100);
        hardwareType_ = getDefaultInstance().getHardwareType();
        onChanged();
        return this;
      }
      /**
       * <code>optional string hardware_type = 9;</code>
       */
      public Builder setHardwareTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:msg.AppRequest)
    }

    static {
      // Builds the shared default instance with the no-init constructor and then fills its
      // defaults; this runs at class load, before any caller can obtain it.
      defaultInstance = new AppRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:msg.AppRequest)
  }

  /**
   * Assigned by the assigner callback during the outer static block; until then reflection calls
   * on AppRequest cannot work.
   */
  private static Descriptors.Descriptor
    internal_static_msg_AppRequest_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_msg_AppRequest_fieldAccessorTable;

  /**
   * Returns the file-level descriptor built in the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor for this file, split across string literals;
    // internalBuildGeneratedFileFrom parses it together with its dependency's descriptor.
    String[] descriptorData = {
      "\n\020AppRequest.proto\022\003msg\032\017CommonMsg.proto" +
      "\"\374\001\n\nAppRequest\022\024\n\014current_time\030\001 \002(\004\022\016\n" +
      "\006app_id\030\002 \002(\t\022+\n\013app_version\030\003 \001(\0132\026.msg" +
      ".CommonMsg.Version\022\017\n\007user_id\030\004 \001(\t\022&\n\005p" +
      "rops\030\005 \003(\0132\027.msg.CommonMsg.Property\022&\n\007a" +
      "ctions\030\006 \003(\0132\025.msg.CommonMsg.Action\022\020\n\bs" +
      "tart_id\030\007 \001(\t\022\021\n\tapp_store\030\010 \001(\t\022\025\n\rhard" +
      "ware_type\030\t \001(\tB-\n\032com.letv.tracker.msg." +
      "protoB\017AppRequestProto"
    };
    // Callback run once the file descriptor is built; it stores the descriptor and derives the
    // message descriptor and the accessor table from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Index 0 is the first message type this file declares, which AppRequest's descriptor
          // methods return.
          internal_static_msg_AppRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names must appear in field-number order; the table combines each one with get,
          // set, has and similar prefixes to find the accessor methods on AppRequest and Builder
          // by reflection.
          internal_static_msg_AppRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_msg_AppRequest_descriptor,
              new String[] { "CurrentTime", "AppId", "AppVersion", "UserId", "Props", "Actions", "StartId", "AppStore", "HardwareType", });
          // Returns null because no extensions have to be registered for this file.
          return null;
        }
      };
    // Supplies CommonMsgProto's descriptor as the dependency that defines Version, Property and
    // Action; calling its getDescriptor initializes that class first if needed.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonMsgProto.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
