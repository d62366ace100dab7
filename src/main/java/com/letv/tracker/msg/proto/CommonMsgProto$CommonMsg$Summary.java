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
 * Immutable message with a required string field 1 (time key) and a repeated field 2 of Property
 * messages; instances come only from a builder, the parsing constructor or the shared default
 * instance.
 */
public final class CommonMsgProto$CommonMsg$Summary extends GeneratedMessage
        implements CommonMsgProto$CommonMsg$SummaryOrBuilder
{
    private CommonMsgProto$CommonMsg$Summary(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private CommonMsgProto$CommonMsg$Summary(boolean noInit)
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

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
     * Parses fields until tag 0 (end of input) or until an unknown group end tag stops the loop;
     * unrecognized fields are kept in unknownFields so they are written back out unchanged.
     */
    private CommonMsgProto$CommonMsg$Summary(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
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
                    // parseUnknownField returns false on an end-group tag, which ends this message
                    // rather than being stored.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
                    done = true;
                break;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the raw bytes are kept and only
                // decoded to a String on first getTimeKey call.
                case 10:
                    this.bitField0_ |= 1;
                    this.timeKey_ = input.readBytes();
                    break;
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); each occurrence appends one
                // Property, so repeated entries accumulate in wire order.
                case 18:
                    // The local bit tracks whether values_ has been replaced by a fresh mutable
                    // list; without it the first add would hit the shared immutable empty list set
                    // by initFields.
                    if ((mutable_bitField0_ & 0x2) != 2) {
                        this.values_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
                        mutable_bitField0_ |= 2;
                    }
                    this.values_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
                }
            }

        }
        catch (InvalidProtocolBufferException e)
        {
            // Attaching this partially built message lets callers inspect whatever was read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally
        {
            // Runs even on failure, so the list is frozen and unknown fields are set on any
            // message that escapes, including the unfinished one.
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
                .ensureFieldAccessorsInitialized(CommonMsgProto$CommonMsg$Summary.class, CommonMsgProto$CommonMsg$Summary$Builder.class);
    }

    public Parser<CommonMsgProto$CommonMsg$Summary> getParserForType() {
        return PARSER;
    }

    public boolean hasTimeKey()
    {
        return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8, so invalid input keeps its
     * original bytes for reserialization.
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
     * Converts a String value to UTF-8 bytes once and caches them, so repeated serialization does
     * not re-encode.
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

    public CommonMsgProto$CommonMsg$Property getValues(int index)
    {
        return this.values_.get(index);
    }

    public CommonMsgProto$CommonMsg$PropertyOrBuilder getValuesOrBuilder(int index)
    {
        return this.values_.get(index);
    }

    /**
     * Defaults are an empty string and an immutable empty list, so getters never return null on
     * unset fields.
     */
    private void initFields() {
        this.timeKey_ = "";
        this.values_ = Collections.emptyList();
    }

    /**
     * Result is cached in a byte: -1 not yet computed, 0 false, 1 true.
     */
    public final boolean isInitialized() {
        boolean b = true;

        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Time key is required; a message without it is never initialized, even with valid values.
        if (!hasTimeKey()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every nested Property must also be initialized, so one bad entry fails the whole
        // summary.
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
        // Called first so nested message sizes are memoized before writeMessage needs their length
        // prefixes.
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeBytes(1, getTimeKeyBytes());
        }
        for (int i = 0; i < this.values_.size(); i++) {
            output.writeMessage(2, this.values_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Memoized because the message is immutable; the size covers field 1 if set, every Property
     * with its length prefix, and unknown fields.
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

    protected Object writeReplace()
    {
        return super.writeReplace();
    }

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

    public static CommonMsgProto$CommonMsg$Summary$Builder newBuilder() {
        return CommonMsgProto$CommonMsg$Summary$Builder.create();
    }

    public CommonMsgProto$CommonMsg$Summary$Builder newBuilderForType() {
        return newBuilder();
    }

    public static CommonMsgProto$CommonMsg$Summary$Builder newBuilder(CommonMsgProto$CommonMsg$Summary prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public CommonMsgProto$CommonMsg$Summary$Builder toBuilder() {
        return newBuilder(this);
    }

    protected CommonMsgProto$CommonMsg$Summary$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
        CommonMsgProto$CommonMsg$Summary$Builder builder = new CommonMsgProto$CommonMsg$Summary$Builder(parent);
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
    public static Parser<CommonMsgProto$CommonMsg$Summary> PARSER = new CommonMsgProto$CommonMsg$Summary$1();
    /**
     * Built with the no-init constructor because field defaults are filled in by the static block
     * after construction.
     */
    private static final CommonMsgProto$CommonMsg$Summary defaultInstance = new CommonMsgProto$CommonMsg$Summary(true);
    private final UnknownFieldSet unknownFields;
    int bitField0_;
    private byte memoizedIsInitialized;
    Object timeKey_;
    List<CommonMsgProto$CommonMsg$Property> values_;
    private static final long serialVersionUID = 0L;

    static {
        defaultInstance.initFields();
    }
}
