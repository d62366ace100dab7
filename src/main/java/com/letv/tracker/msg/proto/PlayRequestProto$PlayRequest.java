/*
 * Holds one immutable play-request record with sixteen singular fields and three repeated
 * nested-message lists, plus a mutable Builder that assembles it. Data enters either through the
 * parsing constructor, which PARSER and the static parseFrom helpers drive, or through Builder
 * setters followed by build or buildPartial, which copy the builder's fields into a new message.
 * Both classes track field presence in an int bit mask, but with different bit layouts, and
 * buildPartial translates between them. String fields are stored as either String or ByteString
 * and converted lazily in both directions. Output goes through getSerializedSize, which caches the
 * total, and then writeTo, which emits the same fields in the same order.
 */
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
 * Has no public setters: changes are made by calling toBuilder or newBuilder(prototype) and
 * building a new instance, which is what makes the memoized size and isInitialized results safe to
 * cache. The parse and build paths shown wrap the list fields as unmodifiable.
 */
public final class PlayRequestProto$PlayRequest extends GeneratedMessage implements PlayRequestProto$PlayRequestOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Presence mask for this message: one bit per singular field in field-number order, with no
     * bits for repeated fields. So 0x1 is currentTime (field 1), 0x10 is pushId (field 5), 0x20 is
     * startId (field 8, after repeated fields 6 and 7), and 0x8000 is hardwareType (field 19). For
     * repeated fields, an empty list stands for absence.
     */
    int bitField0_;
    public static final int CURRENT_TIME_FIELD_NUMBER = 1;
    /**
     * Filled by readUInt64, an unsigned 64-bit value held in a signed long. Values above
     * Long.MAX_VALUE read as negative here but round-trip unchanged through writeUInt64.
     */
    long currentTime_;

    /**
     * Tests presence, not value: a currentTime explicitly set to 0 reports true, while an unset
     * one reports false even though getCurrentTime also returns 0.
     */
    public boolean hasCurrentTime() {
	return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public long getCurrentTime() {
	return currentTime_;
    }
    public static final int PLAY_ID_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString. Parsing stores raw bytes, and the two getters below convert
     * on demand, caching the converted form back into this same field.
     */
    Object playId_;

    public boolean hasPlayId() {
	return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * On the first call after parsing, decodes the stored bytes as UTF-8. The String replaces the
     * bytes only when they are valid UTF-8. For invalid input, the decoded string (with
     * replacement characters) is returned on every call while the original bytes stay stored, so
     * writeTo still emits exactly the bytes that were received.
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
     * The reverse of getPlayId: encodes a stored String as UTF-8 once and keeps the ByteString.
     * writeTo and getSerializedSize both call this, so serializing twice does not re-encode.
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
     * appId_ and the later string fields use the same String-or-ByteString storage as playId_.
     * Unlike playId, isInitialized does not require them, so an unset one simply reads as "".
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
     * After parsing, this is an unmodifiable ArrayList wrapper or, if field 6 never appeared,
     * Collections.emptyList(). getPropsList returns this object itself rather than a copy, which
     * is why it must not be mutable.
     */
    List<CommonMsgProto$CommonMsg$Property> props_;

    public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
	return props_;
    }

    /**
     * Returns the same list object. The wildcard type lets a list of messages stand in for a list
     * of the OrBuilder interface without copying.
     */
    public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList() {
	return props_;
    }

    public int getPropsCount() {
	// Returns 0 when field 6 was absent, since the default is the empty list.
	return props_.size();
    }

    /**
     * An index outside 0..getPropsCount()-1 throws IndexOutOfBoundsException from the list.
     */
    public CommonMsgProto$CommonMsg$Property getProps(int index) {
	return props_.get(index);
    }

    public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index) {
	return props_.get(index);
    }
    public static final int ACTIONS_FIELD_NUMBER = 7;
    /**
     * actions_ follows the same storage and immutability rules as props_. Each element must itself
     * be initialized for isInitialized to pass.
     */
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
    /**
     * startId is field 8, but its presence bit is 0x20 because the repeated fields 6 and 7 take no
     * bit in this mask.
     */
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
     * Filled by readUInt32, an unsigned 32-bit value in a signed int, so values above 2147483647
     * appear negative here but write back unchanged.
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
    /**
     * stream is field 16, so its tag (16 << 3 | 2 = 130) exceeds 127 and costs two bytes on the
     * wire instead of one.
     */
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
    /**
     * ads_ follows the same rules as props_, but the parser marks it with mutability bit 0x20000,
     * the builder's layout, rather than a low bit.
     */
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
    /**
     * hardwareType_ uses 0x8000, the sixteenth and highest presence bit in this message's mask.
     */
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
     * A single shared default. It is created through the constructor that skips parsing and then
     * filled by initFields. Its presence mask stays 0, so every has method returns false.
     * Builder.mergeFrom compares against it by identity to skip a no-op merge.
     */
    private static final PlayRequestProto$PlayRequest defaultInstance;
    static {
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
     * Keeps any tags this class does not recognise, so they survive a parse-and-write round trip.
     * getSerializedSize counts them and writeTo appends them after the known fields.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
	return this.unknownFields;
    }

    /**
     * The parsing path behind PARSER. It reads tags until readTag returns 0 at end of input, or
     * until parseUnknownField refuses a tag. Each known tag stores its value and sets its presence
     * bit. A tag encodes (field number << 3) | wire type, so 8 is field 1 as a varint, 18 is field
     * 2 length-delimited, and 154 is field 19 (19 * 8 + 2).
     */
    private PlayRequestProto$PlayRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
	initFields();
	// Records which repeated lists have been swapped from the shared empty list to a private
	// ArrayList. It uses the builder's bit values (0x20 props, 0x40 actions, 0x20000 ads) and is
	// kept separate from the presence mask, so bits 0x20 and 0x40 here do not mean startId or
	// widgetId.
	int mutable_bitField0_ = 0;
	UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
	try {
	    boolean done = false;
	    while (!done) {
		int tag = input.readTag();
		switch (tag) {
		    // readTag returns 0 only when input is exhausted, which ends a normal parse.
		    case 0:
			done = true;
			break;
		    default:
			// Unrecognised tags are copied into the unknownFields builder. A false result means an
			// end-group tag was read, which also stops the loop.
			if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
			    done = true;
			}
			break;
		    // A singular field that appears more than once keeps its last value, because each case
		    // overwrites the field and re-sets the same bit.
		    case 8:
			bitField0_ |= 0x00000001;
			currentTime_ = input.readUInt64();
			break;
		    case 18:
			bitField0_ |= 0x00000002;
			// Stores the raw ByteString without checking UTF-8. Validation is deferred to
			// getPlayId, so malformed text never fails the parse.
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
			// The first field-6 entry replaces the shared emptyList, which rejects add, with a
			// fresh ArrayList. Later entries append, so the list keeps wire order. Entries need
			// not be contiguous on the wire.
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
			// Read as unsigned 32-bit into a signed int, matching the writeUInt32 call in writeTo.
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
	    // setUnfinishedMessage attaches this partly filled object, so Builder.mergeFrom can merge
	    // the fields read before the error.
	    throw e.setUnfinishedMessage(this);
	} catch (java.io.IOException e) {
	    // Any other I/O failure is rewrapped as InvalidProtocolBufferException, keeping the
	    // message text, so callers handle one exception type.
	    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
	} finally {
	    // The finally block runs on success and failure alike. Lists become unmodifiable even in
	    // the unfinished message attached to an exception, and unknownFields, a final field, is
	    // assigned on every path.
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

    /**
     * Reading this static field triggers PlayRequestProto's class initialisation, which builds the
     * descriptor before the value is returned.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
	return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
	// On first use, ensureFieldAccessorsInitialized binds each name the assigner listed (for
	// example "PlayId") to the matching has/get/set methods of this class and Builder by
	// reflection. Renaming an accessor without updating that list breaks reflective access through
	// the Message interface.
	return PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayRequestProto$PlayRequest.class, PlayRequestProto$PlayRequest.Builder.class);
    }

    /**
     * Wraps the parsing constructor. AbstractParser's parseFrom variants call parsePartialFrom and
     * then reject a result that fails isInitialized, while parsePartialFrom itself skips that
     * check.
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
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
	byte isInitialized = memoizedIsInitialized;
	if (isInitialized != -1) {
	    return isInitialized == 1;
	}

	// Checks required fields first, then every list element in turn, stopping at the first
	// failure. For example, a message with only playId set fails here on currentTime and caches 0
	// without looking at any list.
	if (!hasCurrentTime()) {
	    memoizedIsInitialized = 0;
	    return false;
	}
	if (!hasPlayId()) {
	    memoizedIsInitialized = 0;
	    return false;
	}
	// Each nested element runs its own isInitialized, so a missing required field anywhere below
	// also fails this message.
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
    /**
     * Holds -1 until getSerializedSize first runs. Caching is valid only because the message never
     * changes after construction.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
	// Called for its side effect. It computes and caches this message's size and, through
	// computeMessageSize, each nested message's size, which writeMessage needs to write each
	// length prefix.
	getSerializedSize();
	// Fields are written in ascending field-number order, with the repeated lists placed at 6, 7
	// and 18. Presence comes from the bits, so a string explicitly set to "" is still written.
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
	// Each element becomes its own field-6 entry. An empty list writes nothing.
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
	// Unknown fields go last, after every known field, whatever position they had in the parsed
	// input.
	getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
	// The sum must match writeTo byte for byte, so each branch mirrors the same presence test and
	// order.
	int size = memoizedSerializedSize;
	if (size != -1) {
	    return size;
	}

	size = 0;
	if (((bitField0_ & 0x00000001) == 0x00000001)) {
	    // For example, currentTime 5 costs one tag byte plus one varint byte, 2 in total. A playId
	    // of "ab" costs one tag byte, one length byte and two data bytes, 4 in total.
	    size += CodedOutputStream.computeUInt64Size(1, currentTime_);
	}
	if (((bitField0_ & 0x00000002) == 0x00000002)) {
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
	// Unknown fields add their own encoded size, the part writeTo appends last.
	size += getUnknownFields().getSerializedSize();
	memoizedSerializedSize = size;
	return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
	return super.writeReplace();
    }

    /**
     * Every static parse helper delegates to PARSER. Input that lacks currentTime or playId, or
     * has an uninitialized nested element, therefore fails with InvalidProtocolBufferException
     * rather than returning a partial message.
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
     * Reads a varint length prefix, then exactly that many bytes, so several messages can share
     * one stream. It returns null when the stream is already at its end.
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

    public static PlayRequestProto$PlayRequest.Builder newBuilder() {
	return PlayRequestProto$PlayRequest.Builder.create();
    }

    @Override
    public PlayRequestProto$PlayRequest.Builder newBuilderForType() {
	return newBuilder();
    }

    /**
     * Copies through mergeFrom. The builder ends up sharing the prototype's stored String or
     * ByteString objects and its unmodifiable lists until it first edits a list, which then forces
     * a copy.
     */
    public static PlayRequestProto$PlayRequest.Builder newBuilder(PlayRequestProto$PlayRequest prototype) {
	return newBuilder().mergeFrom(prototype);
    }

    @Override
    public PlayRequestProto$PlayRequest.Builder toBuilder() {
	// The new builder starts as a copy of this message, and this message is left unchanged.
	return newBuilder(this);
    }

    @Override
    protected PlayRequestProto$PlayRequest.Builder newBuilderForType(BuilderParent parent) {
	// Used when this message is nested inside another builder. The parent passed in receives
	// change notices from onChanged.
	PlayRequestProto$PlayRequest.Builder builder = new PlayRequestProto$PlayRequest.Builder(parent);
	return builder;
    }

    /**
     * Sets up only unknown fields and the caches. buildPartial assigns every field value right
     * after this returns.
     */
    private PlayRequestProto$PlayRequest(GeneratedMessage.Builder<?> builder) {
	super(builder);
	memoizedIsInitialized = -1;
	memoizedSerializedSize = -1;
	this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. Fields hold JVM defaults, including null references,
     * until initFields runs.
     */
    private PlayRequestProto$PlayRequest(boolean empty) {
	memoizedIsInitialized = -1;
	memoizedSerializedSize = -1;
	this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Gives every reference field a non-null default: strings start as "" and lists as the shared
     * immutable empty list, so getters and size loops never see null.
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
  /**
   * Protobuf builder of {@code PlayRequestProto$PlayRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      PlayRequestProto$PlayRequestOrBuilder {
    /**
     * Each setter on this builder returns this for chaining and calls onChanged, so an enclosing
     * builder learns about the edit.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PlayRequestProto$PlayRequest.class, PlayRequestProto$PlayRequest.Builder.class);
    }

    private Builder() {
      // When the library flag alwaysUseFieldBuilders is set, the three lists are handed to
      // RepeatedFieldBuilder instances immediately instead of lazily.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getPropsFieldBuilder();
        getActionsFieldBuilder();
        getAdsFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Resets every field to its default and clears its bit. A list already owned by a
     * RepeatedFieldBuilder is cleared in place, because props_ is null in that mode and cannot
     * simply be reassigned to an empty list.
     */
    public Builder clear() {
      super.clear();
      currentTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      playId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      appId_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      vid_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      pushId_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        propsBuilder_.clear();
      }
      if (actionsBuilder_ == null) {
        actions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        actionsBuilder_.clear();
      }
      startId_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      widgetId_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      cid_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      url_ = "";
      bitField0_ = (bitField0_ & ~0x00000400);
      mmsid_ = "";
      bitField0_ = (bitField0_ & ~0x00000800);
      pid_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      length_ = 0;
      bitField0_ = (bitField0_ & ~0x00002000);
      type_ = "";
      bitField0_ = (bitField0_ & ~0x00004000);
      stream_ = "";
      bitField0_ = (bitField0_ & ~0x00008000);
      from_ = "";
      bitField0_ = (bitField0_ & ~0x00010000);
      if (adsBuilder_ == null) {
        ads_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00020000);
      } else {
        adsBuilder_.clear();
      }
      hardwareType_ = "";
      bitField0_ = (bitField0_ & ~0x00040000);
      return this;
    }

    public Builder clone() {
      // Goes through buildPartial, so required fields are not enforced. Because buildPartial
      // clears the list mutability bits, the clone and this builder share immutable lists, and
      // whichever one edits first makes its own copy.
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return PlayRequestProto.internal_static_msg_PlayRequest_descriptor;
    }

    public PlayRequestProto$PlayRequest getDefaultInstanceForType() {
      return PlayRequestProto$PlayRequest.getDefaultInstance();
    }

    /**
     * Throws the exception produced by newUninitializedMessageException when currentTime or playId
     * is missing or a nested element is uninitialized. buildPartial skips that check.
     */
    public PlayRequestProto$PlayRequest build() {
      PlayRequestProto$PlayRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies every field value whether or not it is present, then builds the message mask from the
     * builder mask. The first five bits keep their positions. Builder 0x80 (startId) becomes 0x20,
     * 0x10000 (from) becomes 0x4000, and 0x40000 (hardwareType) becomes 0x8000, because the
     * message has no list bits.
     */
    public PlayRequestProto$PlayRequest buildPartial() {
      PlayRequestProto$PlayRequest result = new PlayRequestProto$PlayRequest(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.currentTime_ = currentTime_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.playId_ = playId_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.appId_ = appId_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.vid_ = vid_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.pushId_ = pushId_;
      // Wrapping the list and clearing its mutability bit hands the same list to the message. The
      // next add in this builder finds the bit clear, copies into a new ArrayList first, and so
      // never alters the built message.
      if (propsBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          props_ = java.util.Collections.unmodifiableList(props_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.props_ = props_;
      } else {
        // Once a RepeatedFieldBuilder owns the list, its build method supplies the message's list,
        // building any nested builders in the process.
        result.props_ = propsBuilder_.build();
      }
      if (actionsBuilder_ == null) {
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          actions_ = java.util.Collections.unmodifiableList(actions_);
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.actions_ = actions_;
      } else {
        result.actions_ = actionsBuilder_.build();
      }
      // Here the shift is by two bits: builder 0x80 becomes message 0x20, skipping the two list
      // bits 0x20 and 0x40.
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000020;
      }
      result.startId_ = startId_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000040;
      }
      result.widgetId_ = widgetId_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000080;
      }
      result.cid_ = cid_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000100;
      }
      result.url_ = url_;
      if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
        to_bitField0_ |= 0x00000200;
      }
      result.mmsid_ = mmsid_;
      if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
        to_bitField0_ |= 0x00000400;
      }
      result.pid_ = pid_;
      if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
        to_bitField0_ |= 0x00000800;
      }
      result.length_ = length_;
      if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
        to_bitField0_ |= 0x00001000;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
        to_bitField0_ |= 0x00002000;
      }
      result.stream_ = stream_;
      if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
        to_bitField0_ |= 0x00004000;
      }
      result.from_ = from_;
      if (adsBuilder_ == null) {
        if (((bitField0_ & 0x00020000) == 0x00020000)) {
          ads_ = java.util.Collections.unmodifiableList(ads_);
          bitField0_ = (bitField0_ & ~0x00020000);
        }
        result.ads_ = ads_;
      } else {
        result.ads_ = adsBuilder_.build();
      }
      if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
        to_bitField0_ |= 0x00008000;
      }
      result.hardwareType_ = hardwareType_;
      // Assigned last, so the message's has methods reflect exactly the builder bits that were
      // set.
      result.bitField0_ = to_bitField0_;
      // Marks this builder as clean for parent change tracking, so the next edit notifies an
      // enclosing builder again.
      onBuilt();
      return result;
    }

    /**
     * A message of the same type goes to the typed merge. Any other message type falls back to the
     * library's reflective merge, which matches fields by descriptor.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof PlayRequestProto$PlayRequest) {
        return mergeFrom((PlayRequestProto$PlayRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Singular fields present in other overwrite this builder's values, and absent ones leave them
     * alone. Lists are appended in order and unknown fields are merged.
     */
    public Builder mergeFrom(PlayRequestProto$PlayRequest other) {
      // An identity check: merging the shared default instance changes nothing, so it returns at
      // once.
      if (other == PlayRequestProto$PlayRequest.getDefaultInstance()) return this;
      if (other.hasCurrentTime()) {
        // Goes through setCurrentTime so the presence bit and onChanged happen together.
        setCurrentTime(other.getCurrentTime());
      }
      if (other.hasPlayId()) {
        // Copies the stored object, String or ByteString, without decoding, so no UTF-8 work
        // happens during a merge.
        bitField0_ |= 0x00000002;
        playId_ = other.playId_;
        onChanged();
      }
      if (other.hasAppId()) {
        bitField0_ |= 0x00000004;
        appId_ = other.appId_;
        onChanged();
      }
      if (other.hasVid()) {
        bitField0_ |= 0x00000008;
        vid_ = other.vid_;
        onChanged();
      }
      if (other.hasPushId()) {
        bitField0_ |= 0x00000010;
        pushId_ = other.pushId_;
        onChanged();
      }
      if (propsBuilder_ == null) {
        if (!other.props_.isEmpty()) {
          // If this builder's list is empty, it adopts other's immutable list object and clears
          // the mutability bit, so a later edit copies it first. Otherwise it makes its own list
          // mutable and appends. For example, [a] merged with [b, c] gives [a, b, c].
          if (props_.isEmpty()) {
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensurePropsIsMutable();
            props_.addAll(other.props_);
          }
          onChanged();
        }
      } else {
        if (!other.props_.isEmpty()) {
          // An empty field builder is disposed and replaced by other's list rather than wrapping
          // each element. A new field builder is made only when alwaysUseFieldBuilders forces it.
          if (propsBuilder_.isEmpty()) {
            propsBuilder_.dispose();
            propsBuilder_ = null;
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000020);
            propsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPropsFieldBuilder() : null;
          } else {
            propsBuilder_.addAllMessages(other.props_);
          }
        }
      }
      if (actionsBuilder_ == null) {
        if (!other.actions_.isEmpty()) {
          if (actions_.isEmpty()) {
            actions_ = other.actions_;
            bitField0_ = (bitField0_ & ~0x00000040);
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
            bitField0_ = (bitField0_ & ~0x00000040);
            actionsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getActionsFieldBuilder() : null;
          } else {
            actionsBuilder_.addAllMessages(other.actions_);
          }
        }
      }
      if (other.hasStartId()) {
        bitField0_ |= 0x00000080;
        startId_ = other.startId_;
        onChanged();
      }
      if (other.hasWidgetId()) {
        bitField0_ |= 0x00000100;
        widgetId_ = other.widgetId_;
        onChanged();
      }
      if (other.hasCid()) {
        bitField0_ |= 0x00000200;
        cid_ = other.cid_;
        onChanged();
      }
      if (other.hasUrl()) {
        bitField0_ |= 0x00000400;
        url_ = other.url_;
        onChanged();
      }
      if (other.hasMmsid()) {
        bitField0_ |= 0x00000800;
        mmsid_ = other.mmsid_;
        onChanged();
      }
      if (other.hasPid()) {
        bitField0_ |= 0x00001000;
        pid_ = other.pid_;
        onChanged();
      }
      if (other.hasLength()) {
        // Copied through setLength for the same reason as setCurrentTime.
        setLength(other.getLength());
      }
      if (other.hasType()) {
        bitField0_ |= 0x00004000;
        type_ = other.type_;
        onChanged();
      }
      if (other.hasStream()) {
        bitField0_ |= 0x00008000;
        stream_ = other.stream_;
        onChanged();
      }
      if (other.hasFrom()) {
        bitField0_ |= 0x00010000;
        from_ = other.from_;
        onChanged();
      }
      if (adsBuilder_ == null) {
        if (!other.ads_.isEmpty()) {
          if (ads_.isEmpty()) {
            ads_ = other.ads_;
            bitField0_ = (bitField0_ & ~0x00020000);
          } else {
            ensureAdsIsMutable();
            ads_.addAll(other.ads_);
          }
          onChanged();
        }
      } else {
        if (!other.ads_.isEmpty()) {
          if (adsBuilder_.isEmpty()) {
            adsBuilder_.dispose();
            adsBuilder_ = null;
            ads_ = other.ads_;
            bitField0_ = (bitField0_ & ~0x00020000);
            adsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getAdsFieldBuilder() : null;
          } else {
            adsBuilder_.addAllMessages(other.ads_);
          }
        }
      }
      if (other.hasHardwareType()) {
        bitField0_ |= 0x00040000;
        hardwareType_ = other.hardwareType_;
        onChanged();
      }
      // Unknown fields from other are combined with this builder's, after all known fields are
      // merged.
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    /**
     * Applies the same rules as the message's isInitialized, but is not cached, because builder
     * state keeps changing.
     */
    public final boolean isInitialized() {
      if (!hasCurrentTime()) {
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
      for (int i = 0; i < getAdsCount(); i++) {
        if (!getAds(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    /**
     * Parses without the required-field check, so an incomplete message still merges, and build
     * reports the gap later.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      PlayRequestProto$PlayRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The message read before the error is recovered from the exception so the finally block
        // can merge it.
        parsedMessage = (PlayRequestProto$PlayRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          // Runs after both success and failure. Fields read before a parse error are kept in this
          // builder before the exception propagates.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's mask has one bit for each of the 19 fields in field order. For the three
     * repeated fields, the bit means "the list is a private mutable ArrayList" (0x20 props, 0x40
     * actions, 0x20000 ads) rather than presence. So startId is 0x80 here but 0x20 in the message.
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
     * Sets the presence bit even for 0, so an explicit zero is serialized.
     */
    public Builder setCurrentTime(long value) {
      bitField0_ |= 0x00000001;
      currentTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearCurrentTime() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clearing both drops the bit and restores 0, so has and get match a never-set field.
      currentTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Starts as "", so the getter never returns null before a set or a merge.
     */
    private java.lang.Object playId_ = "";
    public boolean hasPlayId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy caching as the message's getter. A ByteString from setPlayIdBytes or a merge is
     * decoded here, and the result is kept only if the bytes are valid UTF-8.
     */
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
    public Builder setPlayId(
        java.lang.String value) {
      // A null is rejected with NullPointerException before the bit or the field changes. The
      // String is stored as given and encoded later by getPlayIdBytes.
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      playId_ = value;
      onChanged();
      return this;
    }
    public Builder clearPlayId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores the default instance's value, which initFields set to "".
      playId_ = getDefaultInstance().getPlayId();
      onChanged();
      return this;
    }
    public Builder setPlayIdBytes(
        com.google.protobuf.ByteString value) {
      // Stores the bytes without checking UTF-8. Invalid bytes stay as they are on the wire, and
      // getPlayId decodes them with replacement characters.
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      playId_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object appId_ = "";
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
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
    public Builder setAppId(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      appId_ = value;
      onChanged();
      return this;
    }
    public Builder clearAppId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      appId_ = getDefaultInstance().getAppId();
      onChanged();
      return this;
    }
    public Builder setAppIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      appId_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object vid_ = "";
    public boolean hasVid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getVid() {
      java.lang.Object ref = vid_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vid_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getVidBytes() {
      java.lang.Object ref = vid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        vid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setVid(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      vid_ = value;
      onChanged();
      return this;
    }
    public Builder clearVid() {
      bitField0_ = (bitField0_ & ~0x00000008);
      vid_ = getDefaultInstance().getVid();
      onChanged();
      return this;
    }
    public Builder setVidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      vid_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object pushId_ = "";
    public boolean hasPushId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getPushId() {
      java.lang.Object ref = pushId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pushId_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getPushIdBytes() {
      java.lang.Object ref = pushId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pushId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setPushId(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
      pushId_ = value;
      onChanged();
      return this;
    }
    public Builder clearPushId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      pushId_ = getDefaultInstance().getPushId();
      onChanged();
      return this;
    }
    public Builder setPushIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000010;
      pushId_ = value;
      onChanged();
      return this;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write guard. With bit 0x20 clear, props_ may be the shared emptyList or a list
     * shared with a built message, so it is copied into a new ArrayList before any set, add or
     * remove. With the bit set, the list is private to this builder.
     */
    private void ensurePropsIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
        bitField0_ |= 0x00000020;
       }
    }

    /**
     * Null until first needed. Once created, it takes over the list and props_ is set to null,
     * which is why every props accessor branches on this field first.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

    public java.util.List<CommonMsgProto$CommonMsg$Property> getPropsList() {
      if (propsBuilder_ == null) {
        // Returns a read-only view of props_, not a copy, so it may reflect later adds made to
        // this builder while the list is private.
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
    /**
     * Element reads need no copy, so they work on a shared list without calling
     * ensurePropsIsMutable.
     */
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
        // The copy happens before set, so a list shared with a built message is never changed.
        ensurePropsIsMutable();
        props_.set(index, value);
        onChanged();
      } else {
        propsBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setProps(
        int index, CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
      if (propsBuilder_ == null) {
        ensurePropsIsMutable();
        // builderForValue.build() throws if the nested builder lacks required fields, before this
        // list changes.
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
    public Builder addAllProps(
        java.lang.Iterable<? extends CommonMsgProto$CommonMsg$Property> values) {
      if (propsBuilder_ == null) {
        ensurePropsIsMutable();
        // AbstractMessageLite.Builder.addAll appends the values in iteration order and rejects
        // null elements with NullPointerException.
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
        // Drops back to the shared empty list and clears the mutability bit instead of emptying a
        // list that might be shared.
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
      } else {
        propsBuilder_.clear();
      }
      return this;
    }
    public Builder removeProps(int index) {
      if (propsBuilder_ == null) {
        ensurePropsIsMutable();
        // An index out of range throws IndexOutOfBoundsException after the copy, leaving an equal
        // private list behind.
        props_.remove(index);
        onChanged();
      } else {
        propsBuilder_.remove(index);
      }
      return this;
    }
    public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(
        int index) {
      // Switches props permanently to field-builder mode, then returns the nested builder at
      // index. Edits to it appear in the next build.
      return getPropsFieldBuilder().getBuilder(index);
    }
    public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(
        int index) {
      if (propsBuilder_ == null) {
        // In list mode, the stored message itself serves as the read-only view.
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
    public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
      // Appends a default element and returns its builder. If that element type has required
      // fields, they must be filled before build succeeds.
      return getPropsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getPropsFieldBuilder() {
      if (propsBuilder_ == null) {
        // Hands over the current list, whether it is already private (bit 0x20), the parent used
        // for change notices, and the clean state. RepeatedFieldBuilder copies a non-private list
        // before editing it.
        propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                props_,
                ((bitField0_ & 0x00000020) == 0x00000020),
                getParentForChildren(),
                isClean());
        // Nulled so that no path reads a stale list once the field builder owns the elements.
        props_ = null;
      }
      return propsBuilder_;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Action> actions_ =
      java.util.Collections.emptyList();
    /**
     * Same copy-on-write rule as ensurePropsIsMutable, using bit 0x40.
     */
    private void ensureActionsIsMutable() {
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        actions_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Action>(actions_);
        bitField0_ |= 0x00000040;
       }
    }

    /**
     * Null until first needed. Once created, it owns the actions list and actions_ is set to null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder> actionsBuilder_;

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
    public Builder clearActions() {
      if (actionsBuilder_ == null) {
        actions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
      } else {
        actionsBuilder_.clear();
      }
      return this;
    }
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
     * Appends a default Action and returns its builder, switching actions to field-builder mode.
     */
    public CommonMsgProto$CommonMsg$Action.Builder addActionsBuilder() {
      return getActionsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Action.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder> 
         getActionsFieldBuilder() {
      if (actionsBuilder_ == null) {
        actionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Action, CommonMsgProto$CommonMsg$Action.Builder, CommonMsgProto$CommonMsg$ActionOrBuilder>(
                actions_,
                ((bitField0_ & 0x00000040) == 0x00000040),
                getParentForChildren(),
                isClean());
        actions_ = null;
      }
      return actionsBuilder_;
    }

    private java.lang.Object startId_ = "";
    public boolean hasStartId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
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
    public Builder setStartId(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // In the builder, startId's bit is 0x80. buildPartial moves it to 0x20 in the message.
    bitField0_ |= 0x00000080;
      startId_ = value;
      onChanged();
      return this;
    }
    public Builder clearStartId() {
      bitField0_ = (bitField0_ & ~0x00000080);
      startId_ = getDefaultInstance().getStartId();
      onChanged();
      return this;
    }
    public Builder setStartIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000080;
      startId_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object widgetId_ = "";
    public boolean hasWidgetId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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
    public Builder setWidgetId(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000100;
      widgetId_ = value;
      onChanged();
      return this;
    }
    public Builder clearWidgetId() {
      bitField0_ = (bitField0_ & ~0x00000100);
      widgetId_ = getDefaultInstance().getWidgetId();
      onChanged();
      return this;
    }
    public Builder setWidgetIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000100;
      widgetId_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object cid_ = "";
    public boolean hasCid() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getCid() {
      java.lang.Object ref = cid_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cid_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getCidBytes() {
      java.lang.Object ref = cid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setCid(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000200;
      cid_ = value;
      onChanged();
      return this;
    }
    public Builder clearCid() {
      bitField0_ = (bitField0_ & ~0x00000200);
      cid_ = getDefaultInstance().getCid();
      onChanged();
      return this;
    }
    public Builder setCidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000200;
      cid_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object url_ = "";
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        url_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setUrl(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000400;
      url_ = value;
      onChanged();
      return this;
    }
    public Builder clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000400);
      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    public Builder setUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000400;
      url_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object mmsid_ = "";
    public boolean hasMmsid() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getMmsid() {
      java.lang.Object ref = mmsid_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mmsid_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getMmsidBytes() {
      java.lang.Object ref = mmsid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mmsid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setMmsid(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000800;
      mmsid_ = value;
      onChanged();
      return this;
    }
    public Builder clearMmsid() {
      bitField0_ = (bitField0_ & ~0x00000800);
      mmsid_ = getDefaultInstance().getMmsid();
      onChanged();
      return this;
    }
    public Builder setMmsidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000800;
      mmsid_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object pid_ = "";
    public boolean hasPid() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getPid() {
      java.lang.Object ref = pid_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pid_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getPidBytes() {
      java.lang.Object ref = pid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setPid(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00001000;
      pid_ = value;
      onChanged();
      return this;
    }
    public Builder clearPid() {
      bitField0_ = (bitField0_ & ~0x00001000);
      pid_ = getDefaultInstance().getPid();
      onChanged();
      return this;
    }
    public Builder setPidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00001000;
      pid_ = value;
      onChanged();
      return this;
    }

    private int length_ ;
    public boolean hasLength() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public int getLength() {
      return length_;
    }
    /**
     * Like setCurrentTime, it sets the bit for any value including 0. It is written as an unsigned
     * 32-bit varint, so a negative int takes five bytes on the wire (writeUInt32 treats it as a
     * large unsigned number).
     */
    public Builder setLength(int value) {
      bitField0_ |= 0x00002000;
      length_ = value;
      onChanged();
      return this;
    }
    public Builder clearLength() {
      bitField0_ = (bitField0_ & ~0x00002000);
      length_ = 0;
      onChanged();
      return this;
    }

    private java.lang.Object type_ = "";
    public boolean hasType() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setType(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00004000;
      type_ = value;
      onChanged();
      return this;
    }
    public Builder clearType() {
      bitField0_ = (bitField0_ & ~0x00004000);
      type_ = getDefaultInstance().getType();
      onChanged();
      return this;
    }
    public Builder setTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00004000;
      type_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object stream_ = "";
    public boolean hasStream() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getStream() {
      java.lang.Object ref = stream_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          stream_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getStreamBytes() {
      java.lang.Object ref = stream_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        stream_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setStream(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00008000;
      stream_ = value;
      onChanged();
      return this;
    }
    public Builder clearStream() {
      bitField0_ = (bitField0_ & ~0x00008000);
      stream_ = getDefaultInstance().getStream();
      onChanged();
      return this;
    }
    public Builder setStreamBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00008000;
      stream_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object from_ = "";
    public boolean hasFrom() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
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
    public Builder setFrom(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // In the builder, from's bit is 0x10000. buildPartial moves it to 0x4000 in the message.
    bitField0_ |= 0x00010000;
      from_ = value;
      onChanged();
      return this;
    }
    public Builder clearFrom() {
      bitField0_ = (bitField0_ & ~0x00010000);
      from_ = getDefaultInstance().getFrom();
      onChanged();
      return this;
    }
    public Builder setFromBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00010000;
      from_ = value;
      onChanged();
      return this;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Ad> ads_ =
      java.util.Collections.emptyList();
    /**
     * Same copy-on-write rule as ensurePropsIsMutable, using bit 0x20000, the mask position that
     * follows the bit for from.
     */
    private void ensureAdsIsMutable() {
      if (!((bitField0_ & 0x00020000) == 0x00020000)) {
        ads_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Ad>(ads_);
        bitField0_ |= 0x00020000;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Ad, CommonMsgProto$CommonMsg$Ad.Builder, CommonMsgProto$CommonMsg$AdOrBuilder> adsBuilder_;

    public java.util.List<CommonMsgProto$CommonMsg$Ad> getAdsList() {
      if (adsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(ads_);
      } else {
        return adsBuilder_.getMessageList();
      }
    }
    public int getAdsCount() {
      if (adsBuilder_ == null) {
        return ads_.size();
      } else {
        return adsBuilder_.getCount();
      }
    }
    public CommonMsgProto$CommonMsg$Ad getAds(int index) {
      if (adsBuilder_ == null) {
        return ads_.get(index);
      } else {
        return adsBuilder_.getMessage(index);
      }
    }
    public Builder setAds(
        int index, CommonMsgProto$CommonMsg$Ad value) {
      if (adsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdsIsMutable();
        ads_.set(index, value);
        onChanged();
      } else {
        adsBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setAds(
        int index, CommonMsgProto$CommonMsg$Ad.Builder builderForValue) {
      if (adsBuilder_ == null) {
        ensureAdsIsMutable();
        ads_.set(index, builderForValue.build());
        onChanged();
      } else {
        adsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAds(CommonMsgProto$CommonMsg$Ad value) {
      if (adsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdsIsMutable();
        ads_.add(value);
        onChanged();
      } else {
        adsBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addAds(
        CommonMsgProto$CommonMsg$Ad.Builder builderForValue) {
      if (adsBuilder_ == null) {
        ensureAdsIsMutable();
        ads_.add(builderForValue.build());
        onChanged();
      } else {
        adsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addAllAds(
        java.lang.Iterable<? extends CommonMsgProto$CommonMsg$Ad> values) {
      if (adsBuilder_ == null) {
        ensureAdsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, ads_);
        onChanged();
      } else {
        adsBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearAds() {
      if (adsBuilder_ == null) {
        ads_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
      } else {
        adsBuilder_.clear();
      }
      return this;
    }
    public Builder removeAds(int index) {
      if (adsBuilder_ == null) {
        ensureAdsIsMutable();
        ads_.remove(index);
        onChanged();
      } else {
        adsBuilder_.remove(index);
      }
      return this;
    }
    public CommonMsgProto$CommonMsg$Ad.Builder getAdsBuilder(
        int index) {
      return getAdsFieldBuilder().getBuilder(index);
    }
    public CommonMsgProto$CommonMsg$AdOrBuilder getAdsOrBuilder(
        int index) {
      if (adsBuilder_ == null) {
        return ads_.get(index);  } else {
        return adsBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends CommonMsgProto$CommonMsg$AdOrBuilder> 
         getAdsOrBuilderList() {
      if (adsBuilder_ != null) {
        return adsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(ads_);
      }
    }
    public CommonMsgProto$CommonMsg$Ad.Builder addAdsBuilder() {
      return getAdsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Ad.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Ad, CommonMsgProto$CommonMsg$Ad.Builder, CommonMsgProto$CommonMsg$AdOrBuilder> 
         getAdsFieldBuilder() {
      if (adsBuilder_ == null) {
        // Same takeover as getPropsFieldBuilder, with ads_ nulled afterwards.
        adsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Ad, CommonMsgProto$CommonMsg$Ad.Builder, CommonMsgProto$CommonMsg$AdOrBuilder>(
                ads_,
                ((bitField0_ & 0x00020000) == 0x00020000),
                getParentForChildren(),
                isClean());
        ads_ = null;
      }
      return adsBuilder_;
    }

    private java.lang.Object hardwareType_ = "";
    public boolean hasHardwareType() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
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
    public Builder setHardwareType(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    // In the builder, hardwareType's bit is 0x40000, the nineteenth and highest bit. buildPartial
    // maps it to 0x8000.
    bitField0_ |= 0x00040000;
      hardwareType_ = value;
      onChanged();
      return this;
    }
    public Builder clearHardwareType() {
      bitField0_ = (bitField0_ & ~0x00040000);
      hardwareType_ = getDefaultInstance().getHardwareType();
      onChanged();
      return this;
    }
    public Builder setHardwareTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00040000;
      hardwareType_ = value;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:PlayRequestProto$PlayRequest)
  }
}
