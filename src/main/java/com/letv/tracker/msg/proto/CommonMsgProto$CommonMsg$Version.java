/*
 * Holds three unsigned 32-bit numbers and two text fields, each optional with its own presence
 * bit, and converts them to and from the protobuf wire format. Bytes go through PARSER into the
 * stream-reading constructor, while values set in code go through Builder, whose buildPartial
 * copies every field and the presence bits into a new message. No field is required, so
 * isInitialized is always true and build never rejects a message. Only fields whose presence bit
 * is set are written, so a field set to 0 is written while an unset one is not, although both read
 * back as 0.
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

public final class CommonMsgProto$CommonMsg$Version extends GeneratedMessage
        implements CommonMsgProto$CommonMsg$VersionOrBuilder
{
    /**
     * Used by Builder.buildPartial, which then copies the five fields and the presence bits
     * straight into the new message.
     */
    private CommonMsgProto$CommonMsg$Version(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Creates defaultInstance only; build_ and version_ stay null until the static block calls
     * initFields.
     */
    private CommonMsgProto$CommonMsg$Version(boolean noInit)
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static CommonMsgProto$CommonMsg$Version getDefaultInstance()
    {
        return defaultInstance;
    }

    public CommonMsgProto$CommonMsg$Version getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return this.unknownFields;
    }

    /**
     * Reads tags until 0 marks the end of input or parseUnknownField returns false. Tags 8, 16 and
     * 24 are fields 1 to 3 as varints (number shifted left by 3, wire type 0), and 34 and 42 are
     * fields 4 and 5 as length-delimited bytes (wire type 2); any other tag goes into the
     * unknown-field set.
     */
    private CommonMsgProto$CommonMsg$Version(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults come first, so absent numbers read as 0 and absent strings as empty.
        initFields();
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
                case 8:
                    // Each field sets its own presence bit, 1, 2, 4, 8 and 16 for fields 1 to 5; a
                    // field seen twice keeps the last value read.
                    this.bitField0_ |= 1;
                    // readUInt32 fills a Java int, so a value above 2147483647 reads back
                    // negative: 4294967295 becomes -1.
                    this.major_ = input.readUInt32();
                    break;
                case 16:
                    this.bitField0_ |= 2;
                    this.minor_ = input.readUInt32();
                    break;
                case 24:
                    this.bitField0_ |= 4;
                    this.patch_ = input.readUInt32();
                    break;
                case 34:
                    this.bitField0_ |= 8;
                    // Kept as raw bytes; getBuild and getVersion decode them only when first
                    // asked.
                    this.build_ = input.readBytes();
                    break;
                case 42:
                    this.bitField0_ |= 16;
                    this.version_ = input.readBytes();
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception so that Builder.mergeFrom can keep
            // the fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Runs on failure too, so the partial message also carries its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor()
    {
        return CommonMsgProto.internal_static_msg_CommonMsg_Version_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommonMsgProto.internal_static_msg_CommonMsg_Version_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CommonMsgProto$CommonMsg$Version.class, CommonMsgProto$CommonMsg$Version.Builder.class);
    }

    public Parser<CommonMsgProto$CommonMsg$Version> getParserForType() {
        return PARSER;
    }

    /**
     * hasMajor is the only way to tell an unset number from one set to 0, since getMajor returns 0
     * in both cases; the same holds for minor and patch.
     */
    public boolean hasMajor()
    {
        return (this.bitField0_ & 0x1) == 1;
    }

    public int getMajor() {
        return this.major_;
    }

    public boolean hasMinor()
    {
        return (this.bitField0_ & 0x2) == 2;
    }

    public int getMinor() {
        return this.minor_;
    }

    public boolean hasPatch()
    {
        return (this.bitField0_ & 0x4) == 4;
    }

    public int getPatch() {
        return this.patch_;
    }

    public boolean hasBuild()
    {
        return (this.bitField0_ & 0x8) == 8;
    }

    /**
     * build_ holds a String or a ByteString: bytes are decoded again on each call until found to
     * be valid UTF-8, and only then is the String stored in their place.
     */
    public String getBuild() {
        Object ref = this.build_;
        if ((ref instanceof String)) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.build_ = s;
        }
        return s;
    }

    /**
     * Stores the UTF-8 encoding in place of the String, so repeated serialization encodes it only
     * once.
     */
    public ByteString getBuildBytes()
    {
        Object ref = this.build_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.build_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    public boolean hasVersion()
    {
        // 0x10 and 16 are the same value, the presence bit for field 5.
        return (this.bitField0_ & 0x10) == 16;
    }

    public String getVersion() {
        Object ref = this.version_;
        if ((ref instanceof String)) {
            return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.version_ = s;
        }
        return s;
    }

    public ByteString getVersionBytes()
    {
        Object ref = this.version_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.version_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Called by the stream constructor and by the static block, so the string getters find a
     * String rather than null.
     */
    private void initFields() {
        this.major_ = 0;
        this.minor_ = 0;
        this.patch_ = 0;
        this.build_ = "";
        this.version_ = "";
    }

    /**
     * No field is required, so after the -1 check the stored result becomes 1 and the method
     * returns true on every call.
     */
    public final boolean isInitialized() {
        boolean b = true;

        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return b;
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        // Computes and stores the size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            // writeUInt32 treats the int as unsigned, so -1 is written as a 5-byte varint after
            // the 1-byte tag.
            output.writeUInt32(1, this.major_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeUInt32(2, this.minor_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            output.writeUInt32(3, this.patch_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            // Writes the bytes form, converting a stored String once through getBuildBytes.
            output.writeBytes(4, getBuildBytes());
        }
        if ((this.bitField0_ & 0x10) == 16) {
            output.writeBytes(5, getVersionBytes());
        }
        // Unknown fields kept from parsing go out last, so data this class does not read survives
        // a rewrite.
        getUnknownFields().writeTo(output);
    }

    /**
     * Counts the tag, length and payload of each present field: a major of 300 needs 1 tag byte
     * and a 2-byte varint, 3 in all, and a build of "12" needs 1 + 1 + 2 = 4. The sum is stored in
     * memoizedSerializedSize and returned as is on later calls.
     */
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeUInt32Size(1, this.major_);
        }
        if ((this.bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeUInt32Size(2, this.minor_);
        }
        if ((this.bitField0_ & 0x4) == 4) {
            size += CodedOutputStream.computeUInt32Size(3, this.patch_);
        }
        if ((this.bitField0_ & 0x8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getBuildBytes());
        }
        if ((this.bitField0_ & 0x10) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getVersionBytes());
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
     * Every static parse method delegates to PARSER; since no field is required, the check run
     * after parsing cannot fail for a missing field.
     */
    public static CommonMsgProto$CommonMsg$Version parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; returns null at end of stream.
     */
    public static CommonMsgProto$CommonMsg$Version parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Version parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static CommonMsgProto$CommonMsg$Version parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CommonMsgProto$CommonMsg$Version.Builder newBuilder() {
        return CommonMsgProto$CommonMsg$Version.Builder.create();
    }

    public CommonMsgProto$CommonMsg$Version.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies every present field of the prototype into a new builder, leaving absent fields at
     * their defaults.
     */
    public static CommonMsgProto$CommonMsg$Version.Builder newBuilder(CommonMsgProto$CommonMsg$Version prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public CommonMsgProto$CommonMsg$Version.Builder toBuilder() {
        return newBuilder(this);
    }

    protected CommonMsgProto$CommonMsg$Version.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        CommonMsgProto$CommonMsg$Version.Builder builder = new CommonMsgProto$CommonMsg$Version.Builder(parent);
        return builder;
    }

    // Lets a checked exception pass through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int memoizedSerializedSize;
    public static final int MAJOR_FIELD_NUMBER = 1;
    public static final int MINOR_FIELD_NUMBER = 2;
    public static final int PATCH_FIELD_NUMBER = 3;
    public static final int BUILD_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 5;
    /**
     * Runs the stream-reading constructor; parsePartialFrom itself performs no initialization
     * check.
     */
    public static Parser<CommonMsgProto$CommonMsg$Version> PARSER = new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$Version>() {
        public CommonMsgProto$CommonMsg$Version parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CommonMsgProto$CommonMsg$Version(input, extensionRegistry);
        }
    };
    private static final CommonMsgProto$CommonMsg$Version defaultInstance = new CommonMsgProto$CommonMsg$Version(true);
    private final UnknownFieldSet unknownFields;
    /**
     * Package-private together with the field values so Builder.buildPartial can set them on the
     * new message.
     */
    int bitField0_;
    private byte memoizedIsInitialized;
    int major_;
    int minor_;
    int patch_;
    /**
     * String or ByteString, like version_; the getters switch between the two forms.
     */
    Object build_;
    Object version_;
    private static final long serialVersionUID = 0L;

    static {
        // Must follow the defaultInstance assignment, which static initialization runs first
        // because it appears earlier in the text.
        defaultInstance.initFields();
    }
  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$Version}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$VersionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Version_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Version_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$Version.class, CommonMsgProto$CommonMsg$Version.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
      }
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Resets each field to its default and clears its presence bit, so every has method returns
     * false afterwards.
     */
    public Builder clear() {
      super.clear();
      major_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      minor_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      patch_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      build_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      version_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    /**
     * Copies through a partial build and a merge into a fresh builder, so only present fields
     * carry over.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_Version_descriptor;
    }

    public CommonMsgProto$CommonMsg$Version getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$Version.getDefaultInstance();
    }

    /**
     * The message's isInitialized is always true, so this returns the same as buildPartial and
     * never throws for missing fields.
     */
    public CommonMsgProto$CommonMsg$Version build() {
      CommonMsgProto$CommonMsg$Version result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Every value is copied whether set or not; only the presence bits decide what the new message
     * reports as present and writes. Strings pass over in whatever form they hold, String or
     * ByteString.
     */
    public CommonMsgProto$CommonMsg$Version buildPartial() {
      CommonMsgProto$CommonMsg$Version result = new CommonMsgProto$CommonMsg$Version(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.major_ = major_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.minor_ = minor_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.patch_ = patch_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.build_ = build_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.version_ = version_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    /**
     * Any other message type uses the inherited merge through descriptors.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$Version) {
        return mergeFrom((CommonMsgProto$CommonMsg$Version)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Each field present in other overwrites this builder's value, and absent fields leave it
     * unchanged. Numbers go through the setters, while strings copy the stored object directly, so
     * no decode or encode happens.
     */
    public Builder mergeFrom(CommonMsgProto$CommonMsg$Version other) {
      if (other == CommonMsgProto$CommonMsg$Version.getDefaultInstance()) return this;
      if (other.hasMajor()) {
        setMajor(other.getMajor());
      }
      if (other.hasMinor()) {
        setMinor(other.getMinor());
      }
      if (other.hasPatch()) {
        setPatch(other.getPatch());
      }
      if (other.hasBuild()) {
        bitField0_ |= 0x00000008;
        build_ = other.build_;
        onChanged();
      }
      if (other.hasVersion()) {
        bitField0_ |= 0x00000010;
        version_ = other.version_;
        onChanged();
      }
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Merges whatever was parsed before an error and then rethrows; on success the full message is
     * merged over the current values.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$Version parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (CommonMsgProto$CommonMsg$Version) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Presence bits for the five fields, 0x1 to 0x10, set by the setters and cleared by the clear
     * methods.
     */
    private int bitField0_;

    private int major_ ;
    public boolean hasMajor() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMajor() {
      return major_;
    }
    /**
     * Any int is accepted; it is written as unsigned, so a negative value stands for a number
     * above 2147483647.
     */
    public Builder setMajor(int value) {
      bitField0_ |= 0x00000001;
      major_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears presence and sets 0, so the field is no longer written, unlike after setMajor(0).
     */
    public Builder clearMajor() {
      bitField0_ = (bitField0_ & ~0x00000001);
      major_ = 0;
      onChanged();
      return this;
    }

    private int minor_ ;
    public boolean hasMinor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getMinor() {
      return minor_;
    }
    public Builder setMinor(int value) {
      bitField0_ |= 0x00000002;
      minor_ = value;
      onChanged();
      return this;
    }
    public Builder clearMinor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      minor_ = 0;
      onChanged();
      return this;
    }

    private int patch_ ;
    public boolean hasPatch() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getPatch() {
      return patch_;
    }
    public Builder setPatch(int value) {
      bitField0_ |= 0x00000004;
      patch_ = value;
      onChanged();
      return this;
    }
    public Builder clearPatch() {
      bitField0_ = (bitField0_ & ~0x00000004);
      patch_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as an empty String; afterwards it holds a String or a ByteString, depending on which
     * setter or getter ran last.
     */
    private java.lang.Object build_ = "";
    public boolean hasBuild() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getBuild() {
      java.lang.Object ref = build_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          build_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getBuildBytes() {
      java.lang.Object ref = build_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        build_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Rejects null; an empty string still counts as present and is written.
     */
    public Builder setBuild(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      build_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the presence bit and restores the empty default read from the default instance.
     */
    public Builder clearBuild() {
      bitField0_ = (bitField0_ & ~0x00000008);
      build_ = getDefaultInstance().getBuild();
      onChanged();
      return this;
    }
    /**
     * Accepts the bytes without a UTF-8 check; getBuild decodes them later and keeps them as bytes
     * if they are not valid.
     */
    public Builder setBuildBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      build_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object version_ = "";
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getVersion() {
      java.lang.Object ref = version_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          version_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getVersionBytes() {
      java.lang.Object ref = version_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Same rules as setBuild, applied to field 5 and bit 0x10.
     */
    public Builder setVersion(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
      version_ = value;
      onChanged();
      return this;
    }
    public Builder clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000010);
      version_ = getDefaultInstance().getVersion();
      onChanged();
      return this;
    }
    public Builder setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
      version_ = value;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$Version)
  }
}
