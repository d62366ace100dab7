/*
 * Read-only contract shared by SimCard and its Builder, so code can read a finished message and
 * one under construction alike. Each of the four string fields has a presence check, a String
 * getter and a ByteString getter. The repeated Property field has list, indexed and count access,
 * and its OrBuilder variants can return live nested builders.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface CommonMsgProto$CommonMsg$SimCardOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasNumber();
  
  public abstract String getNumber();
  
  public abstract ByteString getNumberBytes();
  
  public abstract boolean hasCarrierOperator();
  
  public abstract String getCarrierOperator();
  
  public abstract ByteString getCarrierOperatorBytes();
  
  public abstract boolean hasNetworkType();
  
  public abstract String getNetworkType();
  
  public abstract ByteString getNetworkTypeBytes();
  
  public abstract boolean hasImei();
  
  public abstract String getImei();
  
  public abstract ByteString getImeiBytes();
  
  public abstract List<CommonMsgProto$CommonMsg$Property> getPropsList();
  
  public abstract CommonMsgProto$CommonMsg$Property getProps(int index);
  
  public abstract int getPropsCount();
  
  public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();
  
  public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);
}
