/*
 * Holds the schema metadata shared by the message classes in this package: one file descriptor
 * plus a descriptor and a reflection accessor table for the top-level message and for each of its
 * six nested types. A static initializer passes an embedded serialized descriptor to the protobuf
 * library, which builds the FileDescriptor and then calls back into an assigner that fills every
 * static field in turn. Message classes such as Action read these fields in their getDescriptor
 * and internalGetFieldAccessorTable methods, so they depend on this class's static initializer
 * having run first, which the JVM guarantees on first access.
 */
package com.letv.tracker.msg.proto;

public final class CommonMsgProto {
  private CommonMsgProto() {}
  /**
   * Empty because this schema declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Package-private static fields assigned exactly once, inside the assigner callback below.
   */
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_SimCard_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_SimCard_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_Version_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_Version_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_Summary_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_Summary_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_Property_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_Property_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_Action_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_Action_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_msg_CommonMsg_Ad_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_msg_CommonMsg_Ad_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string literals; the library joins the pieces and parses
    // them into the file's structure.
    java.lang.String[] descriptorData = {
      "\n\017CommonMsg.proto\022\003msg\"\266\004\n\tCommonMsg\032\177\n\007S" +
      "imCard\022\016\n\006number\030\001 \001(\t\022\030\n\020carrier_operat" +
      "or\030\002 \001(\t\022\024\n\014network_type\030\003 \001(\t\022\014\n\004imei\030\004" +
      " \001(\t\022&\n\005props\030\005 \003(\0132\027.msg.CommonMsg.Prop" +
      "erty\032V\n\007Version\022\r\n\005major\030\001 \001(\r\022\r\n\005minor\030\002" +
      " \001(\r\022\r\n\005patch\030\003 \001(\r\022\r\n\005build\030\004 \001(\t\022\017\n\007ve" +
      "rsion\030\005 \001(\t\032D\n\007Summary\022\020\n\010time_key\030\001 \002(\t" +
      "\022\'\n\006values\030\002 \003(\0132\027.msg.CommonMsg.Propert" +
      "y\032L\n\010Property\022\013\n\003key\030\001 \002(\t\022\r\n\005value\030\002 \001(" +
      "\t\022\020\n\010intValue\030\003 \001(\r\022\022\n\nfloatValue\030\004 \001(\002\032" +
      "o\n\006Action\022\024\n\fcurrent_time\030\001 \002(\004\022\023\n\013actio" +
      "n_name\030\002 \002(\t\022\022\n\naction_des\030\003 \001(\t\022&\n\005prop" +
      "s\030\004 \003(\0132\027.msg.CommonMsg.Property\032K\n\002Ad\022\r" +
      "\n\005ad_id\030\001 \002(\t\022\016\n\006ad_len\030\002 \001(\r\022&\n\005props\030\003" +
      " \003(\0132\027.msg.CommonMsg.PropertyB,\n\032com.let" +
      "v.tracker.msg.protoB\016CommonMsgProto"
    };
    // The library invokes this callback after building the FileDescriptor, and every static
    // descriptor and table field is set inside it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Index 0 is the single top-level message; the nested types are then looked up by
          // position 0 to 5, so their order must match the schema's declaration order.
          internal_static_msg_CommonMsg_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // No field names are given, so this table binds no accessors.
          internal_static_msg_CommonMsg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_descriptor,
              new java.lang.String[] { });
          internal_static_msg_CommonMsg_SimCard_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(0);
          internal_static_msg_CommonMsg_SimCard_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_SimCard_descriptor,
              new java.lang.String[] { "Number", "CarrierOperator", "NetworkType", "Imei", "Props", });
          internal_static_msg_CommonMsg_Version_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(1);
          internal_static_msg_CommonMsg_Version_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_Version_descriptor,
              new java.lang.String[] { "Major", "Minor", "Patch", "Build", "Version", });
          internal_static_msg_CommonMsg_Summary_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(2);
          internal_static_msg_CommonMsg_Summary_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_Summary_descriptor,
              new java.lang.String[] { "TimeKey", "Values", });
          internal_static_msg_CommonMsg_Property_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(3);
          internal_static_msg_CommonMsg_Property_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_Property_descriptor,
              new java.lang.String[] { "Key", "Value", "IntValue", "FloatValue", });
          // Action is nested type 4; its names map in field order to the hasX and getX methods on
          // Action and its Builder, for example CurrentTime to getCurrentTime.
          internal_static_msg_CommonMsg_Action_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(4);
          internal_static_msg_CommonMsg_Action_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_Action_descriptor,
              new java.lang.String[] { "CurrentTime", "ActionName", "ActionDes", "Props", });
          internal_static_msg_CommonMsg_Ad_descriptor =
            internal_static_msg_CommonMsg_descriptor.getNestedTypes().get(5);
          internal_static_msg_CommonMsg_Ad_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_msg_CommonMsg_Ad_descriptor,
              new java.lang.String[] { "AdId", "AdLen", "Props", });
          // Returning null tells the library that no extension registry is needed.
          return null;
        }
      };
    // The empty dependency array means this file's descriptor is built without reference to any
    // other schema file.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
