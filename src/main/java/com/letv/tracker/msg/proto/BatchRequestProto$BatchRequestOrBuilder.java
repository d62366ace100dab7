/*
 * Read-only accessors shared by the batch request message and its Builder, so code can read a
 * finished message or one still being built through a single type. The has methods show whether
 * current time or start id was set, which a value of 0 or "" cannot show by itself; start id is
 * offered as a String or as its UTF-8 bytes, and events and props are indexed lists with counts.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface BatchRequestProto$BatchRequestOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasCurrentTime();

  public abstract long getCurrentTime();

  public abstract boolean hasStartId();

  public abstract String getStartId();

  public abstract ByteString getStartIdBytes();

  public abstract List<EventRequestProto.EventRequest> getEventsList();

  public abstract EventRequestProto.EventRequest getEvents(int index);

  public abstract int getEventsCount();

  public abstract List<? extends EventRequestProto.EventRequestOrBuilder> getEventsOrBuilderList();

  public abstract EventRequestProto.EventRequestOrBuilder getEventsOrBuilder(int index);

  public abstract List<CommonMsgProto$CommonMsg$Property> getPropsList();

  public abstract CommonMsgProto$CommonMsg$Property getProps(int index);

  public abstract int getPropsCount();

  public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();

  public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);
}
