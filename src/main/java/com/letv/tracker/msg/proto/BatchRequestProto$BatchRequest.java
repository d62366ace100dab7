/*
 * Immutable batch of tracker data: a current time that build requires, an optional start id, and
 * repeated event and property sub-messages, with a nested Builder that accumulates them. Bytes
 * come in through PARSER, which runs the stream constructor tag by tag; code that builds one calls
 * newBuilder, then setters, then build or buildPartial, which hands the builder's lists to the
 * message and freezes them. Presence of the two scalars is kept in bitField0_, size and
 * initialization are memoized on first use, and the Builder copies any list it shares with a built
 * message before it changes it.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractParser;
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

public final class BatchRequestProto$BatchRequest extends GeneratedMessage
  implements BatchRequestProto$BatchRequestOrBuilder
{
  /**
   * Created with the no-init constructor, so its fields stay unset until the static block below
   * runs initFields; mergeFrom recognizes it by identity and skips it.
   */
  private static final BatchRequestProto$BatchRequest defaultInstance = new BatchRequestProto$BatchRequest(true);
  private static final long serialVersionUID = 0L;

  /**
   * parsePartialFrom only runs the stream constructor, so a message missing current time comes
   * back as is; the required-field check happens in build or in the library's parseFrom.
   */
  public static Parser<BatchRequestProto$BatchRequest> PARSER = new AbstractParser<BatchRequestProto$BatchRequest>()
  {
    public BatchRequestProto$BatchRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return new BatchRequestProto$BatchRequest(input, extensionRegistry);
    }
  };
  /**
   * A wire tag is (field number << 3) | wire type, so field 1 as a varint is 8 and fields 2, 3 and
   * 4 as length-delimited are 18, 26 and 34, the cases in the stream constructor.
   */
  public static final int CURRENT_TIME_FIELD_NUMBER = 1;
  public static final int START_ID_FIELD_NUMBER = 2;
  public static final int EVENTS_FIELD_NUMBER = 3;
  public static final int PROPS_FIELD_NUMBER = 4;
  /**
   * Bit 1 means current time was set and bit 2 means start id was set; parsing and buildPartial
   * set no other bits here.
   */
  int bitField0_;
  long currentTime_;
  /**
   * Holds either a String or the raw ByteString read from the wire; the two start id getters
   * convert it lazily and cache the converted form.
   */
  Object startId_;
  List<EventRequestProto.EventRequest> events_;
  List<CommonMsgProto$CommonMsg$Property> props_;
  /**
   * -1 means not computed yet, 0 means incomplete, 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize first runs; the stored total is returned on every later call.
   */
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;

  static
  {
    // The no-init constructor leaves the fields at Java defaults, including null lists, so the
    // default instance gets its empty values here.
    defaultInstance.initFields();
  }

  /**
   * Used only by Builder.buildPartial, which then assigns each field directly.
   */
  private BatchRequestProto$BatchRequest(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; initFields is left to the static block.
   */
  private BatchRequestProto$BatchRequest(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static BatchRequestProto$BatchRequest getDefaultInstance()
  {
    return defaultInstance;
  }

  public BatchRequestProto$BatchRequest getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  private BatchRequestProto$BatchRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Start from the defaults so any field missing from the input reads as 0, "" or an empty list.
    initFields();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    // bit 4: events_ is a fresh mutable list, bit 8: props_ is a fresh mutable list
    int mutableBits = 0;
    boolean done = false;
    try
    {
      while (!done)
      {
        // readTag returns 0 at the end of the input, which case 0 turns into the end of the loop.
        int tag = input.readTag();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        default:
          // Unrecognized tags are stored in unknownFieldsBuilder so writeTo emits them again; a
          // false result means an end-group tag, which also stops parsing.
          if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
            done = true;
          break;
        case 8:
          // Presence is set by the tag, so an explicit time of 0 still counts as present.
          this.bitField0_ |= 1;
          this.currentTime_ = input.readUInt64();
          break;
        case 18:
          this.bitField0_ |= 2;
          // Kept as bytes; decoding to a String waits until getStartId is called.
          this.startId_ = input.readBytes();
          break;
        case 26:
          // The first element of the field replaces the shared empty list with a private
          // ArrayList; later elements append in wire order.
          if ((mutableBits & 0x4) != 4)
          {
            this.events_ = new ArrayList<EventRequestProto.EventRequest>();
            mutableBits |= 4;
          }
          this.events_.add(input.readMessage(EventRequestProto.EventRequest.PARSER, extensionRegistry));
          break;
        case 34:
          if ((mutableBits & 0x8) != 8)
          {
            this.props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
            mutableBits |= 8;
          }
          this.props_.add(input.readMessage(CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly filled message travels with the exception, so a caller can recover what was
      // read before the error.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      // Other I/O errors are rewrapped so callers only see InvalidProtocolBufferException, again
      // carrying the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure, so even a partial message attached to an exception exposes
      // read-only lists.
      if ((mutableBits & 0x4) == 4)
        this.events_ = Collections.unmodifiableList(this.events_);
      if ((mutableBits & 0x8) == 8)
        this.props_ = Collections.unmodifiableList(this.props_);
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return BatchRequestProto.internal_static_msg_BatchRequest_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BatchRequestProto.internal_static_msg_BatchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(BatchRequestProto$BatchRequest.class, BatchRequestProto$BatchRequest.Builder.class);
  }

  public Parser<BatchRequestProto$BatchRequest> getParserForType()
  {
    return PARSER;
  }

  public boolean hasCurrentTime()
  {
    // Answers from bit 1, not from the value, so a time explicitly set to 0 reports true.
    return (this.bitField0_ & 0x1) == 1;
  }

  public long getCurrentTime()
  {
    return this.currentTime_;
  }

  public boolean hasStartId()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  /**
   * Decodes the bytes on each call until they prove valid UTF-8; only then is the String cached,
   * so malformed bytes stay intact for getStartIdBytes.
   */
  public String getStartId()
  {
    Object ref = this.startId_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    if (bytes.isValidUtf8())
      this.startId_ = str;
    return str;
  }

  /**
   * Encodes the String once and caches the ByteString, which writeTo and getSerializedSize then
   * reuse.
   */
  public ByteString getStartIdBytes()
  {
    Object ref = this.startId_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.startId_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Returns the stored list itself; after parsing it is the shared empty list or an unmodifiable
   * wrapper, and buildPartial hands over only frozen or unowned lists.
   */
  public List<EventRequestProto.EventRequest> getEventsList()
  {
    return this.events_;
  }

  /**
   * Same list seen through the read-only interface type; a built message serves as its own
   * OrBuilder.
   */
  public List<? extends EventRequestProto.EventRequestOrBuilder> getEventsOrBuilderList()
  {
    return this.events_;
  }

  public int getEventsCount()
  {
    return this.events_.size();
  }

  /**
   * An index outside 0 to count - 1 throws IndexOutOfBoundsException from List.get.
   */
  public EventRequestProto.EventRequest getEvents(int index)
  {
    return this.events_.get(index);
  }

  public EventRequestProto.EventRequestOrBuilder getEventsOrBuilder(int index)
  {
    return this.events_.get(index);
  }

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

  public CommonMsgProto$CommonMsg$Property getProps(int index)
  {
    return this.props_.get(index);
  }

  public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index)
  {
    return this.props_.get(index);
  }

  private void initFields()
  {
    this.currentTime_ = 0L;
    this.startId_ = "";
    this.events_ = Collections.emptyList();
    this.props_ = Collections.emptyList();
  }

  public final boolean isInitialized()
  {
    // A message is complete only when current time is present and every event and property is
    // itself complete; for example one incomplete event stores 0 here and later calls return false
    // at once.
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
      return memoized == 1;
    if (!hasCurrentTime())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getEventsCount(); i++)
      if (!getEvents(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    for (int i = 0; i < getPropsCount(); i++)
      if (!getProps(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Computing the size first memoizes it for this message and, through computeMessageSize, for
    // each nested message whose length prefix writeMessage needs.
    getSerializedSize();
    // Fields go out in number order 1 to 4, scalars only when their presence bit is set, followed
    // by any unknown fields kept from parsing.
    if ((this.bitField0_ & 0x1) == 1)
      output.writeUInt64(1, this.currentTime_);
    if ((this.bitField0_ & 0x2) == 2)
      output.writeBytes(2, getStartIdBytes());
    for (int i = 0; i < this.events_.size(); i++)
      output.writeMessage(3, this.events_.get(i));
    for (int i = 0; i < this.props_.size(); i++)
      output.writeMessage(4, this.props_.get(i));
    getUnknownFields().writeTo(output);
  }

  public int getSerializedSize()
  {
    // Example: current time 1000 alone costs 1 tag byte plus a 2-byte varint, since 1000 needs 10
    // bits at 7 per byte, so 3; adding start id "ab" costs 1 tag, 1 length and 2 data bytes, for 7
    // in all.
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((this.bitField0_ & 0x1) == 1)
      i += CodedOutputStream.computeUInt64Size(1, this.currentTime_);
    if ((this.bitField0_ & 0x2) == 2)
      i += CodedOutputStream.computeBytesSize(2, getStartIdBytes());
    for (int j = 0; j < this.events_.size(); j++)
      i += CodedOutputStream.computeMessageSize(3, this.events_.get(j));
    for (int j = 0; j < this.props_.size(); j++)
      i += CodedOutputStream.computeMessageSize(4, this.props_.get(j));
    i += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialization goes through the replacement object of the base class rather than through
    // these fields.
    return super.writeReplace();
  }

  /**
   * Every parseFrom form delegates to PARSER; the delimited forms first read a varint length
   * prefix and then that many bytes.
   */
  public static BatchRequestProto$BatchRequest parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  public static BatchRequestProto$BatchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static BatchRequestProto$BatchRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }

  public static BatchRequestProto$BatchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static BatchRequestProto$BatchRequest parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }

  public static BatchRequestProto$BatchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static BatchRequestProto$BatchRequest parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }

  public static BatchRequestProto$BatchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }

  public static BatchRequestProto$BatchRequest parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }

  public static BatchRequestProto$BatchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * A fresh Builder starts empty; newBuilder(prototype) and toBuilder instead copy an existing
   * message through mergeFrom.
   */
  public static BatchRequestProto$BatchRequest.Builder newBuilder()
  {
    return BatchRequestProto$BatchRequest.Builder.create();
  }

  public BatchRequestProto$BatchRequest.Builder newBuilderForType()
  {
    return newBuilder();
  }

  public static BatchRequestProto$BatchRequest.Builder newBuilder(BatchRequestProto$BatchRequest prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public BatchRequestProto$BatchRequest.Builder toBuilder()
  {
    return newBuilder(this);
  }

  /**
   * A Builder with a parent is used when this message is edited as a nested field, so its changes
   * can reach the enclosing builder.
   */
  protected BatchRequestProto$BatchRequest.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    BatchRequestProto$BatchRequest.Builder builder = new BatchRequestProto$BatchRequest.Builder(parent);
    return builder;
  }
  /**
   * Protobuf builder of {@code BatchRequestProto$BatchRequest}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      BatchRequestProto$BatchRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BatchRequestProto.internal_static_msg_BatchRequest_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BatchRequestProto.internal_static_msg_BatchRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BatchRequestProto$BatchRequest.class, BatchRequestProto$BatchRequest.Builder.class);
    }

    /**
     * The field builders are created up front only when the library flag alwaysUseFieldBuilders is
     * set; otherwise plain lists serve until a nested builder is asked for.
     */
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
        getEventsFieldBuilder();
        getPropsFieldBuilder();
      }
    }
    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      // Resets both scalars and their presence bits; each list becomes the shared empty list with
      // its ownership bit dropped, or, when a field builder is active, that field builder is
      // emptied and kept.
      super.clear();
      currentTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      startId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      if (eventsBuilder_ == null) {
        events_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        eventsBuilder_.clear();
      }
      if (propsBuilder_ == null) {
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        propsBuilder_.clear();
      }
      return this;
    }

    public Builder clone() {
      // buildPartial freezes this builder's lists, so the clone and the original share them until
      // the next change on either side copies.
      return create().mergeFrom(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return BatchRequestProto.internal_static_msg_BatchRequest_descriptor;
    }

    public BatchRequestProto$BatchRequest getDefaultInstanceForType() {
      return BatchRequestProto$BatchRequest.getDefaultInstance();
    }

    /**
     * Fails with the library's uninitialized-message exception when current time is missing or any
     * nested message is incomplete; buildPartial gives the same result without that check.
     */
    public BatchRequestProto$BatchRequest build() {
      BatchRequestProto$BatchRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public BatchRequestProto$BatchRequest buildPartial() {
      BatchRequestProto$BatchRequest result = new BatchRequestProto$BatchRequest(this);
      // Only presence bits 1 and 2 carry over to the message; bits 4 and 8 describe list ownership
      // inside this builder.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.currentTime_ = currentTime_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.startId_ = startId_;
      if (eventsBuilder_ == null) {
        // The owned list is frozen and shared with the result, and the ownership bit is cleared so
        // the next edit here copies first instead of changing the built message.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          events_ = java.util.Collections.unmodifiableList(events_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.events_ = events_;
      } else {
        // In field-builder mode the nested builders are built into a list for the result.
        result.events_ = eventsBuilder_.build();
      }
      if (propsBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          props_ = java.util.Collections.unmodifiableList(props_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.props_ = props_;
      } else {
        result.props_ = propsBuilder_.build();
      }
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Any other Message type falls back to the base class's merge, field by field through the
      // descriptor.
      if (other instanceof BatchRequestProto$BatchRequest) {
        return mergeFrom((BatchRequestProto$BatchRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BatchRequestProto$BatchRequest other) {
      // Merging the default instance would add nothing, so it returns early by identity.
      if (other == BatchRequestProto$BatchRequest.getDefaultInstance()) return this;
      // A scalar present in other overwrites ours; an absent one leaves ours as it is.
      if (other.hasCurrentTime()) {
        setCurrentTime(other.getCurrentTime());
      }
      if (other.hasStartId()) {
        bitField0_ |= 0x00000002;
        // Copies the stored form, String or ByteString, without decoding.
        startId_ = other.startId_;
        onChanged();
      }
      // Repeated fields append: an empty local list adopts other's immutable list without copying,
      // with the ownership bit cleared so a later add copies it; otherwise ours is made private
      // and other's elements go after ours, so [a] merged with [b, c] gives [a, b, c].
      if (eventsBuilder_ == null) {
        if (!other.events_.isEmpty()) {
          if (events_.isEmpty()) {
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureEventsIsMutable();
            events_.addAll(other.events_);
          }
          onChanged();
        }
      } else {
        if (!other.events_.isEmpty()) {
          // An empty field builder is dropped so other's list can be adopted directly; it is
          // recreated only when the library flag forces field builders.
          if (eventsBuilder_.isEmpty()) {
            eventsBuilder_.dispose();
            eventsBuilder_ = null;
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000004);
            eventsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getEventsFieldBuilder() : null;
          } else {
            eventsBuilder_.addAllMessages(other.events_);
          }
        }
      }
      if (propsBuilder_ == null) {
        if (!other.props_.isEmpty()) {
          if (props_.isEmpty()) {
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensurePropsIsMutable();
            props_.addAll(other.props_);
          }
          onChanged();
        }
      } else {
        if (!other.props_.isEmpty()) {
          if (propsBuilder_.isEmpty()) {
            propsBuilder_.dispose();
            propsBuilder_ = null;
            props_ = other.props_;
            bitField0_ = (bitField0_ & ~0x00000008);
            propsBuilder_ = 
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 getPropsFieldBuilder() : null;
          } else {
            propsBuilder_.addAllMessages(other.props_);
          }
        }
      }
      // Unknown fields are merged as well, so data not known to this schema survives a pass
      // through the builder.
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
    }

    public final boolean isInitialized() {
      // Same rule as the message's isInitialized but worked out on every call, since a builder can
      // still change.
      if (!hasCurrentTime()) {
        return false;
      }
      for (int i = 0; i < getEventsCount(); i++) {
        if (!getEvents(i).isInitialized()) {
          return false;
        }
      }
      for (int i = 0; i < getPropsCount(); i++) {
        if (!getProps(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // On a parse error the partial message from the exception is still merged in the finally
      // block before the error propagates, so fields read before the failure stay in this builder.
      BatchRequestProto$BatchRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (BatchRequestProto$BatchRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 1 and 2 mark the scalars as set; bits 4 and 8 mean events_ or props_ is a private
     * ArrayList this builder may change in place.
     */
    private int bitField0_;

    private long currentTime_ ;
    public boolean hasCurrentTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getCurrentTime() {
      return currentTime_;
    }
    public Builder setCurrentTime(long value) {
      // Marks presence even for 0, and presence is what build checks for current time.
      bitField0_ |= 0x00000001;
      currentTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearCurrentTime() {
      // Removes presence, so build fails until current time is set again.
      bitField0_ = (bitField0_ & ~0x00000001);
      currentTime_ = 0L;
      onChanged();
      return this;
    }

    private java.lang.Object startId_ = "";
    public boolean hasStartId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getStartId() {
      // Same lazy decoding as the message's getStartId, applied to the builder's value.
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
      // Null is rejected; any String, even "", marks start id present.
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      startId_ = value;
      onChanged();
      return this;
    }
    public Builder clearStartId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets to the default instance's value, the empty string set by initFields.
      startId_ = getDefaultInstance().getStartId();
      onChanged();
      return this;
    }
    public Builder setStartIdBytes(
        com.google.protobuf.ByteString value) {
      // The bytes are stored undecoded and checked for UTF-8 only when getStartId runs.
      if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
      startId_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list and becomes null once getEventsFieldBuilder takes
     * over.
     */
    private java.util.List<EventRequestProto.EventRequest> events_ =
      java.util.Collections.emptyList();
    private void ensureEventsIsMutable() {
      // Copy-on-write: when bit 4 is clear the list may be the empty default, another message's
      // list or one frozen by buildPartial, so it is copied into a new ArrayList before any
      // in-place change.
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        events_ = new java.util.ArrayList<EventRequestProto.EventRequest>(events_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Null until first needed; once created, event reads and writes go through it instead of
     * events_.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        EventRequestProto.EventRequest, EventRequestProto.EventRequest.Builder, EventRequestProto.EventRequestOrBuilder> eventsBuilder_;

    public java.util.List<EventRequestProto.EventRequest> getEventsList() {
      if (eventsBuilder_ == null) {
        // Each accessor picks the active store, the plain list when eventsBuilder_ is null and the
        // field builder otherwise; the list is wrapped read-only so callers cannot skip
        // ensureEventsIsMutable.
        return java.util.Collections.unmodifiableList(events_);
      } else {
        return eventsBuilder_.getMessageList();
      }
    }
    public int getEventsCount() {
      if (eventsBuilder_ == null) {
        return events_.size();
      } else {
        return eventsBuilder_.getCount();
      }
    }
    public EventRequestProto.EventRequest getEvents(int index) {
      if (eventsBuilder_ == null) {
        return events_.get(index);
      } else {
        return eventsBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces an element at an existing index, which must be below the current count.
     */
    public Builder setEvents(
        int index, EventRequestProto.EventRequest value) {
      if (eventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.set(index, value);
        onChanged();
      } else {
        eventsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * The given builder is built at once, so later edits to it do not reach this list.
     */
    public Builder setEvents(
        int index, EventRequestProto.EventRequest.Builder builderForValue) {
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.set(index, builderForValue.build());
        onChanged();
      } else {
        eventsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addEvents(EventRequestProto.EventRequest value) {
      if (eventsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEventsIsMutable();
        events_.add(value);
        onChanged();
      } else {
        eventsBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addEvents(
        EventRequestProto.EventRequest.Builder builderForValue) {
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.add(builderForValue.build());
        onChanged();
      } else {
        eventsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * Appends each element of values in iteration order after the current ones.
     */
    public Builder addAllEvents(
        java.lang.Iterable<? extends EventRequestProto.EventRequest> values) {
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, events_);
        onChanged();
      } else {
        eventsBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearEvents() {
      if (eventsBuilder_ == null) {
        // The list is swapped for the shared empty one rather than cleared, since it may be shared
        // with a built message.
        events_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        eventsBuilder_.clear();
      }
      return this;
    }
    /**
     * Later elements shift down by one, as with List.remove.
     */
    public Builder removeEvents(int index) {
      if (eventsBuilder_ == null) {
        ensureEventsIsMutable();
        events_.remove(index);
        onChanged();
      } else {
        eventsBuilder_.remove(index);
      }
      return this;
    }
    public EventRequestProto.EventRequest.Builder getEventsBuilder(
        int index) {
      // Switches the field to field-builder mode, then returns an editable builder for the element
      // at index.
      return getEventsFieldBuilder().getBuilder(index);
    }
    public EventRequestProto.EventRequestOrBuilder getEventsOrBuilder(
        int index) {
      if (eventsBuilder_ == null) {
        return events_.get(index);  } else {
        return eventsBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends EventRequestProto.EventRequestOrBuilder> 
         getEventsOrBuilderList() {
      if (eventsBuilder_ != null) {
        return eventsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(events_);
      }
    }
    public EventRequestProto.EventRequest.Builder addEventsBuilder() {
      // Appends a new element starting from the default event and returns its builder for editing.
      return getEventsFieldBuilder().addBuilder(
          EventRequestProto.EventRequest.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        EventRequestProto.EventRequest, EventRequestProto.EventRequest.Builder, EventRequestProto.EventRequestOrBuilder> 
         getEventsFieldBuilder() {
      if (eventsBuilder_ == null) {
        // The current list and its ownership flag go to a new RepeatedFieldBuilder, which copies
        // before changing a list it does not own; events_ is then nulled so the stale list is not
        // read.
        eventsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            EventRequestProto.EventRequest, EventRequestProto.EventRequest.Builder, EventRequestProto.EventRequestOrBuilder>(
                events_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        events_ = null;
      }
      return eventsBuilder_;
    }

    /**
     * Same copy-on-write scheme as events_, with ownership tracked by bit 8.
     */
    private java.util.List<CommonMsgProto$CommonMsg$Property> props_ =
      java.util.Collections.emptyList();
    private void ensurePropsIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        props_ = new java.util.ArrayList<CommonMsgProto$CommonMsg$Property>(props_);
        bitField0_ |= 0x00000008;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

    /**
     * The props accessors mirror the event ones, choosing between props_ and propsBuilder_ the
     * same way.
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
    public Builder clearProps() {
      if (propsBuilder_ == null) {
        // The list is swapped for the shared empty one rather than cleared, since it may be shared
        // with a built message.
        props_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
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
    public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
      return getPropsFieldBuilder().addBuilder(
          CommonMsgProto$CommonMsg$Property.getDefaultInstance());
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> 
         getPropsFieldBuilder() {
      if (propsBuilder_ == null) {
        // Hands props_ and bit 8 to a new RepeatedFieldBuilder and nulls props_, as
        // getEventsFieldBuilder does for events.
        propsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder>(
                props_,
                ((bitField0_ & 0x00000008) == 0x00000008),
                getParentForChildren(),
                isClean());
        props_ = null;
      }
      return propsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:BatchRequestProto$BatchRequest)
  }
}
