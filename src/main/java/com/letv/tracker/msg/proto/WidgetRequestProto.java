/*
 * Holds the descriptor and Java classes for the msg.WidgetRequest protocol buffer message. The
 * message has an unsigned 64-bit time, four string fields and a repeated list of CommonMsg
 * Property messages. The static initializer builds the file descriptor from embedded data, links
 * it to CommonMsgProto's descriptor, and fills the shared descriptor and field-accessor table that
 * reflection in both WidgetRequest and its Builder reads. Messages come in through PARSER, which
 * drives the private stream constructor tag by tag, or through Builder, whose buildPartial copies
 * fields into a WidgetRequest. Each side tracks set fields in its own bitField0_, and the two bit
 * layouts differ for hardware_type.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with only static state; the private constructor keeps it from being instantiated.
 */
public final class WidgetRequestProto
{
    /**
     * The body is empty, so the given registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }

    /**
     * The assigner in the static initializer sets this field, so it is non-null once the class has
     * finished loading.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    private WidgetRequestProto()
    {
    }

    /**
     * Descriptor of the one message type, taken as index 0 of the file's message types.
     */
    static Descriptors.Descriptor internal_static_msg_WidgetRequest_descriptor;

    /**
     * Reflection table linking descriptor fields to accessor methods;
     * internalGetFieldAccessorTable resolves it lazily through ensureFieldAccessorsInitialized.
     */
    static GeneratedMessage.FieldAccessorTable internal_static_msg_WidgetRequest_fieldAccessorTable;

    /**
     * Written once by the assigner during static initialization and read by getDescriptor.
     */
    static Descriptors.FileDescriptor descriptor;

    static
    {
        // Serialized form of the descriptor, kept as string literals;
        // internalBuildGeneratedFileFrom parses it together with the dependency list below.
        String[] descriptorData = new String[]
        {
            "\n\023WidgetRequest.proto\022\003msg\032\017CommonMsg.proto\"\231\001\n\rWidgetRequest\022"
                + "\024\n\fcurrent_time\030\001 \002(\004\022\021\n\twidget_id\030\002 \002(\t\022\020\n\bstart"
                + "_id\030\003 \001(\t\022\016\n\006app_id\030\004 \001(\t\022&\n\005props\030\005 \003(\0132"
                + "\027.msg.CommonMsg.Property\022\025\n\rhardware_type"
                + "\030\006 \001(\tB0\n\032com.letv.tracker.msg.protoB\022Wi"
                + "dgetRequestProto"
        };
        // Callback run by internalBuildGeneratedFileFrom once the descriptor exists; it publishes
        // the root and derives the per-message objects from it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner()
            {
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
                {
                    // Must come first, because getDescriptor() on the next line reads this field.
                    WidgetRequestProto.descriptor = root;

                    internal_static_msg_WidgetRequest_descriptor = getDescriptor().getMessageTypes().get(0);
                    // The camel-case names are listed in field-number order 1 to 6, and the table
                    // pairs each one with the descriptor field at the same index. It uses them to
                    // locate methods such as getCurrentTime and hasCurrentTime on the message and
                    // the builder.
                    internal_static_msg_WidgetRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_msg_WidgetRequest_descriptor, new String[]
                    {
                        "CurrentTime", "WidgetId", "StartId", "AppId", "Props", "HardwareType"
                    });

                    // Returning null means no extension registry has to be filled for this file.
                    return null;
                }
            };
        // CommonMsgProto's descriptor is passed as a dependency so the props field can resolve its
        // Property type; calling its getDescriptor() also makes that class initialize first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]
        {
            CommonMsgProto.getDescriptor()
        }, assigner);
    }

    /**
     * Read-only view shared by WidgetRequest and its Builder, so code can read either a finished
     * message or a builder in progress through one type. Each has method reports whether a field
     * was set, separately from its value. Each string field has a String getter and a ByteString
     * getter for the same value.
     */
    public abstract interface WidgetRequestOrBuilder
            extends MessageOrBuilder
    {
        public abstract boolean hasCurrentTime();

        public abstract long getCurrentTime();

        public abstract boolean hasWidgetId();

        public abstract String getWidgetId();

        public abstract ByteString getWidgetIdBytes();

        public abstract boolean hasStartId();

        public abstract String getStartId();

        public abstract ByteString getStartIdBytes();

        public abstract boolean hasAppId();

        public abstract String getAppId();

        public abstract ByteString getAppIdBytes();

        /**
         * Elements come in wire order, duplicates included; the list may be empty.
         */
        public abstract List<CommonMsgProto$CommonMsg$Property> getPropsList();

        public abstract CommonMsgProto$CommonMsg$Property getProps(int index);

        public abstract int getPropsCount();

        public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();

        public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);

        public abstract boolean hasHardwareType();

        public abstract String getHardwareType();

        public abstract ByteString getHardwareTypeBytes();
    }

    /**
     * Protobuf type {@code msg.WidgetRequest}
     */
    public static final class WidgetRequest extends GeneratedMessage
            implements WidgetRequestOrBuilder
    {
        /**
         * Called only from Builder.buildPartial, which sets every field and bitField0_ afterwards;
         * unknown fields are taken from the builder here.
         */
        private WidgetRequest(GeneratedMessage.Builder<?> builder)
        {
            super(builder);
            // -1 marks both memoized values as not yet computed; isInitialized and
            // getSerializedSize fill them on first call.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Builds the default instance with no field values; its fields stay null until the static
         * block at the end of the class calls initFields.
         */
        private WidgetRequest(boolean noInit)
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;

            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty message returned by both default-instance getters; Builder.mergeFrom
         * compares against it by identity to skip an empty merge.
         */
        private static final WidgetRequest defaultInstance = new WidgetRequest(true);

        public static WidgetRequest getDefaultInstance()
        {
            return defaultInstance;
        }

        public WidgetRequest getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        /**
         * Fields with tags this class does not recognise, kept so writeTo can emit them again
         * unchanged.
         */
        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag
         * is the field number shifted left by three with the wire type in the low three bits. For
         * example, 18 is 2<<3 | 2: field 2, length-delimited. When a tag repeats, a later scalar
         * or string value overwrites the earlier one.
         */
        private WidgetRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults go in first, so absent fields read as 0, "" or an empty list rather than
            // null.
            initFields();
            // Bit 0x10 of this local records that props_ now holds a fresh ArrayList owned by this
            // parse. It is separate from bitField0_, whose 0x10 bit means hardware_type was set.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    // Java matches cases by value, so placing default before the numbered cases
                    // does not change which branch runs.
                    switch (tag)
                    {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unrecognised tags are stored in the local unknown-field builder; a false
                        // result from parseUnknownField ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        {
                            done = true;
                        }
                        break;
                    // Tag 8 is field 1 with the varint wire type (1<<3 | 0).
                    case 8:
                        this.bitField0_ |= 1;
                        this.currentTime_ = input.readUInt64();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        // Strings are kept as raw ByteString; the String getters decode them
                        // lazily on first read.
                        this.widgetId_ = input.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.startId_ = input.readBytes();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.appId_ = input.readBytes();
                        break;
                    case 42:
                        // The first props element replaces the shared empty list with a mutable
                        // ArrayList; later elements append to it.
                        if ((mutable_bitField0_ & 0x10) != 16)
                        {
                            this.props_ = new ArrayList();
                            mutable_bitField0_ |= 16;
                        }
                        this.props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));

                        break;
                    // hardware_type takes bit 16 (0x10) in the message layout, whereas Builder
                    // uses 0x20 for the same field.
                    case 50:
                        this.bitField0_ |= 16;
                        this.hardwareType_ = input.readBytes();
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                // Other I/O failures are rewrapped as InvalidProtocolBufferException, with the
                // same partial-message handoff.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and on failure, so even a partial message gets an unmodifiable
                // props list and built unknown fields.
                if ((mutable_bitField0_ & 0x10) == 16)
                {
                    this.props_ = Collections.unmodifiableList(this.props_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            // ensureFieldAccessorsInitialized resolves the accessor methods by reflection against
            // both classes on first use.
            return WidgetRequestProto.internal_static_msg_WidgetRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WidgetRequest.class, Builder.class);
        }

        /**
         * Every static parseFrom overload goes through this parser. parsePartialFrom does not
         * check required data; AbstractParser's parseFrom methods do check it and throw when
         * current_time or widget_id is missing.
         */
        public static Parser<WidgetRequest> PARSER = new AbstractParser<WidgetRequest>()
        {
            public WidgetRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return new WidgetRequest(input, extensionRegistry);
            }
        };

        public Parser<WidgetRequest> getParserForType()
        {
            return PARSER;
        }

        /**
         * Message presence bits: 0x1 current_time, 0x2 widget_id, 0x4 start_id, 0x8 app_id, 0x10
         * hardware_type. Props has no bit; its presence is the list size.
         */
        int bitField0_;

        public static final int CURRENT_TIME_FIELD_NUMBER = 1;
        long currentTime_;

        public boolean hasCurrentTime()
        {
            // For example, bitField0_ 0x3 gives 0x3 & 0x1 = 1, so this returns true.
            return (this.bitField0_ & 0x1) == 1;
        }

        public long getCurrentTime()
        {
            return this.currentTime_;
        }

        public static final int WIDGET_ID_FIELD_NUMBER = 2;
        Object widgetId_;

        public boolean hasWidgetId()
        {
            return (this.bitField0_ & 0x2) == 2;
        }

        /**
         * Decodes the stored ByteString as UTF-8 on demand. The String is cached only when the
         * bytes are valid UTF-8. Invalid bytes are kept as they are and decoded again on each
         * call, so getWidgetIdBytes still returns the original bytes.
         */
        public String getWidgetId()
        {
            Object ref = this.widgetId_;
            if ((ref instanceof String))
            {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                this.widgetId_ = s;
            }
            return s;
        }

        /**
         * Works the other way round: it encodes a stored String once and keeps the ByteString, so
         * serialization reuses the bytes. The field's stored type depends on which getter ran
         * last.
         */
        public ByteString getWidgetIdBytes()
        {
            Object ref = this.widgetId_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.widgetId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int START_ID_FIELD_NUMBER = 3;
        Object startId_;

        public boolean hasStartId()
        {
            return (this.bitField0_ & 0x4) == 4;
        }

        /**
         * Uses the same lazy decode and validity-checked cache as getWidgetId.
         */
        public String getStartId()
        {
            Object ref = this.startId_;
            if ((ref instanceof String))
            {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                this.startId_ = s;
            }
            return s;
        }

        /**
         * Same encode-once caching as getWidgetIdBytes.
         */
        public ByteString getStartIdBytes()
        {
            Object ref = this.startId_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.startId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int APP_ID_FIELD_NUMBER = 4;
        Object appId_;

        public boolean hasAppId()
        {
            return (this.bitField0_ & 0x8) == 8;
        }

        /**
         * Uses the same lazy decode and validity-checked cache as getWidgetId.
         */
        public String getAppId()
        {
            Object ref = this.appId_;
            if ((ref instanceof String))
            {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                this.appId_ = s;
            }
            return s;
        }

        public ByteString getAppIdBytes()
        {
            Object ref = this.appId_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.appId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public static final int PROPS_FIELD_NUMBER = 5;
        List<CommonMsgProto$CommonMsg$Property> props_;

        /**
         * Returns the stored list without wrapping it. The list is set only by initFields, the
         * parse constructor's unmodifiable wrap, or Builder.buildPartial.
         */
        public List<CommonMsgProto$CommonMsg$Property> getPropsList()
        {
            return this.props_;
        }

        /**
         * The same list serves as the OrBuilder view, since Property is a subtype of
         * PropertyOrBuilder.
         */
        public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList()
        {
            return this.props_;
        }

        public int getPropsCount()
        {
            return this.props_.size();
        }

        /**
         * An index outside 0 to count-1 makes the list throw IndexOutOfBoundsException.
         */
        public CommonMsgProto$CommonMsg$Property getProps(int index)
        {
            return this.props_.get(index);
        }

        public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index)
        {
            return (CommonMsgProto$CommonMsg$PropertyOrBuilder) this.props_.get(index);
        }

        public static final int HARDWARE_TYPE_FIELD_NUMBER = 6;
        Object hardwareType_;

        public boolean hasHardwareType()
        {
            return (this.bitField0_ & 0x10) == 16;
        }

        /**
         * Uses the same lazy decode and validity-checked cache as getWidgetId.
         */
        public String getHardwareType()
        {
            Object ref = this.hardwareType_;
            if ((ref instanceof String))
            {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
            {
                this.hardwareType_ = s;
            }
            return s;
        }

        public ByteString getHardwareTypeBytes()
        {
            Object ref = this.hardwareType_;
            if ((ref instanceof String))
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);

                this.hardwareType_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Sets the field defaults: zero time, empty strings and the shared empty list. The parse
         * constructor calls it, and the static block calls it once for the default instance.
         */
        private void initFields()
        {
            this.currentTime_ = 0L;
            this.widgetId_ = "";
            this.startId_ = "";
            this.appId_ = "";
            this.props_ = Collections.emptyList();
            this.hardwareType_ = "";
        }

        /**
         * Tri-state cache: -1 not yet checked, 0 required data missing, 1 complete. A message's
         * field values do not change after construction, so the answer is computed once.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
            {
                return true;
            }
            if (isInitialized == 0)
            {
                return false;
            }
            // current_time and widget_id must both be present, and every nested Property must pass
            // its own check. For example, a message with only widget_id set records 0 and returns
            // false.
            if (!hasCurrentTime())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasWidgetId())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getPropsCount(); i++)
            {
                if (!getProps(i).isInitialized())
                {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            // Fills the memoized size of this message and, through computeMessageSize, of each
            // nested Property, so length prefixes written below come from cached sizes.
            getSerializedSize();
            // Fields go out in field-number order and only when their presence bit is set, so an
            // unset field costs no bytes even though a default value is stored.
            if ((this.bitField0_ & 0x1) == 1)
            {
                output.writeUInt64(1, this.currentTime_);
            }
            if ((this.bitField0_ & 0x2) == 2)
            {
                output.writeBytes(2, getWidgetIdBytes());
            }
            if ((this.bitField0_ & 0x4) == 4)
            {
                output.writeBytes(3, getStartIdBytes());
            }
            if ((this.bitField0_ & 0x8) == 8)
            {
                output.writeBytes(4, getAppIdBytes());
            }
            // Each element is written as its own length-delimited record with tag 42; an empty
            // list writes nothing.
            for (int i = 0; i < this.props_.size(); i++)
            {
                output.writeMessage(5, (Message) this.props_.get(i));
            }
            if ((this.bitField0_ & 0x10) == 16)
            {
                output.writeBytes(6, getHardwareTypeBytes());
            }
            // Unknown fields follow the known ones so they survive a parse-and-write round trip.
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Adds up tag-plus-payload sizes for the same fields writeTo emits, then caches the total.
         * For example, with only current_time = 300 set: a one-byte tag plus a two-byte varint for
         * 300 gives 3.
         */
        public int getSerializedSize()
        {
            int size = this.memoizedSerializedSize;
            if (size != -1)
            {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) == 1)
            {
                size += CodedOutputStream.computeUInt64Size(1, this.currentTime_);
            }
            if ((this.bitField0_ & 0x2) == 2)
            {
                size += CodedOutputStream.computeBytesSize(2, getWidgetIdBytes());
            }
            if ((this.bitField0_ & 0x4) == 4)
            {
                size += CodedOutputStream.computeBytesSize(3, getStartIdBytes());
            }
            if ((this.bitField0_ & 0x8) == 8)
            {
                size += CodedOutputStream.computeBytesSize(4, getAppIdBytes());
            }
            for (int i = 0; i < this.props_.size(); i++)
            {
                size += CodedOutputStream.computeMessageSize(5, (Message) this.props_.get(i));
            }
            if ((this.bitField0_ & 0x10) == 16)
            {
                size += CodedOutputStream.computeBytesSize(6, getHardwareTypeBytes());
            }
            // Unknown fields count toward the size because writeTo emits them too.
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization uses the replacement object supplied by the base class.
         */
        protected Object writeReplace()
                throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static WidgetRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static WidgetRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WidgetRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static WidgetRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WidgetRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(input);
        }

        public static WidgetRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then parses exactly that many bytes, so several
         * messages can be read in sequence from one stream.
         */
        public static WidgetRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WidgetRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WidgetRequest parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(input);
        }

        public static WidgetRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * Starts from an empty builder and merges only the prototype's set fields, so unset fields
         * stay unset in the copy.
         */
        public static Builder newBuilder(WidgetRequest prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder()
        {
            return newBuilder(this);
        }

        /**
         * Creates a builder that reports its changes to a parent builder, for use when this
         * message is nested in another.
         */
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code msg.WidgetRequest}
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements WidgetRequestOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return WidgetRequestProto.internal_static_msg_WidgetRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WidgetRequest.class, Builder.class);
            }

            /**
             * A fresh builder holds only the defaults set in the field initializers below.
             */
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the base-class flag alwaysUseFieldBuilders is set, switches props to
             * RepeatedFieldBuilder mode at once rather than on first builder-style access.
             */
            private void maybeForceBuilderInitialization()
            {
                if (WidgetRequest.alwaysUseFieldBuilders)
                {
                    getPropsFieldBuilder();
                }
            }

            private static Builder create()
            {
                return new Builder();
            }

            /**
             * Resets every field and presence bit. The negative masks are complements of single
             * bits: -2 is ~0x1, -9 is ~0x8, -33 is ~0x20.
             */
            public Builder clear()
            {
                super.clear();
                this.currentTime_ = 0L;
                this.bitField0_ &= -2;
                this.widgetId_ = "";
                this.bitField0_ &= -3;
                this.startId_ = "";
                this.bitField0_ &= -5;
                this.appId_ = "";
                this.bitField0_ &= -9;
                // In list mode, clearing bit 0x10 (mask -17) marks the list as shared rather than
                // owned. In field-builder mode the RepeatedFieldBuilder is emptied instead of
                // replaced.
                if (this.propsBuilder_ == null)
                {
                    this.props_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                }
                else
                {
                    this.propsBuilder_.clear();
                }
                this.hardwareType_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Copies through buildPartial, so the clone has its own state, and required fields are
             * not checked.
             */
            public Builder clone()
            {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return WidgetRequestProto.internal_static_msg_WidgetRequest_descriptor;
            }

            public WidgetRequest getDefaultInstanceForType()
            {
                return WidgetRequest.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws through newUninitializedMessageException when
             * current_time, widget_id or a nested Property's required data is missing.
             */
            public WidgetRequest build()
            {
                WidgetRequest result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field into a new message and translates presence bits. Builder bits 0x1
             * to 0x8 carry over unchanged, and builder 0x20 (hardware_type) becomes message 0x10.
             * For example, builder bits 0x23 (time, widget id, hardware type) become message bits
             * 0x13.
             */
            public WidgetRequest buildPartial()
            {
                WidgetRequest result = new WidgetRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                {
                    to_bitField0_ |= 1;
                }
                // Values are copied whether set or not; unset ones hold defaults, and the presence
                // bits decide what gets written.
                result.currentTime_ = this.currentTime_;
                if ((from_bitField0_ & 0x2) == 2)
                {
                    to_bitField0_ |= 2;
                }
                result.widgetId_ = this.widgetId_;
                if ((from_bitField0_ & 0x4) == 4)
                {
                    to_bitField0_ |= 4;
                }
                result.startId_ = this.startId_;
                if ((from_bitField0_ & 0x8) == 8)
                {
                    to_bitField0_ |= 8;
                }
                result.appId_ = this.appId_;
                // Wrapping the list and clearing 0x10 hands it to the message. The builder now
                // treats it as shared, so its next edit copies it first through
                // ensurePropsIsMutable and the built message stays unchanged.
                if (this.propsBuilder_ == null)
                {
                    if ((this.bitField0_ & 0x10) == 16)
                    {
                        this.props_ = Collections.unmodifiableList(this.props_);
                        this.bitField0_ &= -17;
                    }
                    result.props_ = this.props_;
                }
                else
                {
                    result.props_ = this.propsBuilder_.build();
                }
                if ((from_bitField0_ & 0x20) == 32)
                {
                    to_bitField0_ |= 16;
                }
                result.hardwareType_ = this.hardwareType_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A WidgetRequest takes the typed merge; any other message type goes through the base
             * class's reflection-based merge.
             */
            public Builder mergeFrom(Message other)
            {
                if ((other instanceof WidgetRequest))
                {
                    return mergeFrom((WidgetRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Each scalar or string set in other overwrites this builder's value, props are
             * appended, and unknown fields are merged. Merging the default instance returns at
             * once.
             */
            public Builder mergeFrom(WidgetRequest other)
            {
                if (other == WidgetRequest.getDefaultInstance())
                {
                    return this;
                }
                if (other.hasCurrentTime())
                {
                    setCurrentTime(other.getCurrentTime());
                }
                if (other.hasWidgetId())
                {
                    this.bitField0_ |= 2;
                    // Copies the stored form (String or ByteString) directly, so no UTF-8
                    // conversion happens during a merge.
                    this.widgetId_ = other.widgetId_;
                    onChanged();
                }
                if (other.hasStartId())
                {
                    this.bitField0_ |= 4;
                    this.startId_ = other.startId_;
                    onChanged();
                }
                if (other.hasAppId())
                {
                    this.bitField0_ |= 8;
                    this.appId_ = other.appId_;
                    onChanged();
                }
                // If the local list is empty, other's list is shared without copying and bit 0x10
                // is cleared, so a later edit copies it. Otherwise both lists are joined in a
                // mutable copy.
                if (this.propsBuilder_ == null)
                {
                    if (!other.props_.isEmpty())
                    {
                        if (this.props_.isEmpty())
                        {
                            this.props_ = other.props_;
                            this.bitField0_ &= -17;
                        }
                        else
                        {
                            ensurePropsIsMutable();
                            this.props_.addAll(other.props_);
                        }
                        onChanged();
                    }
                }
                else if (!other.props_.isEmpty())
                {
                    // In field-builder mode an empty builder is disposed and replaced by the
                    // shared list; it is recreated over that list only when alwaysUseFieldBuilders
                    // is set.
                    if (this.propsBuilder_.isEmpty())
                    {
                        this.propsBuilder_.dispose();
                        this.propsBuilder_ = null;
                        this.props_ = other.props_;
                        this.bitField0_ &= -17;
                        this.propsBuilder_ = (WidgetRequest.alwaysUseFieldBuilders ? getPropsFieldBuilder() : null);
                    }
                    else
                    {
                        this.propsBuilder_.addAllMessages(other.props_);
                    }
                }
                if (other.hasHardwareType())
                {
                    // Builder bit 0x20 marks hardware_type here, not the 0x10 used by the message.
                    this.bitField0_ |= 32;
                    this.hardwareType_ = other.hardwareType_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Uses the same rules as the message's check but recomputes each time, because builder
             * fields can change between calls.
             */
            public final boolean isInitialized()
            {
                if (!hasCurrentTime())
                {
                    return false;
                }
                if (!hasWidgetId())
                {
                    return false;
                }
                for (int i = 0; i < getPropsCount(); i++)
                {
                    if (!getProps(i).isInitialized())
                    {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a message and merges it in. If parsing fails, the finally block still merges
             * whatever was read before the error, and then the exception propagates.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                WidgetRequest parsedMessage = null;
                try
                {
                    parsedMessage = WidgetRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (WidgetRequest) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits: 0x1 current_time, 0x2 widget_id, 0x4 start_id, 0x8 app_id,
             * 0x20 hardware_type. Bit 0x10 means props_ is a mutable list owned by this builder.
             */
            private int bitField0_;

            private long currentTime_;

            public boolean hasCurrentTime()
            {
                return (this.bitField0_ & 0x1) == 1;
            }

            public long getCurrentTime()
            {
                return this.currentTime_;
            }

            /**
             * Any long is accepted and written as an unsigned varint; for example, -1 takes ten
             * varint bytes.
             */
            public Builder setCurrentTime(long value)
            {
                this.bitField0_ |= 1;
                this.currentTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearCurrentTime()
            {
                this.bitField0_ &= -2;
                this.currentTime_ = 0L;
                onChanged();
                return this;
            }

            private Object widgetId_ = "";

            public boolean hasWidgetId()
            {
                return (this.bitField0_ & 0x2) == 2;
            }

            /**
             * Unlike the message getter, this caches the decoded String without a UTF-8 validity
             * check. A later getWidgetIdBytes therefore re-encodes the decoded text instead of
             * returning the stored bytes.
             */
            public String getWidgetId()
            {
                Object ref = this.widgetId_;
                if (!(ref instanceof String))
                {
                    String s = ((ByteString) ref).toStringUtf8();

                    this.widgetId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getWidgetIdBytes()
            {
                Object ref = this.widgetId_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.widgetId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * A null value throws NullPointerException. The presence bit is set even for "", so an
             * empty string is still written.
             */
            public Builder setWidgetId(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.widgetId_ = value;
                onChanged();
                return this;
            }

            public Builder clearWidgetId()
            {
                this.bitField0_ &= -3;
                // Resets to the default instance's value, which is "" once initFields has run.
                this.widgetId_ = WidgetRequest.getDefaultInstance().getWidgetId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, with no UTF-8 check.
             */
            public Builder setWidgetIdBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.widgetId_ = value;
                onChanged();
                return this;
            }

            private Object startId_ = "";

            public boolean hasStartId()
            {
                return (this.bitField0_ & 0x4) == 4;
            }

            /**
             * Same decode-and-cache as getWidgetId, with no validity check.
             */
            public String getStartId()
            {
                Object ref = this.startId_;
                if (!(ref instanceof String))
                {
                    String s = ((ByteString) ref).toStringUtf8();

                    this.startId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getStartIdBytes()
            {
                Object ref = this.startId_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.startId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Same null rule and presence handling as setWidgetId, using bit 0x4.
             */
            public Builder setStartId(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.startId_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartId()
            {
                this.bitField0_ &= -5;
                this.startId_ = WidgetRequest.getDefaultInstance().getStartId();
                onChanged();
                return this;
            }

            public Builder setStartIdBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.startId_ = value;
                onChanged();
                return this;
            }

            private Object appId_ = "";

            public boolean hasAppId()
            {
                return (this.bitField0_ & 0x8) == 8;
            }

            /**
             * Same decode-and-cache as getWidgetId, with no validity check.
             */
            public String getAppId()
            {
                Object ref = this.appId_;
                if (!(ref instanceof String))
                {
                    String s = ((ByteString) ref).toStringUtf8();

                    this.appId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getAppIdBytes()
            {
                Object ref = this.appId_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.appId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Same null rule and presence handling as setWidgetId, using bit 0x8.
             */
            public Builder setAppId(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.appId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppId()
            {
                this.bitField0_ &= -9;
                this.appId_ = WidgetRequest.getDefaultInstance().getAppId();
                onChanged();
                return this;
            }

            public Builder setAppIdBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.appId_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list; ensurePropsIsMutable copies it before the first
             * edit.
             */
            private List<CommonMsgProto$CommonMsg$Property> props_ = Collections.emptyList();

            /**
             * Copies props_ into a fresh ArrayList only when bit 0x10 is clear, meaning the list
             * is the empty default, came from another message, or was handed to a built message.
             * After the copy, edits go to the owned list.
             */
            private void ensurePropsIsMutable()
            {
                if ((this.bitField0_ & 0x10) != 16)
                {
                    this.props_ = new ArrayList(this.props_);this.bitField0_ |= 16;
                }
            }

            /**
             * Once created, it replaces props_ (which is set to null), and every props method
             * routes through it.
             */
            private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

            /**
             * Returns a read-only view, so callers cannot change the list without going through
             * ensurePropsIsMutable.
             */
            public List<CommonMsgProto$CommonMsg$Property> getPropsList()
            {
                if (this.propsBuilder_ == null)
                {
                    return Collections.unmodifiableList(this.props_);
                }
                return this.propsBuilder_.getMessageList();
            }

            public int getPropsCount()
            {
                if (this.propsBuilder_ == null)
                {
                    return this.props_.size();
                }
                return this.propsBuilder_.getCount();
            }

            public CommonMsgProto$CommonMsg$Property getProps(int index)
            {
                if (this.propsBuilder_ == null)
                {
                    return this.props_.get(index);
                }
                return this.propsBuilder_.getMessage(index);
            }

            /**
             * Replaces the element at index. In list mode a null value throws NullPointerException
             * before any copy is made.
             */
            public Builder setProps(int index, CommonMsgProto$CommonMsg$Property value)
            {
                if (this.propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    this.props_.set(index, value);
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The given builder is built at call time, so later changes to it do not reach this
             * list.
             */
            public Builder setProps(int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue)
            {
                if (this.propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    this.props_.set(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addProps(CommonMsgProto$CommonMsg$Property value)
            {
                if (this.propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    this.props_.add(value);
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addProps(int index, CommonMsgProto$CommonMsg$Property value)
            {
                if (this.propsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensurePropsIsMutable();
                    this.props_.add(index, value);
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addProps(CommonMsgProto$CommonMsg$Property.Builder builderForValue)
            {
                if (this.propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    this.props_.add(builderForValue.build());
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addProps(int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue)
            {
                if (this.propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    this.props_.add(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends the values in iteration order after making sure the list is owned.
             */
            public Builder addAllProps(Iterable<? extends CommonMsgProto$CommonMsg$Property> values)
            {
                if (this.propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    AbstractMessage.Builder.addAll(values, this.props_);
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode, swaps in the shared empty list and clears 0x10, so nothing is copied
             * until the next edit.
             */
            public Builder clearProps()
            {
                if (this.propsBuilder_ == null)
                {
                    this.props_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.clear();
                }
                return this;
            }

            /**
             * Later elements shift down by one; an index out of range throws from the list or
             * field builder.
             */
            public Builder removeProps(int index)
            {
                if (this.propsBuilder_ == null)
                {
                    ensurePropsIsMutable();
                    this.props_.remove(index);
                    onChanged();
                }
                else
                {
                    this.propsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Forces field-builder mode, because a nested builder must stay linked to this one for
             * its edits to show up at build time.
             */
            public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(int index)
            {
                return getPropsFieldBuilder().getBuilder(index);
            }

            /**
             * In list mode the stored Property itself serves as the read-only view.
             */
            public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index)
            {
                if (this.propsBuilder_ == null)
                {
                    return (CommonMsgProto$CommonMsg$PropertyOrBuilder) this.props_.get(index);
                }
                return this.propsBuilder_
                    .getMessageOrBuilder(index);
            }

            public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList()
            {
                if (this.propsBuilder_ != null)
                {
                    return this.propsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.props_);
            }

            /**
             * Appends a builder seeded from Property's default instance and returns it; edits
             * through it appear in this builder's list.
             */
            public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder()
            {
                return getPropsFieldBuilder().addBuilder(CommonMsgProto$CommonMsg$Property.getDefaultInstance());
            }

            public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder(int index)
            {
                return getPropsFieldBuilder().addBuilder(index, CommonMsgProto$CommonMsg$Property.getDefaultInstance());
            }

            public List<CommonMsgProto$CommonMsg$Property.Builder> getPropsBuilderList()
            {
                return getPropsFieldBuilder().getBuilderList();
            }

            /**
             * On first call, builds the RepeatedFieldBuilder over the current list. It passes
             * whether the list is owned (bit 0x10), so the field builder knows whether it must
             * copy before editing, along with the parent link and clean state. props_ is then set
             * to null so nothing reads the old list.
             */
            private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsFieldBuilder()
            {
                if (this.propsBuilder_ == null)
                {
                    this.propsBuilder_ = new RepeatedFieldBuilder(this.props_, (this.bitField0_ & 0x10) == 16, getParentForChildren(), isClean());

                    this.props_ = null;
                }
                return this.propsBuilder_;
            }

            private Object hardwareType_ = "";

            public boolean hasHardwareType()
            {
                // 0x20 is hardware_type's builder bit; the message uses 0x10.
                return (this.bitField0_ & 0x20) == 32;
            }

            /**
             * Same decode-and-cache as getWidgetId, with no validity check.
             */
            public String getHardwareType()
            {
                Object ref = this.hardwareType_;
                if (!(ref instanceof String))
                {
                    String s = ((ByteString) ref).toStringUtf8();

                    this.hardwareType_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getHardwareTypeBytes()
            {
                Object ref = this.hardwareType_;
                if ((ref instanceof String))
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);

                    this.hardwareType_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Same null rule and presence handling as setWidgetId, using bit 0x20.
             */
            public Builder setHardwareType(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.hardwareType_ = value;
                onChanged();
                return this;
            }

            public Builder clearHardwareType()
            {
                this.bitField0_ &= -33;
                this.hardwareType_ = WidgetRequest.getDefaultInstance().getHardwareType();
                onChanged();
                return this;
            }

            public Builder setHardwareTypeBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.hardwareType_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Static initializers run in textual order, so this runs after defaultInstance is
         * constructed and fills its fields, which are null until then.
         */
        static
        {
            defaultInstance.initFields();
        }
    }
}
