/*
 * Builds and holds the file-level descriptor for the play-request message. Its static initializer
 * parses serialized descriptor data, with CommonMsgProto's descriptor as a dependency, and
 * PlayRequestDescriptorAssigner then fills the three static fields that
 * PlayRequestProto$PlayRequest reads for reflection.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ExtensionRegistry;

public final class PlayRequestProto {

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * These are package-private and written only by the assigner, during this class's static
     * initializer.
     */
    static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    static com.google.protobuf.Descriptors.Descriptor internal_static_msg_PlayRequest_descriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_msg_PlayRequest_fieldAccessorTable;

    /**
     * The file declares no extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    private PlayRequestProto() {
    }

    static {
	String[] descriptorData = {"\n\021PlayRequest.proto\022\003msg\032\017CommonMsg.proto\"\200\003" + "\n\013PlayRequest\022\024\n\014current_time\030\001 \002(\004\022\017\n\007play_id\030\002 \002(\t\022\016\n\006app_id\030"
		+ "\003 \001(\t\022\013\n\003vid\030\004 \001(\t\022\017\n\007push_id\030\005 \001(\t\022&\n" + "\005props\030\006 \003(\0132\027.msg.CommonMsg.Property\022&\n" + "\007actions\030\007 \003(\0132\025.msg.CommonMsg.Action"
		+ "\022\020\n\010start_id\030\010 \001(\t\022\021\n\twidget_id\030\t " + "\001(\t\022\013\n\003cid\030\n \001(\t\022\013\n\003url\030\013 \001(\t\022\r\n\005mmsid" + "\030\014 \001(\t\022\013\n\003pid\030\r \001(\t\022\016\n\006length\030\016 \001(\r\022\f" + "\n\004type\030\017 \001(\t\022\016\n\006stream\030\020 \001(\t\022\f\n\004from\030\021 "
		+ "\001(\t\022\036\n\003ads\030\022 \003(\0132\021.msg.CommonMsg.Ad\022\025\n\r" + "hardware_type\030\023 \001(\tB.\n\032com.letv.tracker"
		+ ".msg.protoB\020PlayRequestProto",};
	com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new PlayRequestDescriptorAssigner();
	// CommonMsgProto.getDescriptor() is evaluated first, so that class finishes initialising
	// before this one. internalBuildGeneratedFileFrom then parses the data and calls the assigner.
	com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{CommonMsgProto.getDescriptor()}, assigner);
    }
}
