/*
 * Defines the MusicPlayRequest protocol buffer message and the file-level descriptor state it
 * depends on. A static block builds the file descriptor from serialized descriptor data plus the
 * CommonMsgProto descriptor, then publishes the message descriptor and its reflection accessor
 * table into static fields that both the message and its Builder read. An immutable
 * MusicPlayRequest comes either from the parsing constructor behind PARSER, which reads tagged
 * fields off a CodedInputStream, or from Builder.buildPartial, which copies builder state into a
 * new instance. Presence of singular fields is tracked in an int bit mask, and string fields hold
 * a String or a ByteString that is converted lazily on access. isInitialized requires current
 * time, start id and play id, and writeTo emits present fields in field-number order followed by
 * unknown fields.
 */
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated, because its only constructor is private; it carries the
 * file descriptor, the message descriptor, the accessor table and the nested message, builder and
 * accessor-interface types.
 */
public final class MusicPlayRequestProto {

    /**
     * Returns the descriptor that assignDescriptors stored during class initialization; the
     * message and Builder reach their own descriptor through the static fields set at the same
     * time.
     */
    public final static Descriptors.FileDescriptor getDescriptor (){
        return descriptor;
    }

    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions (ExtensionRegistry registry){
    }

    /**
     * Descriptor of the MusicPlayRequest type, taken as message type index 0 of the file
     * descriptor; both MusicPlayRequest.getDescriptor and Builder.getDescriptor return this field.
     */
    static Descriptors.Descriptor internal_static_msg_MusicPlayRequest_descriptor;

    /**
     * Reflection table that binds each descriptor field to its hasX/getX/setX accessors; it is
     * bound to concrete classes lazily, through ensureFieldAccessorsInitialized, the first time
     * reflection is used.
     */
    static GeneratedMessage.FieldAccessorTable internal_static_msg_MusicPlayRequest_fieldAccessorTable;

    /**
     * Private so the holder cannot be instantiated; everything it offers is static.
     */
    private MusicPlayRequestProto (){
    }

    /**
     * File-level descriptor, null until assignDescriptors runs inside the static block below.
     */
    static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor data split across concatenated literals; it is consumed only by
        // internalBuildGeneratedFileFrom below, so any edit must keep it a valid encoding whose
        // fields match the accessor names and field numbers used throughout this class.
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
        // Callback that the protobuf library invokes once the file descriptor has been built; it
        // publishes the results into the static fields before any accessor reads them.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner () {

            public ExtensionRegistry assignDescriptors (Descriptors.FileDescriptor root){
                // Stored first, because getDescriptor() on the next line reads this field.
                descriptor = root;
                // The file defines a single message type here, so index 0 is MusicPlayRequest.
                internal_static_msg_MusicPlayRequest_descriptor = getDescriptor ().getMessageTypes ().get (0);
                // The sixteen names are matched to the descriptor's fields by position, so
                // reordering or dropping one would bind reflection to the wrong accessors.
                internal_static_msg_MusicPlayRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable (
                        internal_static_msg_MusicPlayRequest_descriptor, new String[] { "CurrentTime", "StartId", "PlayId",
                                "AppId", "WidgetId", "SongId", "AlbumId", "StationId", "PrePlayId", "Length", "BitStream",
                                "From", "Network", "Props", "Actions", "HardwareType", });
                // Returning null tells the library that no extension registry is needed to reparse
                // the descriptor.
                return null;
            }
        };
        // The CommonMsgProto descriptor is passed as a dependency because props and actions refer
        // to its CommonMsgProto$CommonMsg$Property and CommonMsgProto$CommonMsg$Action types. Reading it here forces that class to initialize first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom (new String[] { name }, new Descriptors.FileDescriptor[] { com.letv.tracker.msg.proto.CommonMsgProto
                .getDescriptor () }, assigner);
    }

    /**
     * Immutable message value. Field storage is package-private so that Builder.buildPartial can
     * write it directly and the parsing constructor can fill the same fields. Field values do not
     * change after construction; only the String or ByteString form of string fields may be
     * swapped by their getters, so caching the initialization check and the serialized size is
     * valid.
     */
    public static final class MusicPlayRequest extends GeneratedMessage implements MusicPlayRequestOrBuilder {

        /**
         * Used by Builder.buildPartial, which then copies field values and the presence mask into
         * the new instance itself; only the unknown fields come from this constructor.
         */
        private MusicPlayRequest (GeneratedMessage.Builder<?> builder) {
            super (builder);
            // A value of -1 in both memo slots means the value has not been computed yet.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Unknown fields collected by the builder travel with the built message so that
            // writeTo can emit them again.
            this.unknownFields = builder.getUnknownFields ();
        }

        /**
         * Creates the shared default instance without parsing anything; the boolean is not read,
         * and its fields stay Java null until the static block at the end of this class calls
         * initFields.
         */
        private MusicPlayRequest (boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // The default instance carries no unknown fields, so it serializes to zero bytes.
            this.unknownFields = UnknownFieldSet.getDefaultInstance ();
        }

        /**
         * Singleton in which every field is unset; Builder.mergeFrom compares against it by
         * identity to skip work, and the Builder clear methods read string defaults from it.
         */
        private static final MusicPlayRequest defaultInstance = new MusicPlayRequest (true);

        /**
         * Returns the single shared instance; its presence mask is zero, so every hasX method
         * returns false.
         */
        public static MusicPlayRequest getDefaultInstance (){
            return defaultInstance;
        }

        public MusicPlayRequest getDefaultInstanceForType (){
            return defaultInstance;
        }

        /**
         * Fields whose tags the parser did not recognize, kept so that writeTo re-emits them and a
         * parse-then-write round trip does not lose data.
         */
        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields (){
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER. It starts from defaults via initFields, then loops
         * over tags until it reads tag 0 at end of input or a tag that parseUnknownField reports
         * as ending the message, setting one presence bit for each singular field it reads. A
         * field repeated on the wire overwrites the earlier value, so the last occurrence wins.
         */
        private MusicPlayRequest (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults must be in place before reading, because fields absent from the input keep
            // exactly these values.
            initFields ();
            // Bits 0x2000 and 0x4000 of this local mask record that props_ and actions_ have been
            // replaced by private ArrayLists; they are separate from bitField0_, where 0x2000
            // marks hardware type as present.
            int mutable_bitField0_ = 0;
            // Collects tags that no case matches; it becomes this message's unknownFields in the
            // finally block.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder ();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3 bits, ORed with the wire type,
                    // so each case value below identifies one field together with its encoding.
                    int tag = input.readTag ();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unmatched tags are stored in unknownFields; a false return, as for
                            // an end-group tag, stops parsing at that point.
                            if (!parseUnknownField (input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 8 is field 1 shifted left by 3 with varint wire type 0; current time
                        // is read as an unsigned 64-bit varint into a long and marked present with
                        // bit 0x1.
                        case 8:
                            this.bitField0_ |= 0x00000001;
                            this.currentTime_ = input.readUInt64 ();
                            break;
                        // Tag 18 is 2 << 3 | 2, a length-delimited field; start id is kept as the
                        // raw ByteString and decoding to a String waits until getStartId is
                        // called.
                        case 18:
                            this.bitField0_ |= 0x00000002;
                            this.startId_ = input.readBytes ();
                            break;
                        // Tag 26 is 3 << 3 | 2: play id, presence bit 0x4, kept as bytes.
                        case 26:
                            this.bitField0_ |= 0x00000004;
                            this.playId_ = input.readBytes ();
                            break;
                        // Tag 34 is 4 << 3 | 2: app id, presence bit 0x8.
                        case 34:
                            this.bitField0_ |= 0x00000008;
                            this.appId_ = input.readBytes ();
                            break;
                        // Tag 42 is 5 << 3 | 2: widget id, presence bit 0x10.
                        case 42:
                            this.bitField0_ |= 0x00000010;
                            this.widgetId_ = input.readBytes ();
                            break;
                        // Tag 50 is 6 << 3 | 2: song id, presence bit 0x20.
                        case 50:
                            this.bitField0_ |= 0x00000020;
                            this.songId_ = input.readBytes ();
                            break;
                        // Tag 58 is 7 << 3 | 2: album id, presence bit 0x40.
                        case 58:
                            this.bitField0_ |= 0x00000040;
                            this.albumId_ = input.readBytes ();
                            break;
                        // Tag 66 is 8 << 3 | 2: station id, presence bit 0x80.
                        case 66:
                            this.bitField0_ |= 0x00000080;
                            this.stationId_ = input.readBytes ();
                            break;
                        // Tag 74 is 9 << 3 | 2: pre play id, presence bit 0x100.
                        case 74:
                            this.bitField0_ |= 0x00000100;
                            this.prePlayId_ = input.readBytes ();
                            break;
                        // Tag 80 is 10 << 3 | 0, a varint; length is read as an unsigned 32-bit
                        // value into an int, so values above 2147483647 come back negative.
                        case 80:
                            this.bitField0_ |= 0x00000200;
                            this.length_ = input.readUInt32 ();
                            break;
                        // Tag 90 is 11 << 3 | 2: bit stream, presence bit 0x400.
                        case 90:
                            this.bitField0_ |= 0x00000400;
                            this.bitStream_ = input.readBytes ();
                            break;
                        // Tag 98 is 12 << 3 | 2: from, presence bit 0x800.
                        case 98:
                            this.bitField0_ |= 0x00000800;
                            this.from_ = input.readBytes ();
                            break;
                        // Tag 106 is 13 << 3 | 2: network, presence bit 0x1000.
                        case 106:
                            this.bitField0_ |= 0x00001000;
                            this.network_ = input.readBytes ();
                            break;
                        // Tag 114 is 14 << 3 | 2 and carries one property message. The shared
                        // empty list set by initFields cannot be added to, so the first occurrence
                        // swaps in an ArrayList and later occurrences append, keeping wire order.
                        case 114:
                            if ((mutable_bitField0_ & 0x00002000) != 0x00002000) {
                                this.props_ = new ArrayList<CommonMsgProto$CommonMsg$Property> ();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            // The nested message is parsed with its own PARSER and the same
                            // extension registry, reading only as many bytes as its length prefix
                            // states.
                            this.props_.add (input.readMessage (CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
                            break;
                        // Tag 122 is 15 << 3 | 2 and carries one action message, handled with the
                        // same swap-then-append scheme as props.
                        case 122:
                            if ((mutable_bitField0_ & 0x00004000) != 0x00004000) {
                                this.actions_ = new ArrayList<CommonMsgProto$CommonMsg$Action> ();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            this.actions_.add (input.readMessage (CommonMsgProto$CommonMsg$Action.PARSER, extensionRegistry));
                            break;
                        // Tag 130 is 16 << 3 | 2, which needs a two-byte varint tag. Hardware type
                        // takes message bit 0x2000 because the repeated fields have no presence
                        // bits in the message mask; Builder tracks this same field under bit
                        // 0x8000.
                        case 130:
                            this.bitField0_ |= 0x00002000;
                            this.hardwareType_ = input.readBytes ();
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage (this);
            } catch (java.io.IOException e) {
                // Any other I/O error is rewrapped, so callers only ever see
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException (e.getMessage ())
                        .setUnfinishedMessage (this);
            } finally {
                // Runs on success and on failure alike: lists grown during this parse are sealed
                // as unmodifiable, so the message cannot be changed through getPropsList or
                // getActionsList.
                if ((mutable_bitField0_ & 0x00002000) == 0x00002000) {
                    this.props_ = Collections.unmodifiableList (this.props_);
                }
                if ((mutable_bitField0_ & 0x00004000) == 0x00004000) {
                    this.actions_ = Collections.unmodifiableList (this.actions_);
                }
                // Assigned on every exit path, so even the partial message attached to an
                // exception has its unknown fields set.
                this.unknownFields = unknownFields.build ();
                makeExtensionsImmutable ();
            }
        }

        /**
         * Static access to the descriptor stored by the holder's static block.
         */
        public static final Descriptors.Descriptor getDescriptor (){
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
        }

        /**
         * Binds the shared accessor table to this class and Builder on first reflective use; later
         * calls reuse the bound table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable (){
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable.ensureFieldAccessorsInitialized (
                    MusicPlayRequest.class, Builder.class);
        }

        /**
         * Shared parser. Its parseFrom and parseDelimitedFrom variants call parsePartialFrom and
         * then throw if isInitialized is false, while parsePartialFrom itself returns messages
         * even when required fields are missing.
         */
        static public Parser<MusicPlayRequest> PARSER = new AbstractParser<MusicPlayRequest> () {

            public MusicPlayRequest parsePartialFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException{
                // Each parse constructs a fresh instance, so parsed messages share no mutable
                // state.
                return new MusicPlayRequest (input, extensionRegistry);
            }
        };

        @Override
        public Parser<MusicPlayRequest> getParserForType (){
            // Lets generic protobuf code parse this type without knowing the class.
            return PARSER;
        }

        /**
         * Presence mask: bits 0x1 through 0x1000 stand for fields 1 through 13 in order, and
         * 0x2000 stands for hardware type, field 16; props and actions use no bit, since an empty
         * list means absent.
         */
        int bitField0_;

        public static final int CURRENT_TIME_FIELD_NUMBER = 1;

        /**
         * Field 1, stored as a long although it is unsigned on the wire, so wire values at or
         * above 2^63 read back as negative.
         */
        long currentTime_;

        /**
         * Distinguishes an explicit 0 from an absent field; getCurrentTime returns 0 in both
         * cases.
         */
        public boolean hasCurrentTime (){
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getCurrentTime (){
            return this.currentTime_;
        }

        public static final int START_ID_FIELD_NUMBER = 2;

        /**
         * Holds a ByteString after parsing, or a String after a valid UTF-8 decode or when copied
         * from a builder that was given a String; the two getters below convert lazily between the
         * forms.
         */
        Object startId_;

        public boolean hasStartId (){
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes the bytes as UTF-8 on first call and caches the String only when the bytes were
         * valid UTF-8; for invalid input it decodes again on each call, with replacement
         * characters, and keeps the original bytes so re-serialization does not alter them.
         */
        public String getStartId (){
            Object ref = this.startId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8 ();
                if (bs.isValidUtf8 ()) {
                    this.startId_ = s;
                }
                return s;
            }
        }

        /**
         * Inverse conversion, used by writeTo and getSerializedSize; it caches the encoded
         * ByteString in place of the String. Example: once getStartId has cached "abc", this call
         * swaps in a 3-byte ByteString, and the next getStartId decodes it again.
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

        /**
         * Field 3, one of the three fields isInitialized requires; stored as String or ByteString
         * like startId_.
         */
        Object playId_;

        /**
         * Bit 0x4 of the mask belongs to field 3.
         */
        public boolean hasPlayId (){
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy UTF-8 decode and caching rule as getStartId.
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

        /**
         * Encodes a cached String back to UTF-8 bytes once and keeps the bytes for later
         * serialization.
         */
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

        /**
         * Field 4, optional, stored as String or ByteString.
         */
        Object appId_;

        /**
         * Bit 0x8 belongs to field 4.
         */
        public boolean hasAppId (){
            return ((this.bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Lazy decode; invalid UTF-8 is not cached, so each call decodes afresh.
         */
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

        /**
         * Field 5, optional, presence bit 0x10.
         */
        Object widgetId_;

        public boolean hasWidgetId (){
            return ((this.bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Lazy decode as for the other string fields; the returned String never replaces invalid
         * bytes in storage.
         */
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

        /**
         * Field 6, optional, presence bit 0x20.
         */
        Object songId_;

        public boolean hasSongId (){
            return ((this.bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns the empty string when the field is absent, so check hasSongId to tell absence
         * from an explicit empty value.
         */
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

        /**
         * Field 7, optional, presence bit 0x40.
         */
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

        /**
         * Field 8, optional, presence bit 0x80.
         */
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

        /**
         * Field 9, optional, presence bit 0x100.
         */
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

        /**
         * Field 10, read with readUInt32 and marked by bit 0x200; the default is 0 when absent.
         */
        int length_;

        public boolean hasLength (){
            return ((this.bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * Returns the raw int; callers that need the unsigned value must widen it themselves.
         */
        public int getLength (){
            return this.length_;
        }

        public static final int BIT_STREAM_FIELD_NUMBER = 11;

        /**
         * Field 11, optional, presence bit 0x400.
         */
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

        /**
         * Field 12, optional, presence bit 0x800.
         */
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

        /**
         * Field 13, optional, presence bit 0x1000, the last singular field before the repeated
         * ones.
         */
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

        /**
         * Either the immutable empty list from initFields, an unmodifiable list sealed at the end
         * of parsing, or a list handed over by buildPartial; nothing in this class mutates it
         * after construction.
         */
        List<CommonMsgProto$CommonMsg$Property> props_;

        public List<CommonMsgProto$CommonMsg$Property> getPropsList (){
            // Returns the stored list itself without copying; it is unmodifiable or empty in every
            // case produced by this class.
            return this.props_;
        }

        public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList (){
            // The same list seen through the OrBuilder interface; no copy is made.
            return this.props_;
        }

        public int getPropsCount (){
            return this.props_.size ();
        }

        public CommonMsgProto$CommonMsg$Property getProps (int index){
            // Throws IndexOutOfBoundsException for an index outside 0 to getPropsCount() - 1, as
            // List.get does.
            return this.props_.get (index);
        }

        public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder (int index){
            return this.props_.get (index);
        }

        public static final int ACTIONS_FIELD_NUMBER = 15;

        /**
         * Same storage rules as props_, for field 15.
         */
        List<CommonMsgProto$CommonMsg$Action> actions_;

        public List<CommonMsgProto$CommonMsg$Action> getActionsList (){
            // Returns the stored list directly, in wire or insertion order.
            return this.actions_;
        }

        public List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> getActionsOrBuilderList (){
            return this.actions_;
        }

        public int getActionsCount (){
            return this.actions_.size ();
        }

        public CommonMsgProto$CommonMsg$Action getActions (int index){
            // Index must lie in 0 to getActionsCount() - 1.
            return this.actions_.get (index);
        }

        public CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder (int index){
            return this.actions_.get (index);
        }

        public static final int HARDWARE_TYPE_FIELD_NUMBER = 16;

        /**
         * Field 16, presence bit 0x2000 in the message mask.
         */
        Object hardwareType_;

        /**
         * Bit 0x2000 here, although Builder.hasHardwareType tests 0x8000; buildPartial and
         * mergeFrom translate between the two.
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
         * Sets protobuf defaults: 0 for the numeric fields, "" for the strings and the shared
         * empty list for the repeated fields. It runs first in the parsing constructor and once
         * for the default instance, and it does not touch presence bits, so every field still
         * reports absent.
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
         * -1 means not yet checked, 0 means false and 1 means true; caching holds because the
         * message's fields cannot change.
         */
        private byte memoizedIsInitialized;

        /**
         * Returns false as soon as current time, start id or play id is missing or any nested
         * message fails its own check, and caches the answer. Example: a message with current time
         * and start id but no play id returns false and stores 0.
         */
        public final boolean isInitialized (){
            byte isInitialized = this.memoizedIsInitialized;
            // A cached 0 or 1 short-circuits, so the nested messages are checked at most once per
            // instance.
            if (isInitialized != -1) return isInitialized == 1;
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
            // Nested CommonMsgProto$CommonMsg$Property and CommonMsgProto$CommonMsg$Action messages must also have their own required fields set.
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

        /**
         * Writes present singular fields, then each repeated element with its own tag, then
         * unknown fields, so the output is ordered by field number. getSerializedSize runs first
         * so every size, including nested message sizes needed for length prefixes, is computed
         * and memoized before writing starts.
         */
        public void writeTo (CodedOutputStream output) throws IOException{
            getSerializedSize ();
            // Only fields whose presence bit is set are written; a default value that was never
            // set is left out entirely.
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64 (1, this.currentTime_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                // getStartIdBytes may convert a cached String back to bytes here, which is why the
                // Bytes getter is used instead of the field.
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
                // Written as an unsigned varint, so a negative int takes 5 bytes on the wire.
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
            // Each element gets its own tag 14 and length prefix; an empty list writes nothing.
            for (int i = 0; i < this.props_.size (); i++) {
                output.writeMessage (14, this.props_.get (i));
            }
            // Action elements follow all props, each under tag 15.
            for (int i = 0; i < this.actions_.size (); i++) {
                output.writeMessage (15, this.actions_.get (i));
            }
            // Hardware type is tested with message bit 0x2000 but written as field 16, after the
            // repeated fields, to keep field-number order.
            if (((this.bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes (16, getHardwareTypeBytes ());
            }
            // Unknown fields go last, in the order they were collected.
            getUnknownFields ().writeTo (output);
        }

        /**
         * -1 means not computed; any other value is the cached byte count.
         */
        private int memoizedSerializedSize;

        /**
         * Sums tag plus payload size for each present field under the same conditions as writeTo,
         * adds the unknown fields and caches the total. Example: with only current time 300 set,
         * the result is 1 tag byte plus 2 varint bytes, which is 3.
         */
        public int getSerializedSize (){
            int size = this.memoizedSerializedSize;
            // Safe to reuse because the message's values are fixed once it is constructed.
            if (size != -1) return size;
            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size (1, this.currentTime_);
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                // Counts the tag, the length prefix and the bytes; for a start id of "abc" that is
                // 1 + 1 + 3 = 5.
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
                // A negative length costs 5 bytes here, matching what writeUInt32 emits.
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
                // computeMessageSize covers tag 14, the length prefix and the nested message's own
                // serialized size.
                size += CodedOutputStream.computeMessageSize (14, this.props_.get (i));
            }
            for (int i = 0; i < this.actions_.size (); i++) {
                size += CodedOutputStream.computeMessageSize (15, this.actions_.get (i));
            }
            if (((this.bitField0_ & 0x00002000) == 0x00002000)) {
                // Field 16 needs a two-byte tag, so an empty hardware type still adds 3 bytes when
                // present.
                size += CodedOutputStream.computeBytesSize (16, getHardwareTypeBytes ());
            }
            size += getUnknownFields ().getSerializedSize ();
            // Cached so that writeTo's leading call and any later calls return the same total
            // without recomputation.
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Delegates Java serialization to GeneratedMessage, which substitutes its own replacement
         * object for this instance.
         */
        protected Object writeReplace () throws java.io.ObjectStreamException{
            return super.writeReplace ();
        }

        /**
         * Parses a complete ByteString; throws InvalidProtocolBufferException if the bytes are
         * malformed or if current time, start id or play id is missing.
         */
        public static MusicPlayRequest parseFrom (ByteString data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data);
        }

        /**
         * Same as the one-argument form; the registry is passed down to nested message parsing.
         */
        public static MusicPlayRequest parseFrom (ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data, extensionRegistry);
        }

        /**
         * Parses a whole byte array with the same required-field check.
         */
        public static MusicPlayRequest parseFrom (byte[] data) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data);
        }

        public static MusicPlayRequest parseFrom (byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message.
         */
        public static MusicPlayRequest parseFrom (InputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input);
        }

        public static MusicPlayRequest parseFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream; returns null when the stream is already at its end.
         */
        public static MusicPlayRequest parseDelimitedFrom (InputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseDelimitedFrom (input);
        }

        public static MusicPlayRequest parseDelimitedFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseDelimitedFrom (input, extensionRegistry);
        }

        /**
         * Parses from the stream's current position; used when the caller manages the
         * CodedInputStream directly.
         */
        public static MusicPlayRequest parseFrom (CodedInputStream input) throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input);
        }

        public static MusicPlayRequest parseFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException{
            return PARSER.parseFrom (input, extensionRegistry);
        }

        /**
         * Returns a new empty builder that shares nothing with existing messages.
         */
        public static MusicPlayRequest.Builder newBuilder (){
            return Builder.create ();
        }

        public MusicPlayRequest.Builder newBuilderForType (){
            return newBuilder ();
        }

        public static MusicPlayRequest.Builder newBuilder (com.letv.tracker.msg.proto.MusicPlayRequestProto.MusicPlayRequest prototype){
            // Copies only the fields present in the prototype; absent fields stay unset in the new
            // builder.
            return newBuilder ().mergeFrom (prototype);
        }

        public MusicPlayRequest.Builder toBuilder (){
            // Builder starting from this message's values, used to derive a modified copy.
            return newBuilder (this);
        }

        /**
         * Used when this message is nested inside another builder; the parent receives change
         * notifications from the new builder.
         */
        protected MusicPlayRequest.Builder newBuilderForType (BuilderParent parent){
            MusicPlayRequest.Builder builder = new MusicPlayRequest.Builder (parent);
            return builder;
        }

        static {
            // Runs after defaultInstance is created, giving it empty strings, zeros and empty
            // lists in place of the nulls left by the no-parse constructor.
            MusicPlayRequestProto.MusicPlayRequest.defaultInstance.initFields ();
        }        /**
         * Protobuf builder of {@code MusicPlayRequest}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessage.Builder<Builder> implements
            MusicPlayRequestOrBuilder {
          /**
           * Same descriptor the message class returns, exposed for builder-side reflection.
           */
          public static final com.google.protobuf.Descriptors.Descriptor
              getDescriptor() {
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
          }

          /**
           * Binds the same accessor table as the message, so reflective reads and writes work on
           * builders too.
           */
          protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
              internalGetFieldAccessorTable() {
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    MusicPlayRequest.class, MusicPlayRequest.Builder.class);
          }

          /**
           * Private; builders are obtained through MusicPlayRequest.newBuilder, toBuilder or
           * newBuilderForType.
           */
          private Builder() {
            maybeForceBuilderInitialization();
          }

          /**
           * The parent is kept by the superclass and notified through onChanged when this builder
           * changes.
           */
          private Builder(
              com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }
          /**
           * When the library flag alwaysUseFieldBuilders is on, switches both repeated fields to
           * RepeatedFieldBuilder mode immediately instead of on first nested-builder access.
           */
          private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
              getPropsFieldBuilder();
              getActionsFieldBuilder();
            }
          }
          private static Builder create() {
            return new Builder();
          }

          /**
           * Resets every field to its default and clears its presence bit. Each repeated field
           * stays in its current mode: list mode returns to the shared empty list and drops its
           * mutable bit, builder mode clears the RepeatedFieldBuilder.
           */
          public Builder clear() {
            super.clear();
            currentTime_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000001);
            startId_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            playId_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            appId_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            widgetId_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            songId_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            albumId_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            stationId_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            prePlayId_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            length_ = 0;
            bitField0_ = (bitField0_ & ~0x00000200);
            bitStream_ = "";
            bitField0_ = (bitField0_ & ~0x00000400);
            from_ = "";
            bitField0_ = (bitField0_ & ~0x00000800);
            network_ = "";
            bitField0_ = (bitField0_ & ~0x00001000);
            // In list mode the mutable bit must go too, otherwise a later add would write into the
            // shared immutable empty list.
            if (propsBuilder_ == null) {
              props_ = java.util.Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00002000);
            } else {
              propsBuilder_.clear();
            }
            if (actionsBuilder_ == null) {
              actions_ = java.util.Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00004000);
            } else {
              actionsBuilder_.clear();
            }
            hardwareType_ = "";
            // Hardware type's builder bit is 0x8000 because this builder also uses 0x2000 and
            // 0x4000 for list mutability.
            bitField0_ = (bitField0_ & ~0x00008000);
            return this;
          }

          public Builder clone() {
            // Snapshots through buildPartial and merges into a new builder; buildPartial seals the
            // lists, so both builders share immutable lists and each copies before its next edit.
            return create().mergeFrom(buildPartial());
          }

          public com.google.protobuf.Descriptors.Descriptor
              getDescriptorForType() {
            return MusicPlayRequestProto.internal_static_msg_MusicPlayRequest_descriptor;
          }

          public MusicPlayRequest getDefaultInstanceForType() {
            return MusicPlayRequest.getDefaultInstance();
          }

          /**
           * Like buildPartial, but throws an UninitializedMessageException when a required field
           * or a nested message is incomplete.
           */
          public MusicPlayRequest build() {
            MusicPlayRequest result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          /**
           * Copies every value into a new message whether or not it is present, and translates
           * builder bits to message bits: 0x1 through 0x1000 carry over unchanged, while builder
           * bit 0x8000 becomes message bit 0x2000. Example: a builder mask of 0x8003 yields a
           * message mask of 0x2003.
           */
          public MusicPlayRequest buildPartial() {
            MusicPlayRequest result = new MusicPlayRequest(this);
            // from_bitField0_ is a snapshot, because the list-sealing steps below clear bits in
            // the live mask.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
              to_bitField0_ |= 0x00000001;
            }
            // Values are copied even when absent; the message then holds the default, since this
            // builder's fields start at the same defaults.
            result.currentTime_ = currentTime_;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
              to_bitField0_ |= 0x00000002;
            }
            result.startId_ = startId_;
            if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
              to_bitField0_ |= 0x00000004;
            }
            result.playId_ = playId_;
            if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
              to_bitField0_ |= 0x00000008;
            }
            result.appId_ = appId_;
            if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
              to_bitField0_ |= 0x00000010;
            }
            result.widgetId_ = widgetId_;
            if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
              to_bitField0_ |= 0x00000020;
            }
            result.songId_ = songId_;
            if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
              to_bitField0_ |= 0x00000040;
            }
            result.albumId_ = albumId_;
            if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
              to_bitField0_ |= 0x00000080;
            }
            result.stationId_ = stationId_;
            if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
              to_bitField0_ |= 0x00000100;
            }
            result.prePlayId_ = prePlayId_;
            if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
              to_bitField0_ |= 0x00000200;
            }
            result.length_ = length_;
            if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
              to_bitField0_ |= 0x00000400;
            }
            result.bitStream_ = bitStream_;
            if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
              to_bitField0_ |= 0x00000800;
            }
            result.from_ = from_;
            if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
              to_bitField0_ |= 0x00001000;
            }
            result.network_ = network_;
            // In list mode the list is sealed and its mutable bit cleared before sharing, so a
            // later edit on this builder copies it first and never changes the built message.
            if (propsBuilder_ == null) {
              if (((bitField0_ & 0x00002000) == 0x00002000)) {
                props_ = java.util.Collections.unmodifiableList(props_);
                bitField0_ = (bitField0_ & ~0x00002000);
              }
              result.props_ = props_;
            } else {
              // In builder mode the RepeatedFieldBuilder produces its own immutable list.
              result.props_ = propsBuilder_.build();
            }
            if (actionsBuilder_ == null) {
              if (((bitField0_ & 0x00004000) == 0x00004000)) {
                actions_ = java.util.Collections.unmodifiableList(actions_);
                bitField0_ = (bitField0_ & ~0x00004000);
              }
              result.actions_ = actions_;
            } else {
              result.actions_ = actionsBuilder_.build();
            }
            // Builder bit 0x8000 is mapped onto message bit 0x2000, the slot the message uses for
            // hardware type.
            if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
              to_bitField0_ |= 0x00002000;
            }
            result.hardwareType_ = hardwareType_;
            // The translated mask is assigned last, once every value has been copied.
            result.bitField0_ = to_bitField0_;
            // Library hook called after each build; with a parent builder it resets the state used
            // for change notification.
            onBuilt();
            return result;
          }

          /**
           * Takes the typed path for MusicPlayRequest and falls back to the superclass's
           * reflection-based merge for any other message type.
           */
          public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof MusicPlayRequest) {
              return mergeFrom((MusicPlayRequest)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          /**
           * Overwrites each singular field present in other and appends other's repeated elements
           * after this builder's own; fields absent from other are left untouched. Merging the
           * default instance returns at once because every field there is absent.
           */
          public Builder mergeFrom(MusicPlayRequest other) {
            if (other == MusicPlayRequest.getDefaultInstance()) return this;
            if (other.hasCurrentTime()) {
              // Routed through the setter, which sets bit 0x1 and notifies any parent.
              setCurrentTime(other.getCurrentTime());
            }
            if (other.hasStartId()) {
              bitField0_ |= 0x00000002;
              // The raw String-or-ByteString object is copied as is, so no UTF-8 conversion
              // happens during a merge.
              startId_ = other.startId_;
              onChanged();
            }
            if (other.hasPlayId()) {
              bitField0_ |= 0x00000004;
              playId_ = other.playId_;
              onChanged();
            }
            if (other.hasAppId()) {
              bitField0_ |= 0x00000008;
              appId_ = other.appId_;
              onChanged();
            }
            if (other.hasWidgetId()) {
              bitField0_ |= 0x00000010;
              widgetId_ = other.widgetId_;
              onChanged();
            }
            if (other.hasSongId()) {
              bitField0_ |= 0x00000020;
              songId_ = other.songId_;
              onChanged();
            }
            if (other.hasAlbumId()) {
              bitField0_ |= 0x00000040;
              albumId_ = other.albumId_;
              onChanged();
            }
            if (other.hasStationId()) {
              bitField0_ |= 0x00000080;
              stationId_ = other.stationId_;
              onChanged();
            }
            if (other.hasPrePlayId()) {
              bitField0_ |= 0x00000100;
              prePlayId_ = other.prePlayId_;
              onChanged();
            }
            if (other.hasLength()) {
              // Routed through setLength so bit 0x200 is set as well.
              setLength(other.getLength());
            }
            if (other.hasBitStream()) {
              bitField0_ |= 0x00000400;
              bitStream_ = other.bitStream_;
              onChanged();
            }
            if (other.hasFrom()) {
              bitField0_ |= 0x00000800;
              from_ = other.from_;
              onChanged();
            }
            if (other.hasNetwork()) {
              bitField0_ |= 0x00001000;
              network_ = other.network_;
              onChanged();
            }
            // In list mode, an empty local list simply adopts other's immutable list and clears
            // the mutable bit, deferring any copy until the next edit; a non-empty one is copied
            // into a private ArrayList and appended to.
            if (propsBuilder_ == null) {
              if (!other.props_.isEmpty()) {
                if (props_.isEmpty()) {
                  props_ = other.props_;
                  bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                  ensurePropsIsMutable();
                  props_.addAll(other.props_);
                }
                onChanged();
              }
            } else {
              // In builder mode an empty RepeatedFieldBuilder is disposed and replaced by other's
              // list, and is recreated only when alwaysUseFieldBuilders forces builder mode.
              if (!other.props_.isEmpty()) {
                if (propsBuilder_.isEmpty()) {
                  propsBuilder_.dispose();
                  propsBuilder_ = null;
                  props_ = other.props_;
                  bitField0_ = (bitField0_ & ~0x00002000);
                  propsBuilder_ = 
                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                       getPropsFieldBuilder() : null;
                } else {
                  propsBuilder_.addAllMessages(other.props_);
                }
              }
            }
            // Actions follow the same adopt-or-append rules as props, using mutable bit 0x4000.
            if (actionsBuilder_ == null) {
              if (!other.actions_.isEmpty()) {
                if (actions_.isEmpty()) {
                  actions_ = other.actions_;
                  bitField0_ = (bitField0_ & ~0x00004000);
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
                  bitField0_ = (bitField0_ & ~0x00004000);
                  actionsBuilder_ = 
                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                       getActionsFieldBuilder() : null;
                } else {
                  actionsBuilder_.addAllMessages(other.actions_);
                }
              }
            }
            // Presence is read through the message's hasHardwareType, bit 0x2000, and recorded
            // under builder bit 0x8000.
            if (other.hasHardwareType()) {
              bitField0_ |= 0x00008000;
              hardwareType_ = other.hardwareType_;
              onChanged();
            }
            // Unknown fields from other are merged after the known fields.
            this.mergeUnknownFields(other.getUnknownFields());
            return this;
          }

          /**
           * Same rules as the message's check, but not memoized, since builder fields keep
           * changing.
           */
          public final boolean isInitialized() {
            if (!hasCurrentTime()) {
              return false;
            }
            if (!hasStartId()) {
              return false;
            }
            if (!hasPlayId()) {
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
           * Parses a whole message and merges it; if parsing fails, the finally block still merges
           * the partial message before the exception propagates, so fields read before the error
           * stay in this builder.
           */
          public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
            MusicPlayRequest parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Only the unfinished message is merged on failure; the exception is rethrown
              // unchanged.
              parsedMessage = (MusicPlayRequest) e.getUnfinishedMessage();
              throw e;
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }
          /**
           * Builder mask: 0x1 through 0x1000 for fields 1 through 13, 0x2000 and 0x4000 marking
           * props_ and actions_ as private ArrayLists, and 0x8000 marking hardware type present.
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
           * Sets the value and bit 0x1; onChanged notifies a parent builder when there is one.
           */
          public Builder setCurrentTime(long value) {
            bitField0_ |= 0x00000001;
            currentTime_ = value;
            onChanged();
            return this;
          }
          /**
           * Removes presence and restores 0, so the field is omitted from output and build fails
           * until it is set again.
           */
          public Builder clearCurrentTime() {
            bitField0_ = (bitField0_ & ~0x00000001);
            currentTime_ = 0L;
            onChanged();
            return this;
          }

          /**
           * Starts as the empty string with no presence bit; setters store a String or a
           * ByteString exactly as given.
           */
          private java.lang.Object startId_ = "";
          public boolean hasStartId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
          }
          /**
           * Same lazy decode as the message getter; valid UTF-8 is cached as a String in the
           * builder's own field.
           */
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
          /**
           * Caches the UTF-8 encoding of a String value so later size and write calls reuse it.
           */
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
          /**
           * Rejects null with a NullPointerException before touching any state; an empty string is
           * accepted and counts as present.
           */
          public Builder setStartId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
            startId_ = value;
            onChanged();
            return this;
          }
          /**
           * Restores the default instance's value, the empty string, and clears bit 0x2, which
           * makes build fail until start id is set again.
           */
          public Builder clearStartId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            startId_ = getDefaultInstance().getStartId();
            onChanged();
            return this;
          }
          /**
           * Stores the bytes without UTF-8 validation; getStartId decodes them later and returns
           * replacement characters for invalid sequences.
           */
          public Builder setStartIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
            startId_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object playId_ = "";
          public boolean hasPlayId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
          }
          public java.lang.String getPlayId() {
            java.lang.Object ref = playId_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                playId_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getPlayIdBytes() {
            java.lang.Object ref = playId_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              playId_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Play id is required, so this or setPlayIdBytes must be called before build succeeds.
           */
          public Builder setPlayId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000004;
            playId_ = value;
            onChanged();
            return this;
          }
          /**
           * Clearing play id makes isInitialized return false again.
           */
          public Builder clearPlayId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            playId_ = getDefaultInstance().getPlayId();
            onChanged();
            return this;
          }
          /**
           * Bytes are taken without UTF-8 checking, as for setStartIdBytes.
           */
          public Builder setPlayIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000004;
            playId_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object appId_ = "";
          public boolean hasAppId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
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
           * Sets app id and bit 0x8; null is rejected.
           */
          public Builder setAppId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
            appId_ = value;
            onChanged();
            return this;
          }
          public Builder clearAppId() {
            bitField0_ = (bitField0_ & ~0x00000008);
            appId_ = getDefaultInstance().getAppId();
            onChanged();
            return this;
          }
          /**
           * Raw bytes are stored as given; decoding happens on read.
           */
          public Builder setAppIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
            appId_ = value;
            onChanged();
            return this;
          }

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
          /**
           * Sets widget id and bit 0x10; null is rejected.
           */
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

          private java.lang.Object songId_ = "";
          public boolean hasSongId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
          }
          public java.lang.String getSongId() {
            java.lang.Object ref = songId_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                songId_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getSongIdBytes() {
            java.lang.Object ref = songId_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              songId_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets song id and bit 0x20; null is rejected.
           */
          public Builder setSongId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000020;
            songId_ = value;
            onChanged();
            return this;
          }
          /**
           * Clears bit 0x20 and restores the empty default, so song id is left out of the output.
           */
          public Builder clearSongId() {
            bitField0_ = (bitField0_ & ~0x00000020);
            songId_ = getDefaultInstance().getSongId();
            onChanged();
            return this;
          }
          public Builder setSongIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000020;
            songId_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object albumId_ = "";
          public boolean hasAlbumId() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
          }
          public java.lang.String getAlbumId() {
            java.lang.Object ref = albumId_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                albumId_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getAlbumIdBytes() {
            java.lang.Object ref = albumId_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              albumId_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets album id and bit 0x40; null is rejected.
           */
          public Builder setAlbumId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000040;
            albumId_ = value;
            onChanged();
            return this;
          }
          public Builder clearAlbumId() {
            bitField0_ = (bitField0_ & ~0x00000040);
            albumId_ = getDefaultInstance().getAlbumId();
            onChanged();
            return this;
          }
          public Builder setAlbumIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000040;
            albumId_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object stationId_ = "";
          public boolean hasStationId() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
          }
          public java.lang.String getStationId() {
            java.lang.Object ref = stationId_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                stationId_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getStationIdBytes() {
            java.lang.Object ref = stationId_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              stationId_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets station id and bit 0x80; null is rejected.
           */
          public Builder setStationId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
            stationId_ = value;
            onChanged();
            return this;
          }
          public Builder clearStationId() {
            bitField0_ = (bitField0_ & ~0x00000080);
            stationId_ = getDefaultInstance().getStationId();
            onChanged();
            return this;
          }
          public Builder setStationIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
            stationId_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object prePlayId_ = "";
          public boolean hasPrePlayId() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
          }
          public java.lang.String getPrePlayId() {
            java.lang.Object ref = prePlayId_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                prePlayId_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getPrePlayIdBytes() {
            java.lang.Object ref = prePlayId_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              prePlayId_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets pre play id and bit 0x100; null is rejected.
           */
          public Builder setPrePlayId(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
            prePlayId_ = value;
            onChanged();
            return this;
          }
          public Builder clearPrePlayId() {
            bitField0_ = (bitField0_ & ~0x00000100);
            prePlayId_ = getDefaultInstance().getPrePlayId();
            onChanged();
            return this;
          }
          public Builder setPrePlayIdBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
            prePlayId_ = value;
            onChanged();
            return this;
          }

          /**
           * Field 10 value; presence is tracked separately by bit 0x200, so 0 can be stored
           * explicitly.
           */
          private int length_ ;
          public boolean hasLength() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
          }
          public int getLength() {
            return length_;
          }
          /**
           * Any int is accepted; negatives are written by writeUInt32 as unsigned 32-bit varints
           * and read back as the same int.
           */
          public Builder setLength(int value) {
            bitField0_ |= 0x00000200;
            length_ = value;
            onChanged();
            return this;
          }
          public Builder clearLength() {
            bitField0_ = (bitField0_ & ~0x00000200);
            length_ = 0;
            onChanged();
            return this;
          }

          private java.lang.Object bitStream_ = "";
          public boolean hasBitStream() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
          }
          public java.lang.String getBitStream() {
            java.lang.Object ref = bitStream_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                bitStream_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getBitStreamBytes() {
            java.lang.Object ref = bitStream_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              bitStream_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets bit stream and bit 0x400; null is rejected.
           */
          public Builder setBitStream(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000400;
            bitStream_ = value;
            onChanged();
            return this;
          }
          public Builder clearBitStream() {
            bitField0_ = (bitField0_ & ~0x00000400);
            bitStream_ = getDefaultInstance().getBitStream();
            onChanged();
            return this;
          }
          public Builder setBitStreamBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000400;
            bitStream_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object from_ = "";
          public boolean hasFrom() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
          }
          public java.lang.String getFrom() {
            java.lang.Object ref = from_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                from_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getFromBytes() {
            java.lang.Object ref = from_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              from_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets from and bit 0x800; null is rejected.
           */
          public Builder setFrom(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000800;
            from_ = value;
            onChanged();
            return this;
          }
          public Builder clearFrom() {
            bitField0_ = (bitField0_ & ~0x00000800);
            from_ = getDefaultInstance().getFrom();
            onChanged();
            return this;
          }
          public Builder setFromBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000800;
            from_ = value;
            onChanged();
            return this;
          }

          private java.lang.Object network_ = "";
          public boolean hasNetwork() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
          }
          public java.lang.String getNetwork() {
            java.lang.Object ref = network_;
            if (!(ref instanceof java.lang.String)) {
              com.google.protobuf.ByteString bs =
                  (com.google.protobuf.ByteString) ref;
              java.lang.String s = bs.toStringUtf8();
              if (bs.isValidUtf8()) {
                network_ = s;
              }
              return s;
            } else {
              return (java.lang.String) ref;
            }
          }
          public com.google.protobuf.ByteString
              getNetworkBytes() {
            java.lang.Object ref = network_;
            if (ref instanceof String) {
              com.google.protobuf.ByteString b = 
                  com.google.protobuf.ByteString.copyFromUtf8(
                      (java.lang.String) ref);
              network_ = b;
              return b;
            } else {
              return (com.google.protobuf.ByteString) ref;
            }
          }
          /**
           * Sets network and bit 0x1000, the highest bit shared unchanged with the message mask.
           */
          public Builder setNetwork(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00001000;
            network_ = value;
            onChanged();
            return this;
          }
          public Builder clearNetwork() {
            bitField0_ = (bitField0_ & ~0x00001000);
            network_ = getDefaultInstance().getNetwork();
            onChanged();
            return this;
          }
          public Builder setNetworkBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00001000;
            network_ = value;
            onChanged();
            return this;
          }

          /**
           * Starts as the shared immutable empty list; it becomes null once getPropsFieldBuilder
           * moves storage into propsBuilder_, after which every accessor goes through the builder.
           */
          private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
            java.util.Collections.emptyList();
          /**
           * Copy-on-write: the first edit replaces a shared or sealed list with a private
           * ArrayList and sets bit 0x2000, so later edits reuse that copy.
           */
          private void ensurePropsIsMutable() {
            if (!((bitField0_ & 0x00002000) == 0x00002000)) {
              props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
              bitField0_ |= 0x00002000;
             }
          }

          /**
           * Null while in plain list mode; created lazily when nested builders are requested or
           * when alwaysUseFieldBuilders is on.
           */
          private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

          /**
           * Wraps the list as unmodifiable so callers cannot edit it without going through
           * ensurePropsIsMutable.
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
           * Replaces the element at index; an index out of range throws IndexOutOfBoundsException,
           * as List.set does.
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
           * Builds the given builder immediately, so later edits to that builder do not reach this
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
          /**
           * Appends to the end; null is rejected in list mode before any copy is made.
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
           * Copies into a private list first, then appends each element of values in iteration
           * order.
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
           * Returns to the shared empty list and drops the mutable bit, so the next add starts a
           * fresh copy.
           */
          public Builder clearProps() {
            if (propsBuilder_ == null) {
              props_ = java.util.Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00002000);
              onChanged();
            } else {
              propsBuilder_.clear();
            }
            return this;
          }
          /**
           * Removes and shifts later elements down by one; an out-of-range index throws.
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
           * Switches props to builder mode for the rest of this builder's life and returns a live
           * builder for the element; edits to it show up in this list.
           */
          public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(
              int index) {
            return getPropsFieldBuilder().getBuilder(index);
          }
          /**
           * In list mode returns the stored message; in builder mode may return the element's live
           * builder.
           */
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
           * Appends a default property element and returns its builder, which must be filled for
           * isInitialized to succeed if that type has required fields.
           */
          public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
            return getPropsFieldBuilder().addBuilder(
                CommonMsgProto$CommonMsg$Property.getDefaultInstance());
          }
          /**
           * Hands props_ to a new RepeatedFieldBuilder together with whether the list is already
           * private (bit 0x2000), the parent for change notification and the clean state, then
           * nulls props_ so the list field is no longer read.
           */
          private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
               getPropsFieldBuilder() {
            if (propsBuilder_ == null) {
              propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                  CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                      props_,
                      ((bitField0_ & 0x00002000) == 0x00002000),
                      getParentForChildren(),
                      isClean());
              props_ = null;
            }
            return propsBuilder_;
          }

          /**
           * Same storage scheme as props_, with mutable bit 0x4000.
           */
          private java.util.List<CommonMsgProto$CommonMsg$Action> actions_ =
            java.util.Collections.emptyList();
          /**
           * First edit copies into a private ArrayList and sets bit 0x4000.
           */
          private void ensureActionsIsMutable() {
            if (!((bitField0_ & 0x00004000) == 0x00004000)) {
              actions_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Action>(actions_);
              bitField0_ |= 0x00004000;
             }
          }

          private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder> actionsBuilder_;

          /**
           * Unmodifiable view in list mode; in builder mode the RepeatedFieldBuilder supplies the
           * list.
           */
          public java.util.List<CommonMsgProto$CommonMsg$Action> getActionsList() {
            if (actionsBuilder_ == null) {
              return java.util.Collections.unmodifiableList(actions_);
            } else {
              return actionsBuilder_.getMessageList();
            }
          }
          public int getActionsCount() {
            if (actionsBuilder_ == null) {
              return actions_.size();
            } else {
              return actionsBuilder_.getCount();
            }
          }
          public CommonMsgProto$CommonMsg$Action getActions(int index) {
            if (actionsBuilder_ == null) {
              return actions_.get(index);
            } else {
              return actionsBuilder_.getMessage(index);
            }
          }
          /**
           * Replaces the element at index; null is rejected in list mode.
           */
          public Builder setActions(
              int index, CommonMsgProto$CommonMsg$Action value) {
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
           * Appends one action; in builder mode the RepeatedFieldBuilder holds it.
           */
          public Builder addActions(CommonMsgProto$CommonMsg$Action value) {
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
           * Appends every element of values after making the list private.
           */
          public Builder addAllActions(
              java.lang.Iterable<? extends CommonMsgProto$CommonMsg$Action> values) {
            if (actionsBuilder_ == null) {
              ensureActionsIsMutable();
              com.google.protobuf.AbstractMessageLite.Builder.addAll(
                  values, actions_);
              onChanged();
            } else {
              actionsBuilder_.addAllMessages(values);
            }
            return this;
          }
          /**
           * Resets actions to the shared empty list and clears bit 0x4000.
           */
          public Builder clearActions() {
            if (actionsBuilder_ == null) {
              actions_ = java.util.Collections.emptyList();
              bitField0_ = (bitField0_ & ~0x00004000);
              onChanged();
            } else {
              actionsBuilder_.clear();
            }
            return this;
          }
          /**
           * Removes the action at index and shifts later ones down.
           */
          public Builder removeActions(int index) {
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
           * Forces builder mode for actions and returns a live builder for the element.
           */
          public CommonMsgProto$CommonMsg$Action.Builder getActionsBuilder(
              int index) {
            return getActionsFieldBuilder().getBuilder(index);
          }
          public CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(
              int index) {
            if (actionsBuilder_ == null) {
              return actions_.get(index);  } else {
              return actionsBuilder_.getMessageOrBuilder(index);
            }
          }
          public java.util.List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> 
               getActionsOrBuilderList() {
            if (actionsBuilder_ != null) {
              return actionsBuilder_.getMessageOrBuilderList();
            } else {
              return java.util.Collections.unmodifiableList(actions_);
            }
          }
          /**
           * Appends a default action element and returns its builder.
           */
          public CommonMsgProto$CommonMsg$Action.Builder addActionsBuilder() {
            return getActionsFieldBuilder().addBuilder(
                CommonMsgProto$CommonMsg$Action.getDefaultInstance());
          }
          /**
           * Moves actions_ into a new RepeatedFieldBuilder on first call and nulls the list field,
           * mirroring getPropsFieldBuilder.
           */
          private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder> 
               getActionsFieldBuilder() {
            if (actionsBuilder_ == null) {
              actionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                  CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder>(
                      actions_,
                      ((bitField0_ & 0x00004000) == 0x00004000),
                      getParentForChildren(),
                      isClean());
              actions_ = null;
            }
            return actionsBuilder_;
          }

          /**
           * Field 16 in the builder, tracked by bit 0x8000 rather than the message's 0x2000.
           */
          private java.lang.Object hardwareType_ = "";
          public boolean hasHardwareType() {
            // Tests 0x8000; buildPartial maps this bit to message bit 0x2000.
            return ((bitField0_ & 0x00008000) == 0x00008000);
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
          /**
           * Sets hardware type and bit 0x8000; null is rejected.
           */
          public Builder setHardwareType(
              java.lang.String value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00008000;
            hardwareType_ = value;
            onChanged();
            return this;
          }
          /**
           * Clears bit 0x8000 and restores the empty default, so field 16 is left out of the
           * output.
           */
          public Builder clearHardwareType() {
            bitField0_ = (bitField0_ & ~0x00008000);
            hardwareType_ = getDefaultInstance().getHardwareType();
            onChanged();
            return this;
          }
          /**
           * Stores raw bytes for field 16 without UTF-8 checking.
           */
          public Builder setHardwareTypeBytes(
              com.google.protobuf.ByteString value) {
            if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00008000;
            hardwareType_ = value;
            onChanged();
            return this;
          }

          // @@protoc_insertion_point(builder_scope:MusicPlayRequest)
        }

    }

    /**
     * Read-only view implemented by both MusicPlayRequest and its Builder, so code can read fields
     * from either without building a message first.
     */
    public static interface MusicPlayRequestOrBuilder extends MessageOrBuilder {

        /**
         * True only when field 1 was set or parsed, independent of its value.
         */
        public abstract boolean hasCurrentTime ();

        public abstract long getCurrentTime ();

        public abstract boolean hasStartId ();

        /**
         * Returns "" when start id is absent; pair with hasStartId to tell absence apart.
         */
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

        /**
         * In a message the returned list is unmodifiable; in a builder it is an unmodifiable view
         * or the RepeatedFieldBuilder's list.
         */
        public abstract List<CommonMsgProto$CommonMsg$Property> getPropsList ();

        public abstract CommonMsgProto$CommonMsg$Property getProps (int index);

        public abstract int getPropsCount ();

        public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList ();

        public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder (int index);

        /**
         * Elements appear in insertion or wire order.
         */
        public abstract List<CommonMsgProto$CommonMsg$Action> getActionsList ();

        public abstract CommonMsgProto$CommonMsg$Action getActions (int index);

        public abstract int getActionsCount ();

        public abstract List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> getActionsOrBuilderList ();

        public abstract CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder (int index);

        /**
         * Presence for field 16, checked against a different bit in the message than in the
         * builder.
         */
        public abstract boolean hasHardwareType ();

        public abstract String getHardwareType ();

        public abstract ByteString getHardwareTypeBytes ();
    }
}
