/*
 * Defines an immutable tracking message that carries a required unsigned 64-bit current_time, a
 * required action_name string, an optional action_des string and a repeated list of Property
 * messages, together with a mutable Builder for it. Parsing goes through PARSER into the stream
 * constructor, which reads tags until the end of input, records each present field in the
 * bitField0_ presence bits and keeps unrecognised fields for re-emission. writeTo and
 * getSerializedSize emit only the fields whose presence bit is set, followed by the unknown
 * fields. The Builder collects values, and buildPartial copies them into a new message. build
 * additionally rejects a message missing a required field. In the Builder, the props list is held
 * either as a plain list, with bit 0x8 marking a private mutable copy, or, once requested, by a
 * RepeatedFieldBuilder, and the plain list is then dropped.
 */
package com.letv.tracker.msg.proto;

/**
 * Protobuf type {@code msg.CommonMsg.Action}
 */
public  final class CommonMsgProto$CommonMsg$Action extends
    com.google.protobuf.GeneratedMessage
    implements CommonMsgProto$CommonMsg$ActionOrBuilder {
  // Use Action.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Action(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Reached from Builder.buildPartial, which fills the field values in directly after this
    // constructor returns.
    super(builder);
    // Unknown fields collected by the builder are carried into the message so writeTo emits them
    // again.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only by the static initializer to create the shared default instance; its fields are set
   * afterwards by initFields.
   */
  private CommonMsgProto$CommonMsg$Action(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

  /**
   * Shared instance with no fields present; Builder.mergeFrom treats being passed this exact
   * object as a no-op.
   */
  private static final CommonMsgProto$CommonMsg$Action defaultInstance;
  public static CommonMsgProto$CommonMsg$Action getDefaultInstance() {
    return defaultInstance;
  }

  public CommonMsgProto$CommonMsg$Action getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Fields read from the wire whose tags this type does not handle; getSerializedSize counts them
   * and writeTo appends them.
   */
  private final com.google.protobuf.UnknownFieldSet unknownFields;
  @Override
  public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private CommonMsgProto$CommonMsg$Action(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set first, so fields absent from the input read as 0, "" or an empty list
    // rather than null.
    initFields();
    // Local flag, separate from the presence bits, recording whether props_ has already been
    // swapped for a growable list during this parse.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 when the input is exhausted, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are stored in the unknown-field set; a false result (an end-group
            // tag) stops parsing.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 shifted left 3 bits with wire type 0 (varint): 1<<3|0 = 8.
          case 8: {
            // The presence bit is set even when the value read is 0, so hasCurrentTime
            // distinguishes an explicit zero from an absent field.
            bitField0_ |= 0x00000001;
            currentTime_ = input.readUInt64();
            break;
          }
          // Tag 18 = 2<<3|2, a length-delimited field; the raw bytes are kept, and getActionName
          // decodes them lazily.
          case 18: {
            bitField0_ |= 0x00000002;
            actionName_ = input.readBytes();
            break;
          }
          // Tag 26 = 3<<3|2, field 3 as length-delimited bytes.
          case 26: {
            bitField0_ |= 0x00000004;
            actionDes_ = input.readBytes();
            break;
          }
          // Tag 34 = 4<<3|2; each occurrence on the wire appends one Property, so repeated entries
          // accumulate in order.
          case 34: {
            // The first props entry replaces the shared empty list from initFields with a new
            // ArrayList; for three entries the list is created once and filled with three
            // additions.
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>();
              mutable_bitField0_ |= 0x00000008;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is rewrapped as a protocol exception that carries the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even a partial message exposes props as a read-only
      // list.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        props_ = java.util.Collections.unmodifiableList(props_);
      }
      // The local unknown-field builder shadows the field here; building it fixes the final set on
      // the message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonMsgProto.internal_static_msg_CommonMsg_Action_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds reflection accessors for this class and its Builder, using the field names registered
    // in CommonMsgProto's accessor table.
    return CommonMsgProto.internal_static_msg_CommonMsg_Action_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Action.class, CommonMsgProto$CommonMsg$Action.Builder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom overload delegates here; parsePartialFrom itself
   * does not check required fields.
   */
  public static com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Action> PARSER =
      new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$Action>() {
    public CommonMsgProto$CommonMsg$Action parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new CommonMsgProto$CommonMsg$Action(input, extensionRegistry);
    }
  };

  @Override
  public com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Action> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 current_time, 0x2 action_name, 0x4 action_des; props has no presence bit
   * and is judged by list size.
   */
  int bitField0_;
  // required uint64 current_time = 1;
  public static final int CURRENT_TIME_FIELD_NUMBER = 1;
  long currentTime_;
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

  // required string action_name = 2;
  public static final int ACTION_NAME_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; the two getters convert between the forms and cache the
   * result in this field.
   */
  java.lang.Object actionName_;
  /**
   * <code>required string action_name = 2;</code>
   */
  public boolean hasActionName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required string action_name = 2;</code>
   */
  public java.lang.String getActionName() {
    // A ByteString is decoded as UTF-8, but the String is cached only when the bytes are valid
    // UTF-8; otherwise the original bytes stay in place and each call decodes them again.
    java.lang.Object ref = actionName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        actionName_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string action_name = 2;</code>
   */
  public com.google.protobuf.ByteString
      getActionNameBytes() {
    // Caches the UTF-8 encoding in place of the String; getSerializedSize and writeTo both call
    // this, so the encoding is done once per message.
    java.lang.Object ref = actionName_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      actionName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // optional string action_des = 3;
  public static final int ACTION_DES_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString caching scheme as actionName_.
   */
  java.lang.Object actionDes_;
  /**
   * <code>optional string action_des = 3;</code>
   */
  public boolean hasActionDes() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string action_des = 3;</code>
   */
  public java.lang.String getActionDes() {
    java.lang.Object ref = actionDes_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        actionDes_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string action_des = 3;</code>
   */
  public com.google.protobuf.ByteString
      getActionDesBytes() {
    java.lang.Object ref = actionDes_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      actionDes_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  // repeated .msg.CommonMsg.Property props = 4;
  public static final int PROPS_FIELD_NUMBER = 4;
  /**
   * Returned directly by the list getters without a copy; the construction paths shown set it to
   * an empty list, an unmodifiable wrapper or a list taken from another message or from the field
   * builder.
   */
  java.util.List<CommonMsgProto$CommonMsg$Property> props_;
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    return props_;
  }
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  public java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder>
      getPropsOrBuilderList() {
    return props_;
  }
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  public int getPropsCount() {
    return props_.size();
  }
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  public CommonMsgProto$CommonMsg$Property getProps(int index) {
    return props_.get(index);
  }
  /**
   * <code>repeated .msg.CommonMsg.Property props = 4;</code>
   */
  public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
      int index) {
    return props_.get(index);
  }

  /**
   * Defaults for every field; the parse constructor and the default instance rely on this to avoid
   * null fields.
   */
  private void initFields() {
    currentTime_ = 0L;
    actionName_ = "";
    actionDes_ = "";
    props_ = java.util.Collections.emptyList();
  }
  /**
   * Cached validity result: -1 not yet computed, 0 invalid, 1 valid; the cache holds because a
   * message's fields do not change after construction.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // Required fields must be present; an explicit 0 still counts as present.
    if (!hasCurrentTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasActionName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Each nested Property must also pass its own isInitialized check.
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
    // Computes and caches the sizes of this message and, through computeMessageSize, of each
    // Property, so the length prefixes writeMessage needs come from the cache.
    getSerializedSize();
    // Only fields whose presence bit is set are written, so an unset field is omitted rather than
    // written as its default.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt64(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getActionNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getActionDesBytes());
    }
    for (int i = 0; i < props_.size(); i++) {
      output.writeMessage(4, props_.get(i));
    }
    // Appended last, so fields this type does not recognise survive a parse-then-write round trip.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: current_time = 5 takes one tag byte plus one varint byte, 2 bytes in all.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, currentTime_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getActionNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(3, getActionDesBytes());
    }
    // Each Property adds its tag, its length prefix and its own serialized size.
    for (int i = 0; i < props_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, props_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static CommonMsgProto$CommonMsg$Action parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Action parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Action parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Action parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static CommonMsgProto$CommonMsg$Action.Builder newBuilder() { return CommonMsgProto$CommonMsg$Action.Builder.create(); }
  public CommonMsgProto$CommonMsg$Action.Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies every field that is set on the prototype into a fresh builder via mergeFrom.
   */
  public static CommonMsgProto$CommonMsg$Action.Builder newBuilder(CommonMsgProto$CommonMsg$Action prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public CommonMsgProto$CommonMsg$Action.Builder toBuilder() { return newBuilder(this); }

  @java.lang.Override
  protected CommonMsgProto$CommonMsg$Action.Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    CommonMsgProto$CommonMsg$Action.Builder builder = new CommonMsgProto$CommonMsg$Action.Builder(parent);
    return builder;
  }

  static {
    // The default instance keeps bitField0_ at 0, so none of its has* methods report a field and
    // its isInitialized returns false.
    defaultInstance = new CommonMsgProto$CommonMsg$Action(true);
    defaultInstance.initFields();
  }
  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$Action}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$ActionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Action_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Action_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$Action.class, CommonMsgProto$CommonMsg$Action.Builder.class);
    }

    /**
     * Both constructors may eagerly create the props field builder when the library flag requests
     * it.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Library-wide flag; when it is set, props is always managed through the
      // RepeatedFieldBuilder instead of the plain list.
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPropsFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Resets each field to its default and clears its presence bit; props is emptied through
     * whichever representation is currently active.
     */
    public Builder clear() {
      super.clear();
      currentTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      actionName_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      actionDes_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        propsBuilder_.clear();
      }
      return this;
    }

    public Builder clone() {
      // Uses buildPartial, so a builder that is missing required fields can still be cloned.
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Action_descriptor;
    }

    public CommonMsgProto$CommonMsg$Action getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$Action.getDefaultInstance();
    }

    /**
     * Throws UninitializedMessageException when current_time or action_name is unset or when any
     * Property is incomplete.
     */
    public CommonMsgProto$CommonMsg$Action build() {
      CommonMsgProto$CommonMsg$Action result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public CommonMsgProto$CommonMsg$Action buildPartial() {
      CommonMsgProto$CommonMsg$Action result = new CommonMsgProto$CommonMsg$Action(this);
      // Only bits 0x1 through 0x4 are copied; bit 0x8 describes the builder's own list and has no
      // meaning on the message.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.currentTime_ = currentTime_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.actionName_ = actionName_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.actionDes_ = actionDes_;
      // Wrapping the list and clearing bit 0x8 hands it to the message; a later addProps on this
      // builder goes through ensurePropsIsMutable, which copies first, so the built message's list
      // is not changed.
      if (propsBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          props_ = java.util.Collections.unmodifiableList(props_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.props_ = props_;
      } else {
        result.props_ = propsBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    /**
     * Messages of the same type take the typed path; any other message falls back to the library's
     * field-by-field reflective merge.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$Action) {
        return mergeFrom((CommonMsgProto$CommonMsg$Action)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(CommonMsgProto$CommonMsg$Action other) {
      // The default instance has nothing set, so merging it would change nothing.
      if (other == CommonMsgProto$CommonMsg$Action.getDefaultInstance()) return this;
      if (other.hasCurrentTime()) {
        // Set fields in other overwrite this builder's values; unset fields leave them as they
        // are.
        setCurrentTime(other.getCurrentTime());
      }
      if (other.hasActionName()) {
        bitField0_ |= 0x00000002;
        // Copies the raw String-or-ByteString form as it is, with no conversion.
        actionName_ = other.actionName_;
        onChanged();
      }
      if (other.hasActionDes()) {
        bitField0_ |= 0x00000004;
        actionDes_ = other.actionDes_;
        onChanged();
      }
      if (propsBuilder_ == null) {
        // Props from other are appended, never replacing the entries already here.
        if (!other.props_.isEmpty()) {
          // When this builder has no props yet, it shares other's read-only list; clearing bit 0x8
          // forces a copy before any later change.
          if (props_.isEmpty()) {
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensurePropsIsMutable();
            props_.addAll(other.props_);
          }
          onChanged();
        }
      } else {
        if (!other.props_.isEmpty()) {
          // An empty field builder is discarded in favour of sharing other's list, and it is
          // recreated only when the library flag demands field builders.
          if (propsBuilder_.isEmpty()) {
            propsBuilder_.dispose();
            propsBuilder_ = null;
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000008);
            propsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPropsFieldBuilder() : null;
          } else {
            propsBuilder_.addAllMessages(other.props_);
          }
        }
      }
      // Unknown fields from other are merged into those already held by the builder.
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Not memoized, unlike the message's version, because builder fields keep changing.
     */
    public final boolean isInitialized() {
      if (!hasCurrentTime()) {
        return false;
      }
      if (!hasActionName()) {
        return false;
      }
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$Action parsedMessage = null;
      try {
        // Partial parse: required fields are not checked at this point.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial message from a failed parse is still merged in the finally block before the
        // exception propagates, so the builder keeps the fields that were read.
        parsedMessage = (CommonMsgProto$CommonMsg$Action) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same presence bits as the message, plus 0x8 meaning props_ is this builder's own mutable
     * ArrayList.
     */
    private int bitField0_;

    private long currentTime_ ;
    public boolean hasCurrentTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getCurrentTime() {
      return currentTime_;
    }
    public Builder setCurrentTime(long value) {
      bitField0_ |= 0x00000001;
      currentTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearCurrentTime() {
      bitField0_ = (bitField0_ & ~0x00000001);
      currentTime_ = 0L;
      onChanged();
      return this;
    }

    private java.lang.Object actionName_ = "";
    public boolean hasActionName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getActionName() {
      java.lang.Object ref = actionName_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          actionName_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getActionNameBytes() {
      java.lang.Object ref = actionName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        actionName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Rejects null, sets presence bit 0x2 and stores the String; it is encoded only when the bytes
     * are requested.
     */
    public Builder setActionName(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      actionName_ = value;
      onChanged();
      return this;
    }
    public Builder clearActionName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores "" from the default instance as well as clearing the presence bit.
      actionName_ = getDefaultInstance().getActionName();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes unchecked; getActionName later decodes them as UTF-8.
     */
    public Builder setActionNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      actionName_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object actionDes_ = "";
    public boolean hasActionDes() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getActionDes() {
      java.lang.Object ref = actionDes_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          actionDes_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getActionDesBytes() {
      java.lang.Object ref = actionDes_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        actionDes_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setActionDes(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      actionDes_ = value;
      onChanged();
      return this;
    }
    public Builder clearActionDes() {
      bitField0_ = (bitField0_ & ~0x00000004);
      actionDes_ = getDefaultInstance().getActionDes();
      onChanged();
      return this;
    }
    public Builder setActionDesBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      actionDes_ = value;
      onChanged();
      return this;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: whenever the list is shared or immutable (bit 0x8 clear), it is copied into a
     * new ArrayList before any mutation.
     */
    private void ensurePropsIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * Once created it owns the props entries; props_ is then null, and every props method routes
     * through this builder.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

    /**
     * Callers receive a read-only view, so changes must go through the builder's methods.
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
     * The given builder is built immediately, so later changes to it are not reflected in this
     * list.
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
     * Makes a private copy first, then appends every element of values in iteration order.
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
    public Builder clearProps() {
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        propsBuilder_.clear();
      }
      return this;
    }
    /**
     * Index rules follow List.remove: an out-of-range index throws.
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
     * Switches props permanently to field-builder mode for this builder.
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
     * Appends a default Property and returns its builder, so the entry can be filled in place.
     */
    public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
      return getPropsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getPropsFieldBuilder() {
      // Handoff: the current list and whether it is already a private copy (bit 0x8) are passed
      // in, then props_ is cleared so there is only one owner.
      if (propsBuilder_ == null) {
        propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                props_,
                ((bitField0_ & 0x00000008) == 0x00000008),
                getParentForChildren(),
                isClean());
        props_ = null;
      }
      return propsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$Action)
  }
}
