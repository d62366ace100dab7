/*
 * Holds one ad record: a required id string, an optional unsigned length and a repeated list of
 * Property entries, and it parses, sizes and writes them in protobuf wire format. Parsing goes
 * through PARSER into the private stream constructor, while callers assemble values in Builder,
 * whose buildPartial hands its fields to a new message. Bits in bitField0_ track whether the id
 * and length are present, and the builder uses a third bit to mark that its props list is a
 * private mutable copy. isInitialized and build reject any ad that has no id or that has a
 * property without a key.
 */
package com.letv.tracker.msg.proto;

/**
 * Protobuf type {@code msg.CommonMsg.Ad}
 */
public final class CommonMsgProto$CommonMsg$Ad extends
    com.google.protobuf.GeneratedMessage implements
    CommonMsgProto$CommonMsg$AdOrBuilder {
  // Use Ad.newBuilder() to construct.
  private CommonMsgProto$CommonMsg$Ad(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Takes the unknown fields from the builder, so fields outside this schema survive a rebuild.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Only the static default instance uses this constructor, and its fields stay unset until the
   * static block calls initFields.
   */
  private CommonMsgProto$CommonMsg$Ad(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

  private static final CommonMsgProto$CommonMsg$Ad defaultInstance;
  public static CommonMsgProto$CommonMsg$Ad getDefaultInstance() {
    return defaultInstance;
  }

  public CommonMsgProto$CommonMsg$Ad getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final com.google.protobuf.UnknownFieldSet unknownFields;
  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until the input ends, filling fields and setting their presence bits, and keeps
   * anything unrecognised in unknownFields.
   */
  private CommonMsgProto$CommonMsg$Ad(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Defaults are set first, so fields absent from the input read as an empty string, zero and an
    // empty list.
    initFields();
    // Local bit 0x4 records that props_ was replaced by a fresh ArrayList during this parse, so
    // the finally block knows to freeze it.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Java matches switch cases by value, so putting default before the other cases changes
        // nothing.
        switch (tag) {
          // A tag of 0 means the input is exhausted.
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the id, which is kept as raw bytes
          // until it is first read as a String.
          case 10: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            adId_ = bs;
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0). A value above Integer.MAX_VALUE comes back
          // as a negative int, so 3000000000 becomes -1294967296.
          case 16: {
            bitField0_ |= 0x00000002;
            adLen_ = input.readUInt32();
            break;
          }
          // Tag 26 is field 3, length-delimited (3 << 3 | 2), and each occurrence appends one
          // Property in input order.
          case 26: {
            // The list starts as the immutable empty list from initFields, so the first element
            // needs a real ArrayList.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>();
              mutable_bitField0_ |= 0x00000004;
            }
            props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message so Builder.mergeFrom can keep what was read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped as the protobuf exception, carrying the same partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure, so a parsed message never keeps the mutable ArrayList
      // it filled.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        props_ = java.util.Collections.unmodifiableList(props_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return CommonMsgProto.internal_static_msg_CommonMsg_Ad_descriptor;
  }

  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors to this class and its Builder the first time they are needed.
    return CommonMsgProto.internal_static_msg_CommonMsg_Ad_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            CommonMsgProto$CommonMsg$Ad.class, CommonMsgProto$CommonMsg$Ad.Builder.class);
  }

  /**
   * Every static parseFrom overload delegates here. parsePartialFrom does not check that adId is
   * present, but AbstractParser's parseFrom does.
   */
  public static com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Ad> PARSER =
      new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$Ad>() {
    public CommonMsgProto$CommonMsg$Ad parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new CommonMsgProto$CommonMsg$Ad(input, extensionRegistry);
    }
  };

  @java.lang.Override
  public com.google.protobuf.Parser<CommonMsgProto$CommonMsg$Ad> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks adId as set and bit 0x2 marks adLen as set. props has no bit in the message
   * because an empty list already means absent.
   */
  private int bitField0_;
  public static final int AD_ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString, and the two getters below swap one form for the other
   * and cache the result.
   */
  private java.lang.Object adId_;
  public boolean hasAdId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid, so malformed
   * input is still written back byte for byte.
   */
  public java.lang.String getAdId() {
    java.lang.Object ref = adId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        adId_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a String once and caches the bytes, so repeated serialization does not encode it
   * again.
   */
  public com.google.protobuf.ByteString
      getAdIdBytes() {
    java.lang.Object ref = adId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      adId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  public static final int AD_LEN_FIELD_NUMBER = 2;
  private int adLen_;
  public boolean hasAdLen() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Returns 0 when unset, so use hasAdLen to tell an explicit 0 from absence.
   */
  public int getAdLen() {
    return adLen_;
  }
  public static final int PROPS_FIELD_NUMBER = 3;
  private java.util.List<CommonMsgProto$CommonMsg$Property> props_;
  /**
   * Returns the stored list itself, without copying it.
   */
  public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
    return props_;
  }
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
   * These defaults apply before parsing and for the default instance: an empty id, zero length and
   * an empty shared list.
   */
  private void initFields() {
    adId_ = "";
    adLen_ = 0;
    props_ = java.util.Collections.emptyList();
  }
  /**
   * -1 means not yet checked, 0 means false and 1 means true. Caching works because the fields of
   * a built message are never reassigned afterwards.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // adId is required, so an ad without it fails the check even when every other field is set.
    if (!hasAdId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Each nested Property must also pass, which means each one needs its key.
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
    // Fills the size caches first, so nested properties already know their lengths when
    // writeMessage writes their prefixes.
    getSerializedSize();
    // A field is written only when its presence bit is set, so an adLen of 0 that was never set
    // takes no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getAdIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt32(2, adLen_);
    }
    // Each property is written as its own field-3 record, in list order.
    for (int i = 0; i < props_.size(); i++) {
      output.writeMessage(3, props_.get(i));
    }
    // Unknown fields are appended last, which keeps data this schema does not recognise.
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Example: an id of "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all. adLen 300
   * costs 1 tag byte and 2 varint bytes, 3 in all. With no props the total is 7.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks a size that has not been computed yet.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, getAdIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(2, adLen_);
    }
    for (int i = 0; i < props_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, props_.get(i));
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
   * throws if the parsed ad lacks adId.
   */
  public static CommonMsgProto$CommonMsg$Ad parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static CommonMsgProto$CommonMsg$Ad parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes as one ad.
   */
  public static CommonMsgProto$CommonMsg$Ad parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Copies the prototype into a fresh builder through mergeFrom, so later edits to the builder
   * leave the prototype alone.
   */
  public static Builder newBuilder(CommonMsgProto$CommonMsg$Ad prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

  /**
   * Used when this ad is nested under another builder, so that edits here notify the parent.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$Ad}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$AdOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Ad_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Ad_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$Ad.class, CommonMsgProto$CommonMsg$Ad.Builder.class);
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
     * The props list starts in RepeatedFieldBuilder mode only when the library flag forces field
     * builders.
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
     * Resets every field and its presence bit. In field-builder mode the nested builder is cleared
     * instead of the list being replaced.
     */
    public Builder clear() {
      super.clear();
      adId_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      adLen_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        propsBuilder_.clear();
      }
      return this;
    }

    /**
     * Copies through buildPartial, so a builder that is still missing adId can be cloned.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Ad_descriptor;
    }

    public CommonMsgProto$CommonMsg$Ad getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$Ad.getDefaultInstance();
    }

    /**
     * Throws UninitializedMessageException when adId is missing or any property lacks its key.
     * buildPartial skips this check.
     */
    public CommonMsgProto$CommonMsg$Ad build() {
      CommonMsgProto$CommonMsg$Ad result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Values are copied whether or not their bits are set, but only set bits carry over, so an
     * unset field keeps its value and still reports absent.
     */
    public CommonMsgProto$CommonMsg$Ad buildPartial() {
      CommonMsgProto$CommonMsg$Ad result = new CommonMsgProto$CommonMsg$Ad(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.adId_ = adId_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.adLen_ = adLen_;
      // Freezes the builder's own list and clears bit 0x4 before sharing it, so a later add on
      // this builder copies the list first instead of changing the built message.
      if (propsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          props_ = java.util.Collections.unmodifiableList(props_);
          bitField0_ = (bitField0_ & ~0x00000004);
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
     * Any message that is not an Ad goes through the base class's reflective merge.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$Ad) {
        return mergeFrom((CommonMsgProto$CommonMsg$Ad)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Scalar fields that are set in other overwrite this builder's values. Props from other are
     * appended after the existing ones, so merging the same ad twice duplicates them.
     */
    public Builder mergeFrom(CommonMsgProto$CommonMsg$Ad other) {
      // Merging the default instance changes nothing, so the method returns early.
      if (other == CommonMsgProto$CommonMsg$Ad.getDefaultInstance()) return this;
      if (other.hasAdId()) {
        bitField0_ |= 0x00000001;
        adId_ = other.adId_;
        onChanged();
      }
      if (other.hasAdLen()) {
        setAdLen(other.getAdLen());
      }
      if (propsBuilder_ == null) {
        if (!other.props_.isEmpty()) {
          // When this list is empty, the builder shares other's immutable list instead of copying
          // it and clears bit 0x4, so the next edit makes a copy.
          if (props_.isEmpty()) {
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensurePropsIsMutable();
            props_.addAll(other.props_);
          }
          onChanged();
        }
      } else {
        if (!other.props_.isEmpty()) {
          // An empty field builder is dropped and rebuilt around other's list, which avoids adding
          // the elements one by one.
          if (propsBuilder_.isEmpty()) {
            propsBuilder_.dispose();
            propsBuilder_ = null;
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000004);
            propsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPropsFieldBuilder() : null;
          } else {
            propsBuilder_.addAllMessages(other.props_);
          }
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Unlike the message version, this result is not cached, because the builder's fields can
     * still change.
     */
    public final boolean isInitialized() {
      if (!hasAdId()) {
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
     * On a parse error the partial message is merged before the exception propagates, so the
     * builder keeps every field read before the failure.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$Ad parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (CommonMsgProto$CommonMsg$Ad) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Uses the same bits as the message, plus 0x4, which means props_ is a private ArrayList this
     * builder may change.
     */
    private int bitField0_;

    private java.lang.Object adId_ = "";
    public boolean hasAdId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAdId() {
      java.lang.Object ref = adId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adId_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getAdIdBytes() {
      java.lang.Object ref = adId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Throws NullPointerException on null. An empty string is accepted and counts as set.
     */
    public Builder setAdId(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      adId_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the presence bit and restores the default instance's id.
     */
    public Builder clearAdId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      adId_ = getDefaultInstance().getAdId();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes as given, without UTF-8 validation, and getAdId decodes them later.
     */
    public Builder setAdIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      adId_ = value;
      onChanged();
      return this;
    }

    private int adLen_ ;
    public boolean hasAdLen() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAdLen() {
      return adLen_;
    }
    /**
     * Any int is accepted, and a negative value is written in its unsigned 32-bit form.
     */
    public Builder setAdLen(int value) {
      bitField0_ |= 0x00000002;
      adLen_ = value;
      onChanged();
      return this;
    }
    public Builder clearAdLen() {
      bitField0_ = (bitField0_ & ~0x00000002);
      adLen_ = 0;
      onChanged();
      return this;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first change after the list has been shared copies it into a new
     * ArrayList and sets bit 0x4.
     */
    private void ensurePropsIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Null until getPropsFieldBuilder runs. Once it is set it owns the elements and props_ is
     * null, so every props method checks it first.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

    /**
     * Wraps the list read-only, so callers cannot change it behind the copy-on-write bookkeeping.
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
     * The index must lie within the current list, otherwise the list's set throws.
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
     * builderForValue.build() throws before the list is touched if the property has no key.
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
     * Copies the list if it is shared, then appends every element in iteration order.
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
     * Goes back to the shared empty list and clears bit 0x4 instead of emptying the current list,
     * which a built message may still hold.
     */
    public Builder clearProps() {
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        propsBuilder_.clear();
      }
      return this;
    }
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
     * Switches this builder to field-builder mode for good, so edits made through the returned
     * child builder show up here.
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
     * Appends a default Property, which has no key, so build fails until the caller sets one
     * through the returned builder.
     */
    public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
      return getPropsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    /**
     * Hands the current list and its ownership bit to a RepeatedFieldBuilder, then nulls props_ so
     * no later code reads the old list.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getPropsFieldBuilder() {
      if (propsBuilder_ == null) {
        propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                props_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        props_ = null;
      }
      return propsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$Ad)
  }

  static {
    // The default instance has no presence bits set, so every has method returns false and the
    // getters return the initFields defaults.
    defaultInstance = new CommonMsgProto$CommonMsg$Ad(true);
    defaultInstance.initFields();
  }
}
