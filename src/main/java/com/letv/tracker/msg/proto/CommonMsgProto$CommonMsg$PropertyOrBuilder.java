/*
 * Read-only contract shared by a Property message and its builder: a key and a value, each
 * readable as a String or as raw UTF-8 bytes, plus an int and a float, each with a presence check.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CommonMsgProto$CommonMsg$PropertyOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasKey();
  
  public abstract String getKey();
  
  public abstract ByteString getKeyBytes();
  
  public abstract boolean hasValue();
  
  public abstract String getValue();
  
  public abstract ByteString getValueBytes();
  
  public abstract boolean hasIntValue();
  
  public abstract int getIntValue();
  
  public abstract boolean hasFloatValue();
  
  public abstract float getFloatValue();
}
