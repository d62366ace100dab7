/*
 * Keeps the file descriptor of the batch request schema, the message descriptor and the reflection
 * accessor table that the message class and its Builder look up. The static block passes a
 * serialized descriptor and the descriptors of five imported schema classes to the library, which
 * builds the file descriptor and calls the assigner to fill these three fields.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class BatchRequestProto
{
  static Descriptors.FileDescriptor descriptor;
  static Descriptors.Descriptor internal_static_msg_BatchRequest_descriptor;
  static GeneratedMessage.FieldAccessorTable internal_static_msg_BatchRequest_fieldAccessorTable;

  private BatchRequestProto()
  {
  }

  /**
   * No extensions are declared here, so nothing is added to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
  }

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  static
  {
    String str = "\n\022BatchRequest.proto\022\003msg\032\020AppRequest.proto\032\022EventRequest.proto\032\021PlayRequest.proto\032\023WidgetRequest.proto\032\017CommonMsg.proto\"\201\001\n\fBatchRequest\022\024\n\fcurrent_time\030\001 \002(\004\022\020\n\bstart_id\030\002 \001(\t\022!\n\006events\030\003 \003(\0132\021.msg.EventRequest\022&\n\005props\030\004 \003(\0132\027.msg.CommonMsg.PropertyB/\n\032com.letv.tracker.msg.protoB\021BatchRequestProto";

    BatchRequestProtoAssigner assigner = new BatchRequestProtoAssigner();
    // Calling getDescriptor on each import first initializes those classes, so their descriptors
    // exist before this one is built on top of them.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { str }, new Descriptors.FileDescriptor[] { AppRequestProto.getDescriptor(), EventRequestProto.getDescriptor(), PlayRequestProto.getDescriptor(), WidgetRequestProto.getDescriptor(), CommonMsgProto.getDescriptor() }, assigner);
  }
}
