/*
 * Publishes the play-request descriptors once the file descriptor is built. It stores the file
 * descriptor, the first message type, and a field accessor table whose camel-case names must match
 * the message's accessor method suffixes.
 */
package com.letv.tracker.msg.proto;

import com.google.protobuf.ExtensionRegistry;

final class PlayRequestDescriptorAssigner implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {

    @Override
    public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
	PlayRequestProto.descriptor = root;
	PlayRequestProto.internal_static_msg_PlayRequest_descriptor = PlayRequestProto.getDescriptor().getMessageTypes().get(0);
	PlayRequestProto.internal_static_msg_PlayRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(PlayRequestProto.internal_static_msg_PlayRequest_descriptor,
		new java.lang.String[]{"CurrentTime", "PlayId", "AppId", "Vid", "PushId", "Props", "Actions", "StartId", "WidgetId", "Cid", "Url", "Mmsid", "Pid", "Length", "Type", "Stream", "From", "Ads",
			"HardwareType",});
	// A null return tells the descriptor builder that no extensions need registering.
	return null;
    }
}
