/*
 * Holds an immutable protobuf message with four optional string fields (tags 1 to 4) and a
 * repeated Property list (tag 5), plus a mutable Builder that assembles it. Incoming bytes go
 * through PARSER into the stream constructor, which reads each tag into a field and records
 * presence in bitField0_. Outgoing data goes through writeTo, which writes only fields whose
 * presence bit is set, after getSerializedSize has cached the length. String fields are stored as
 * Object and switch lazily between String and ByteString in their getters. Builder.buildPartial
 * copies the builder's fields and presence bits into a new instance, and mergeFrom does the
 * reverse.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommonMsgProto$CommonMsg$SimCard extends GeneratedMessage
	  implements CommonMsgProto$CommonMsg$SimCardOrBuilder
	{
	  /**
	   * parsePartialFrom only runs the stream constructor. The library's parseFrom and
	   * parseDelimitedFrom wrappers on this parser also check isInitialized and throw if any
	   * nested Property is incomplete.
	   */
	  public static Parser<CommonMsgProto$CommonMsg$SimCard> PARSER = new com.google.protobuf.AbstractParser<CommonMsgProto$CommonMsg$SimCard>() {
        public CommonMsgProto$CommonMsg$SimCard parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CommonMsgProto$CommonMsg$SimCard(input, extensionRegistry);
        }
    };
	  /**
	   * Built with the no-init constructor, so its fields stay null until the static block below
	   * runs initFields. It is shared by getDefaultInstance, clearX defaults and the identity
	   * shortcut in Builder.mergeFrom.
	   */
	  private static final CommonMsgProto$CommonMsg$SimCard defaultInstance = new CommonMsgProto$CommonMsg$SimCard(true);
	  public static final int NUMBER_FIELD_NUMBER = 1;
	  /**
	   * Holds either a String, set by a builder, or a ByteString, set by parsing. The getters
	   * convert between the two on demand. The same holds for carrierOperator_, networkType_ and
	   * imei_.
	   */
	  Object number_;
	  public static final int CARRIER_OPERATOR_FIELD_NUMBER = 2;
	  Object carrierOperator_;
	  public static final int NETWORK_TYPE_FIELD_NUMBER = 3;
	  Object networkType_;
	  public static final int IMEI_FIELD_NUMBER = 4;
	  Object imei_;
	  public static final int PROPS_FIELD_NUMBER = 5;
	  /**
	   * After parsing or building this list is read-only or the shared empty list. The getters
	   * return it directly rather than a copy.
	   */
	  List<CommonMsgProto$CommonMsg$Property> props_;
	  /**
	   * Bits 0x1, 0x2, 0x4 and 0x8 mark that number, carrierOperator, networkType and imei were
	   * present. Repeated props has no presence bit in a built message.
	   */
	  int bitField0_;
	  /**
	   * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
	   */
	  private byte memoizedIsInitialized = -1;
	  /**
	   * Cached result of getSerializedSize. It stays valid because a built message's fields are
	   * not reassigned after construction.
	   */
	  private int memoizedSerializedSize = -1;
	  private static final long serialVersionUID = 0L;
	  private final UnknownFieldSet unknownFields;
	  
	  /**
	   * Must run after defaultInstance is assigned. Without it the default instance's getters
	   * would see null fields instead of "" and an empty list.
	   */
	  static
	  {
	    defaultInstance.initFields();
	  }
	  
	  /**
	   * Used only by Builder.buildPartial, which assigns every field right after this call.
	   */
	  private CommonMsgProto$CommonMsg$SimCard(GeneratedMessage.Builder<?> builder)
	  {
	    super(builder);
	    this.unknownFields = builder.getUnknownFields();
	  }
	  
	  /**
	   * Leaves every field null. Used only for defaultInstance, whose fields are filled by the
	   * static block.
	   */
	  private CommonMsgProto$CommonMsg$SimCard(boolean noInit)
	  {
	    this.unknownFields = UnknownFieldSet.getDefaultInstance();
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard getDefaultInstance()
	  {
	    return defaultInstance;
	  }
	  
	  public CommonMsgProto$CommonMsg$SimCard getDefaultInstanceForType()
	  {
	    return defaultInstance;
	  }
	  
	  public final UnknownFieldSet getUnknownFields()
	  {
	    return this.unknownFields;
	  }
	  
	  /**
	   * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
	   * Fields seen more than once keep the last value for strings and accumulate for props.
	   */
	  private CommonMsgProto$CommonMsg$SimCard(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    initFields();
	    
	    // Local flag, separate from bitField0_: bit 0x10 records that props_ was replaced by a
	    // fresh ArrayList during this parse.
	    int mutable_bitField0_ = 0;
	    UnknownFieldSet.Builder unknownFields = 
	      UnknownFieldSet.newBuilder();
	    try
	    {
	      boolean done = false;
	      while (!done)
	      {
	        // A tag is (field number << 3) | wire type. For example 10 = 1<<3 | 2, a
	        // length-delimited field 1 (number), and 42 = 5<<3 | 2 (props).
	        int tag = input.readTag();
	        switch (tag)
	        {
	        case 0: 
	          done = true;
	          break;
	        // Unrecognised tags are kept in unknownFields so they are written back out unchanged.
	        // A false return, on an end-group tag, ends the loop.
	        default: 
	          if (parseUnknownField(input, unknownFields, 
	            extensionRegistry, tag)) {
	            continue;
	          }
	          done = true;
	          break;
	        case 10: 
	          // Stores raw bytes without UTF-8 validation. getNumber decodes them later and only
	          // caches the String when the bytes are valid.
	          this.bitField0_ |= 0x1;
	          this.number_ = input.readBytes();
	          break;
	        case 18: 
	          this.bitField0_ |= 0x2;
	          this.carrierOperator_ = input.readBytes();
	          break;
	        case 26: 
	          this.bitField0_ |= 0x4;
	          this.networkType_ = input.readBytes();
	          break;
	        case 34: 
	          this.bitField0_ |= 0x8;
	          this.imei_ = input.readBytes();
	          break;
	        case 42: 
	          // The first props entry replaces the shared empty list with a private ArrayList.
	          // Later entries reuse it: three tag-42 entries give one list of three, created once.
	          if ((mutable_bitField0_ & 0x10) != 16)
	          {
	            this.props_ = 
	              new ArrayList<CommonMsgProto$CommonMsg$Property>();
	            mutable_bitField0_ |= 0x10;
	          }
	          this.props_.add(input.readMessage(
	            CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
	        }
	      }
	    }
	    catch (InvalidProtocolBufferException e)
	    {
	      // Attaches the partly filled message so Builder.mergeFrom can keep what was read before
	      // the error.
	      throw e.setUnfinishedMessage(this);
	    }
	    catch (IOException e)
	    {
	      // Any other I/O failure is rethrown as InvalidProtocolBufferException, with the partial
	      // message attached the same way.
	      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
	    }
	    finally
	    {
	      // Runs on success and on failure, so even a partial message ends with a read-only props
	      // list and its collected unknown fields.
	      if ((mutable_bitField0_ & 0x10) == 16) {
	        this.props_ = Collections.unmodifiableList(this.props_);
	      }
	      this.unknownFields = unknownFields.build();
	      makeExtensionsImmutable();
	    }
	  }
	  
	  public static final Descriptors.Descriptor getDescriptor()
	  {
	    return CommonMsgProto.internal_static_msg_CommonMsg_SimCard_descriptor;
	  }
	  
	  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	  {
	    return CommonMsgProto.internal_static_msg_CommonMsg_SimCard_fieldAccessorTable
	      .ensureFieldAccessorsInitialized(CommonMsgProto$CommonMsg$SimCard.class, CommonMsgProto$CommonMsg$SimCard.Builder.class);
	  }
	  
	  public Parser<CommonMsgProto$CommonMsg$SimCard> getParserForType()
	  {
	    return PARSER;
	  }
	  
	  /**
	   * Reports whether tag 1 was present, not whether the value is non-empty: an explicitly set
	   * "" still returns true.
	   */
	  public boolean hasNumber()
	  {
	    return (this.bitField0_ & 0x1) == 1;
	  }
	  
	  /**
	   * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid. Invalid
	   * bytes stay stored, so getNumberBytes can still return the exact original bytes, while each
	   * getNumber call decodes them again.
	   */
	  public String getNumber()
	  {
	    Object ref = this.number_;
	    if ((ref instanceof String)) {
	      return (String)ref;
	    }
	    ByteString bs = (ByteString)ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
	      this.number_ = s;
	    }
	    return s;
	  }
	  
	  /**
	   * Encodes a stored String once and caches the ByteString in its place. The field may
	   * therefore flip between the two forms as the getters alternate.
	   */
	  public ByteString getNumberBytes()
	  {
	    Object ref = this.number_;
	    if ((ref instanceof String))
	    {
	      ByteString b = 
	        ByteString.copyFromUtf8((String)ref);
	      this.number_ = b;
	      return b;
	    }
	    return (ByteString)ref;
	  }
	  
	  public boolean hasCarrierOperator()
	  {
	    return (this.bitField0_ & 0x2) == 2;
	  }
	  
	  /**
	   * Same lazy String/ByteString exchange as getNumber, applied to carrierOperator_.
	   */
	  public String getCarrierOperator()
	  {
	    Object ref = this.carrierOperator_;
	    if ((ref instanceof String)) {
	      return (String)ref;
	    }
	    ByteString bs = (ByteString)ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
	      this.carrierOperator_ = s;
	    }
	    return s;
	  }
	  
	  public ByteString getCarrierOperatorBytes()
	  {
	    Object ref = this.carrierOperator_;
	    if ((ref instanceof String))
	    {
	      ByteString b = 
	        ByteString.copyFromUtf8((String)ref);
	      this.carrierOperator_ = b;
	      return b;
	    }
	    return (ByteString)ref;
	  }
	  
	  /**
	   * Presence bit 0x4, set only when tag 3 was parsed or copied from a builder where it was
	   * set.
	   */
	  public boolean hasNetworkType()
	  {
	    return (this.bitField0_ & 0x4) == 4;
	  }
	  
	  public String getNetworkType()
	  {
	    Object ref = this.networkType_;
	    if ((ref instanceof String)) {
	      return (String)ref;
	    }
	    ByteString bs = (ByteString)ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
	      this.networkType_ = s;
	    }
	    return s;
	  }
	  
	  public ByteString getNetworkTypeBytes()
	  {
	    Object ref = this.networkType_;
	    if ((ref instanceof String))
	    {
	      ByteString b = 
	        ByteString.copyFromUtf8((String)ref);
	      this.networkType_ = b;
	      return b;
	    }
	    return (ByteString)ref;
	  }
	  
	  public boolean hasImei()
	  {
	    return (this.bitField0_ & 0x8) == 8;
	  }
	  
	  /**
	   * Decodes imei_ with the same rule: the String is cached only for valid UTF-8.
	   */
	  public String getImei()
	  {
	    Object ref = this.imei_;
	    if ((ref instanceof String)) {
	      return (String)ref;
	    }
	    ByteString bs = (ByteString)ref;
	    String s = bs.toStringUtf8();
	    if (bs.isValidUtf8()) {
	      this.imei_ = s;
	    }
	    return s;
	  }
	  
	  public ByteString getImeiBytes()
	  {
	    Object ref = this.imei_;
	    if ((ref instanceof String))
	    {
	      ByteString b = 
	        ByteString.copyFromUtf8((String)ref);
	      this.imei_ = b;
	      return b;
	    }
	    return (ByteString)ref;
	  }
	  
	  /**
	   * Returns the instance's own list, not a copy, so callers must not expect to modify it.
	   */
	  public List<CommonMsgProto$CommonMsg$Property> getPropsList()
	  {
	    return this.props_;
	  }
	  
	  public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList()
	  {
	    return this.props_;
	  }
	  
	  public int getPropsCount()
	  {
	    return this.props_.size();
	  }
	  
	  /**
	   * An index outside 0..getPropsCount()-1 throws IndexOutOfBoundsException from the underlying
	   * list.
	   */
	  public CommonMsgProto$CommonMsg$Property getProps(int index)
	  {
	    return this.props_.get(index);
	  }
	  
	  public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index)
	  {
	    return this.props_.get(index);
	  }
	  
	  /**
	   * Default values the getters return when a field is absent: "" for strings and the shared
	   * empty list for props.
	   */
	  private void initFields()
	  {
	    this.number_ = "";
	    this.carrierOperator_ = "";
	    this.networkType_ = "";
	    this.imei_ = "";
	    this.props_ = Collections.emptyList();
	  }
	  
	  /**
	   * SimCard has no required fields of its own, so the result depends only on each nested
	   * Property being initialized. The answer is memoized after the first call.
	   */
	  public final boolean isInitialized()
	  {
	    byte isInitialized = this.memoizedIsInitialized;
	    if (isInitialized != -1) {
	      return isInitialized == 1;
	    }
	    for (int i = 0; i < getPropsCount(); i++) {
	      if (!getProps(i).isInitialized())
	      {
	        this.memoizedIsInitialized = 0;
	        return false;
	      }
	    }
	    this.memoizedIsInitialized = 1;
	    return true;
	  }
	  
	  /**
	   * getSerializedSize is called first so sizes, including nested Property sizes, are cached
	   * before writeMessage writes length prefixes. Fields go out in tag order 1 to 5, with
	   * unknown fields last.
	   */
	  public void writeTo(CodedOutputStream output)
	    throws IOException
	  {
	    getSerializedSize();
	    if ((this.bitField0_ & 0x1) == 1) {
	      output.writeBytes(1, getNumberBytes());
	    }
	    if ((this.bitField0_ & 0x2) == 2) {
	      output.writeBytes(2, getCarrierOperatorBytes());
	    }
	    if ((this.bitField0_ & 0x4) == 4) {
	      output.writeBytes(3, getNetworkTypeBytes());
	    }
	    if ((this.bitField0_ & 0x8) == 8) {
	      output.writeBytes(4, getImeiBytes());
	    }
	    for (int i = 0; i < this.props_.size(); i++) {
	      output.writeMessage(5, this.props_.get(i));
	    }
	    getUnknownFields().writeTo(output);
	  }
	  
	  /**
	   * Sums tag, length prefix and payload for each present field. For example, number "123" with
	   * bit 0x1 set adds computeBytesSize(1, 3 bytes) = 1 tag byte + 1 length byte + 3 = 5. Absent
	   * strings add nothing even though their getters return "".
	   */
	  public int getSerializedSize()
	  {
	    int size = this.memoizedSerializedSize;
	    if (size != -1) {
	      return size;
	    }
	    size = 0;
	    if ((this.bitField0_ & 0x1) == 1) {
	      size += 
	        CodedOutputStream.computeBytesSize(1, getNumberBytes());
	    }
	    if ((this.bitField0_ & 0x2) == 2) {
	      size += 
	        CodedOutputStream.computeBytesSize(2, getCarrierOperatorBytes());
	    }
	    if ((this.bitField0_ & 0x4) == 4) {
	      size += 
	        CodedOutputStream.computeBytesSize(3, getNetworkTypeBytes());
	    }
	    if ((this.bitField0_ & 0x8) == 8) {
	      size += 
	        CodedOutputStream.computeBytesSize(4, getImeiBytes());
	    }
	    for (int i = 0; i < this.props_.size(); i++) {
	      size += 
	        CodedOutputStream.computeMessageSize(5, this.props_.get(i));
	    }
	    size += getUnknownFields().getSerializedSize();
	    this.memoizedSerializedSize = size;
	    return size;
	  }
	  
	  /**
	   * Java serialization is handed to the superclass's replacement form.
	   */
	  protected Object writeReplace()
	    throws ObjectStreamException
	  {
	    return super.writeReplace();
	  }
	  
	  /**
	   * Each parseFrom overload delegates to PARSER, so all of them reject input whose nested
	   * Property entries are uninitialized.
	   */
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(ByteString data)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseFrom(data);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseFrom(data, extensionRegistry);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(byte[] data)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseFrom(data);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    return 
	      PARSER.parseFrom(data, extensionRegistry);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(InputStream input)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseFrom(input);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    return 
	      PARSER.parseFrom(input, extensionRegistry);
	  }
	  
	  /**
	   * Reads a varint length prefix and then that many bytes. The library returns null when the
	   * stream is already at its end.
	   */
	  public static CommonMsgProto$CommonMsg$SimCard parseDelimitedFrom(InputStream input)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseDelimitedFrom(input);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    return 
	      PARSER.parseDelimitedFrom(input, extensionRegistry);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(CodedInputStream input)
	    throws InvalidProtocolBufferException
	  {
	    return PARSER.parseFrom(input);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException
	  {
	    return 
	      PARSER.parseFrom(input, extensionRegistry);
	  }
	  
	  public static CommonMsgProto$CommonMsg$SimCard.Builder newBuilder()
	  {
	    return CommonMsgProto$CommonMsg$SimCard.Builder.create();
	  }
	  
	  public CommonMsgProto$CommonMsg$SimCard.Builder newBuilderForType()
	  {
	    return newBuilder();
	  }
	  
	  /**
	   * Starts from an empty builder and merges the prototype, so only the prototype's present
	   * fields and its props are copied.
	   */
	  public static CommonMsgProto$CommonMsg$SimCard.Builder newBuilder(CommonMsgProto$CommonMsg$SimCard prototype)
	  {
	    return newBuilder().mergeFrom(prototype);
	  }
	  
	  public CommonMsgProto$CommonMsg$SimCard.Builder toBuilder()
	  {
	    return newBuilder(this);
	  }
	  
	  /**
	   * Used when this message is nested inside another builder. The parent is told of changes so
	   * its cached state is refreshed.
	   */
	  protected CommonMsgProto$CommonMsg$SimCard.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
	  {
	    CommonMsgProto$CommonMsg$SimCard.Builder builder = new CommonMsgProto$CommonMsg$SimCard.Builder(parent);
	    return builder;
	  }
	  /**
   * Protobuf builder of {@code CommonMsgProto$CommonMsg$SimCard}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      CommonMsgProto$CommonMsg$SimCardOrBuilder {
    /**
     * Same descriptor as the outer class's getDescriptor; both read the shared CommonMsgProto
     * table.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommonMsgProto.internal_static_msg_CommonMsg_SimCard_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonMsgProto.internal_static_msg_CommonMsg_SimCard_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonMsgProto$CommonMsg$SimCard.class, CommonMsgProto$CommonMsg$SimCard.Builder.class);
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
     * When the library flag alwaysUseFieldBuilders is on, props moves to a RepeatedFieldBuilder at
     * once instead of on first nested-builder access.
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
     * Resets every field to its default and clears its presence bit. For props, bit 0x10 is
     * cleared only in list mode; in field-builder mode the field builder is emptied instead.
     */
    public Builder clear() {
      super.clear();
      number_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      carrierOperator_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      networkType_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      imei_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        propsBuilder_.clear();
      }
      return this;
    }

    /**
     * Uses buildPartial rather than build, so cloning a builder with uninitialized Property
     * entries does not throw.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return CommonMsgProto.internal_static_msg_CommonMsg_SimCard_descriptor;
    }

    public CommonMsgProto$CommonMsg$SimCard getDefaultInstanceForType() {
      return CommonMsgProto$CommonMsg$SimCard.getDefaultInstance();
    }

    /**
     * Throws UninitializedMessageException when any Property reports isInitialized false. Use
     * buildPartial to skip that check.
     */
    public CommonMsgProto$CommonMsg$SimCard build() {
      CommonMsgProto$CommonMsg$SimCard result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies only presence bits 0x1 to 0x8 into the result. In the builder, bit 0x10 means the
     * builder owns a mutable props ArrayList, which a built message has no use for. Example:
     * builder bits 0x13 (number, carrier, owned list) give result bits 0x03, and the builder is
     * left with 0x03. String fields are handed over in whichever form they currently hold.
     */
    public CommonMsgProto$CommonMsg$SimCard buildPartial() {
      CommonMsgProto$CommonMsg$SimCard result = new CommonMsgProto$CommonMsg$SimCard(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.number_ = number_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.carrierOperator_ = carrierOperator_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.networkType_ = networkType_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.imei_ = imei_;
      if (propsBuilder_ == null) {
        // Freezes the list and drops ownership before sharing it with the result. The next builder
        // edit then copies through ensurePropsIsMutable instead of changing the built message's
        // list.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          props_ = java.util.Collections.unmodifiableList(props_);
          bitField0_ = (bitField0_ & ~0x00000010);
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
     * Other message types fall back to the superclass's descriptor-driven merge.
     */
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof CommonMsgProto$CommonMsg$SimCard) {
        return mergeFrom((CommonMsgProto$CommonMsg$SimCard)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Present scalar fields in other overwrite this builder's values; absent ones leave them
     * untouched. Props are appended, never replaced.
     */
    public Builder mergeFrom(CommonMsgProto$CommonMsg$SimCard other) {
      if (other == CommonMsgProto$CommonMsg$SimCard.getDefaultInstance()) return this;
      if (other.hasNumber()) {
        bitField0_ |= 0x00000001;
        number_ = other.number_;
        onChanged();
      }
      if (other.hasCarrierOperator()) {
        bitField0_ |= 0x00000002;
        carrierOperator_ = other.carrierOperator_;
        onChanged();
      }
      if (other.hasNetworkType()) {
        bitField0_ |= 0x00000004;
        networkType_ = other.networkType_;
        onChanged();
      }
      if (other.hasImei()) {
        bitField0_ |= 0x00000008;
        imei_ = other.imei_;
        onChanged();
      }
      if (propsBuilder_ == null) {
        if (!other.props_.isEmpty()) {
          // When this builder has no props yet it shares other's list without copying, and clears
          // bit 0x10 so the first later edit copies it.
          if (props_.isEmpty()) {
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensurePropsIsMutable();
            props_.addAll(other.props_);
          }
          onChanged();
        }
      } else {
        // In field-builder mode an empty field builder is discarded and other's list adopted
        // directly. It is rebuilt at once only if alwaysUseFieldBuilders is set.
        if (!other.props_.isEmpty()) {
          if (propsBuilder_.isEmpty()) {
            propsBuilder_.dispose();
            propsBuilder_ = null;
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000010);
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
     * Not memoized, unlike the message's version, because the builder's contents keep changing.
     */
    public final boolean isInitialized() {
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    /**
     * On a parse error, the partial message read so far is still merged in the finally block
     * before the exception propagates. The builder keeps every field parsed before the failure.
     */
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      CommonMsgProto$CommonMsg$SimCard parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (CommonMsgProto$CommonMsg$SimCard) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 0x1 to 0x8 mark which string fields are set. Bit 0x10 means props_ is a private
     * ArrayList this builder may mutate in place.
     */
    private int bitField0_;

    private java.lang.Object number_ = "";
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getNumber() {
      java.lang.Object ref = number_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          number_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getNumberBytes() {
      java.lang.Object ref = number_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        number_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Null is rejected with NullPointerException. The String is stored as given and sets presence
     * bit 0x1.
     */
    public Builder setNumber(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      number_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears the presence bit and restores the default instance's value, "", so getNumber returns
     * "" while hasNumber is false.
     */
    public Builder clearNumber() {
      bitField0_ = (bitField0_ & ~0x00000001);
      number_ = getDefaultInstance().getNumber();
      onChanged();
      return this;
    }
    /**
     * Stores the bytes without UTF-8 validation. getNumber only caches a decoded String when they
     * are valid.
     */
    public Builder setNumberBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
      number_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object carrierOperator_ = "";
    public boolean hasCarrierOperator() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getCarrierOperator() {
      java.lang.Object ref = carrierOperator_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          carrierOperator_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getCarrierOperatorBytes() {
      java.lang.Object ref = carrierOperator_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        carrierOperator_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Same null rule as setNumber. The value is stored under presence bit 0x2.
     */
    public Builder setCarrierOperator(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      carrierOperator_ = value;
      onChanged();
      return this;
    }
    public Builder clearCarrierOperator() {
      bitField0_ = (bitField0_ & ~0x00000002);
      carrierOperator_ = getDefaultInstance().getCarrierOperator();
      onChanged();
      return this;
    }
    public Builder setCarrierOperatorBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      carrierOperator_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object networkType_ = "";
    public boolean hasNetworkType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getNetworkType() {
      java.lang.Object ref = networkType_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          networkType_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getNetworkTypeBytes() {
      java.lang.Object ref = networkType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        networkType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setNetworkType(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      networkType_ = value;
      onChanged();
      return this;
    }
    /**
     * Clears bit 0x4 and restores the default "" rather than leaving the last value behind.
     */
    public Builder clearNetworkType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      networkType_ = getDefaultInstance().getNetworkType();
      onChanged();
      return this;
    }
    public Builder setNetworkTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
      networkType_ = value;
      onChanged();
      return this;
    }

    private java.lang.Object imei_ = "";
    public boolean hasImei() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getImei() {
      java.lang.Object ref = imei_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getImeiBytes() {
      java.lang.Object ref = imei_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imei_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setImei(
        java.lang.String value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      imei_ = value;
      onChanged();
      return this;
    }
    public Builder clearImei() {
      bitField0_ = (bitField0_ & ~0x00000008);
      imei_ = getDefaultInstance().getImei();
      onChanged();
      return this;
    }
    /**
     * Bytes are kept as given. They are decoded only when getImei is called.
     */
    public Builder setImeiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
      imei_ = value;
      onChanged();
      return this;
    }

    private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: when bit 0x10 is clear, props_ may be the shared empty list or another
     * message's list, so it is copied into a new ArrayList before any write. For example, after
     * mergeFrom adopted another message's list, the first addProps copies it and leaves that
     * message unchanged.
     */
    private void ensurePropsIsMutable() {
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
        bitField0_ |= 0x00000010;
       }
    }

    /**
     * Once created, this takes over from props_, which is set to null, and every props method
     * routes through it. Only mergeFrom's empty-builder path drops it again.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

    /**
     * In list mode this wraps props_ read-only, so callers cannot bypass ensurePropsIsMutable.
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
     * Null is rejected only in list mode. In field-builder mode the check is left to
     * RepeatedFieldBuilder.setMessage.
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
     * The supplied builder is built at call time, so later changes to it are not reflected here.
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
     * In list mode the values are appended through the library's addAll helper after the list is
     * made mutable.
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
     * In list mode this returns to the shared empty list and drops ownership instead of clearing
     * the old list, which may be shared.
     */
    public Builder clearProps() {
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        propsBuilder_.clear();
      }
      return this;
    }
    /**
     * An invalid index throws from the underlying list after ensurePropsIsMutable has already made
     * the copy.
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
     * Forces field-builder mode for good. Edits made to the returned nested builder show up in
     * this builder's props.
     */
    public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(
        int index) {
      return getPropsFieldBuilder().getBuilder(index);
    }
    /**
     * In field-builder mode this may return a live nested builder rather than a built Property.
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
     * Appends a default Property and returns its builder, which also switches props to
     * field-builder mode.
     */
    public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
      return getPropsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    /**
     * Hands over the current list along with whether the builder owns it (bit 0x10), so
     * RepeatedFieldBuilder knows whether it must copy before writing. props_ is nulled so only one
     * store is live.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getPropsFieldBuilder() {
      if (propsBuilder_ == null) {
        propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                props_,
                ((bitField0_ & 0x00000010) == 0x00000010),
                getParentForChildren(),
                isClean());
        props_ = null;
      }
      return propsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:CommonMsgProto$CommonMsg$SimCard)
  }
}
