/*
 * Holds one record made of a required text key and an ordered list of Property messages, and
 * converts it to and from the protobuf wire format. Bytes come in through the static parse
 * methods, which hand the stream to PARSER and from there to the stream-reading constructor.
 * Values set in code go through Builder, whose buildPartial passes its state to the private
 * builder constructor and then fills the fields directly. The message has no setters, so after
 * construction only cached state changes: the serialized size, the initialization result and the
 * form in which timeKey_ is stored. Builder.build rejects a message that lacks the key or holds an
 * uninitialized Property, while buildPartial and partial parsing skip that check.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the same read interface as Builder, so code that only reads the key and the values
 * can take either a finished message or one still being built.
 */
public final class CommonMsgProto$CommonMsg$Summary extends GeneratedMessage
        implements CommonMsgProto$CommonMsg$SummaryOrBuilder
{
    /**
     * Used by Builder.buildPartial, which then assigns the key, the list and the presence bits
     * directly. The -1 markers mean that neither the size nor the initialization result has been
     * computed yet.
     */
    private CommonMsgProto$CommonMsg$Summary(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used to create defaultInstance; it leaves timeKey_ and values_ null, and the static
     * block below fills them through initFields, so the default instance is complete only once
     * class initialization has finished.
     */
    private CommonMsgProto$CommonMsg$Summary(boolean noInit)
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Returns the shared instance with an empty key, no values and no presence bits;
     * Builder.mergeFrom compares against it by identity to skip a merge that would change nothing.
     */
    public static CommonMsgProto$CommonMsg$Summary getDefaultInstance()
    {
        return defaultInstance;
    }

    public CommonMsgProto$CommonMsg$Summary getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, which marks the end of input, or until parseUnknownField returns
     * false. A tag is the field number shifted left by 3 combined with the wire type, so 10 is
     * field 1 and 18 is field 2, both length-delimited. Any other tag, including a known number
     * with an unexpected wire type, goes into the unknown-field set and is written back out by
     * writeTo.
     */
    private CommonMsgProto$CommonMsg$Summary(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so that a field missing from the input reads as an empty key or
        // an empty list rather than null.
        initFields();
        // Bit 2 of this local value records that values_ has been replaced by a private ArrayList,
        // so the first value creates the list and the finally block knows it must be wrapped.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try
        {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default:
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
                    done = true;
                break;
                case 10:
                    // If field 1 appears more than once, the last occurrence wins; the presence
                    // bit simply stays set.
                    this.bitField0_ |= 1;
                    // The raw bytes are kept as they are; getTimeKey decodes them as UTF-8 only
                    // when first asked.
                    this.timeKey_ = input.readBytes();
                    break;
                case 18:
                    if ((mutable_bitField0_ & 0x2) != 2) {
                        this.values_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
                        mutable_bitField0_ |= 2;
                    }
                    // Each occurrence of field 2 appends one Property in input order, and the
                    // nested parse uses the same extension registry.
                    this.values_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
                }
            }

        }
        catch (InvalidProtocolBufferException e)
        {
            // The partly filled message travels with the exception so that Builder.mergeFrom can
            // keep whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see the same exception type as for
            // malformed input, again with the partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Runs on success and on failure alike, so even the partial message handed out with an
            // exception has a read-only list and a built unknown-field set.
            if ((mutable_bitField0_ & 0x2) == 2) {
                this.values_ = Collections.unmodifiableList(this.values_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
    {
        return CommonMsgProto.internal_static_msg_CommonMsg_Summary_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return CommonMsgProto.internal_static_msg_CommonMsg_Summary_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CommonMsgProto$CommonMsg$Summary.class, CommonMsgProto$CommonMsg$Summary.Builder.class);
    }

    public Parser<CommonMsgProto$CommonMsg$Summary> getParserForType() {
        return PARSER;
    }

    public boolean hasTimeKey()
    {
        // Only bit 0x1 is used in a finished message; the list has no presence bit and is simply
        // empty when absent.
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * timeKey_ holds either a String or a ByteString. Bytes are decoded again on each call until
     * they prove to be valid UTF-8, and only then does the String replace them; invalid bytes stay
     * stored as bytes, so getTimeKeyBytes still returns exactly what was read.
     */
    public String getTimeKey() {
        Object ref = this.timeKey_;
        if ((ref instanceof String)) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.timeKey_ = s;
        }
        return s;
    }

    /**
     * Converts in the other direction and stores the encoded bytes in place of the String, so
     * repeated serialization encodes the key only once.
     */
    public ByteString getTimeKeyBytes()
    {
        Object ref = this.timeKey_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.timeKey_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Returns the stored list itself without copying; the parsing constructor stores it wrapped as
     * unmodifiable, and the empty default is Collections.emptyList.
     */
    public List<CommonMsgProto$CommonMsg$Property> getValuesList()
    {
        return this.values_;
    }

    public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getValuesOrBuilderList() {
        return this.values_;
    }

    public int getValuesCount()
    {
        return this.values_.size();
    }

    /**
     * An index outside 0 to getValuesCount() - 1 throws IndexOutOfBoundsException from the list.
     */
    public CommonMsgProto$CommonMsg$Property getValues(int index)
    {
        return this.values_.get(index);
    }

    public CommonMsgProto$CommonMsg$PropertyOrBuilder getValuesOrBuilder(int index)
    {
        return this.values_.get(index);
    }

    /**
     * Sets the values that unset fields report: an empty key and an immutable empty list.
     */
    private void initFields() {
        this.timeKey_ = "";
        this.values_ = Collections.emptyList();
    }

    /**
     * The result is computed once and kept in memoizedIsInitialized as -1 for unknown, 0 for false
     * or 1 for true, which holds because a finished message has no setters. Only the presence bit
     * of the key is checked, so a key set to an empty string passes; each Property must also pass
     * its own check.
     */
    public final boolean isInitialized() {
        boolean b = true;

        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasTimeKey()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getValuesCount(); i++) {
            if (!getValues(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return b;
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Computes and stores the size before any bytes are written.
        getSerializedSize();
        // Field 1 is written only when its presence bit is set, so an unset key writes nothing
        // even though getTimeKey returns an empty string.
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeBytes(1, getTimeKeyBytes());
        }
        // Values go out in list order, each as tag 18, a length and the nested message bytes, so a
        // later parse reads them back in the same order.
        for (int i = 0; i < this.values_.size(); i++) {
            output.writeMessage(2, this.values_.get(i));
        }
        // Unknown fields kept from parsing are appended last, so fields this class does not read
        // survive a read and rewrite.
        getUnknownFields().writeTo(output);
    }

    /**
     * Each part counts its tag, its length prefix and its payload: a time key of "abc" takes 1 tag
     * byte, 1 length byte and 3 data bytes, 5 in all. The total is stored in
     * memoizedSerializedSize, so later calls, including the one in writeTo, return it without
     * counting again.
     */
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getTimeKeyBytes());
        }
        for (int i = 0; i < this.values_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.values_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Every static parse method below delegates to PARSER, whose parseFrom variants check the
     * result after parsing, so a missing key or an uninitialized Property ends in
     * InvalidProtocolBufferException.
     */
    public static CommonMsgProto$CommonMsg$Summary parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes, so several messages
     * can be read one after another from one stream; at end of stream it returns null.
     */
    public static CommonMsgProto$CommonMsg$Summary parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Summary parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Summary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Summary.Builder newBuilder() {
        return CommonMsgProto$CommonMsg$Summary.Builder.create();
    }

    public CommonMsgProto$CommonMsg$Summary.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder and merges the prototype into it, so the builder shares the prototype's
     * read-only list until its first change to the values makes a copy.
     */
    public static CommonMsgProto$CommonMsg$Summary.Builder newBuilder(CommonMsgProto$CommonMsg$Summary prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public CommonMsgProto$CommonMsg$Summary.Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent passed here is the one notified through onChanged when this nested builder
     * changes.
     */
    protected CommonMsgProto$CommonMsg$Summary.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        CommonMsgProto$CommonMsg$Summary.Builder builder = new CommonMsgProto$CommonMsg$Summary.Builder(parent);
        return builder;
    }

    // Lets a checked exception pass through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int memoizedSerializedSize;
    public static final int TIME_KEY_FIELD_NUMBER = 1;
    public static final int VALUES_FIELD_NUMBER = 2;
    /**
     * Each parse through this object runs the stream-reading constructor; parsePartialFrom itself
     * does not check the required key, while the inherited parseFrom variants do.
     */
    public static Parser<CommonMsgProto$CommonMsg$Summary> PARSER = new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$Summary>() {
        public CommonMsgProto$CommonMsg$Summary parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CommonMsgProto$CommonMsg$Summary(input, extensionRegistry);
        }
    };
    private static final CommonMsgProto$CommonMsg$Summary defaultInstance = new CommonMsgProto$CommonMsg$Summary(true);
    private final UnknownFieldSet unknownFields;
    /**
     * Package-private, like timeKey_ and values_, so Builder.buildPartial can fill a new message
     * directly.
     */
    int bitField0_;
    private byte memoizedIsInitialized;
    /**
     * Holds a String or a ByteString; the two getters switch it between the forms.
     */
    Object timeKey_;
    List<CommonMsgProto$CommonMsg$Property> values_;
    private static final long serialVersionUID = 0L;

    static {
        // Must run after defaultInstance is assigned above; static initializers run in text order,
        // so moving this block earlier would call initFields on a null reference.
        defaultInstance.initFields();
    }
  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$Summary}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$SummaryOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Summary_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Summary_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$Summary.class, CommonMsgProto$CommonMsg$Summary.Builder.class);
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
     * With alwaysUseFieldBuilders set, the list moves into a RepeatedFieldBuilder at once instead
     * of when getValuesBuilder or addValuesBuilder is first called.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getValuesFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Returns the builder to the default state. In list mode the shared empty list replaces
     * values_ and the ownership bit is cleared; once a field builder exists it is cleared in place
     * and stays in use.
     */
    public Builder clear() {
      super.clear();
      timeKey_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      if (valuesBuilder_ == null) {
        values_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        valuesBuilder_.clear();
      }
      return this;
    }

    /**
     * Copies by building a partial message, without the required-key check, and merging it into a
     * fresh builder.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Summary_descriptor;
    }

    public CommonMsgProto$CommonMsg$Summary getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$Summary.getDefaultInstance();
    }

    /**
     * Unlike buildPartial, refuses a result without a time key or with any uninitialized Property,
     * throwing the unchecked UninitializedMessageException.
     */
    public CommonMsgProto$CommonMsg$Summary build() {
      CommonMsgProto$CommonMsg$Summary result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Presence bit 0x1 is carried to the result, but bit 0x2 only tracks list ownership inside the
     * builder and is not. When the builder owns a mutable list, it is wrapped read-only and the
     * bit cleared before the result takes it, so a later addValues copies the list instead of
     * changing the built message.
     */
    public CommonMsgProto$CommonMsg$Summary buildPartial() {
      CommonMsgProto$CommonMsg$Summary result = new CommonMsgProto$CommonMsg$Summary(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.timeKey_ = timeKey_;
      if (valuesBuilder_ == null) {
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          values_ = java.util.Collections.unmodifiableList(values_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.values_ = values_;
      } else {
        result.values_ = valuesBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    /**
     * Any other message type falls back to the inherited field-by-field merge through descriptors.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$Summary) {
        return mergeFrom((CommonMsgProto$CommonMsg$Summary)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * A key set in other replaces this one, and other's values are appended after the current
     * ones, so merging a message with 2 values into a builder holding 3 leaves 5. Merging the
     * default instance returns at once.
     */
    public Builder mergeFrom(CommonMsgProto$CommonMsg$Summary other) {
      if (other == CommonMsgProto$CommonMsg$Summary.getDefaultInstance()) return this;
      if (other.hasTimeKey()) {
        bitField0_ |= 0x00000001;
        timeKey_ = other.timeKey_;
        onChanged();
      }
      if (valuesBuilder_ == null) {
        if (!other.values_.isEmpty()) {
          // When this builder has no values yet, it takes other's list as is and clears the
          // ownership bit, so its first later change copies the list through
          // ensureValuesIsMutable.
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }
          onChanged();
        }
      } else {
        if (!other.values_.isEmpty()) {
          // An empty field builder is dropped in favour of other's list, and is recreated from
          // that list only when alwaysUseFieldBuilders is set.
          if (valuesBuilder_.isEmpty()) {
            valuesBuilder_.dispose();
            valuesBuilder_ = null;
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000002);
            valuesBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getValuesFieldBuilder() : null;
          } else {
            valuesBuilder_.addAllMessages(other.values_);
          }
        }
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Same rules as the message's check, but recomputed on every call because the builder can
     * still change.
     */
    public final boolean isInitialized() {
      if (!hasTimeKey()) {
        return false;
      }
      for (int i = 0; i < getValuesCount(); i++) {
        if (!getValues(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    /**
     * Whatever was parsed before an error is merged into this builder in the finally block and the
     * exception is still thrown; on success the complete message is merged. The required key is
     * not checked here.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$Summary parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (CommonMsgProto$CommonMsg$Summary) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Starts as an empty String and, like the message field, holds either a String or a ByteString
     * afterwards.
     */
    private java.lang.Object timeKey_ = "";
    public boolean hasTimeKey() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getTimeKey() {
      java.lang.Object ref = timeKey_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          timeKey_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getTimeKeyBytes() {
      java.lang.Object ref = timeKey_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        timeKey_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Rejects null; an empty string is accepted and counts as set, so it passes isInitialized.
     */
    public Builder setTimeKey(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      timeKey_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the presence bit and restores the empty default taken from the default instance.
     */
    public Builder clearTimeKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      timeKey_ = getDefaultInstance().getTimeKey();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes without a UTF-8 check; getTimeKey decodes them later and keeps them as
     * bytes if they are not valid.
     */
    public Builder setTimeKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      timeKey_ = value;
      onChanged();
      return this;
    }

    /**
     * Used only while valuesBuilder_ is null; once the field builder exists this is set to null
     * and all list access goes through that builder.
     */
    private java.util.List<CommonMsgProto$CommonMsg$Property> values_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: while bit 0x2 is clear, values_ may be the shared empty list or a list shared
     * with a built or merged message, so it is copied into a new ArrayList before the first
     * change.
     */
    private void ensureValuesIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        values_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(values_);
        bitField0_ |= 0x00000002;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> valuesBuilder_;

    /**
     * Returns a read-only view, so callers cannot change the list around the ownership bit.
     */
    public java.util.List<CommonMsgProto$CommonMsg$Property> getValuesList() {
      if (valuesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(values_);
      } else {
        return valuesBuilder_.getMessageList();
      }
    }
    public int getValuesCount() {
      if (valuesBuilder_ == null) {
        return values_.size();
      } else {
        return valuesBuilder_.getCount();
      }
    }
    public CommonMsgProto$CommonMsg$Property getValues(int index) {
      if (valuesBuilder_ == null) {
        return values_.get(index);
      } else {
        return valuesBuilder_.getMessage(index);
      }
    }
    /**
     * In list mode a null Property is rejected here, and an index outside the list throws
     * IndexOutOfBoundsException from set.
     */
    public Builder setValues(
        int index, CommonMsgProto$CommonMsg$Property value) {
      if (valuesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.set(index, value);
        onChanged();
      } else {
        valuesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Builds builderForValue at once and stores the result, so later changes to that builder do
     * not reach this list.
     */
    public Builder setValues(
        int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        values_.set(index, builderForValue.build());
        onChanged();
      } else {
        valuesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addValues(CommonMsgProto$CommonMsg$Property value) {
      if (valuesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureValuesIsMutable();
        values_.add(value);
        onChanged();
      } else {
        valuesBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addValues(
        CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        values_.add(builderForValue.build());
        onChanged();
      } else {
        valuesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * Appends every element in iteration order after the current values.
     */
    public Builder addAllValues(
        java.lang.Iterable<? extends CommonMsgProto$CommonMsg$Property> values) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, values_);
        onChanged();
      } else {
        valuesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * In list mode the shared empty list replaces values_ rather than clearing a list that may be
     * shared with a built message.
     */
    public Builder clearValues() {
      if (valuesBuilder_ == null) {
        values_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        valuesBuilder_.clear();
      }
      return this;
    }
    /**
     * Copies a shared list before removing, so a message already built from this builder keeps all
     * its values.
     */
    public Builder removeValues(int index) {
      if (valuesBuilder_ == null) {
        ensureValuesIsMutable();
        values_.remove(index);
        onChanged();
      } else {
        valuesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Calling this switches the builder into field-builder mode for the rest of its life, because
     * getValuesFieldBuilder sets values_ to null.
     */
    public CommonMsgProto$CommonMsg$Property.Builder getValuesBuilder(
        int index) {
      return getValuesFieldBuilder().getBuilder(index);
    }
    public CommonMsgProto$CommonMsg$PropertyOrBuilder getValuesOrBuilder(
        int index) {
      if (valuesBuilder_ == null) {
        return values_.get(index);  } else {
        return valuesBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getValuesOrBuilderList() {
      if (valuesBuilder_ != null) {
        return valuesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(values_);
      }
    }
    /**
     * Appends a new Property builder started from the default instance and returns it; later
     * changes made through it show up in this builder's values.
     */
    public CommonMsgProto$CommonMsg$Property.Builder addValuesBuilder() {
      return getValuesFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    /**
     * Created once on demand from the current list; the ownership bit tells it whether that list
     * may be changed in place, and the parent and clean state are passed along with it.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getValuesFieldBuilder() {
      if (valuesBuilder_ == null) {
        valuesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                values_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        // From here on values_ is unused, which is why each list method checks valuesBuilder_
        // first.
        values_ = null;
      }
      return valuesBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$Summary)
  }
}
