/*
 * Lists the read accessors that both the Summary message and its Builder provide, so callers that
 * only read the time key and the values can accept either a finished message or one still being
 * built.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface CommonMsgProto$CommonMsg$SummaryOrBuilder extends MessageOrBuilder
{
    public abstract boolean hasTimeKey();

    public abstract String getTimeKey();

    public abstract ByteString getTimeKeyBytes();

    public abstract List<CommonMsgProto$CommonMsg$Property> getValuesList();

    public abstract CommonMsgProto$CommonMsg$Property getValues(int index);

    public abstract int getValuesCount();

    public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getValuesOrBuilderList();

    public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getValuesOrBuilder(int index);
}
