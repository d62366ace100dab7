package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable play-request message. Each singular field has a presence bit in bitField0_. Repeated
 * fields have no bit and are empty lists when absent.
 */
public final class PlayRequestProto$PlayRequest extends GeneratedMessage implements PlayRequestProto$PlayRequestOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Presence bits are given out in order over singular fields only. So startId (field 8) uses
     * 0x20, not 0x80, because the lists in fields 6 and 7 take no bit.
     */
    int bitField0_;
    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    /**
     * This is read with readUInt64 into a signed long, so wire values above Long.MAX_VALUE come
     * back negative.
     */
    long currentTime_;

    public boolean hasCurrentTime() {
	return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getCurrentTime() {
	return currentTime_;
    }
    public static final int PLAY_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the raw ByteString read from the wire. The two getters below swap
     * between these forms.
     */
    Object playId_;

    public boolean hasPlayId() {
	return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * Decodes UTF-8 on the first call. The String is cached only when the bytes are valid UTF-8.
     * Otherwise the original bytes stay stored, so writeTo emits them unchanged, and each call
     * decodes again.
     */
    public String getPlayId() {
	Object ref = playId_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		playId_ = s;
	    }
	    return s;
	}
    }

    /**
     * Encodes the String once and caches the bytes in its place. Serialization calls this, so a
     * written message afterwards holds ByteStrings.
     */
    public ByteString getPlayIdBytes() {
	Object ref = playId_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    playId_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int APP_ID_FIELD_NUMBER = 3;
    /**
     * appId_ and every later string field use the same String/ByteString caching as playId_.
     */
    Object appId_;

    public boolean hasAppId() {
	return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public String getAppId() {
	Object ref = appId_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		appId_ = s;
	    }
	    return s;
	}
    }

    public ByteString getAppIdBytes() {
	Object ref = appId_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    appId_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int VID_FIELD_NUMBER = 4;
    Object vid_;

    public boolean hasVid() {
	return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public String getVid() {
	Object ref = vid_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		vid_ = s;
	    }
	    return s;
	}
    }

    public ByteString getVidBytes() {
	Object ref = vid_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    vid_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int PUSH_ID_FIELD_NUMBER = 5;
    Object pushId_;

    public boolean hasPushId() {
	return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public String getPushId() {
	Object ref = pushId_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		pushId_ = s;
	    }
	    return s;
	}
    }

    public ByteString getPushIdBytes() {
	Object ref = pushId_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    pushId_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int PROPS_FIELD_NUMBER = 6;
    /**
     * This is either the shared empty list from initFields or an unmodifiable list built by the
     * parser. Getters return it directly.
     */
    List<CommonMsgProto$CommonMsg$Property> props_;

    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
	return props_;
    }

    /**
     * Elements are messages, which implement the OrBuilder interface, so one list serves both
     * views.
     */
    public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList() {
	return props_;
    }

    public int getPropsCount() {
	return props_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getPropsCount()-1.
     */
    public CommonMsgProto$CommonMsg$Property getProps(int index) {
	return props_.get(index);
    }

    public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index) {
	return props_.get(index);
    }
    public static final int ACTIONS_FIELD_NUMBER = 7;
    List<CommonMsgProto$CommonMsg$Action> actions_;

    public List<CommonMsgProto$CommonMsg$Action> getActionsList() {
	return actions_;
    }

    public List<? extends CommonMsgProto$CommonMsg$ActionOrBuilder> getActionsOrBuilderList() {
	return actions_;
    }

    public int getActionsCount() {
	return actions_.size();
    }

    public CommonMsgProto$CommonMsg$Action getActions(int index) {
	return actions_.get(index);
    }

    public CommonMsgProto$CommonMsg$ActionOrBuilder getActionsOrBuilder(int index) {
	return actions_.get(index);
    }
    public static final int START_ID_FIELD_NUMBER = 8;
    Object startId_;

    public boolean hasStartId() {
	return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public String getStartId() {
	Object ref = startId_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		startId_ = s;
	    }
	    return s;
	}
    }

    public ByteString getStartIdBytes() {
	Object ref = startId_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    startId_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int WIDGET_ID_FIELD_NUMBER = 9;
    Object widgetId_;

    public boolean hasWidgetId() {
	return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public String getWidgetId() {
	Object ref = widgetId_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		widgetId_ = s;
	    }
	    return s;
	}
    }

    public ByteString getWidgetIdBytes() {
	Object ref = widgetId_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    widgetId_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int CID_FIELD_NUMBER = 10;
    Object cid_;

    public boolean hasCid() {
	return (bitField0_ & 0x00000080) == 0x00000080;
    }

    public String getCid() {
	Object ref = cid_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		cid_ = s;
	    }
	    return s;
	}
    }

    public ByteString getCidBytes() {
	Object ref = cid_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    cid_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int URL_FIELD_NUMBER = 11;
    Object url_;

    public boolean hasUrl() {
	return (bitField0_ & 0x00000100) == 0x00000100;
    }

    public String getUrl() {
	Object ref = url_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		url_ = s;
	    }
	    return s;
	}
    }

    public ByteString getUrlBytes() {
	Object ref = url_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    url_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int MMSID_FIELD_NUMBER = 12;
    Object mmsid_;

    public boolean hasMmsid() {
	return (bitField0_ & 0x00000200) == 0x00000200;
    }

    public String getMmsid() {
	Object ref = mmsid_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		mmsid_ = s;
	    }
	    return s;
	}
    }

    public ByteString getMmsidBytes() {
	Object ref = mmsid_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    mmsid_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int PID_FIELD_NUMBER = 13;
    Object pid_;

    public boolean hasPid() {
	return (bitField0_ & 0x00000400) == 0x00000400;
    }

    public String getPid() {
	Object ref = pid_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		pid_ = s;
	    }
	    return s;
	}
    }

    public ByteString getPidBytes() {
	Object ref = pid_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    pid_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int LENGTH_FIELD_NUMBER = 14;
    /**
     * This is read with readUInt32 into an int, so a wire value of 4294967295 reads as -1.
     */
    int length_;

    public boolean hasLength() {
	return (bitField0_ & 0x00000800) == 0x00000800;
    }

    public int getLength() {
	return length_;
    }
    public static final int TYPE_FIELD_NUMBER = 15;
    Object type_;

    public boolean hasType() {
	return (bitField0_ & 0x00001000) == 0x00001000;
    }

    public String getType() {
	Object ref = type_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		type_ = s;
	    }
	    return s;
	}
    }

    public ByteString getTypeBytes() {
	Object ref = type_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    type_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int STREAM_FIELD_NUMBER = 16;
    Object stream_;

    public boolean hasStream() {
	return (bitField0_ & 0x00002000) == 0x00002000;
    }

    public String getStream() {
	Object ref = stream_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		stream_ = s;
	    }
	    return s;
	}
    }

    public ByteString getStreamBytes() {
	Object ref = stream_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    stream_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int FROM_FIELD_NUMBER = 17;
    Object from_;

    public boolean hasFrom() {
	return (bitField0_ & 0x00004000) == 0x00004000;
    }

    public String getFrom() {
	Object ref = from_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		from_ = s;
	    }
	    return s;
	}
    }

    public ByteString getFromBytes() {
	Object ref = from_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    from_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    public static final int ADS_FIELD_NUMBER = 18;
    List<CommonMsgProto$CommonMsg$Ad> ads_;

    public List<CommonMsgProto$CommonMsg$Ad> getAdsList() {
	return ads_;
    }

    public List<? extends CommonMsgProto$CommonMsg$AdOrBuilder> getAdsOrBuilderList() {
	return ads_;
    }

    public int getAdsCount() {
	return ads_.size();
    }

    public CommonMsgProto$CommonMsg$Ad getAds(int index) {
	return ads_.get(index);
    }

    public CommonMsgProto$CommonMsg$AdOrBuilder getAdsOrBuilder(int index) {
	return ads_.get(index);
    }
    public static final int HARDWARE_TYPE_FIELD_NUMBER = 19;
    Object hardwareType_;

    public boolean hasHardwareType() {
	return (bitField0_ & 0x00008000) == 0x00008000;
    }

    public String getHardwareType() {
	Object ref = hardwareType_;
	if (ref instanceof String) {
	    return (String) ref;
	} else {
	    ByteString bs = (ByteString) ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
		hardwareType_ = s;
	    }
	    return s;
	}
    }

    public ByteString getHardwareTypeBytes() {
	Object ref = hardwareType_;
	if (ref instanceof String) {
	    ByteString b = ByteString.copyFromUtf8((String) ref);
	    hardwareType_ = b;
	    return b;
	} else {
	    return (ByteString) ref;
	}
    }
    /**
     * Shared empty instance: strings are "", numbers are 0, lists are empty, and no presence bit
     * is set.
     */
    private static final PlayRequestProto$PlayRequest defaultInstance;
    static {
	// The boolean constructor leaves fields null, so initFields must run before the instance is
	// handed out.
	defaultInstance = new PlayRequestProto$PlayRequest(true);
	defaultInstance.initFields();
    }

    public static PlayRequestProto$PlayRequest getDefaultInstance() {
	return defaultInstance;
    }

    @Override
    public PlayRequestProto$PlayRequest getDefaultInstanceForType() {
	return defaultInstance;
    }
    /**
     * Fields with unrecognized tags are kept here and written back by writeTo.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
	return this.unknownFields;
    }

    /**
     * Parses until end of input or an end-group tag. A singular field seen twice keeps the last
     * value, while repeated fields append.
     */
    private PlayRequestProto$PlayRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	initFields();
	// Marks lists this parse has allocated, kept apart from bitField0_. Its bits follow field
	// number minus one: props (6) is 0x20, actions (7) is 0x40, ads (18) is 0x20000.
	int mutable_bitField0_ = 0;
	UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
	try {
	    boolean done = false;
	    while (!done) {
		// A tag is the field number shifted left 3, ORed with the wire type. For example, 8 =
		// 1<<3|0 (varint currentTime), 18 = 2<<3|2 (length-delimited playId), and 154 = 19<<3|2.
		int tag = input.readTag();
		switch (tag) {
		    // readTag returns 0 at end of input.
		    case 0:
			done = true;
			break;
		    default:
			// A false result means an end-group tag was read, which ends this message.
			if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
			    done = true;
			}
			break;
		    case 8:
			bitField0_ |= 0x00000001;
			currentTime_ = input.readUInt64();
			break;
		    case 18:
			bitField0_ |= 0x00000002;
			playId_ = input.readBytes();
			break;
		    case 26:
			bitField0_ |= 0x00000004;
			appId_ = input.readBytes();
			break;
		    case 34:
			bitField0_ |= 0x00000008;
			vid_ = input.readBytes();
			break;
		    case 42:
			bitField0_ |= 0x00000010;
			pushId_ = input.readBytes();
			break;
		    case 50:
			// Swaps the shared empty list for a private ArrayList on the first element only.
			if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
			    props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
			    mutable_bitField0_ |= 0x00000020;
			}
			props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
			break;
		    case 58:
			if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
			    actions_ = new ArrayList<CommonMsgProto$CommonMsg$Action>();
			    mutable_bitField0_ |= 0x00000040;
			}
			actions_.add(input.readMessage(CommonMsgProto$CommonMsg$Action.PARSER, extensionRegistry));
			break;
		    case 66:
			// This is the next presence bit after pushId's 0x10, because props and actions take
			// none.
			bitField0_ |= 0x00000020;
			startId_ = input.readBytes();
			break;
		    case 74:
			bitField0_ |= 0x00000040;
			widgetId_ = input.readBytes();
			break;
		    case 82:
			bitField0_ |= 0x00000080;
			cid_ = input.readBytes();
			break;
		    case 90:
			bitField0_ |= 0x00000100;
			url_ = input.readBytes();
			break;
		    case 98:
			bitField0_ |= 0x00000200;
			mmsid_ = input.readBytes();
			break;
		    case 106:
			bitField0_ |= 0x00000400;
			pid_ = input.readBytes();
			break;
		    case 112:
			bitField0_ |= 0x00000800;
			length_ = input.readUInt32();
			break;
		    case 122:
			bitField0_ |= 0x00001000;
			type_ = input.readBytes();
			break;
		    case 130:
			bitField0_ |= 0x00002000;
			stream_ = input.readBytes();
			break;
		    case 138:
			bitField0_ |= 0x00004000;
			from_ = input.readBytes();
			break;
		    case 146:
			if ((mutable_bitField0_ & 0x00020000) != 0x00020000) {
			    ads_ = new ArrayList<CommonMsgProto$CommonMsg$Ad>();
			    mutable_bitField0_ |= 0x00020000;
			}
			ads_.add(input.readMessage(CommonMsgProto$CommonMsg$Ad.PARSER, extensionRegistry));
			break;
		    case 154:
			bitField0_ |= 0x00008000;
			hardwareType_ = input.readBytes();
			break;
		}
	    }
	} catch (InvalidProtocolBufferException e) {
	    // Attaches the partly filled message to the exception.
	    throw e.setUnfinishedMessage(this);
	} catch (java.io.IOException e) {
	    // Other I/O failures are wrapped, so the parser only ever throws
	    // InvalidProtocolBufferException.
	    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
	} finally {
	    // Runs on success and failure alike, so even a partly parsed message exposes read-only
	    // lists. Lists never allocated stay the empty list.
	    if ((mutable_bitField0_ & 0x00000020) == 0x00000020) {
		props_ = Collections.unmodifiableList(props_);
	    }
	    if ((mutable_bitField0_ & 0x00000040) == 0x00000040) {
		actions_ = Collections.unmodifiableList(actions_);
	    }
	    if ((mutable_bitField0_ & 0x00020000) == 0x00020000) {
		ads_ = Collections.unmodifiableList(ads_);
	    }
	    this.unknownFields = unknownFields.build();
	    makeExtensionsImmutable();
	}
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
	return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
	// Binds the reflection accessors to the message and builder classes on first use. This needs
	// the descriptor that PlayRequestProto's static block assigns.
	return PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRequestProto$PlayRequest.class, PlayRequestProto$PlayRequest$Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check. The parser's parseFrom methods run
     * isInitialized afterwards and throw if it fails.
     */
    public static Parser<PlayRequestProto$PlayRequest> PARSER = new AbstractParser<PlayRequestProto$PlayRequest>() {
	@Override
	public PlayRequestProto$PlayRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	    return new PlayRequestProto$PlayRequest(input, extensionRegistry);
	}
    };

    @Override
    public Parser<PlayRequestProto$PlayRequest> getParserForType() {
	return PARSER;
    }
    /**
     * -1 means not yet computed, 0 means false, 1 means true. Caching holds because the message
     * never changes.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
	byte isInitialized = memoizedIsInitialized;
	if (isInitialized != -1) {
	    return isInitialized == 1;
	}

	// currentTime and playId must be present, and every nested message in the three lists must
	// itself be initialized.
	if (!hasCurrentTime()) {
	    memoizedIsInitialized = 0;
	    return false;
	}
	if (!hasPlayId()) {
	    memoizedIsInitialized = 0;
	    return false;
	}
	for (int i = 0; i < getPropsCount(); i++) {
	    if (!getProps(i).isInitialized()) {
		memoizedIsInitialized = 0;
		return false;
	    }
	}
	for (int i = 0; i < getActionsCount(); i++) {
	    if (!getActions(i).isInitialized()) {
		memoizedIsInitialized = 0;
		return false;
	    }
	}
	for (int i = 0; i < getAdsCount(); i++) {
	    if (!getAds(i).isInitialized()) {
		memoizedIsInitialized = 0;
		return false;
	    }
	}
	memoizedIsInitialized = 1;
	return true;
    }
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
	// Computes and caches this message's size and the nested sizes first, so the length prefixes
	// written by writeMessage reuse them.
	getSerializedSize();
	// Fields are written in ascending field number, with unknown fields last.
	if (((bitField0_ & 0x00000001) == 0x00000001)) {
	    output.writeUInt64(1, currentTime_);
	}
	if (((bitField0_ & 0x00000002) == 0x00000002)) {
	    output.writeBytes(2, getPlayIdBytes());
	}
	if (((bitField0_ & 0x00000004) == 0x00000004)) {
	    output.writeBytes(3, getAppIdBytes());
	}
	if (((bitField0_ & 0x00000008) == 0x00000008)) {
	    output.writeBytes(4, getVidBytes());
	}
	if (((bitField0_ & 0x00000010) == 0x00000010)) {
	    output.writeBytes(5, getPushIdBytes());
	}
	for (int i = 0; i < props_.size(); i++) {
	    output.writeMessage(6, props_.get(i));
	}
	for (int i = 0; i < actions_.size(); i++) {
	    output.writeMessage(7, actions_.get(i));
	}
	if (((bitField0_ & 0x00000020) == 0x00000020)) {
	    output.writeBytes(8, getStartIdBytes());
	}
	if (((bitField0_ & 0x00000040) == 0x00000040)) {
	    output.writeBytes(9, getWidgetIdBytes());
	}
	if (((bitField0_ & 0x00000080) == 0x00000080)) {
	    output.writeBytes(10, getCidBytes());
	}
	if (((bitField0_ & 0x00000100) == 0x00000100)) {
	    output.writeBytes(11, getUrlBytes());
	}
	if (((bitField0_ & 0x00000200) == 0x00000200)) {
	    output.writeBytes(12, getMmsidBytes());
	}
	if (((bitField0_ & 0x00000400) == 0x00000400)) {
	    output.writeBytes(13, getPidBytes());
	}
	if (((bitField0_ & 0x00000800) == 0x00000800)) {
	    output.writeUInt32(14, length_);
	}
	if (((bitField0_ & 0x00001000) == 0x00001000)) {
	    output.writeBytes(15, getTypeBytes());
	}
	if (((bitField0_ & 0x00002000) == 0x00002000)) {
	    output.writeBytes(16, getStreamBytes());
	}
	if (((bitField0_ & 0x00004000) == 0x00004000)) {
	    output.writeBytes(17, getFromBytes());
	}
	for (int i = 0; i < ads_.size(); i++) {
	    output.writeMessage(18, ads_.get(i));
	}
	if (((bitField0_ & 0x00008000) == 0x00008000)) {
	    output.writeBytes(19, getHardwareTypeBytes());
	}
	getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
	// -1 until first computed. After that the cached size is reused, since field contents never
	// change.
	int size = memoizedSerializedSize;
	if (size != -1) {
	    return size;
	}

	size = 0;
	if (((bitField0_ & 0x00000001) == 0x00000001)) {
	    size += CodedOutputStream.computeUInt64Size(1, currentTime_);
	}
	if (((bitField0_ & 0x00000002) == 0x00000002)) {
	    // Converts a stored String to bytes and caches them for writeTo.
	    size += CodedOutputStream.computeBytesSize(2, getPlayIdBytes());
	}
	if (((bitField0_ & 0x00000004) == 0x00000004)) {
	    size += CodedOutputStream.computeBytesSize(3, getAppIdBytes());
	}
	if (((bitField0_ & 0x00000008) == 0x00000008)) {
	    size += CodedOutputStream.computeBytesSize(4, getVidBytes());
	}
	if (((bitField0_ & 0x00000010) == 0x00000010)) {
	    size += CodedOutputStream.computeBytesSize(5, getPushIdBytes());
	}
	for (int i = 0; i < props_.size(); i++) {
	    size += CodedOutputStream.computeMessageSize(6, props_.get(i));
	}
	for (int i = 0; i < actions_.size(); i++) {
	    size += CodedOutputStream.computeMessageSize(7, actions_.get(i));
	}
	if (((bitField0_ & 0x00000020) == 0x00000020)) {
	    size += CodedOutputStream.computeBytesSize(8, getStartIdBytes());
	}
	if (((bitField0_ & 0x00000040) == 0x00000040)) {
	    size += CodedOutputStream.computeBytesSize(9, getWidgetIdBytes());
	}
	if (((bitField0_ & 0x00000080) == 0x00000080)) {
	    size += CodedOutputStream.computeBytesSize(10, getCidBytes());
	}
	if (((bitField0_ & 0x00000100) == 0x00000100)) {
	    size += CodedOutputStream.computeBytesSize(11, getUrlBytes());
	}
	if (((bitField0_ & 0x00000200) == 0x00000200)) {
	    size += CodedOutputStream.computeBytesSize(12, getMmsidBytes());
	}
	if (((bitField0_ & 0x00000400) == 0x00000400)) {
	    size += CodedOutputStream.computeBytesSize(13, getPidBytes());
	}
	if (((bitField0_ & 0x00000800) == 0x00000800)) {
	    size += CodedOutputStream.computeUInt32Size(14, length_);
	}
	if (((bitField0_ & 0x00001000) == 0x00001000)) {
	    size += CodedOutputStream.computeBytesSize(15, getTypeBytes());
	}
	if (((bitField0_ & 0x00002000) == 0x00002000)) {
	    size += CodedOutputStream.computeBytesSize(16, getStreamBytes());
	}
	if (((bitField0_ & 0x00004000) == 0x00004000)) {
	    size += CodedOutputStream.computeBytesSize(17, getFromBytes());
	}
	for (int i = 0; i < ads_.size(); i++) {
	    size += CodedOutputStream.computeMessageSize(18, ads_.get(i));
	}
	if (((bitField0_ & 0x00008000) == 0x00008000)) {
	    size += CodedOutputStream.computeBytesSize(19, getHardwareTypeBytes());
	}
	size += getUnknownFields().getSerializedSize();
	memoizedSerializedSize = size;
	return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
	return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException when the data is malformed or when currentTime or
     * playId is missing.
     */
    public static PlayRequestProto$PlayRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(data);
    }

    public static PlayRequestProto$PlayRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlayRequestProto$PlayRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(data);
    }

    public static PlayRequestProto$PlayRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlayRequestProto$PlayRequest parseFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(input);
    }

    public static PlayRequestProto$PlayRequest parseFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes. Returns null if the stream is already
     * at its end.
     */
    public static PlayRequestProto$PlayRequest parseDelimitedFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseDelimitedFrom(input);
    }

    public static PlayRequestProto$PlayRequest parseDelimitedFrom(java.io.InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PlayRequestProto$PlayRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(input);
    }

    public static PlayRequestProto$PlayRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	return PlayRequestProto$PlayRequest.PARSER.parseFrom(input, extensionRegistry);
    }

    public static PlayRequestProto$PlayRequest$Builder newBuilder() {
	return PlayRequestProto$PlayRequest$Builder.create();
    }

    @Override
    public PlayRequestProto$PlayRequest$Builder newBuilderForType() {
	return newBuilder();
    }

    /**
     * Returns a new builder with the prototype's fields merged in.
     */
    public static PlayRequestProto$PlayRequest$Builder newBuilder(PlayRequestProto$PlayRequest prototype) {
	return newBuilder().mergeFrom(prototype);
    }

    @Override
    public PlayRequestProto$PlayRequest$Builder toBuilder() {
	return newBuilder(this);
    }

    /**
     * The builder is tied to parent, so its changes are reported to the enclosing builder.
     */
    @Override
    protected PlayRequestProto$PlayRequest$Builder newBuilderForType(BuilderParent parent) {
	PlayRequestProto$PlayRequest$Builder builder = new PlayRequestProto$PlayRequest$Builder(parent);
	return builder;
    }

    /**
     * Memos start unset, and unknown fields come from the builder.
     */
    private PlayRequestProto$PlayRequest(GeneratedMessage.Builder<?> builder) {
	super(builder);
	memoizedIsInitialized = -1;
	memoizedSerializedSize = -1;
	this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only for defaultInstance. Fields stay null until initFields runs.
     */
    private PlayRequestProto$PlayRequest(boolean empty) {
	memoizedIsInitialized = -1;
	memoizedSerializedSize = -1;
	this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Strings start as "" rather than null, so getters and writeTo never meet null. Lists start as
     * the shared immutable empty list.
     */
    private void initFields() {
	currentTime_ = 0L;
	playId_ = "";
	appId_ = "";
	vid_ = "";
	pushId_ = "";
	props_ = Collections.emptyList();
	actions_ = Collections.emptyList();
	startId_ = "";
	widgetId_ = "";
	cid_ = "";
	url_ = "";
	mmsid_ = "";
	pid_ = "";
	length_ = 0;
	type_ = "";
	stream_ = "";
	from_ = "";
	ads_ = Collections.emptyList();
	hardwareType_ = "";
    }
}
