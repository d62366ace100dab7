/*
 * Defines the protobuf message EventRequest, its mutable Builder and the static descriptor wiring
 * that the library's reflection needs. A Builder collects fields through setters or mergeFrom, and
 * build or buildPartial copy them into an immutable EventRequest. Parsing goes through PARSER into
 * the private stream constructor, while writeTo and getSerializedSize emit the present fields in
 * field-number order. Presence of each singular field is a bit in bitField0_, strings are held as
 * either String or ByteString and converted lazily, and the props list is shared between builder
 * and message under copy-on-write rules. The static initializer at the end must have run, with
 * CommonMsgProto's descriptor loaded, before descriptors or accessor tables are used.
 */
package com.letv.tracker.msg.proto;

/**
 * Holder for msg.EventRequest (EventRequest.proto): one event of an app, with its widget, push id,
 * result and free properties.
 */
public final class EventRequestProto {
  /**
   * Never instantiated; the class only holds the nested message types and the static descriptor
   * state.
   */
  private EventRequestProto() {}
  /**
   * Adds nothing to the given registry because the body is empty, so callers may pass any
   * registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-side contract shared by the immutable EventRequest and its mutable Builder, so code that
   * only reads can accept either. Each singular field has hasX for presence and getX for the
   * value, string fields also expose their raw bytes, and props is read by list, by index or by
   * count.
   */
  public interface EventRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * current_time and event_id are the only two fields that isInitialized insists on; every other
     * singular field may be absent.
     */
    boolean hasCurrentTime();
    long getCurrentTime();

    boolean hasEventId();
    java.lang.String getEventId();
    com.google.protobuf.ByteString getEventIdBytes();

    boolean hasAppId();
    java.lang.String getAppId();
    com.google.protobuf.ByteString getAppIdBytes();

    boolean hasStartId();
    java.lang.String getStartId();
    com.google.protobuf.ByteString getStartIdBytes();

    boolean hasWidgetId();
    java.lang.String getWidgetId();
    com.google.protobuf.ByteString getWidgetIdBytes();

    boolean hasPushId();
    java.lang.String getPushId();
    com.google.protobuf.ByteString getPushIdBytes();

    boolean hasResult();
    java.lang.String getResult();
    com.google.protobuf.ByteString getResultBytes();

    /**
     * props is repeated and has no presence flag: an empty list means no elements, and
     * getProps(index) needs an index from 0 to getPropsCount() - 1.
     */
    java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList();
    CommonMsgProto$CommonMsg$Property getProps(int index);
    int getPropsCount();
    java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();
    CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);

    boolean hasHardwareType();
    java.lang.String getHardwareType();
    com.google.protobuf.ByteString getHardwareTypeBytes();
  }
  /**
   * Protobuf type {@code msg.EventRequest}
   */
  public static final class EventRequest extends
      com.google.protobuf.GeneratedMessage implements
      EventRequestOrBuilder {
    // Use EventRequest.newBuilder() to construct.
    private EventRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Takes the unknown fields collected by the builder, so fields this class does not handle
      // survive a merge and build.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make defaultInstance; the fields stay unset until
     * initFields runs there.
     */
    private EventRequest(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared all-defaults instance, built once in the static block; Builder.mergeFrom compares
     * against it by identity to skip a merge that would change nothing.
     */
    private static final EventRequest defaultInstance;
    public static EventRequest getDefaultInstance() {
      return defaultInstance;
    }

    public EventRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from the wire whose tags this class does not handle; writeTo re-emits them and
     * getSerializedSize counts them, so a parse and write round trip keeps them.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads fields until end of input. Each tag is fieldNumber << 3 | wireType, so 8 = 1 << 3 | 0
     * is current_time as a varint and 26 = 3 << 3 | 2 is app_id as length-delimited bytes. A
     * repeated singular field overwrites the earlier value, while props accumulates.
     */
    private EventRequest(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Must run first so that fields missing from the input keep the defaults (0L, empty strings,
      // empty list) instead of staying null.
      initFields();
      // Local flag whose bit 0x80 records that props_ was replaced by a fresh ArrayList during
      // this parse; it is separate from bitField0_, where the same bit value marks hardware_type.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is exhausted, which the case 0 branch turns into the
          // end of the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Stores an unrecognised field in unknownFields; parseUnknownField returns false for
              // an end-group tag, which also ends the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The wire type is unsigned 64-bit but the value lands in a signed long, so values
              // above Long.MAX_VALUE read back as negative numbers.
              bitField0_ |= 0x00000001;
              currentTime_ = input.readUInt64();
              break;
            }
            case 18: {
              // String fields keep the raw bytes here and decode them only on the first getX call,
              // so invalid UTF-8 does not make the parse fail.
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              eventId_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              appId_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              startId_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              widgetId_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              pushId_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              result_ = bs;
              break;
            }
            case 66: {
              // The first props element swaps the shared immutable empty list from initFields for
              // a fresh ArrayList; later elements append to that same list.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>();
                mutable_bitField0_ |= 0x00000080;
              }
              // Each occurrence of tag 66 (8 << 3 | 2) holds one length-delimited Property, parsed
              // with the same extension registry.
              props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              // hardware_type is field 9 (tag 74 = 9 << 3 | 2), yet its presence bit in the
              // message is 0x80, because props, being repeated, takes no presence bit.
              bitField0_ |= 0x00000080;
              hardwareType_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so a caller such as
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException that carries the
        // same unfinished message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure: it freezes props and builds the unknown fields, so the
        // unfinished message attached to an exception has the same immutable shape as a finished
        // one.
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          props_ = java.util.Collections.unmodifiableList(props_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static initializer assigns from the
     * built file descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EventRequestProto.internal_static_msg_EventRequest_descriptor;
    }

    /**
     * Binds the reflection accessors to the message and Builder classes the first time they are
     * needed; later calls reuse the same table.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EventRequestProto.internal_static_msg_EventRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EventRequest.class, EventRequest.Builder.class);
    }

    /**
     * Every parseFrom overload goes through this parser. parsePartialFrom itself never checks
     * required fields; AbstractParser's parseFrom methods reject a result that fails
     * isInitialized.
     */
    public static com.google.protobuf.Parser<EventRequest> PARSER =
        new com.google.protobuf.AbstractParser<EventRequest>() {
      public EventRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new EventRequest(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<EventRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for the message: 0x01 to 0x40 stand for fields 1 to 7 and 0x80 for
     * hardware_type. For example, a message with only current_time and app_id set has bitField0_ =
     * 0x01 | 0x04 = 0x05.
     */
    private int bitField0_;
    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    private long currentTime_;
    public boolean hasCurrentTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getCurrentTime() {
      return currentTime_;
    }
    public static final int EVENT_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; getEventId and getEventIdBytes each convert on demand
     * and store the converted form back here.
     */
    private java.lang.Object eventId_;
    public boolean hasEventId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes are returned decoded with replacement characters but never cached, so
     * getEventIdBytes still yields the exact original bytes.
     */
    public java.lang.String getEventId() {
      java.lang.Object ref = eventId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          eventId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String to UTF-8 once and stores the ByteString, so writeTo and
     * getSerializedSize reuse the same bytes afterwards.
     */
    public com.google.protobuf.ByteString
        getEventIdBytes() {
      java.lang.Object ref = eventId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        eventId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * app_id is field 3 with presence bit 0x04 and is optional, so isInitialized ignores it; its
     * storage and caching follow eventId_.
     */
    public static final int APP_ID_FIELD_NUMBER = 3;
    private java.lang.Object appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getAppId() {
      java.lang.Object ref = appId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAppIdBytes() {
      java.lang.Object ref = appId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * start_id is field 4 with presence bit 0x08, optional, with the same String or ByteString
     * caching as eventId_.
     */
    public static final int START_ID_FIELD_NUMBER = 4;
    private java.lang.Object startId_;
    public boolean hasStartId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getStartId() {
      java.lang.Object ref = startId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          startId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getStartIdBytes() {
      java.lang.Object ref = startId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        startId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * widget_id is field 5 with presence bit 0x10, optional, stored and cached like eventId_.
     */
    public static final int WIDGET_ID_FIELD_NUMBER = 5;
    private java.lang.Object widgetId_;
    public boolean hasWidgetId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getWidgetId() {
      java.lang.Object ref = widgetId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          widgetId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWidgetIdBytes() {
      java.lang.Object ref = widgetId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        widgetId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * push_id is field 6 with presence bit 0x20, optional, stored and cached like eventId_.
     */
    public static final int PUSH_ID_FIELD_NUMBER = 6;
    private java.lang.Object pushId_;
    public boolean hasPushId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getPushId() {
      java.lang.Object ref = pushId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pushId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPushIdBytes() {
      java.lang.Object ref = pushId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pushId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * result is field 7 with presence bit 0x40, optional, stored and cached like eventId_.
     */
    public static final int RESULT_FIELD_NUMBER = 7;
    private java.lang.Object result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getResult() {
      java.lang.Object ref = result_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          result_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getResultBytes() {
      java.lang.Object ref = result_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        result_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public static final int PROPS_FIELD_NUMBER = 8;
    /**
     * Unmodifiable once construction ends: the empty list from initFields, the list frozen by the
     * parsing constructor, or the list handed over by Builder.buildPartial. Both list getters
     * return this same object.
     */
    private java.util.List<CommonMsgProto$CommonMsg$Property> props_;
    public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
      return props_;
    }
    /**
     * Returns the same list as getPropsList, typed as read-only views; no copy is made.
     */
    public java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder>
        getPropsOrBuilderList() {
      return props_;
    }
    public int getPropsCount() {
      return props_.size();
    }
    public CommonMsgProto$CommonMsg$Property getProps(int index) {
      return props_.get(index);
    }
    public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
        int index) {
      return props_.get(index);
    }
    /**
     * hardware_type has presence bit 0x80 in the message but 0x100 in the Builder;
     * Builder.buildPartial translates one to the other.
     */
    public static final int HARDWARE_TYPE_FIELD_NUMBER = 9;
    private java.lang.Object hardwareType_;
    public boolean hasHardwareType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getHardwareType() {
      java.lang.Object ref = hardwareType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          hardwareType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getHardwareTypeBytes() {
      java.lang.Object ref = hardwareType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        hardwareType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Sets every field to its default. Only the parsing constructor and the static block call it,
     * since the builder-based constructor gets every field assigned by buildPartial.
     */
    private void initFields() {
      currentTime_ = 0L;
      eventId_ = "";
      appId_ = "";
      startId_ = "";
      widgetId_ = "";
      pushId_ = "";
      result_ = "";
      props_ = java.util.Collections.emptyList();
      hardwareType_ = "";
    }
    /**
     * Memo with three states: -1 not yet computed, 0 known false, 1 known true. Caching is sound
     * because presence bits and props never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // current_time and event_id are required; a message missing either fails build() and
      // AbstractParser.parseFrom.
      if (!hasCurrentTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEventId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested Property must itself pass isInitialized; one failing element makes the whole
      // message fail.
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes this message's size, including the nested Property sizes that
      // writeMessage uses for each element's length prefix.
      getSerializedSize();
      // Only fields whose presence bit is set are written, in ascending field-number order, so a
      // default-valued field that was never set produces no bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getEventIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPushIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getResultBytes());
      }
      // props takes no presence check: each element is written as its own field 8 entry, and an
      // empty list writes nothing.
      for (int i = 0; i < props_.size(); i++) {
        output.writeMessage(8, props_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, getHardwareTypeBytes());
      }
      // Unknown fields go last, so data this class does not handle survives a parse and write
      // round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Memo for getSerializedSize; -1 means not yet computed, and fixed fields make the cached
     * value stay correct.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // For example, with only current_time = 5 and event_id = "ab" set: the varint costs 1 tag
      // byte plus 1 value byte, 2 in all, and the string costs 1 tag, 1 length and 2 data bytes, 4
      // in all, giving 6 plus any unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, currentTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getEventIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getStartIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getWidgetIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getPushIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getResultBytes());
      }
      for (int i = 0; i < props_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, props_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getHardwareTypeBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates Java serialization to GeneratedMessage, which writes a replacement object holding
     * the protobuf bytes instead of these fields.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The ByteString and byte[] forms throw InvalidProtocolBufferException on bad input or missing
     * required fields; the stream forms may also throw other IOExceptions.
     */
    public static EventRequest parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EventRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EventRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static EventRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static EventRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static EventRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream; returns null when the stream is already at its end.
     */
    public static EventRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    /**
     * newBuilder(prototype) starts empty and merges the prototype, so only its present fields and
     * its props are copied; toBuilder does the same for this message.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EventRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder nested under a parent builder; the library uses this when an EventRequest
     * is edited as a field of another message.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf builder of {@code EventRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        EventRequestOrBuilder {
      /**
       * Returns the same descriptor and accessor table as the message class, so reflection over a
       * builder sees the same field layout.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return EventRequestProto.internal_static_msg_EventRequest_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EventRequestProto.internal_static_msg_EventRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EventRequest.class, EventRequest.Builder.class);
      }

      /**
       * Every new builder starts from the field initializers below: empty strings, 0L, an empty
       * props list and no presence bits.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is on, props is held by a
       * RepeatedFieldBuilder from the start instead of a plain list.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getPropsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and presence bit, with 0x100 for hardware_type. props goes back to the
       * shared empty list, or is cleared inside the field builder if one exists.
       */
      public Builder clear() {
        super.clear();
        currentTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        eventId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        startId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        widgetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        pushId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        result_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        if (propsBuilder_ == null) {
          props_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          propsBuilder_.clear();
        }
        hardwareType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * buildPartial freezes props_ and clears the builder's 0x80 bit as a side effect, so after
       * cloning this builder copies the list before its next props edit instead of sharing writes
       * with the clone.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return EventRequestProto.internal_static_msg_EventRequest_descriptor;
      }

      public EventRequest getDefaultInstanceForType() {
        return EventRequest.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when current_time or event_id is unset or a
       * Property lacks required fields; buildPartial never checks.
       */
      public EventRequest build() {
        EventRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value into a new message, even ones whose presence bit is clear, and
       * then translates the presence bits; an unset field therefore carries its default or cleared
       * value.
       */
      public EventRequest buildPartial() {
        EventRequest result = new EventRequest(this);
        // Bits are read from a snapshot taken before props handling clears 0x80 in bitField0_. For
        // example, builder bits 0x102 (event_id and hardware_type set) become message bits 0x02 |
        // 0x80 = 0x82.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.currentTime_ = currentTime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.eventId_ = eventId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.startId_ = startId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.widgetId_ = widgetId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.pushId_ = pushId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.result_ = result_;
        // Hands the list to the message after freezing it and dropping ownership; the next props
        // edit in this builder copies first through ensurePropsIsMutable, so the built message
        // never changes.
        if (propsBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            props_ = java.util.Collections.unmodifiableList(props_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.props_ = props_;
        } else {
          // With a field builder, build() yields a list of built Property messages as they are at
          // this moment.
          result.props_ = propsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.hardwareType_ = hardwareType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A message of the same type takes the typed merge below; any other message type goes
       * through the superclass's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof EventRequest) {
          return mergeFrom((EventRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present singular fields in other overwrite the ones here, props from other are appended
       * after existing ones, and unknown fields are merged; absent fields in other leave this
       * builder unchanged.
       */
      public Builder mergeFrom(EventRequest other) {
        // Identity check: merging the default instance can only be a no-op.
        if (other == EventRequest.getDefaultInstance()) return this;
        if (other.hasCurrentTime()) {
          setCurrentTime(other.getCurrentTime());
        }
        if (other.hasEventId()) {
          bitField0_ |= 0x00000002;
          // Copies other's stored object, String or ByteString, without conversion; both are
          // immutable, so sharing it is sound.
          eventId_ = other.eventId_;
          onChanged();
        }
        if (other.hasAppId()) {
          bitField0_ |= 0x00000004;
          appId_ = other.appId_;
          onChanged();
        }
        if (other.hasStartId()) {
          bitField0_ |= 0x00000008;
          startId_ = other.startId_;
          onChanged();
        }
        if (other.hasWidgetId()) {
          bitField0_ |= 0x00000010;
          widgetId_ = other.widgetId_;
          onChanged();
        }
        if (other.hasPushId()) {
          bitField0_ |= 0x00000020;
          pushId_ = other.pushId_;
          onChanged();
        }
        if (other.hasResult()) {
          bitField0_ |= 0x00000040;
          result_ = other.result_;
          onChanged();
        }
        if (propsBuilder_ == null) {
          if (!other.props_.isEmpty()) {
            // When this builder holds no props yet, it adopts other's unmodifiable list without
            // copying and drops the 0x80 ownership bit; a later addProps then copies it before
            // appending.
            if (props_.isEmpty()) {
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensurePropsIsMutable();
              props_.addAll(other.props_);
            }
            onChanged();
          }
        } else {
          if (!other.props_.isEmpty()) {
            // An empty field builder is discarded and replaced by other's list as in the plain
            // case, and recreated straight away only if alwaysUseFieldBuilders is set.
            if (propsBuilder_.isEmpty()) {
              propsBuilder_.dispose();
              propsBuilder_ = null;
              props_ = other.props_;
              bitField0_ = (bitField0_ & ~0x00000080);
              propsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPropsFieldBuilder() : null;
            } else {
              propsBuilder_.addAllMessages(other.props_);
            }
          }
        }
        // Builder-side presence bit for hardware_type is 0x100, not the message's 0x80, because
        // 0x80 here marks list ownership.
        if (other.hasHardwareType()) {
          bitField0_ |= 0x00000100;
          hardwareType_ = other.hardwareType_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Applies the same required-field rules as the message but recomputes them on every call,
       * because a builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasCurrentTime()) {
          return false;
        }
        if (!hasEventId()) {
          return false;
        }
        for (int i = 0; i < getPropsCount(); i++) {
          if (!getProps(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message and then merges it. On a parse error the partly read message is
       * merged before the exception is rethrown, so fields read before the error still land in
       * this builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        EventRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (EventRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x01 to 0x40 mark fields 1 to 7 as in the message, 0x80 means props_ is a
       * private ArrayList this builder may change in place, and 0x100 marks hardware_type.
       */
      private int bitField0_;

      private long currentTime_ ;
      public boolean hasCurrentTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getCurrentTime() {
        return currentTime_;
      }
      /**
       * Accepts any long, including 0; the presence bit is set even for the default value, so
       * writeTo will still emit it.
       */
      public Builder setCurrentTime(long value) {
        bitField0_ |= 0x00000001;
        currentTime_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the bit and resets the value to 0L, so the field is again absent from output and
       * isInitialized fails until it is set again.
       */
      public Builder clearCurrentTime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        currentTime_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Holds a String or ByteString exactly like the message field; buildPartial passes whichever
       * form it holds to the message unchanged.
       */
      private java.lang.Object eventId_ = "";
      public boolean hasEventId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes and caches only valid UTF-8, as in the message, so invalid bytes stay stored as
       * given.
       */
      public java.lang.String getEventId() {
        java.lang.Object ref = eventId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            eventId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getEventIdBytes() {
        java.lang.Object ref = eventId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          eventId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException; the String is encoded to bytes only when
       * getEventIdBytes or serialization of the built message first needs them.
       */
      public Builder setEventId(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
        eventId_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default by reading it from the default instance, whose value initFields set
       * to an empty string.
       */
      public Builder clearEventId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eventId_ = getDefaultInstance().getEventId();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given with no UTF-8 check; getEventId will decode them with
       * replacement characters if they are invalid.
       */
      public Builder setEventIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
        eventId_ = value;
        onChanged();
        return this;
      }

      /**
       * app_id on the builder side: bit 0x04, same set, clear and byte rules as eventId_.
       */
      private java.lang.Object appId_ = "";
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getAppId() {
        java.lang.Object ref = appId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAppIdBytes() {
        java.lang.Object ref = appId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Null is rejected; any other String, including an empty one, sets the presence bit and is
       * written out.
       */
      public Builder setAppId(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      public Builder setAppIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
        appId_ = value;
        onChanged();
        return this;
      }

      /**
       * start_id on the builder side: bit 0x08, same rules as eventId_.
       */
      private java.lang.Object startId_ = "";
      public boolean hasStartId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getStartId() {
        java.lang.Object ref = startId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            startId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getStartIdBytes() {
        java.lang.Object ref = startId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          startId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setStartId(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
        startId_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        startId_ = getDefaultInstance().getStartId();
        onChanged();
        return this;
      }
      public Builder setStartIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
        startId_ = value;
        onChanged();
        return this;
      }

      /**
       * widget_id on the builder side: bit 0x10, same rules as eventId_.
       */
      private java.lang.Object widgetId_ = "";
      public boolean hasWidgetId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getWidgetId() {
        java.lang.Object ref = widgetId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            widgetId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWidgetIdBytes() {
        java.lang.Object ref = widgetId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          widgetId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setWidgetId(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
        widgetId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWidgetId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        widgetId_ = getDefaultInstance().getWidgetId();
        onChanged();
        return this;
      }
      public Builder setWidgetIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
        widgetId_ = value;
        onChanged();
        return this;
      }

      /**
       * push_id on the builder side: bit 0x20, same rules as eventId_.
       */
      private java.lang.Object pushId_ = "";
      public boolean hasPushId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getPushId() {
        java.lang.Object ref = pushId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pushId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPushIdBytes() {
        java.lang.Object ref = pushId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pushId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPushId(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
        pushId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPushId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        pushId_ = getDefaultInstance().getPushId();
        onChanged();
        return this;
      }
      public Builder setPushIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
        pushId_ = value;
        onChanged();
        return this;
      }

      /**
       * result on the builder side: bit 0x40, same rules as eventId_.
       */
      private java.lang.Object result_ = "";
      public boolean hasResult() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getResult() {
        java.lang.Object ref = result_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            result_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getResultBytes() {
        java.lang.Object ref = result_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          result_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setResult(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
        result_ = value;
        onChanged();
        return this;
      }
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000040);
        result_ = getDefaultInstance().getResult();
        onChanged();
        return this;
      }
      public Builder setResultBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
        result_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, becomes a private ArrayList only through
       * ensurePropsIsMutable, and is set to null once getPropsFieldBuilder takes over.
       */
      private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: when this builder does not own the list (bit 0x80 clear), it copies it into
       * a new ArrayList before any in-place change, which keeps built messages and merge sources
       * unchanged.
       */
      private void ensurePropsIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * Null until getPropsFieldBuilder creates it; once set, every props method routes through it
       * instead of props_.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

      /**
       * Wraps the list read-only, so callers cannot change the builder through the returned list.
       */
      public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
        if (propsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(props_);
        } else {
          return propsBuilder_.getMessageList();
        }
      }
      public int getPropsCount() {
        if (propsBuilder_ == null) {
          return props_.size();
        } else {
          return propsBuilder_.getCount();
        }
      }
      public CommonMsgProto$CommonMsg$Property getProps(int index) {
        if (propsBuilder_ == null) {
          return props_.get(index);
        } else {
          return propsBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the element at index; List.set throws when index is not in 0 to size - 1.
       */
      public Builder setProps(
          int index, CommonMsgProto$CommonMsg$Property value) {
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
       * Builds the given Property builder first, so its build() checks run before the element is
       * stored.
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
       * Rejects null in list mode before taking ownership of the list, so a failed call leaves
       * props_ untouched.
       */
      public Builder addProps(CommonMsgProto$CommonMsg$Property value) {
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
       * Takes ownership of the list, then appends every element of values in iteration order.
       */
      public Builder addAllProps(
          java.lang.Iterable<? extends CommonMsgProto$CommonMsg$Property> values) {
        if (propsBuilder_ == null) {
          ensurePropsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, props_);
          onChanged();
        } else {
          propsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list and drops ownership, instead of clearing a list that a
       * built message may still hold.
       */
      public Builder clearProps() {
        if (propsBuilder_ == null) {
          props_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          propsBuilder_.clear();
        }
        return this;
      }
      /**
       * Copies the list first if it is shared, then removes the element; a bad index throws from
       * List.remove.
       */
      public Builder removeProps(int index) {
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
       * Switches props to field-builder mode for good; edits on the returned builder show up in
       * this builder's props.
       */
      public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(
          int index) {
        return getPropsFieldBuilder().getBuilder(index);
      }
      public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
          int index) {
        if (propsBuilder_ == null) {
          return props_.get(index);  } else {
          return propsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> 
           getPropsOrBuilderList() {
        if (propsBuilder_ != null) {
          return propsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(props_);
        }
      }
      /**
       * Appends a default Property and returns its builder, switching props to field-builder mode.
       */
      public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
        return getPropsFieldBuilder().addBuilder(
            CommonMsgProto$CommonMsg$Property.getDefaultInstance());
      }
      /**
       * Hands props_ to a RepeatedFieldBuilder, passing bit 0x80 to say whether the list is owned,
       * and nulls props_ so no code path can use the stale list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
           getPropsFieldBuilder() {
        if (propsBuilder_ == null) {
          propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                  props_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          props_ = null;
        }
        return propsBuilder_;
      }

      /**
       * hardware_type on the builder side uses bit 0x100, which buildPartial maps to the message's
       * 0x80.
       */
      private java.lang.Object hardwareType_ = "";
      public boolean hasHardwareType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getHardwareType() {
        java.lang.Object ref = hardwareType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            hardwareType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getHardwareTypeBytes() {
        java.lang.Object ref = hardwareType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          hardwareType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setHardwareType(
          java.lang.String value) {
        if (value == null) {
        throw new NullPointerException();
      }
      // Marks presence with 0x100; this is the value mergeFrom and buildPartial look for.
      bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }
      public Builder clearHardwareType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        hardwareType_ = getDefaultInstance().getHardwareType();
        onChanged();
        return this;
      }
      public Builder setHardwareTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
        hardwareType_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:EventRequest)
    }

    static {
      // Runs at class load: builds the default instance with the no-init constructor and then sets
      // its defaults through initFields.
      defaultInstance = new EventRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Assigned by the assigner below during the outer class's static initialization; null until
   * then.
   */
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_EventRequest_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_EventRequest_fieldAccessorTable;

  /**
   * File-level descriptor, built from the serialized data below in the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema file, split into string pieces; it is parsed at class
    // load together with CommonMsgProto's descriptor.
    java.lang.String[] descriptorData = {
      "\n\022EventRequest.proto\022\003msg\032\017CommonMsg.pro" +
      "to\"\313\001\n\014EventRequest\022\024\n\014current_time\030\001 \002(" +
      "\004\022\020\n\010event_id\030\002 \002(\t\022\016\n\006app_id\030\003 \001(\t\022\020\n\010s" +
      "tart_id\030\004 \001(\t\022\021\n\twidget_id\030\005 \001(\t\022\017\n\007push" +
      "_id\030\006 \001(\t\022\016\n\006result\030\007 \001(\t\022&\n\005props\030\010 \003(\013" +
      "2\027.msg.CommonMsg.Property\022\025\n\rhardware_ty" +
      "pe\030\t \001(\tB/\n\032com.letv.tracker.msg.protoB\021" +
      "EventRequestProto"
    };
    // Called by the library once the file descriptor is built, to publish it and derive the
    // message descriptor and accessor table.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Takes the first message type of the file as EventRequest's descriptor; the index must
          // match the position of that type in the file.
          internal_static_msg_EventRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // These names must follow the field order of the descriptor; the table derives accessor
          // method names from them, such as getCurrentTime and hasCurrentTime.
          internal_static_msg_EventRequest_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_EventRequest_descriptor,
              new java.lang.String[] { "CurrentTime", "EventId", "AppId", "StartId", "WidgetId", "PushId", "Result", "Props", "HardwareType", });
          // No extension registry is returned, since nothing here adds extensions.
          return null;
        }
      };
    // Builds and links the file descriptor; CommonMsgProto.getDescriptor() is evaluated here, so
    // its class initializes first and the props field can resolve its Property type.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          CommonMsgProto.getDescriptor(),
        }, assigner);
  }
}
