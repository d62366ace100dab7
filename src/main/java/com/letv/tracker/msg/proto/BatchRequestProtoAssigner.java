/*
 * Callback the library runs once the batch request file descriptor is built; it stores that
 * descriptor and derives the message descriptor and accessor table into BatchRequestProto's static
 * fields.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class BatchRequestProtoAssigner
  implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor)
  {
    BatchRequestProto.descriptor = fileDescriptor;
    BatchRequestProto.internal_static_msg_BatchRequest_descriptor = BatchRequestProto.getDescriptor().getMessageTypes().get(0);
    // Names follow field order 1 to 4 and are matched by reflection to methods such as
    // getCurrentTime and hasStartId.
    BatchRequestProto.internal_static_msg_BatchRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(BatchRequestProto.internal_static_msg_BatchRequest_descriptor, new String[] { "CurrentTime", "StartId", "Events", "Props" });
    // Returning null supplies no extension registry back to the library.
    return null;
  }
}
