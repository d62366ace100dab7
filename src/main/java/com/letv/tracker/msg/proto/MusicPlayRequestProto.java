package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.letv.tracker.msg.proto.CommonMsgProto.CommonMsg.Action;
import com.letv.tracker.msg.proto.CommonMsgProto.CommonMsg.ActionOrBuilder;
import com.letv.tracker.msg.proto.CommonMsgProto.CommonMsg.Property;
import com.letv.tracker.msg.proto.CommonMsgProto.CommonMsg.PropertyOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the generated MusicPlayRequest message type and its file descriptor. It is never
 * instantiated. The descriptor is built once, when the class is initialized.
 */
public final class MusicPlayRequestProto {

    public final static Descriptors.FileDescriptor getDescriptor (){
        return descriptor;
    }

    /**
     * The .proto file declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions (ExtensionRegistry registry){
    }

    static Descriptors.Descriptor internal_static_msg_MusicPlayRequest_descriptor;

    static GeneratedMessage.FieldAccessorTable internal_static_msg_MusicPlayRequest_fieldAccessorTable;

    private MusicPlayRequestProto (){
    }

    static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of the .proto file. The field numbers, wire types and labels it
        // encodes must agree with the tag cases in the parsing constructor, with writeTo and with
        // getSerializedSize. Changing one side alone breaks the wire format.
        String name = "\n\026MusicPlayRequest.proto\022\003msg\032\017CommonMsg.proto\"\344\002\n\020"
                + "MusicPlayRequest\022\024\n\fcurrent_time\030\001 \002(\004\022" + "\020\n\010start_id\030\002 \002(\t\022\017\n\007play_id\030\003 \002(\t\022\016"
                + "\n\006app_id\030\004 \001(\t\022\021\n\twidget_id\030\005 \001(\t\022\017\n\007so"
                + "ng_id\030\006 \001(\t\022\020\n\balbum_id\030\007 \001(\t\022\022\n\nstation"
                + "_id\030\010 \001(\t\022\023\n\013pre_play_id\030\t \001(\t\022\016\n\006length\030"
                + "\n \001(\r\022\022\n\nbit_stream\030\013 \001(\t\022\f\n\004from\030\014 \001(\t\022"
                + "\017\n\007network\030\r \001(\t\022&\n\005props\030\016 \003(\0132\027.msg.Co"
                + "mmonMsg.Property\022&\n\007actions\030\017 \003(\0132\025.msg."
                + "CommonMsg.Action\022\025\n\rhardware_type\030\020 \001(\tB"
                + "3\n\032com.letv.tracker.msg.protoB\025MusicPlay" + "RequestProto";
        // Called once the file descriptor has been built from the bytes above and linked to its
        // dependency.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner () {

            public ExtensionRegistry assignDescriptors (Descriptors.FileDescriptor root){
                // The root has to be stored first, because the next line reads it back through
                // getDescriptor().
                descriptor = root;
                internal_static_msg_MusicPlayRequest_descriptor = getDescriptor ().getMessageTypes ().get (0);
                // The camel-case names are matched by position to the descriptor's fields and
                // resolve to the hasX/getX accessors, so their order must follow the field order.
                internal_static_msg_MusicPlayRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable (
                        internal_static_msg_MusicPlayRequest_descriptor, new String[] { "CurrentTime", "StartId", "PlayId",
                                "AppId", "WidgetId", "SongId", "AlbumId", "StationId", "PrePlayId", "Length", "BitStream",
                                "From", "Network", "Props", "Actions", "HardwareType", });
                // Returning null means no extension registry is needed for this file.
                return null;
            }
        };
        // The CommonMsgProto descriptor is passed as a dependency because props and actions refer
        // to its Property and Action types. Reading it here forces that class to initialize first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom (new String[] { name }, new Descriptors.FileDescriptor[] { com.letv.tracker.msg.proto.CommonMsgProto
                .getDescriptor () }, assigner);
    }

    /**
     * Immutable message. Presence of each optional scalar is kept as one bit in bitField0_.
     * current_time, start_id and play_id must be set for isInitialized() to succeed. Once built, a
     * message never changes, which is why its size and initialization state can be memoized.
     */
    public static final class MusicPlayRequest extends GeneratedMessage implements MusicPlayRequestOrBuilder {

        /**
         * Takes field values from the builder. The memo fields start at -1, meaning "not yet
         * computed".
         */
        private MusicPlayRequest (GeneratedMessage.Builder<?> builder) {
            super (builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields ();
        }

        /**
         * Used only for the default instance. Its fields stay null until the static block at the
         * end of this class calls initFields().
         */
        private MusicPlayRequest (boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance ();
        }

        private static final MusicPlayRequest defaultInstance = new MusicPlayRequest (true);

        public static MusicPlayRequest getDefaultInstance (){
            return defaultInstance;
        }

        public MusicPlayRequest getDefaultInstanceForType (){
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields (){
            return this.unknownFields;
        }

        /**
         * Parsing constructor. It reads tags until end of input or an end-group tag. Fields that
         * appear more than once follow the usual protobuf rules: for a scalar the last value wins,
         * for a repeated field each value is appended.
         */
        private MusicPlayRequest (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields ();
            // Records which repeated lists this parse has already replaced with a growable
            // ArrayList. It is separate from bitField0_ and shares none of its meanings.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder ();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag ();
                    switch (tag) {
                        // A tag of 0 means the end of the input was reached.
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unrecognized tags are kept in unknownFields so they are written back
                            // out unchanged. A false return signals an end-group tag, which also
                            // ends this message.
                            if (!parseUnknownField (input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Each tag is (fieldNumber << 3) | wireType. Here 8 = 1 << 3 | 0, a varint
                        // for field 1.
                        case 8:
                            this.bitField0_ |= 0x00000001;
                            // A uint64 is stored in a signed long, so values above Long.MAX_VALUE
                            // read back as negative.
                            this.currentTime_ = input.readUInt64 ();
                            break;
                        // 18 = 2 << 3 | 2, a length-delimited field. The raw bytes are stored, and
                        // UTF-8 decoding is deferred to the getter.
                        case 18:
                            this.bitField0_ |= 0x00000002;
                            this.startId_ = input.readBytes ();
                            break;
                        case 26:
                            this.bitField0_ |= 0x00000004;
                            this.playId_ = input.readBytes ();
                            break;
                        case 34:
                            this.bitField0_ |= 0x00000008;
                            this.appId_ = input.readBytes ();
                            break;
                        case 42:
                            this.bitField0_ |= 0x00000010;
                            this.widgetId_ = input.readBytes ();
                            break;
                        case 50:
                            this.bitField0_ |= 0x00000020;
                            this.songId_ = input.readBytes ();
                            break;
                        case 58:
                            this.bitField0_ |= 0x00000040;
                            this.albumId_ = input.readBytes ();
                            break;
                        case 66:
                            this.bitField0_ |= 0x00000080;
                            this.stationId_ = input.readBytes ();
                            break;
                        case 74:
                            this.bitField0_ |= 0x00000100;
                            this.prePlayId_ = input.readBytes ();
                            break;
                        // 80 = 10 << 3 | 0.
                        case 80:
                            this.bitField0_ |= 0x00000200;
                            // A uint32 is stored in a signed int, so values of 2^31 and above read
                            // back as negative.
                            this.length_ = input.readUInt32 ();
                            break;
                        case 90:
                            this.bitField0_ |= 0x00000400;
                            this.bitStream_ = input.readBytes ();
                            break;
                        case 98:
                            this.bitField0_ |= 0x00000800;
                            this.from_ = input.readBytes ();
                            break;
                        case 106:
                            this.bitField0_ |= 0x00001000;
                            this.network_ = input.readBytes ();
                            break;
                        case 114:
                            // initFields() leaves an immutable empty list here, so a new ArrayList
                            // must replace it before the first add.
                            if ((mutable_bitField0_ & 0x00002000) != 0x00002000) {
                                this.props_ = new ArrayList<Property> ();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            // Every occurrence of field 14 appends one element. Duplicates are
                            // kept, and their order follows the input.
                            this.props_.add (input.readMessage (Property.PARSER, extensionRegistry));
                            break;
                        case 122:
                            if ((mutable_bitField0_ & 0x00004000) != 0x00004000) {
                                this.actions_ = new ArrayList<Action> ();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            this.actions_.add (input.readMessage (Action.PARSER, extensionRegistry));
                            break;
                        // 130 = 16 << 3 | 2, which takes a two-byte varint. Presence uses bit
                        // 0x00002000 of bitField0_, because the repeated fields 14 and 15 take no
                        // presence bits. The 0x00002000 bit in mutable_bitField0_ is unrelated to
                        // it.
                        case 130:
                            this.bitField0_ |= 0x00002000;
                            this.hardwareType_ = input.readBytes ();
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers can inspect
                // what was read before the error.
                throw e.setUnfinishedMessage (this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rethrown as a protocol error that also carries the
                // partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException (e.getMessage ())
                        .setUnfinishedMessage (this);
            } finally {
                // This runs on failure as well, so even a partial message only ever exposes
                // unmodifiable lists.
                if ((mutable_bitField0_ & 0x00002000) == 0x00002000) {
                    this.props_ = Collections.unmodifiableList (this.props_);
                }
                if ((mutable_bitField0_ & 0x00004000) == 0x00004000) {
                    this.actions_ = Collections.unmodifiableList (this.actions_);
                }
                // Unknown fields are frozen here whether or not parsing succeeded.
                this.unknownFields = unknownFields.build ();
                makeExtensionsImmutable ();
            }
        }

        public static final Descriptors.Descriptor getDescriptor (){
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable (){
            // Accessors are bound lazily to this class and its Builder the first time reflection
            // is used.
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable.ensureFieldAccessorsInitialized (
                    MusicPlayRequest.class, Builder.class);
        }

        /**
         * parsePartialFrom does not check required fields. The parseFrom variants inherited from
         * AbstractParser do check them, and throw if current_time, start_id or play_id is missing.
         */
        static public Parser<MusicPlayRequest> PARSER = new AbstractParser<MusicPlayRequest> () {

            public MusicPlayRequest parsePartialFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException{
                return new MusicPlayRequest (input, extensionRegistry);
            }
        };

        @Override
        public Parser<MusicPlayRequest> getParserForType (){
            return PARSER;
        }

        /**
         * Presence bits. 0x1 through 0x1000 cover fields 1 to 13 in order, and 0x2000 covers field
         * 16.
         */
        int bitField0_;

        public static final int CURRENT_TIME_FIELD_NUMBER = 1;

        long currentTime_;

        public boolean hasCurrentTime (){
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getCurrentTime (){
            return this.currentTime_;
        }

        public static final int START_ID_FIELD_NUMBER = 2;

        /**
         * Holds either a String or the ByteString it was parsed from. Both forms stand for the
         * same value, and the getters switch between them.
         */
        Object startId_;

        public boolean hasStartId (){
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes the bytes as UTF-8 the first time they are read.
         */
        public String getStartId (){
            Object ref = this.startId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the
                // raw bytes stay in place, so writeTo re-emits them exactly as received.
                if (bs.isValidUtf8 ()) {
                    this.startId_ = s;
                }
                return s;
            }
        }

        /**
         * Converts a cached String back to UTF-8 bytes and keeps the bytes instead. Serialization
         * always goes through this method.
         */
        public ByteString getStartIdBytes (){
            Object ref = this.startId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.startId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PLAY_ID_FIELD_NUMBER = 3;

        Object playId_;

        public boolean hasPlayId (){
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy String/ByteString conversion as getStartId.
         */
        public String getPlayId (){
            Object ref = this.playId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.playId_ = s;
                }
                return s;
            }
        }

        public ByteString getPlayIdBytes (){
            Object ref = this.playId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.playId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int APP_ID_FIELD_NUMBER = 4;

        Object appId_;

        public boolean hasAppId (){
            return ((this.bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getAppId (){
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.appId_ = s;
                }
                return s;
            }
        }

        public ByteString getAppIdBytes (){
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WIDGET_ID_FIELD_NUMBER = 5;

        Object widgetId_;

        public boolean hasWidgetId (){
            return ((this.bitField0_ & 0x00000010) == 0x00000010);
        }

        public String getWidgetId (){
            Object ref = this.widgetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.widgetId_ = s;
                }
                return s;
            }
        }

        public ByteString getWidgetIdBytes (){
            Object ref = this.widgetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.widgetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SONG_ID_FIELD_NUMBER = 6;

        Object songId_;

        public boolean hasSongId (){
            return ((this.bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getSongId (){
            Object ref = this.songId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.songId_ = s;
                }
                return s;
            }
        }

        public ByteString getSongIdBytes (){
            Object ref = this.songId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.songId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ALBUM_ID_FIELD_NUMBER = 7;

        Object albumId_;

        public boolean hasAlbumId (){
            return ((this.bitField0_ & 0x00000040) == 0x00000040);
        }

        public String getAlbumId (){
            Object ref = this.albumId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.albumId_ = s;
                }
                return s;
            }
        }

        public ByteString getAlbumIdBytes (){
            Object ref = this.albumId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.albumId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STATION_ID_FIELD_NUMBER = 8;

        Object stationId_;

        public boolean hasStationId (){
            return ((this.bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getStationId (){
            Object ref = this.stationId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.stationId_ = s;
                }
                return s;
            }
        }

        public ByteString getStationIdBytes (){
            Object ref = this.stationId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.stationId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRE_PLAY_ID_FIELD_NUMBER = 9;

        Object prePlayId_;

        public boolean hasPrePlayId (){
            return ((this.bitField0_ & 0x00000100) == 0x00000100);
        }

        public String getPrePlayId (){
            Object ref = this.prePlayId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.prePlayId_ = s;
                }
                return s;
            }
        }

        public ByteString getPrePlayIdBytes (){
            Object ref = this.prePlayId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.prePlayId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LENGTH_FIELD_NUMBER = 10;

        int length_;

        /**
         * Because a stored 0 and an absent field both read as 0, only this bit tells them apart.
         */
        public boolean hasLength (){
            return ((this.bitField0_ & 0x00000200) == 0x00000200);
        }

        public int getLength (){
            return this.length_;
        }

        public static final int BIT_STREAM_FIELD_NUMBER = 11;

        Object bitStream_;

        public boolean hasBitStream (){
            return ((this.bitField0_ & 0x00000400) == 0x00000400);
        }

        public String getBitStream (){
            Object ref = this.bitStream_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.bitStream_ = s;
                }
                return s;
            }
        }

        public ByteString getBitStreamBytes (){
            Object ref = this.bitStream_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.bitStream_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FROM_FIELD_NUMBER = 12;

        Object from_;

        public boolean hasFrom (){
            return ((this.bitField0_ & 0x00000800) == 0x00000800);
        }

        public String getFrom (){
            Object ref = this.from_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.from_ = s;
                }
                return s;
            }
        }

        public ByteString getFromBytes (){
            Object ref = this.from_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.from_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NETWORK_FIELD_NUMBER = 13;

        Object network_;

        public boolean hasNetwork (){
            return ((this.bitField0_ & 0x00001000) == 0x00001000);
        }

        public String getNetwork (){
            Object ref = this.network_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.network_ = s;
                }
                return s;
            }
        }

        public ByteString getNetworkBytes (){
            Object ref = this.network_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.network_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PROPS_FIELD_NUMBER = 14;

        List<Property> props_;

        /**
         * After parsing, this is either an unmodifiable list or an empty list, so callers cannot
         * change the message through it.
         */
        public List<Property> getPropsList (){
            return this.props_;
        }

        public List<? extends PropertyOrBuilder> getPropsOrBuilderList (){
            return this.props_;
        }

        public int getPropsCount (){
            return this.props_.size ();
        }

        /**
         * An index outside 0 to getPropsCount() - 1 throws IndexOutOfBoundsException.
         */
        public Property getProps (int index){
            return this.props_.get (index);
        }

        public PropertyOrBuilder getPropsOrBuilder (int index){
            return this.props_.get (index);
        }

        public static final int ACTIONS_FIELD_NUMBER = 15;

        List<Action> actions_;

        public List<Action> getActionsList (){
            return this.actions_;
        }

        public List<? extends ActionOrBuilder> getActionsOrBuilderList (){
            return this.actions_;
        }

        public int getActionsCount (){
            return this.actions_.size ();
        }

        public Action getActions (int index){
            return this.actions_.get (index);
        }

        public ActionOrBuilder getActionsOrBuilder (int index){
            return this.actions_.get (index);
        }

        public static final int HARDWARE_TYPE_FIELD_NUMBER = 16;

        Object hardwareType_;

        /**
         * Uses bit 0x00002000 even though this is field 16. See the parse case for tag 130.
         */
        public boolean hasHardwareType (){
            return ((this.bitField0_ & 0x00002000) == 0x00002000);
        }

        public String getHardwareType (){
            Object ref = this.hardwareType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.hardwareType_ = s;
                }
                return s;
            }
        }

        public ByteString getHardwareTypeBytes (){
            Object ref = this.hardwareType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8 ((String) ref);
                this.hardwareType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults for absent fields. A missing string reads as "" while its hasX() stays false,
         * and missing lists read as empty, never null.
         */
        private void initFields (){
            this.currentTime_ = 0L;
            this.startId_ = "";
            this.playId_ = "";
            this.appId_ = "";
            this.widgetId_ = "";
            this.songId_ = "";
            this.albumId_ = "";
            this.stationId_ = "";
            this.prePlayId_ = "";
            this.length_ = 0;
            this.bitStream_ = "";
            this.from_ = "";
            this.network_ = "";
            this.props_ = Collections.emptyList ();
            this.actions_ = Collections.emptyList ();
            this.hardwareType_ = "";
        }

        /**
         * -1 means not yet checked, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;

        public final boolean isInitialized (){
            byte isInitialized = this.memoizedIsInitialized;
            // The cached answer stays valid because the message never changes after construction.
            if (isInitialized != -1) return isInitialized == 1;
            // Fields 1, 2 and 3 are the required ones. If any is missing, the message is not
            // initialized.
            if (!hasCurrentTime ()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStartId ()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPlayId ()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // Nested Property and Action messages must also have their own required fields set.
            for (int i = 0; i < getPropsCount (); i++) {
                if (!getProps (i).isInitialized ()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getActionsCount (); i++) {
                if (!getActions (i).isInitialized ()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo (CodedOutputStream output) throws IOException{
            // Computes and memoizes the size of this message and its nested messages before any
            // bytes are written.
            getSerializedSize ();
            // Fields are written in ascending field-number order, only when their presence bit is
            // set. This order must match getSerializedSize.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64 (1, this.currentTime_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes (2, getStartIdBytes ());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes (3, getPlayIdBytes ());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes (4, getAppIdBytes ());
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes (5, getWidgetIdBytes ());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes (6, getSongIdBytes ());
            }
            if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes (7, getAlbumIdBytes ());
            }
            if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes (8, getStationIdBytes ());
            }
            if (((this.bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes (9, getPrePlayIdBytes ());
            }
            if (((this.bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeUInt32 (10, this.length_);
            }
            if (((this.bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes (11, getBitStreamBytes ());
            }
            if (((this.bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes (12, getFromBytes ());
            }
            if (((this.bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes (13, getNetworkBytes ());
            }
            // Repeated fields have no presence bit. Each element is written as its own
            // length-delimited record, and an empty list writes nothing.
            for (int i = 0; i < this.props_.size (); i++) {
                output.writeMessage (14, this.props_.get (i));
            }
            for (int i = 0; i < this.actions_.size (); i++) {
                output.writeMessage (15, this.actions_.get (i));
            }
            // Field 16 comes after the repeated fields 14 and 15 to keep field-number order.
            if (((this.bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes (16, getHardwareTypeBytes ());
            }
            // Fields unknown to this schema are appended last, unchanged from the input.
            getUnknownFields ().writeTo (output);
        }

        /**
         * Memoized wire size, where -1 means not yet computed. It is safe to cache because the
         * message is immutable.
         */
        private int memoizedSerializedSize;

        public int getSerializedSize (){
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // Each term adds the tag size plus the value size. For example, field 1 with
            // current_time 300 takes 1 tag byte plus a 2-byte varint, for 3 bytes.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size (1, this.currentTime_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize (2, getStartIdBytes ());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize (3, getPlayIdBytes ());
            }
            if (((this.bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize (4, getAppIdBytes ());
            }
            if (((this.bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeBytesSize (5, getWidgetIdBytes ());
            }
            if (((this.bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeBytesSize (6, getSongIdBytes ());
            }
            if (((this.bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBytesSize (7, getAlbumIdBytes ());
            }
            if (((this.bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeBytesSize (8, getStationIdBytes ());
            }
            if (((this.bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeBytesSize (9, getPrePlayIdBytes ());
            }
            if (((this.bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeUInt32Size (10, this.length_);
            }
            if (((this.bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeBytesSize (11, getBitStreamBytes ());
            }
            if (((this.bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.computeBytesSize (12, getFromBytes ());
            }
            if (((this.bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream.computeBytesSize (13, getNetworkBytes ());
            }
            for (int i = 0; i < this.props_.size (); i++) {
                size += CodedOutputStream.computeMessageSize (14, this.props_.get (i));
            }
            for (int i = 0; i < this.actions_.size (); i++) {
                size += CodedOutputStream.computeMessageSize (15, this.actions_.get (i));
            }
            if (((this.bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream.computeBytesSize (16, getHardwareTypeBytes ());
            }
            // Unknown fields count toward the total so that it matches what writeTo emits.
            size += getUnknownFields ().getSerializedSize ();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization goes through the base-class replacement object instead of this
         * class's fields.
         */
        protected Object writeReplace () throws java.io.ObjectStreamException{
            return super.writeReplace ();
        }

        public static MusicPlayRequest parseFrom (ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data);
        }

        public static MusicPlayRequest parseFrom (ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data, extensionRegistry);
        }

        public static MusicPlayRequest parseFrom (byte[] data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data);
        }

        public static MusicPlayRequest parseFrom (byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data, extensionRegistry);
        }

        public static MusicPlayRequest parseFrom (InputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input);
        }

        public static MusicPlayRequest parseFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes. If the stream is already at its
         * end, this returns null rather than throwing.
         */
        public static MusicPlayRequest parseDelimitedFrom (InputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseDelimitedFrom (input);
        }

        public static MusicPlayRequest parseDelimitedFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseDelimitedFrom (input, extensionRegistry);
        }

        public static MusicPlayRequest parseFrom (CodedInputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input);
        }

        public static MusicPlayRequest parseFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input, extensionRegistry);
        }

        public static MusicPlayRequest.Builder newBuilder (){
            return Builder.create ();
        }

        public MusicPlayRequest.Builder newBuilderForType (){
            return newBuilder ();
        }

        /**
         * A builder pre-filled by merging every set field, repeated element and unknown field from
         * the prototype.
         */
        public static MusicPlayRequest.Builder newBuilder (com.letv.tracker.msg.proto.MusicPlayRequestProto.MusicPlayRequest prototype){
            return newBuilder ().mergeFrom (prototype);
        }

        public MusicPlayRequest.Builder toBuilder (){
            return newBuilder (this);
        }

        protected MusicPlayRequest.Builder newBuilderForType (BuilderParent parent){
            MusicPlayRequest.Builder builder = new MusicPlayRequest.Builder (parent);
            return builder;
        }

        static {
            // This runs after the defaultInstance initializer above, because static initializers
            // run in textual order. Until then the default instance's fields are null.
            MusicPlayRequestProto.MusicPlayRequest.defaultInstance.initFields ();
        }
    }

    /**
     * Read-only view shared by the message and its builder. Every string field has both a String
     * getter and a ByteString getter.
     */
    public static interface MusicPlayRequestOrBuilder extends MessageOrBuilder {

        public abstract boolean hasCurrentTime ();

        public abstract long getCurrentTime ();

        public abstract boolean hasStartId ();

        public abstract String getStartId ();

        public abstract ByteString getStartIdBytes ();

        public abstract boolean hasPlayId ();

        public abstract String getPlayId ();

        public abstract ByteString getPlayIdBytes ();

        public abstract boolean hasAppId ();

        public abstract String getAppId ();

        public abstract ByteString getAppIdBytes ();

        public abstract boolean hasWidgetId ();

        public abstract String getWidgetId ();

        public abstract ByteString getWidgetIdBytes ();

        public abstract boolean hasSongId ();

        public abstract String getSongId ();

        public abstract ByteString getSongIdBytes ();

        public abstract boolean hasAlbumId ();

        public abstract String getAlbumId ();

        public abstract ByteString getAlbumIdBytes ();

        public abstract boolean hasStationId ();

        public abstract String getStationId ();

        public abstract ByteString getStationIdBytes ();

        public abstract boolean hasPrePlayId ();

        public abstract String getPrePlayId ();

        public abstract ByteString getPrePlayIdBytes ();

        public abstract boolean hasLength ();

        public abstract int getLength ();

        public abstract boolean hasBitStream ();

        public abstract String getBitStream ();

        public abstract ByteString getBitStreamBytes ();

        public abstract boolean hasFrom ();

        public abstract String getFrom ();

        public abstract ByteString getFromBytes ();

        public abstract boolean hasNetwork ();

        public abstract String getNetwork ();

        public abstract ByteString getNetworkBytes ();

        public abstract List<Property> getPropsList ();

        public abstract Property getProps (int index);

        public abstract int getPropsCount ();

        public abstract List<? extends PropertyOrBuilder> getPropsOrBuilderList ();

        public abstract PropertyOrBuilder getPropsOrBuilder (int index);

        public abstract List<Action> getActionsList ();

        public abstract Action getActions (int index);

        public abstract int getActionsCount ();

        public abstract List<? extends ActionOrBuilder> getActionsOrBuilderList ();

        public abstract ActionOrBuilder getActionsOrBuilder (int index);

        public abstract boolean hasHardwareType ();

        public abstract String getHardwareType ();

        public abstract ByteString getHardwareTypeBytes ();
    }
}
