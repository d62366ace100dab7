/*
 * Holds one key/value entry, made of a required key string, an optional value string, an optional
 * unsigned integer and an optional float, and it parses, sizes and writes them in protobuf wire
 * format. Bytes parsed through PARSER go into the private stream constructor, while Builder
 * collects values and buildPartial copies them into a new message. Each of the four fields has its
 * own bit in bitField0_ (0x1 key, 0x2 value, 0x4 intValue, 0x8 floatValue), laid out the same way
 * in the message and the builder. Only the key is required by isInitialized and build, and nothing
 * here stops the typed values from being set together.
 */
package com.letv.tracker.msg.proto;

/**
 * Protobuf type {@code msg.CommonMsg.Property}
 */
public final class CommonMsgProto$CommonMsg$Property extends
    com.google.protobuf.GeneratedMessage implements
    CommonMsgProto$CommonMsg$PropertyOrBuilder {
  // Use Property.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Property(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Carries the builder's unknown fields into the message so they are written back out.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only the static default instance uses this constructor, and the static block then applies
   * initFields.
   */
  private CommonMsgProto$CommonMsg$Property(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

  private static final CommonMsgProto$CommonMsg$Property defaultInstance;
  public static CommonMsgProto$CommonMsg$Property getDefaultInstance() {
    return defaultInstance;
  }

  public CommonMsgProto$CommonMsg$Property getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final com.google.protobuf.UnknownFieldSet unknownFields;
  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag after tag until the input ends, setting a field and its bit for each known tag and
   * keeping any other tag as an unknown field.
   */
  private CommonMsgProto$CommonMsg$Property(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set first, so a missing key or value reads as an empty string and missing
    // numbers read as zero.
    initFields();
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Matching is by value, so placing default ahead of the field cases does not affect which
        // branch runs.
        switch (tag) {
          // Tag 0 marks the end of the input.
          case 0:
            done = true;
            break;
          default: {
            // False here means an end-group tag, which ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited (1 << 3 | 2), the key, which is stored as bytes
          // until it is read as a String.
          case 10: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            key_ = bs;
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2), the value, which is also kept as raw
          // bytes.
          case 18: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            value_ = bs;
            break;
          }
          // Tag 24 is field 3 as a varint (3 << 3 | 0). readUInt32 returns an int, so 3000000000
          // arrives as -1294967296.
          case 24: {
            bitField0_ |= 0x00000004;
            intValue_ = input.readUInt32();
            break;
          }
          // Tag 37 is field 4 with wire type 5 (4 << 3 | 5), a fixed 4-byte little-endian float.
          case 37: {
            bitField0_ |= 0x00000008;
            floatValue_ = input.readFloat();
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partial message so Builder.mergeFrom can still keep the fields read so far.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped as the protobuf exception, carrying the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on every path, so even a failed parse leaves the message with a built unknown-field
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonMsgProto.internal_static_msg_CommonMsg_Property_descriptor;
  }

  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder the first time they are needed.
    return CommonMsgProto.internal_static_msg_CommonMsg_Property_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Property.class, CommonMsgProto$CommonMsg$Property.Builder.class);
  }

  /**
   * Every static parseFrom overload delegates here. parsePartialFrom does not require the key, but
   * AbstractParser's parseFrom checks it.
   */
  public static com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Property> PARSER =
      new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$Property>() {
    public CommonMsgProto$CommonMsg$Property parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new CommonMsgProto$CommonMsg$Property(input, extensionRegistry);
    }
  };

  @java.lang.Override
  public com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Property> getParserForType() {
    return PARSER;
  }

  /**
   * Each field has one presence bit, and a field whose bit is clear is neither written nor counted
   * in the size.
   */
  private int bitField0_;
  public static final int KEY_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString, and the getters convert between the two forms and cache
   * the result.
   */
  private java.lang.Object key_;
  public boolean hasKey() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid, so invalid
   * input keeps its original bytes for output.
   */
  public java.lang.String getKey() {
    java.lang.Object ref = key_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        key_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a String once and caches the bytes, so serializing many times does not encode it
   * again.
   */
  public com.google.protobuf.ByteString
      getKeyBytes() {
    java.lang.Object ref = key_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      key_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  public static final int VALUE_FIELD_NUMBER = 2;
  private java.lang.Object value_;
  public boolean hasValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Decodes lazily like getKey, so invalid UTF-8 is returned decoded while the original bytes stay
   * stored.
   */
  public java.lang.String getValue() {
    java.lang.Object ref = value_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        value_ = s;
      }
      return s;
    }
  }
  public com.google.protobuf.ByteString
      getValueBytes() {
    // Caches the encoded form in value_, as getKeyBytes does for the key.
    java.lang.Object ref = value_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      value_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  public static final int INTVALUE_FIELD_NUMBER = 3;
  private int intValue_;
  public boolean hasIntValue() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Returns 0 when unset, so hasIntValue is what separates an explicit 0 from absence.
   */
  public int getIntValue() {
    return intValue_;
  }
  public static final int FLOATVALUE_FIELD_NUMBER = 4;
  private float floatValue_;
  public boolean hasFloatValue() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * Returns 0.0 when unset, so hasFloatValue is what separates the two.
   */
  public float getFloatValue() {
    return floatValue_;
  }

  /**
   * These defaults apply before parsing and for the default instance: empty strings and zeros.
   */
  private void initFields() {
    key_ = "";
    value_ = "";
    intValue_ = 0;
    floatValue_ = 0F;
  }
  /**
   * -1 means not yet checked, 0 means false and 1 means true, and the result is cached because a
   * built message's fields are not reassigned.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only the key is required, so value, intValue and floatValue may all be absent.
    if (!hasKey()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Caches the size up front, so an enclosing message that needs this entry's length prefix does
    // not compute it again.
    getSerializedSize();
    // Fields are written in field-number order, and only when their bit is set.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getValueBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeUInt32(3, intValue_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeFloat(4, floatValue_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Example: key "k" costs 1 tag byte, 1 length byte and 1 data byte, 3 in all. intValue 5 costs 1
   * tag byte and 1 varint byte, 2 in all. A float costs 1 tag byte and 4 data bytes, 5 in all. The
   * total is 10.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size that has not been computed yet.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, getValueBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(3, intValue_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .computeFloatSize(4, floatValue_);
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

  /**
   * The overloads differ only in input type and in the optional extension registry, and each
   * throws when the parsed entry has no key.
   */
  public static CommonMsgProto$CommonMsg$Property parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Property parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one entry.
   */
  public static CommonMsgProto$CommonMsg$Property parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies the prototype into a fresh builder through mergeFrom, so later edits leave the
   * prototype alone.
   */
  public static Builder newBuilder(CommonMsgProto$CommonMsg$Property prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Used when this entry is nested under another builder, so that edits here notify the parent.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$Property}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$PropertyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Property_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Property_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$Property.class, CommonMsgProto$CommonMsg$Property.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Property has no message-typed fields, so there is nothing to prepare even when field
     * builders are forced.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
      }
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Resets all four fields to their defaults and clears all four presence bits.
     */
    public Builder clear() {
      super.clear();
      key_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      value_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      intValue_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      floatValue_ = 0F;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    /**
     * Copies through buildPartial, so a builder that has no key yet can still be cloned.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Property_descriptor;
    }

    public CommonMsgProto$CommonMsg$Property getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$Property.getDefaultInstance();
    }

    /**
     * Throws UninitializedMessageException when the key is missing. buildPartial skips this check.
     */
    public CommonMsgProto$CommonMsg$Property build() {
      CommonMsgProto$CommonMsg$Property result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Every value is copied whatever its bit, but only set bits carry over, so an unset field
     * still reports absent in the result.
     */
    public CommonMsgProto$CommonMsg$Property buildPartial() {
      CommonMsgProto$CommonMsg$Property result = new CommonMsgProto$CommonMsg$Property(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.key_ = key_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.value_ = value_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.intValue_ = intValue_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.floatValue_ = floatValue_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    /**
     * Any message that is not a Property goes through the base class's reflective merge.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$Property) {
        return mergeFrom((CommonMsgProto$CommonMsg$Property)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Each field set in other overwrites this builder's copy, fields unset in other leave this
     * builder's values alone, and unknown fields are merged in.
     */
    public Builder mergeFrom(CommonMsgProto$CommonMsg$Property other) {
      // Merging the default instance changes nothing, so the method returns early.
      if (other == CommonMsgProto$CommonMsg$Property.getDefaultInstance()) return this;
      if (other.hasKey()) {
        bitField0_ |= 0x00000001;
        // Copies other's stored form, String or ByteString, without converting it.
        key_ = other.key_;
        onChanged();
      }
      if (other.hasValue()) {
        bitField0_ |= 0x00000002;
        value_ = other.value_;
        onChanged();
      }
      if (other.hasIntValue()) {
        setIntValue(other.getIntValue());
      }
      if (other.hasFloatValue()) {
        setFloatValue(other.getFloatValue());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Not cached like the message version, because the builder can still change.
     */
    public final boolean isInitialized() {
      if (!hasKey()) {
        return false;
      }
      return true;
    }

    /**
     * On a parse error the partial entry is merged before the exception propagates, so the builder
     * keeps every field read before the failure.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$Property parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (CommonMsgProto$CommonMsg$Property) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Uses the same four-bit layout as the message, and buildPartial copies these bits across.
     */
    private int bitField0_;

    private java.lang.Object key_ = "";
    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Converts and caches the same way as the message's getKey, keeping invalid UTF-8 as bytes.
     */
    public java.lang.String getKey() {
      java.lang.Object ref = key_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          key_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getKeyBytes() {
      java.lang.Object ref = key_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        key_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Throws NullPointerException on null. An empty string is accepted and counts as a present
     * key.
     */
    public Builder setKey(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      key_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the bit and restores the default instance's key, so build fails until a key is set
     * again.
     */
    public Builder clearKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      key_ = getDefaultInstance().getKey();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes without UTF-8 validation, and getKey decodes them later.
     */
    public Builder setKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      key_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object value_ = "";
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getValue() {
      java.lang.Object ref = value_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          value_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getValueBytes() {
      java.lang.Object ref = value_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        value_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Throws NullPointerException on null, and an empty string still marks the value as present.
     */
    public Builder setValue(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      value_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the bit and restores the default instance's value.
     */
    public Builder clearValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      value_ = getDefaultInstance().getValue();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes without validation, to be decoded lazily by getValue.
     */
    public Builder setValueBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      value_ = value;
      onChanged();
      return this;
    }

    private int intValue_ ;
    public boolean hasIntValue() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getIntValue() {
      return intValue_;
    }
    /**
     * Any int is accepted, and a negative value is written in its unsigned 32-bit form.
     */
    public Builder setIntValue(int value) {
      bitField0_ |= 0x00000004;
      intValue_ = value;
      onChanged();
      return this;
    }
    public Builder clearIntValue() {
      bitField0_ = (bitField0_ & ~0x00000004);
      intValue_ = 0;
      onChanged();
      return this;
    }

    private float floatValue_ ;
    public boolean hasFloatValue() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public float getFloatValue() {
      return floatValue_;
    }
    /**
     * Any float is stored, and it is written as 4 fixed bytes whatever its value.
     */
    public Builder setFloatValue(float value) {
      bitField0_ |= 0x00000008;
      floatValue_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the bit and resets the value to 0, so hasFloatValue returns false afterwards.
     */
    public Builder clearFloatValue() {
      bitField0_ = (bitField0_ & ~0x00000008);
      floatValue_ = 0F;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$Property)
  }

  static {
    // The default instance has no presence bits set, so every has method returns false and the
    // getters return the initFields defaults.
    defaultInstance = new CommonMsgProto$CommonMsg$Property(true);
    defaultInstance.initFields();
  }
}
