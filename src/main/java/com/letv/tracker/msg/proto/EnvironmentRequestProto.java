package com.letv.tracker.msg.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EnvironmentRequestProto {

	private EnvironmentRequestProto() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	static Descriptors.Descriptor internal_static_msg_EnvironmentRequest_descriptor;
	static GeneratedMessage.FieldAccessorTable internal_static_msg_EnvironmentRequest_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized descriptor of EnvironmentRequest.proto, which depends on CommonMsg.proto
		String[] descriptorData = { "\n\u0018EnvironmentRequest.proto\u0012\u0003msg\u001a\u000fCommonMsg.proto\"\u00e5\u0006\n\u0012EnvironmentRequest\u0012\u0010\n\bstart_id\u0018\u0001 \u0002(\t\u0012\u0014\n\fcurrent_time\u0018\u0002 \u0002(\u0004\u0012\u0012\n\nstart_time\u0018\u0003 \u0001(\u0004\u0012\u0015\n\rhardware_type\u0018\u0004 \u0001(\t\u0012\u0016\n\u000eproduct_vendor\u0018\u0005 \u0001(\t\u0012-\n\rbuild_version\u0018\u0006 \u0001(\u000b2\u0016.msg.CommonMsg.Version\u0012\u0015\n\rproduct_model\u0018\u0007 \u0001(\t\u00120\n\u0010hardware_version\u0018\b \u0001(\u000b2\u0016.msg.CommonMsg.Version\u0012\u0013\n\u000bmac_address\u0018\t \u0001(\t\u0012\u000f\n\u0007os_type\u0018\n \u0001(\t\u0012\u000f\n\u0007is_root\u0018\u000b \u0001(\b\u0012\u0012\n\ncp_version\u0018\f \u0001(\t\u0012*\n\nos_version\u0018\r \u0001(\u000b2\u0016.msg.CommonMsg.Version\u0012.\n\u000ekernel_version\u0018\u000e \u0001(\u000b2\u0016.msg.CommonMsg.Version\u0012*\n\nui_version\u0018\u000f \u0001(\u000b2\u0016.msg.CommonMsg.Version\u0012\u0014\n\fnetwork_type\u0018\u0010 \u0001(\t\u0012\u0012\n\nip_address\u0018\u0011 \u0001(\t\u0012\u0012\n\nband_width\u0018\u0012 \u0001(\u0002\u0012\u0010\n\blocation\u0018\u0013 \u0001(\t\u0012\u0016\n\u000ebattery_status\u0018\u0014 \u0001(\r\u0012%\n\u0005cards\u0018\u0015 \u0003(\u000b2\u0016.msg.CommonMsg.SimCard\u0012\u0016\n\u000erouter_user_id\u0018\u0016 \u0001(\t\u0012\u001b\n\u0013router_first_active\u0018\u0017 \u0001(\b\u0012\u0019\n\u0011router_total_disk\u0018\u0018 \u0001(\u0002\u0012\u0018\n\u0010router_used_disk\u0018\u0019 \u0001(\u0002\u00121\n\u0011router_user_share\u0018\u001a \u0003(\u000b2\u0016.msg.CommonMs", "g.Summary\u00122\n\u0012router_device_list\u0018\u001b \u0003(\u000b2\u0016.msg.CommonMsg.Summary\u0012\u0011\n\tdevice_id\u0018\u001c \u0001(\t\u0012&\n\u0005props\u0018\u001d \u0003(\u000b2\u0017.msg.CommonMsg.PropertyB5\n\u001acom.letv.tracker.msg.protoB\u0017EnvironmentRequestProto" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				internal_static_msg_EnvironmentRequest_descriptor = getDescriptor()
						.getMessageTypes().get(0);
				internal_static_msg_EnvironmentRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_msg_EnvironmentRequest_descriptor,
						new String[] { "StartId", "CurrentTime", "StartTime",
								"HardwareType", "ProductVendor", "BuildVersion",
								"ProductModel", "HardwareVersion", "MacAddress",
								"OsType", "IsRoot", "CpVersion", "OsVersion",
								"KernelVersion", "UiVersion", "NetworkType",
								"IpAddress", "BandWidth", "Location",
								"BatteryStatus", "Cards", "RouterUserId",
								"RouterFirstActive", "RouterTotalDisk",
								"RouterUsedDisk", "RouterUserShare",
								"RouterDeviceList", "DeviceId", "Props" });
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { CommonMsgProto.getDescriptor() },
				assigner);
	}

	public interface EnvironmentRequestOrBuilder extends
			MessageOrBuilder {

		public abstract boolean hasStartId();

		public abstract String getStartId();

		public abstract ByteString getStartIdBytes();

		public abstract boolean hasCurrentTime();

		public abstract long getCurrentTime();

		public abstract boolean hasStartTime();

		public abstract long getStartTime();

		public abstract boolean hasHardwareType();

		public abstract String getHardwareType();

		public abstract ByteString getHardwareTypeBytes();

		public abstract boolean hasProductVendor();

		public abstract String getProductVendor();

		public abstract ByteString getProductVendorBytes();

		public abstract boolean hasBuildVersion();

		public abstract CommonMsgProto$CommonMsg$Version getBuildVersion();

		public abstract CommonMsgProto$CommonMsg$VersionOrBuilder getBuildVersionOrBuilder();

		public abstract boolean hasProductModel();

		public abstract String getProductModel();

		public abstract ByteString getProductModelBytes();

		public abstract boolean hasHardwareVersion();

		public abstract CommonMsgProto$CommonMsg$Version getHardwareVersion();

		public abstract CommonMsgProto$CommonMsg$VersionOrBuilder getHardwareVersionOrBuilder();

		public abstract boolean hasMacAddress();

		public abstract String getMacAddress();

		public abstract ByteString getMacAddressBytes();

		public abstract boolean hasOsType();

		public abstract String getOsType();

		public abstract ByteString getOsTypeBytes();

		public abstract boolean hasIsRoot();

		public abstract boolean getIsRoot();

		public abstract boolean hasCpVersion();

		public abstract String getCpVersion();

		public abstract ByteString getCpVersionBytes();

		public abstract boolean hasOsVersion();

		public abstract CommonMsgProto$CommonMsg$Version getOsVersion();

		public abstract CommonMsgProto$CommonMsg$VersionOrBuilder getOsVersionOrBuilder();

		public abstract boolean hasKernelVersion();

		public abstract CommonMsgProto$CommonMsg$Version getKernelVersion();

		public abstract CommonMsgProto$CommonMsg$VersionOrBuilder getKernelVersionOrBuilder();

		public abstract boolean hasUiVersion();

		public abstract CommonMsgProto$CommonMsg$Version getUiVersion();

		public abstract CommonMsgProto$CommonMsg$VersionOrBuilder getUiVersionOrBuilder();

		public abstract boolean hasNetworkType();

		public abstract String getNetworkType();

		public abstract ByteString getNetworkTypeBytes();

		public abstract boolean hasIpAddress();

		public abstract String getIpAddress();

		public abstract ByteString getIpAddressBytes();

		public abstract boolean hasBandWidth();

		public abstract float getBandWidth();

		public abstract boolean hasLocation();

		public abstract String getLocation();

		public abstract ByteString getLocationBytes();

		public abstract boolean hasBatteryStatus();

		public abstract int getBatteryStatus();

		public abstract List<CommonMsgProto$CommonMsg$SimCard> getCardsList();

		public abstract CommonMsgProto$CommonMsg$SimCard getCards(int index);

		public abstract int getCardsCount();

		public abstract List<? extends CommonMsgProto$CommonMsg$SimCardOrBuilder> getCardsOrBuilderList();

		public abstract CommonMsgProto$CommonMsg$SimCardOrBuilder getCardsOrBuilder(int index);

		public abstract boolean hasRouterUserId();

		public abstract String getRouterUserId();

		public abstract ByteString getRouterUserIdBytes();

		public abstract boolean hasRouterFirstActive();

		public abstract boolean getRouterFirstActive();

		public abstract boolean hasRouterTotalDisk();

		public abstract float getRouterTotalDisk();

		public abstract boolean hasRouterUsedDisk();

		public abstract float getRouterUsedDisk();

		public abstract List<CommonMsgProto$CommonMsg$Summary> getRouterUserShareList();

		public abstract CommonMsgProto$CommonMsg$Summary getRouterUserShare(int index);

		public abstract int getRouterUserShareCount();

		public abstract List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterUserShareOrBuilderList();

		public abstract CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterUserShareOrBuilder(int index);

		public abstract List<CommonMsgProto$CommonMsg$Summary> getRouterDeviceListList();

		public abstract CommonMsgProto$CommonMsg$Summary getRouterDeviceList(int index);

		public abstract int getRouterDeviceListCount();

		public abstract List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterDeviceListOrBuilderList();

		public abstract CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterDeviceListOrBuilder(int index);

		public abstract boolean hasDeviceId();

		public abstract String getDeviceId();

		public abstract ByteString getDeviceIdBytes();

		public abstract List<CommonMsgProto$CommonMsg$Property> getPropsList();

		public abstract CommonMsgProto$CommonMsg$Property getProps(int index);

		public abstract int getPropsCount();

		public abstract List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList();

		public abstract CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index);
	}

	public static final class EnvironmentRequest extends GeneratedMessage implements
			EnvironmentRequestOrBuilder {
		private static final long serialVersionUID = 0L;

		private EnvironmentRequest(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private EnvironmentRequest(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private static final EnvironmentRequest defaultInstance = new EnvironmentRequest(
				true);

		public static EnvironmentRequest getDefaultInstance() {
			return defaultInstance;
		}

		public EnvironmentRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		// Reads fields until tag 0; repeated lists are made unmodifiable once reading stops
		private EnvironmentRequest(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if ((tag != 0) && (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag))) {
							done = true;
						}
						break;
					case 10:
						this.bitField0_ |= 1;
						this.startId_ = input.readBytes();
						break;
					case 16:
						this.bitField0_ |= 2;
						this.currentTime_ = input.readUInt64();
						break;
					case 24:
						this.bitField0_ |= 4;
						this.startTime_ = input.readUInt64();
						break;
					case 34:
						this.bitField0_ |= 8;
						this.hardwareType_ = input.readBytes();
						break;
					case 42:
						this.bitField0_ |= 16;
						this.productVendor_ = input.readBytes();
						break;
					case 50: {
						CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
						if ((this.bitField0_ & 0x20) == 32) {
							subBuilder = this.buildVersion_.toBuilder();
						}
						this.buildVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.buildVersion_);
							this.buildVersion_ = subBuilder.buildPartial();
						}
						this.bitField0_ |= 32;
						break;
					}
					case 58:
						this.bitField0_ |= 64;
						this.productModel_ = input.readBytes();
						break;
					case 66: {
						CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
						if ((this.bitField0_ & 0x80) == 128) {
							subBuilder = this.hardwareVersion_.toBuilder();
						}
						this.hardwareVersion_ = input
								.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.hardwareVersion_);
							this.hardwareVersion_ = subBuilder
									.buildPartial();
						}
						this.bitField0_ |= 128;
						break;
					}
					case 74:
						this.bitField0_ |= 256;
						this.macAddress_ = input.readBytes();
						break;
					case 82:
						this.bitField0_ |= 512;
						this.osType_ = input.readBytes();
						break;
					case 88:
						this.bitField0_ |= 1024;
						this.isRoot_ = input.readBool();
						break;
					case 98:
						this.bitField0_ |= 2048;
						this.cpVersion_ = input.readBytes();
						break;
					case 106: {
						CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
						if ((this.bitField0_ & 0x1000) == 4096) {
							subBuilder = this.osVersion_.toBuilder();
						}
						this.osVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.osVersion_);
							this.osVersion_ = subBuilder.buildPartial();
						}
						this.bitField0_ |= 4096;
						break;
					}
					case 114: {
						CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
						if ((this.bitField0_ & 0x2000) == 8192) {
							subBuilder = this.kernelVersion_.toBuilder();
						}
						this.kernelVersion_ = input
								.readMessage(CommonMsgProto$CommonMsg$Version.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.kernelVersion_);
							this.kernelVersion_ = subBuilder
									.buildPartial();
						}
						this.bitField0_ |= 8192;
						break;
					}
					case 122: {
						CommonMsgProto$CommonMsg$Version.Builder subBuilder = null;
						if ((this.bitField0_ & 0x4000) == 16384) {
							subBuilder = this.uiVersion_.toBuilder();
						}
						this.uiVersion_ = input.readMessage(CommonMsgProto$CommonMsg$Version.PARSER,
								extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(this.uiVersion_);
							this.uiVersion_ = subBuilder.buildPartial();
						}
						this.bitField0_ |= 16384;
						break;
					}
					case 130:
						this.bitField0_ |= 32768;
						this.networkType_ = input.readBytes();
						break;
					case 138:
						this.bitField0_ |= 65536;
						this.ipAddress_ = input.readBytes();
						break;
					case 149:
						this.bitField0_ |= 131072;
						this.bandWidth_ = input.readFloat();
						break;
					case 154:
						this.bitField0_ |= 262144;
						this.location_ = input.readBytes();
						break;
					case 160:
						this.bitField0_ |= 524288;
						this.batteryStatus_ = input.readUInt32();
						break;
					case 170:
						if ((mutable_bitField0_ & 0x100000) != 1048576) {
							this.cards_ = new ArrayList<CommonMsgProto$CommonMsg$SimCard>();
							mutable_bitField0_ |= 1048576;
						}
						this.cards_.add(input.readMessage(
								CommonMsgProto$CommonMsg$SimCard.PARSER, extensionRegistry));
						break;
					case 178:
						this.bitField0_ |= 1048576;
						this.routerUserId_ = input.readBytes();
						break;
					case 184:
						this.bitField0_ |= 2097152;
						this.routerFirstActive_ = input.readBool();
						break;
					case 197:
						this.bitField0_ |= 4194304;
						this.routerTotalDisk_ = input.readFloat();
						break;
					case 205:
						this.bitField0_ |= 8388608;
						this.routerUsedDisk_ = input.readFloat();
						break;
					case 210:
						if ((mutable_bitField0_ & 0x2000000) != 33554432) {
							this.routerUserShare_ = new ArrayList<CommonMsgProto$CommonMsg$Summary>();
							mutable_bitField0_ |= 33554432;
						}
						this.routerUserShare_.add(input
								.readMessage(CommonMsgProto$CommonMsg$Summary.PARSER, extensionRegistry));
						break;
					case 218:
						if ((mutable_bitField0_ & 0x4000000) != 67108864) {
							this.routerDeviceList_ = new ArrayList<CommonMsgProto$CommonMsg$Summary>();
							mutable_bitField0_ |= 67108864;
						}
						this.routerDeviceList_.add(input
								.readMessage(CommonMsgProto$CommonMsg$Summary.PARSER, extensionRegistry));
						break;
					case 226:
						this.bitField0_ |= 16777216;
						this.deviceId_ = input.readBytes();
						break;
					case 234:
						if ((mutable_bitField0_ & 0x10000000) != 268435456) {
							this.props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>();
							mutable_bitField0_ |= 268435456;
						}
						this.props_.add(input.readMessage(
								CommonMsgProto$CommonMsg$Property.PARSER, extensionRegistry));
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				if ((mutable_bitField0_ & 0x100000) == 1048576) {
					this.cards_ = Collections.unmodifiableList(this.cards_);
				}
				if ((mutable_bitField0_ & 0x2000000) == 33554432) {
					this.routerUserShare_ = Collections
							.unmodifiableList(this.routerUserShare_);
				}
				if ((mutable_bitField0_ & 0x4000000) == 67108864) {
					this.routerDeviceList_ = Collections
							.unmodifiableList(this.routerDeviceList_);
				}
				if ((mutable_bitField0_ & 0x10000000) == 268435456) {
					this.props_ = Collections.unmodifiableList(this.props_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable
					.ensureFieldAccessorsInitialized(EnvironmentRequest.class,
							EnvironmentRequest.Builder.class);
		}

		public static Parser<EnvironmentRequest> PARSER = new AbstractParser<EnvironmentRequest>() {
			public EnvironmentRequest parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new EnvironmentRequest(input, extensionRegistry);
			}
		};

		public Parser<EnvironmentRequest> getParserForType() {
			return PARSER;
		}

		int bitField0_;
		public static final int START_ID_FIELD_NUMBER = 1;
		Object startId_;

		public boolean hasStartId() {
			return (this.bitField0_ & 0x1) == 1;
		}

		public String getStartId() {
			Object ref = this.startId_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.startId_ = s;
			}
			return s;
		}

		public ByteString getStartIdBytes() {
			Object ref = this.startId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.startId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int CURRENT_TIME_FIELD_NUMBER = 2;
		long currentTime_;

		public boolean hasCurrentTime() {
			return (this.bitField0_ & 0x2) == 2;
		}

		public long getCurrentTime() {
			return this.currentTime_;
		}

		public static final int START_TIME_FIELD_NUMBER = 3;
		long startTime_;

		public boolean hasStartTime() {
			return (this.bitField0_ & 0x4) == 4;
		}

		public long getStartTime() {
			return this.startTime_;
		}

		public static final int HARDWARE_TYPE_FIELD_NUMBER = 4;
		Object hardwareType_;

		public boolean hasHardwareType() {
			return (this.bitField0_ & 0x8) == 8;
		}

		public String getHardwareType() {
			Object ref = this.hardwareType_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.hardwareType_ = s;
			}
			return s;
		}

		public ByteString getHardwareTypeBytes() {
			Object ref = this.hardwareType_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.hardwareType_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int PRODUCT_VENDOR_FIELD_NUMBER = 5;
		Object productVendor_;

		public boolean hasProductVendor() {
			return (this.bitField0_ & 0x10) == 16;
		}

		public String getProductVendor() {
			Object ref = this.productVendor_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.productVendor_ = s;
			}
			return s;
		}

		public ByteString getProductVendorBytes() {
			Object ref = this.productVendor_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.productVendor_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int BUILD_VERSION_FIELD_NUMBER = 6;
		CommonMsgProto$CommonMsg$Version buildVersion_;

		public boolean hasBuildVersion() {
			return (this.bitField0_ & 0x20) == 32;
		}

		public CommonMsgProto$CommonMsg$Version getBuildVersion() {
			return this.buildVersion_;
		}

		public CommonMsgProto$CommonMsg$VersionOrBuilder getBuildVersionOrBuilder() {
			return this.buildVersion_;
		}

		public static final int PRODUCT_MODEL_FIELD_NUMBER = 7;
		Object productModel_;

		public boolean hasProductModel() {
			return (this.bitField0_ & 0x40) == 64;
		}

		public String getProductModel() {
			Object ref = this.productModel_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.productModel_ = s;
			}
			return s;
		}

		public ByteString getProductModelBytes() {
			Object ref = this.productModel_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.productModel_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int HARDWARE_VERSION_FIELD_NUMBER = 8;
		CommonMsgProto$CommonMsg$Version hardwareVersion_;

		public boolean hasHardwareVersion() {
			return (this.bitField0_ & 0x80) == 128;
		}

		public CommonMsgProto$CommonMsg$Version getHardwareVersion() {
			return this.hardwareVersion_;
		}

		public CommonMsgProto$CommonMsg$VersionOrBuilder getHardwareVersionOrBuilder() {
			return this.hardwareVersion_;
		}

		public static final int MAC_ADDRESS_FIELD_NUMBER = 9;
		Object macAddress_;

		public boolean hasMacAddress() {
			return (this.bitField0_ & 0x100) == 256;
		}

		public String getMacAddress() {
			Object ref = this.macAddress_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.macAddress_ = s;
			}
			return s;
		}

		public ByteString getMacAddressBytes() {
			Object ref = this.macAddress_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.macAddress_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int OS_TYPE_FIELD_NUMBER = 10;
		Object osType_;

		public boolean hasOsType() {
			return (this.bitField0_ & 0x200) == 512;
		}

		public String getOsType() {
			Object ref = this.osType_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.osType_ = s;
			}
			return s;
		}

		public ByteString getOsTypeBytes() {
			Object ref = this.osType_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.osType_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int IS_ROOT_FIELD_NUMBER = 11;
		boolean isRoot_;

		public boolean hasIsRoot() {
			return (this.bitField0_ & 0x400) == 1024;
		}

		public boolean getIsRoot() {
			return this.isRoot_;
		}

		public static final int CP_VERSION_FIELD_NUMBER = 12;
		Object cpVersion_;

		public boolean hasCpVersion() {
			return (this.bitField0_ & 0x800) == 2048;
		}

		public String getCpVersion() {
			Object ref = this.cpVersion_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.cpVersion_ = s;
			}
			return s;
		}

		public ByteString getCpVersionBytes() {
			Object ref = this.cpVersion_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.cpVersion_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int OS_VERSION_FIELD_NUMBER = 13;
		CommonMsgProto$CommonMsg$Version osVersion_;

		public boolean hasOsVersion() {
			return (this.bitField0_ & 0x1000) == 4096;
		}

		public CommonMsgProto$CommonMsg$Version getOsVersion() {
			return this.osVersion_;
		}

		public CommonMsgProto$CommonMsg$VersionOrBuilder getOsVersionOrBuilder() {
			return this.osVersion_;
		}

		public static final int KERNEL_VERSION_FIELD_NUMBER = 14;
		CommonMsgProto$CommonMsg$Version kernelVersion_;

		public boolean hasKernelVersion() {
			return (this.bitField0_ & 0x2000) == 8192;
		}

		public CommonMsgProto$CommonMsg$Version getKernelVersion() {
			return this.kernelVersion_;
		}

		public CommonMsgProto$CommonMsg$VersionOrBuilder getKernelVersionOrBuilder() {
			return this.kernelVersion_;
		}

		public static final int UI_VERSION_FIELD_NUMBER = 15;
		CommonMsgProto$CommonMsg$Version uiVersion_;

		public boolean hasUiVersion() {
			return (this.bitField0_ & 0x4000) == 16384;
		}

		public CommonMsgProto$CommonMsg$Version getUiVersion() {
			return this.uiVersion_;
		}

		public CommonMsgProto$CommonMsg$VersionOrBuilder getUiVersionOrBuilder() {
			return this.uiVersion_;
		}

		public static final int NETWORK_TYPE_FIELD_NUMBER = 16;
		Object networkType_;

		public boolean hasNetworkType() {
			return (this.bitField0_ & 0x8000) == 32768;
		}

		public String getNetworkType() {
			Object ref = this.networkType_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.networkType_ = s;
			}
			return s;
		}

		public ByteString getNetworkTypeBytes() {
			Object ref = this.networkType_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.networkType_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int IP_ADDRESS_FIELD_NUMBER = 17;
		Object ipAddress_;

		public boolean hasIpAddress() {
			return (this.bitField0_ & 0x10000) == 65536;
		}

		public String getIpAddress() {
			Object ref = this.ipAddress_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.ipAddress_ = s;
			}
			return s;
		}

		public ByteString getIpAddressBytes() {
			Object ref = this.ipAddress_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.ipAddress_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int BAND_WIDTH_FIELD_NUMBER = 18;
		float bandWidth_;

		public boolean hasBandWidth() {
			return (this.bitField0_ & 0x20000) == 131072;
		}

		public float getBandWidth() {
			return this.bandWidth_;
		}

		public static final int LOCATION_FIELD_NUMBER = 19;
		Object location_;

		public boolean hasLocation() {
			return (this.bitField0_ & 0x40000) == 262144;
		}

		public String getLocation() {
			Object ref = this.location_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.location_ = s;
			}
			return s;
		}

		public ByteString getLocationBytes() {
			Object ref = this.location_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.location_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int BATTERY_STATUS_FIELD_NUMBER = 20;
		int batteryStatus_;

		public boolean hasBatteryStatus() {
			return (this.bitField0_ & 0x80000) == 524288;
		}

		public int getBatteryStatus() {
			return this.batteryStatus_;
		}

		public static final int CARDS_FIELD_NUMBER = 21;
		List<CommonMsgProto$CommonMsg$SimCard> cards_;

		public List<CommonMsgProto$CommonMsg$SimCard> getCardsList() {
			return this.cards_;
		}

		public List<? extends CommonMsgProto$CommonMsg$SimCardOrBuilder> getCardsOrBuilderList() {
			return this.cards_;
		}

		public int getCardsCount() {
			return this.cards_.size();
		}

		public CommonMsgProto$CommonMsg$SimCard getCards(int index) {
			return this.cards_.get(index);
		}

		public CommonMsgProto$CommonMsg$SimCardOrBuilder getCardsOrBuilder(int index) {
			return (CommonMsgProto$CommonMsg$SimCardOrBuilder) this.cards_.get(index);
		}

		public static final int ROUTER_USER_ID_FIELD_NUMBER = 22;
		Object routerUserId_;

		public boolean hasRouterUserId() {
			return (this.bitField0_ & 0x100000) == 1048576;
		}

		public String getRouterUserId() {
			Object ref = this.routerUserId_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.routerUserId_ = s;
			}
			return s;
		}

		public ByteString getRouterUserIdBytes() {
			Object ref = this.routerUserId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.routerUserId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int ROUTER_FIRST_ACTIVE_FIELD_NUMBER = 23;
		boolean routerFirstActive_;

		public boolean hasRouterFirstActive() {
			return (this.bitField0_ & 0x200000) == 2097152;
		}

		public boolean getRouterFirstActive() {
			return this.routerFirstActive_;
		}

		public static final int ROUTER_TOTAL_DISK_FIELD_NUMBER = 24;
		float routerTotalDisk_;

		public boolean hasRouterTotalDisk() {
			return (this.bitField0_ & 0x400000) == 4194304;
		}

		public float getRouterTotalDisk() {
			return this.routerTotalDisk_;
		}

		public static final int ROUTER_USED_DISK_FIELD_NUMBER = 25;
		float routerUsedDisk_;

		public boolean hasRouterUsedDisk() {
			return (this.bitField0_ & 0x800000) == 8388608;
		}

		public float getRouterUsedDisk() {
			return this.routerUsedDisk_;
		}

		public static final int ROUTER_USER_SHARE_FIELD_NUMBER = 26;
		List<CommonMsgProto$CommonMsg$Summary> routerUserShare_;

		public List<CommonMsgProto$CommonMsg$Summary> getRouterUserShareList() {
			return this.routerUserShare_;
		}

		public List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterUserShareOrBuilderList() {
			return this.routerUserShare_;
		}

		public int getRouterUserShareCount() {
			return this.routerUserShare_.size();
		}

		public CommonMsgProto$CommonMsg$Summary getRouterUserShare(int index) {
			return this.routerUserShare_.get(index);
		}

		public CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterUserShareOrBuilder(int index) {
			return (CommonMsgProto$CommonMsg$SummaryOrBuilder) this.routerUserShare_.get(index);
		}

		public static final int ROUTER_DEVICE_LIST_FIELD_NUMBER = 27;
		List<CommonMsgProto$CommonMsg$Summary> routerDeviceList_;

		public List<CommonMsgProto$CommonMsg$Summary> getRouterDeviceListList() {
			return this.routerDeviceList_;
		}

		public List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterDeviceListOrBuilderList() {
			return this.routerDeviceList_;
		}

		public int getRouterDeviceListCount() {
			return this.routerDeviceList_.size();
		}

		public CommonMsgProto$CommonMsg$Summary getRouterDeviceList(int index) {
			return this.routerDeviceList_.get(index);
		}

		public CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterDeviceListOrBuilder(int index) {
			return (CommonMsgProto$CommonMsg$SummaryOrBuilder) this.routerDeviceList_.get(index);
		}

		public static final int DEVICE_ID_FIELD_NUMBER = 28;
		Object deviceId_;

		public boolean hasDeviceId() {
			return (this.bitField0_ & 0x1000000) == 16777216;
		}

		public String getDeviceId() {
			Object ref = this.deviceId_;
			if ((ref instanceof String)) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.deviceId_ = s;
			}
			return s;
		}

		public ByteString getDeviceIdBytes() {
			Object ref = this.deviceId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.deviceId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public static final int PROPS_FIELD_NUMBER = 29;
		List<CommonMsgProto$CommonMsg$Property> props_;

		public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
			return this.props_;
		}

		public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList() {
			return this.props_;
		}

		public int getPropsCount() {
			return this.props_.size();
		}

		public CommonMsgProto$CommonMsg$Property getProps(int index) {
			return this.props_.get(index);
		}

		public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index) {
			return (CommonMsgProto$CommonMsg$PropertyOrBuilder) this.props_.get(index);
		}

		private void initFields() {
			this.startId_ = "";
			this.currentTime_ = 0L;
			this.startTime_ = 0L;
			this.hardwareType_ = "";
			this.productVendor_ = "";
			this.buildVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			this.productModel_ = "";
			this.hardwareVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			this.macAddress_ = "";
			this.osType_ = "";
			this.isRoot_ = false;
			this.cpVersion_ = "";
			this.osVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			this.kernelVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			this.uiVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			this.networkType_ = "";
			this.ipAddress_ = "";
			this.bandWidth_ = 0.0F;
			this.location_ = "";
			this.batteryStatus_ = 0;
			this.cards_ = Collections.emptyList();
			this.routerUserId_ = "";
			this.routerFirstActive_ = false;
			this.routerTotalDisk_ = 0.0F;
			this.routerUsedDisk_ = 0.0F;
			this.routerUserShare_ = Collections.emptyList();
			this.routerDeviceList_ = Collections.emptyList();
			this.deviceId_ = "";
			this.props_ = Collections.emptyList();
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}
			if (!(hasStartId())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(hasCurrentTime())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getCardsCount(); ++i) {
				if (getCards(i).isInitialized())
					continue;
				this.memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getRouterUserShareCount(); ++i) {
				if (getRouterUserShare(i).isInitialized())
					continue;
				this.memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getRouterDeviceListCount(); ++i) {
				if (getRouterDeviceList(i).isInitialized())
					continue;
				this.memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getPropsCount(); ++i) {
				if (getProps(i).isInitialized())
					continue;
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeBytes(1, getStartIdBytes());
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeUInt64(2, this.currentTime_);
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeUInt64(3, this.startTime_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeBytes(4, getHardwareTypeBytes());
			}
			if ((this.bitField0_ & 0x10) == 16) {
				output.writeBytes(5, getProductVendorBytes());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				output.writeMessage(6, this.buildVersion_);
			}
			if ((this.bitField0_ & 0x40) == 64) {
				output.writeBytes(7, getProductModelBytes());
			}
			if ((this.bitField0_ & 0x80) == 128) {
				output.writeMessage(8, this.hardwareVersion_);
			}
			if ((this.bitField0_ & 0x100) == 256) {
				output.writeBytes(9, getMacAddressBytes());
			}
			if ((this.bitField0_ & 0x200) == 512) {
				output.writeBytes(10, getOsTypeBytes());
			}
			if ((this.bitField0_ & 0x400) == 1024) {
				output.writeBool(11, this.isRoot_);
			}
			if ((this.bitField0_ & 0x800) == 2048) {
				output.writeBytes(12, getCpVersionBytes());
			}
			if ((this.bitField0_ & 0x1000) == 4096) {
				output.writeMessage(13, this.osVersion_);
			}
			if ((this.bitField0_ & 0x2000) == 8192) {
				output.writeMessage(14, this.kernelVersion_);
			}
			if ((this.bitField0_ & 0x4000) == 16384) {
				output.writeMessage(15, this.uiVersion_);
			}
			if ((this.bitField0_ & 0x8000) == 32768) {
				output.writeBytes(16, getNetworkTypeBytes());
			}
			if ((this.bitField0_ & 0x10000) == 65536) {
				output.writeBytes(17, getIpAddressBytes());
			}
			if ((this.bitField0_ & 0x20000) == 131072) {
				output.writeFloat(18, this.bandWidth_);
			}
			if ((this.bitField0_ & 0x40000) == 262144) {
				output.writeBytes(19, getLocationBytes());
			}
			if ((this.bitField0_ & 0x80000) == 524288) {
				output.writeUInt32(20, this.batteryStatus_);
			}
			for (int i = 0; i < this.cards_.size(); ++i) {
				output.writeMessage(21, this.cards_.get(i));
			}
			if ((this.bitField0_ & 0x100000) == 1048576) {
				output.writeBytes(22, getRouterUserIdBytes());
			}
			if ((this.bitField0_ & 0x200000) == 2097152) {
				output.writeBool(23, this.routerFirstActive_);
			}
			if ((this.bitField0_ & 0x400000) == 4194304) {
				output.writeFloat(24, this.routerTotalDisk_);
			}
			if ((this.bitField0_ & 0x800000) == 8388608) {
				output.writeFloat(25, this.routerUsedDisk_);
			}
			for (int i = 0; i < this.routerUserShare_.size(); ++i) {
				output.writeMessage(26, this.routerUserShare_.get(i));
			}
			for (int i = 0; i < this.routerDeviceList_.size(); ++i) {
				output.writeMessage(27, this.routerDeviceList_
						.get(i));
			}
			if ((this.bitField0_ & 0x1000000) == 16777216) {
				output.writeBytes(28, getDeviceIdBytes());
			}
			for (int i = 0; i < this.props_.size(); ++i) {
				output.writeMessage(29, this.props_.get(i));
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream
						.computeBytesSize(1, getStartIdBytes());
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream
						.computeUInt64Size(2, this.currentTime_);
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream
						.computeUInt64Size(3, this.startTime_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeBytesSize(4,
						getHardwareTypeBytes());
			}
			if ((this.bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeBytesSize(5,
						getProductVendorBytes());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				size += CodedOutputStream.computeMessageSize(6,
						this.buildVersion_);
			}
			if ((this.bitField0_ & 0x40) == 64) {
				size += CodedOutputStream.computeBytesSize(7,
						getProductModelBytes());
			}
			if ((this.bitField0_ & 0x80) == 128) {
				size += CodedOutputStream.computeMessageSize(8,
						this.hardwareVersion_);
			}
			if ((this.bitField0_ & 0x100) == 256) {
				size += CodedOutputStream.computeBytesSize(9,
						getMacAddressBytes());
			}
			if ((this.bitField0_ & 0x200) == 512) {
				size += CodedOutputStream.computeBytesSize(10,
						getOsTypeBytes());
			}
			if ((this.bitField0_ & 0x400) == 1024) {
				size += CodedOutputStream.computeBoolSize(11, this.isRoot_);
			}
			if ((this.bitField0_ & 0x800) == 2048) {
				size += CodedOutputStream.computeBytesSize(12,
						getCpVersionBytes());
			}
			if ((this.bitField0_ & 0x1000) == 4096) {
				size += CodedOutputStream.computeMessageSize(13,
						this.osVersion_);
			}
			if ((this.bitField0_ & 0x2000) == 8192) {
				size += CodedOutputStream.computeMessageSize(14,
						this.kernelVersion_);
			}
			if ((this.bitField0_ & 0x4000) == 16384) {
				size += CodedOutputStream.computeMessageSize(15,
						this.uiVersion_);
			}
			if ((this.bitField0_ & 0x8000) == 32768) {
				size += CodedOutputStream.computeBytesSize(16,
						getNetworkTypeBytes());
			}
			if ((this.bitField0_ & 0x10000) == 65536) {
				size += CodedOutputStream.computeBytesSize(17,
						getIpAddressBytes());
			}
			if ((this.bitField0_ & 0x20000) == 131072) {
				size += CodedOutputStream.computeFloatSize(18, this.bandWidth_);
			}
			if ((this.bitField0_ & 0x40000) == 262144) {
				size += CodedOutputStream
						.computeBytesSize(19, getLocationBytes());
			}
			if ((this.bitField0_ & 0x80000) == 524288) {
				size += CodedOutputStream.computeUInt32Size(20,
						this.batteryStatus_);
			}
			for (int i = 0; i < this.cards_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(21,
						this.cards_.get(i));
			}
			if ((this.bitField0_ & 0x100000) == 1048576) {
				size += CodedOutputStream.computeBytesSize(22,
						getRouterUserIdBytes());
			}
			if ((this.bitField0_ & 0x200000) == 2097152) {
				size += CodedOutputStream.computeBoolSize(23,
						this.routerFirstActive_);
			}
			if ((this.bitField0_ & 0x400000) == 4194304) {
				size += CodedOutputStream.computeFloatSize(24,
						this.routerTotalDisk_);
			}
			if ((this.bitField0_ & 0x800000) == 8388608) {
				size += CodedOutputStream.computeFloatSize(25,
						this.routerUsedDisk_);
			}
			for (int i = 0; i < this.routerUserShare_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(26,
						this.routerUserShare_.get(i));
			}
			for (int i = 0; i < this.routerDeviceList_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(27,
						this.routerDeviceList_.get(i));
			}
			if ((this.bitField0_ & 0x1000000) == 16777216) {
				size += CodedOutputStream.computeBytesSize(28,
						getDeviceIdBytes());
			}
			for (int i = 0; i < this.props_.size(); ++i) {
				size += CodedOutputStream.computeMessageSize(29,
						this.props_.get(i));
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static EnvironmentRequest parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static EnvironmentRequest parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data,
					extensionRegistry);
		}

		public static EnvironmentRequest parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static EnvironmentRequest parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data,
					extensionRegistry);
		}

		public static EnvironmentRequest parseFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static EnvironmentRequest parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input,
					extensionRegistry);
		}

		public static EnvironmentRequest parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input);
		}

		public static EnvironmentRequest parseDelimitedFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER
					.parseDelimitedFrom(input, extensionRegistry);
		}

		public static EnvironmentRequest parseFrom(CodedInputStream input)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static EnvironmentRequest parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input,
					extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(EnvironmentRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		protected Builder newBuilderForType(
				GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		static {
			defaultInstance.initFields();
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder>
				implements EnvironmentRequestOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_fieldAccessorTable
						.ensureFieldAccessorsInitialized(EnvironmentRequest.class,
								Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (EnvironmentRequest.alwaysUseFieldBuilders)
					;
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				this.startId_ = "";
				this.bitField0_ &= -2;
				this.currentTime_ = 0L;
				this.bitField0_ &= -3;
				this.startTime_ = 0L;
				this.bitField0_ &= -5;
				this.hardwareType_ = "";
				this.bitField0_ &= -9;
				this.productVendor_ = "";
				this.bitField0_ &= -17;
				if (this.buildVersionBuilder_ == null)
					this.buildVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
				else {
					this.buildVersionBuilder_.clear();
				}
				this.bitField0_ &= -33;
				this.productModel_ = "";
				this.bitField0_ &= -65;
				if (this.hardwareVersionBuilder_ == null)
					this.hardwareVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
				else {
					this.hardwareVersionBuilder_.clear();
				}
				this.bitField0_ &= -129;
				this.macAddress_ = "";
				this.bitField0_ &= -257;
				this.osType_ = "";
				this.bitField0_ &= -513;
				this.isRoot_ = false;
				this.bitField0_ &= -1025;
				this.cpVersion_ = "";
				this.bitField0_ &= -2049;
				if (this.osVersionBuilder_ == null)
					this.osVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
				else {
					this.osVersionBuilder_.clear();
				}
				this.bitField0_ &= -4097;
				if (this.kernelVersionBuilder_ == null)
					this.kernelVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
				else {
					this.kernelVersionBuilder_.clear();
				}
				this.bitField0_ &= -8193;
				if (this.uiVersionBuilder_ == null)
					this.uiVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
				else {
					this.uiVersionBuilder_.clear();
				}
				this.bitField0_ &= -16385;
				this.networkType_ = "";
				this.bitField0_ &= -32769;
				this.ipAddress_ = "";
				this.bitField0_ &= -65537;
				this.bandWidth_ = 0.0F;
				this.bitField0_ &= -131073;
				this.location_ = "";
				this.bitField0_ &= -262145;
				this.batteryStatus_ = 0;
				this.bitField0_ &= -524289;
				if (this.cardsBuilder_ == null) {
					this.cards_ = Collections.emptyList();
					this.bitField0_ &= -1048577;
				} else {
					this.cardsBuilder_.clear();
				}
				this.routerUserId_ = "";
				this.bitField0_ &= -2097153;
				this.routerFirstActive_ = false;
				this.bitField0_ &= -4194305;
				this.routerTotalDisk_ = 0.0F;
				this.bitField0_ &= -8388609;
				this.routerUsedDisk_ = 0.0F;
				this.bitField0_ &= -16777217;
				if (this.routerUserShareBuilder_ == null) {
					this.routerUserShare_ = Collections.emptyList();
					this.bitField0_ &= -33554433;
				} else {
					this.routerUserShareBuilder_.clear();
				}
				if (this.routerDeviceListBuilder_ == null) {
					this.routerDeviceList_ = Collections.emptyList();
					this.bitField0_ &= -67108865;
				} else {
					this.routerDeviceListBuilder_.clear();
				}
				this.deviceId_ = "";
				this.bitField0_ &= -134217729;
				if (this.propsBuilder_ == null) {
					this.props_ = Collections.emptyList();
					this.bitField0_ &= -268435457;
				} else {
					this.propsBuilder_.clear();
				}
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return EnvironmentRequestProto.internal_static_msg_EnvironmentRequest_descriptor;
			}

			public EnvironmentRequest getDefaultInstanceForType() {
				return EnvironmentRequest.getDefaultInstance();
			}

			public EnvironmentRequest build() {
				EnvironmentRequest result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			// The builder keeps one extra bit per list, so its bits above 0x80000 map one place lower in the message
			public EnvironmentRequest buildPartial() {
				EnvironmentRequest result = new EnvironmentRequest(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				result.startId_ = this.startId_;
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				result.currentTime_ = this.currentTime_;
				if ((from_bitField0_ & 0x4) == 4) {
					to_bitField0_ |= 4;
				}
				result.startTime_ = this.startTime_;
				if ((from_bitField0_ & 0x8) == 8) {
					to_bitField0_ |= 8;
				}
				result.hardwareType_ = this.hardwareType_;
				if ((from_bitField0_ & 0x10) == 16) {
					to_bitField0_ |= 16;
				}
				result.productVendor_ = this.productVendor_;
				if ((from_bitField0_ & 0x20) == 32) {
					to_bitField0_ |= 32;
				}
				if (this.buildVersionBuilder_ == null)
					result.buildVersion_ = this.buildVersion_;
				else {
					result.buildVersion_ = this.buildVersionBuilder_
							.build();
				}
				if ((from_bitField0_ & 0x40) == 64) {
					to_bitField0_ |= 64;
				}
				result.productModel_ = this.productModel_;
				if ((from_bitField0_ & 0x80) == 128) {
					to_bitField0_ |= 128;
				}
				if (this.hardwareVersionBuilder_ == null)
					result.hardwareVersion_ = this.hardwareVersion_;
				else {
					result.hardwareVersion_ = this.hardwareVersionBuilder_
							.build();
				}
				if ((from_bitField0_ & 0x100) == 256) {
					to_bitField0_ |= 256;
				}
				result.macAddress_ = this.macAddress_;
				if ((from_bitField0_ & 0x200) == 512) {
					to_bitField0_ |= 512;
				}
				result.osType_ = this.osType_;
				if ((from_bitField0_ & 0x400) == 1024) {
					to_bitField0_ |= 1024;
				}
				result.isRoot_ = this.isRoot_;
				if ((from_bitField0_ & 0x800) == 2048) {
					to_bitField0_ |= 2048;
				}
				result.cpVersion_ = this.cpVersion_;
				if ((from_bitField0_ & 0x1000) == 4096) {
					to_bitField0_ |= 4096;
				}
				if (this.osVersionBuilder_ == null)
					result.osVersion_ = this.osVersion_;
				else {
					result.osVersion_ = this.osVersionBuilder_
							.build();
				}
				if ((from_bitField0_ & 0x2000) == 8192) {
					to_bitField0_ |= 8192;
				}
				if (this.kernelVersionBuilder_ == null)
					result.kernelVersion_ = this.kernelVersion_;
				else {
					result.kernelVersion_ = this.kernelVersionBuilder_
							.build();
				}
				if ((from_bitField0_ & 0x4000) == 16384) {
					to_bitField0_ |= 16384;
				}
				if (this.uiVersionBuilder_ == null)
					result.uiVersion_ = this.uiVersion_;
				else {
					result.uiVersion_ = this.uiVersionBuilder_
							.build();
				}
				if ((from_bitField0_ & 0x8000) == 32768) {
					to_bitField0_ |= 32768;
				}
				result.networkType_ = this.networkType_;
				if ((from_bitField0_ & 0x10000) == 65536) {
					to_bitField0_ |= 65536;
				}
				result.ipAddress_ = this.ipAddress_;
				if ((from_bitField0_ & 0x20000) == 131072) {
					to_bitField0_ |= 131072;
				}
				result.bandWidth_ = this.bandWidth_;
				if ((from_bitField0_ & 0x40000) == 262144) {
					to_bitField0_ |= 262144;
				}
				result.location_ = this.location_;
				if ((from_bitField0_ & 0x80000) == 524288) {
					to_bitField0_ |= 524288;
				}
				result.batteryStatus_ = this.batteryStatus_;
				if (this.cardsBuilder_ == null) {
					if ((this.bitField0_ & 0x100000) == 1048576) {
						this.cards_ = Collections.unmodifiableList(this.cards_);
						this.bitField0_ &= -1048577;
					}
					result.cards_ = this.cards_;
				} else {
					result.cards_ = ((List) this.cardsBuilder_.build());
				}
				if ((from_bitField0_ & 0x200000) == 2097152) {
					to_bitField0_ |= 1048576;
				}
				result.routerUserId_ = this.routerUserId_;
				if ((from_bitField0_ & 0x400000) == 4194304) {
					to_bitField0_ |= 2097152;
				}
				result.routerFirstActive_ = this.routerFirstActive_;
				if ((from_bitField0_ & 0x800000) == 8388608) {
					to_bitField0_ |= 4194304;
				}
				result.routerTotalDisk_ = this.routerTotalDisk_;
				if ((from_bitField0_ & 0x1000000) == 16777216) {
					to_bitField0_ |= 8388608;
				}
				result.routerUsedDisk_ = this.routerUsedDisk_;
				if (this.routerUserShareBuilder_ == null) {
					if ((this.bitField0_ & 0x2000000) == 33554432) {
						this.routerUserShare_ = Collections
								.unmodifiableList(this.routerUserShare_);
						this.bitField0_ &= -33554433;
					}
					result.routerUserShare_ = this.routerUserShare_;
				} else {
					result.routerUserShare_ = ((List) this.routerUserShareBuilder_
							.build());
				}
				if (this.routerDeviceListBuilder_ == null) {
					if ((this.bitField0_ & 0x4000000) == 67108864) {
						this.routerDeviceList_ = Collections
								.unmodifiableList(this.routerDeviceList_);
						this.bitField0_ &= -67108865;
					}
					result.routerDeviceList_ = this.routerDeviceList_;
				} else {
					result.routerDeviceList_ = ((List) this.routerDeviceListBuilder_
							.build());
				}
				if ((from_bitField0_ & 0x8000000) == 134217728) {
					to_bitField0_ |= 16777216;
				}
				result.deviceId_ = this.deviceId_;
				if (this.propsBuilder_ == null) {
					if ((this.bitField0_ & 0x10000000) == 268435456) {
						this.props_ = Collections.unmodifiableList(this.props_);
						this.bitField0_ &= -268435457;
					}
					result.props_ = this.props_;
				} else {
					result.props_ = ((List) this.propsBuilder_.build());
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof EnvironmentRequest))
					return mergeFrom((EnvironmentRequest) other);
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(EnvironmentRequest other) {
				if (other == EnvironmentRequest.getDefaultInstance()) {
					return this;
				}
				if (other.hasStartId()) {
					this.bitField0_ |= 1;
					this.startId_ = other.startId_;
					onChanged();
				}
				if (other.hasCurrentTime()) {
					setCurrentTime(other.getCurrentTime());
				}
				if (other.hasStartTime()) {
					setStartTime(other.getStartTime());
				}
				if (other.hasHardwareType()) {
					this.bitField0_ |= 8;
					this.hardwareType_ = other.hardwareType_;
					onChanged();
				}
				if (other.hasProductVendor()) {
					this.bitField0_ |= 16;
					this.productVendor_ = other.productVendor_;
					onChanged();
				}
				if (other.hasBuildVersion()) {
					mergeBuildVersion(other.getBuildVersion());
				}
				if (other.hasProductModel()) {
					this.bitField0_ |= 64;
					this.productModel_ = other.productModel_;
					onChanged();
				}
				if (other.hasHardwareVersion()) {
					mergeHardwareVersion(other.getHardwareVersion());
				}
				if (other.hasMacAddress()) {
					this.bitField0_ |= 256;
					this.macAddress_ = other.macAddress_;
					onChanged();
				}
				if (other.hasOsType()) {
					this.bitField0_ |= 512;
					this.osType_ = other.osType_;
					onChanged();
				}
				if (other.hasIsRoot()) {
					setIsRoot(other.getIsRoot());
				}
				if (other.hasCpVersion()) {
					this.bitField0_ |= 2048;
					this.cpVersion_ = other.cpVersion_;
					onChanged();
				}
				if (other.hasOsVersion()) {
					mergeOsVersion(other.getOsVersion());
				}
				if (other.hasKernelVersion()) {
					mergeKernelVersion(other.getKernelVersion());
				}
				if (other.hasUiVersion()) {
					mergeUiVersion(other.getUiVersion());
				}
				if (other.hasNetworkType()) {
					this.bitField0_ |= 32768;
					this.networkType_ = other.networkType_;
					onChanged();
				}
				if (other.hasIpAddress()) {
					this.bitField0_ |= 65536;
					this.ipAddress_ = other.ipAddress_;
					onChanged();
				}
				if (other.hasBandWidth()) {
					setBandWidth(other.getBandWidth());
				}
				if (other.hasLocation()) {
					this.bitField0_ |= 262144;
					this.location_ = other.location_;
					onChanged();
				}
				if (other.hasBatteryStatus()) {
					setBatteryStatus(other.getBatteryStatus());
				}
				if (this.cardsBuilder_ == null) {
					if (!(other.cards_.isEmpty())) {
						if (this.cards_.isEmpty()) {
							this.cards_ = other.cards_;
							this.bitField0_ &= -1048577;
						} else {
							ensureCardsIsMutable();
							this.cards_.addAll(other.cards_);
						}
						onChanged();
					}
				} else if (!(other.cards_.isEmpty()))
					if (this.cardsBuilder_.isEmpty()) {
						this.cardsBuilder_.dispose();
						this.cardsBuilder_ = null;
						this.cards_ = other.cards_;
						this.bitField0_ &= -1048577;
						this.cardsBuilder_ = (EnvironmentRequest.alwaysUseFieldBuilders ? getCardsFieldBuilder()
								: null);
					} else {
						this.cardsBuilder_.addAllMessages(other.cards_);
					}
				if (other.hasRouterUserId()) {
					this.bitField0_ |= 2097152;
					this.routerUserId_ = other.routerUserId_;
					onChanged();
				}
				if (other.hasRouterFirstActive()) {
					setRouterFirstActive(other.getRouterFirstActive());
				}
				if (other.hasRouterTotalDisk()) {
					setRouterTotalDisk(other.getRouterTotalDisk());
				}
				if (other.hasRouterUsedDisk()) {
					setRouterUsedDisk(other.getRouterUsedDisk());
				}
				if (this.routerUserShareBuilder_ == null) {
					if (!(other.routerUserShare_.isEmpty())) {
						if (this.routerUserShare_.isEmpty()) {
							this.routerUserShare_ = other.routerUserShare_;
							this.bitField0_ &= -33554433;
						} else {
							ensureRouterUserShareIsMutable();
							this.routerUserShare_.addAll(other.routerUserShare_);
						}
						onChanged();
					}
				} else if (!(other.routerUserShare_.isEmpty()))
					if (this.routerUserShareBuilder_.isEmpty()) {
						this.routerUserShareBuilder_.dispose();
						this.routerUserShareBuilder_ = null;
						this.routerUserShare_ = other.routerUserShare_;
						this.bitField0_ &= -33554433;
						this.routerUserShareBuilder_ = (EnvironmentRequest.alwaysUseFieldBuilders ? getRouterUserShareFieldBuilder()
								: null);
					} else {
						this.routerUserShareBuilder_.addAllMessages(other.routerUserShare_);
					}
				if (this.routerDeviceListBuilder_ == null) {
					if (!(other.routerDeviceList_.isEmpty())) {
						if (this.routerDeviceList_.isEmpty()) {
							this.routerDeviceList_ = other.routerDeviceList_;
							this.bitField0_ &= -67108865;
						} else {
							ensureRouterDeviceListIsMutable();
							this.routerDeviceList_.addAll(other.routerDeviceList_);
						}
						onChanged();
					}
				} else if (!(other.routerDeviceList_.isEmpty()))
					if (this.routerDeviceListBuilder_.isEmpty()) {
						this.routerDeviceListBuilder_.dispose();
						this.routerDeviceListBuilder_ = null;
						this.routerDeviceList_ = other.routerDeviceList_;
						this.bitField0_ &= -67108865;
						this.routerDeviceListBuilder_ = (EnvironmentRequest.alwaysUseFieldBuilders ? getRouterDeviceListFieldBuilder()
								: null);
					} else {
						this.routerDeviceListBuilder_.addAllMessages(other.routerDeviceList_);
					}
				if (other.hasDeviceId()) {
					this.bitField0_ |= 134217728;
					this.deviceId_ = other.deviceId_;
					onChanged();
				}
				if (this.propsBuilder_ == null) {
					if (!(other.props_.isEmpty())) {
						if (this.props_.isEmpty()) {
							this.props_ = other.props_;
							this.bitField0_ &= -268435457;
						} else {
							ensurePropsIsMutable();
							this.props_.addAll(other.props_);
						}
						onChanged();
					}
				} else if (!(other.props_.isEmpty()))
					if (this.propsBuilder_.isEmpty()) {
						this.propsBuilder_.dispose();
						this.propsBuilder_ = null;
						this.props_ = other.props_;
						this.bitField0_ &= -268435457;
						this.propsBuilder_ = (EnvironmentRequest.alwaysUseFieldBuilders ? getPropsFieldBuilder()
								: null);
					} else {
						this.propsBuilder_.addAllMessages(other.props_);
					}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				if (!(hasStartId())) {
					return false;
				}
				if (!(hasCurrentTime())) {
					return false;
				}
				for (int i = 0; i < getCardsCount(); ++i) {
					if (getCards(i).isInitialized())
						continue;
					return false;
				}
				for (int i = 0; i < getRouterUserShareCount(); ++i) {
					if (getRouterUserShare(i).isInitialized())
						continue;
					return false;
				}
				for (int i = 0; i < getRouterDeviceListCount(); ++i) {
					if (getRouterDeviceList(i).isInitialized())
						continue;
					return false;
				}
				for (int i = 0; i < getPropsCount(); ++i) {
					if (getProps(i).isInitialized())
						continue;
					return false;
				}
				return true;
			}

			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				EnvironmentRequest parsedMessage = null;
				try {
					parsedMessage = EnvironmentRequest.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (EnvironmentRequest) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;
			private Object startId_ = "";

			public boolean hasStartId() {
				return (this.bitField0_ & 0x1) == 1;
			}

			public String getStartId() {
				Object ref = this.startId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.startId_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getStartIdBytes() {
				Object ref = this.startId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.startId_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setStartId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 1;
				this.startId_ = value;
				onChanged();
				return this;
			}

			public Builder clearStartId() {
				this.bitField0_ &= -2;
				this.startId_ = EnvironmentRequest.getDefaultInstance()
						.getStartId();
				onChanged();
				return this;
			}

			public Builder setStartIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 1;
				this.startId_ = value;
				onChanged();
				return this;
			}

			private long currentTime_;

			public boolean hasCurrentTime() {
				return (this.bitField0_ & 0x2) == 2;
			}

			public long getCurrentTime() {
				return this.currentTime_;
			}

			public Builder setCurrentTime(long value) {
				this.bitField0_ |= 2;
				this.currentTime_ = value;
				onChanged();
				return this;
			}

			public Builder clearCurrentTime() {
				this.bitField0_ &= -3;
				this.currentTime_ = 0L;
				onChanged();
				return this;
			}

			private long startTime_;

			public boolean hasStartTime() {
				return (this.bitField0_ & 0x4) == 4;
			}

			public long getStartTime() {
				return this.startTime_;
			}

			public Builder setStartTime(long value) {
				this.bitField0_ |= 4;
				this.startTime_ = value;
				onChanged();
				return this;
			}

			public Builder clearStartTime() {
				this.bitField0_ &= -5;
				this.startTime_ = 0L;
				onChanged();
				return this;
			}

			private Object hardwareType_ = "";

			public boolean hasHardwareType() {
				return (this.bitField0_ & 0x8) == 8;
			}

			public String getHardwareType() {
				Object ref = this.hardwareType_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.hardwareType_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getHardwareTypeBytes() {
				Object ref = this.hardwareType_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.hardwareType_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setHardwareType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 8;
				this.hardwareType_ = value;
				onChanged();
				return this;
			}

			public Builder clearHardwareType() {
				this.bitField0_ &= -9;
				this.hardwareType_ = EnvironmentRequest
						.getDefaultInstance().getHardwareType();
				onChanged();
				return this;
			}

			public Builder setHardwareTypeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 8;
				this.hardwareType_ = value;
				onChanged();
				return this;
			}

			private Object productVendor_ = "";

			public boolean hasProductVendor() {
				return (this.bitField0_ & 0x10) == 16;
			}

			public String getProductVendor() {
				Object ref = this.productVendor_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.productVendor_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getProductVendorBytes() {
				Object ref = this.productVendor_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.productVendor_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setProductVendor(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 16;
				this.productVendor_ = value;
				onChanged();
				return this;
			}

			public Builder clearProductVendor() {
				this.bitField0_ &= -17;
				this.productVendor_ = EnvironmentRequest
						.getDefaultInstance().getProductVendor();
				onChanged();
				return this;
			}

			public Builder setProductVendorBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 16;
				this.productVendor_ = value;
				onChanged();
				return this;
			}

			private CommonMsgProto$CommonMsg$Version buildVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> buildVersionBuilder_;

			public boolean hasBuildVersion() {
				return (this.bitField0_ & 0x20) == 32;
			}

			public CommonMsgProto$CommonMsg$Version getBuildVersion() {
				if (this.buildVersionBuilder_ == null) {
					return this.buildVersion_;
				}
				return this.buildVersionBuilder_
						.getMessage();
			}

			public Builder setBuildVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.buildVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.buildVersion_ = value;
					onChanged();
				} else {
					this.buildVersionBuilder_.setMessage(value);
				}
				this.bitField0_ |= 32;
				return this;
			}

			public Builder setBuildVersion(
					CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
				if (this.buildVersionBuilder_ == null) {
					this.buildVersion_ = builderForValue
							.build();
					onChanged();
				} else {
					this.buildVersionBuilder_.setMessage(builderForValue
							.build());
				}
				this.bitField0_ |= 32;
				return this;
			}

			public Builder mergeBuildVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.buildVersionBuilder_ == null) {
					if (((this.bitField0_ & 0x20) == 32)
							&& (this.buildVersion_ != CommonMsgProto$CommonMsg$Version
									.getDefaultInstance()))
						this.buildVersion_ = CommonMsgProto$CommonMsg$Version
								.newBuilder(this.buildVersion_).mergeFrom(value)
								.buildPartial();
					else {
						this.buildVersion_ = value;
					}
					onChanged();
				} else {
					this.buildVersionBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 32;
				return this;
			}

			public Builder clearBuildVersion() {
				if (this.buildVersionBuilder_ == null) {
					this.buildVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
					onChanged();
				} else {
					this.buildVersionBuilder_.clear();
				}
				this.bitField0_ &= -33;
				return this;
			}

			public CommonMsgProto$CommonMsg$Version.Builder getBuildVersionBuilder() {
				this.bitField0_ |= 32;
				onChanged();
				return getBuildVersionFieldBuilder()
						.getBuilder();
			}

			public CommonMsgProto$CommonMsg$VersionOrBuilder getBuildVersionOrBuilder() {
				if (this.buildVersionBuilder_ != null) {
					return this.buildVersionBuilder_
							.getMessageOrBuilder();
				}
				return this.buildVersion_;
			}

			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> getBuildVersionFieldBuilder() {
				if (this.buildVersionBuilder_ == null) {
					this.buildVersionBuilder_ = new SingleFieldBuilder(
							this.buildVersion_, getParentForChildren(),
							isClean());
					this.buildVersion_ = null;
				}
				return this.buildVersionBuilder_;
			}

			private Object productModel_ = "";

			public boolean hasProductModel() {
				return (this.bitField0_ & 0x40) == 64;
			}

			public String getProductModel() {
				Object ref = this.productModel_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.productModel_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getProductModelBytes() {
				Object ref = this.productModel_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.productModel_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setProductModel(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 64;
				this.productModel_ = value;
				onChanged();
				return this;
			}

			public Builder clearProductModel() {
				this.bitField0_ &= -65;
				this.productModel_ = EnvironmentRequest
						.getDefaultInstance().getProductModel();
				onChanged();
				return this;
			}

			public Builder setProductModelBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 64;
				this.productModel_ = value;
				onChanged();
				return this;
			}

			private CommonMsgProto$CommonMsg$Version hardwareVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> hardwareVersionBuilder_;

			public boolean hasHardwareVersion() {
				return (this.bitField0_ & 0x80) == 128;
			}

			public CommonMsgProto$CommonMsg$Version getHardwareVersion() {
				if (this.hardwareVersionBuilder_ == null) {
					return this.hardwareVersion_;
				}
				return this.hardwareVersionBuilder_
						.getMessage();
			}

			public Builder setHardwareVersion(
					CommonMsgProto$CommonMsg$Version value) {
				if (this.hardwareVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.hardwareVersion_ = value;
					onChanged();
				} else {
					this.hardwareVersionBuilder_.setMessage(value);
				}
				this.bitField0_ |= 128;
				return this;
			}

			public Builder setHardwareVersion(
					CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
				if (this.hardwareVersionBuilder_ == null) {
					this.hardwareVersion_ = builderForValue
							.build();
					onChanged();
				} else {
					this.hardwareVersionBuilder_.setMessage(builderForValue
							.build());
				}
				this.bitField0_ |= 128;
				return this;
			}

			public Builder mergeHardwareVersion(
					CommonMsgProto$CommonMsg$Version value) {
				if (this.hardwareVersionBuilder_ == null) {
					if (((this.bitField0_ & 0x80) == 128)
							&& (this.hardwareVersion_ != CommonMsgProto$CommonMsg$Version
									.getDefaultInstance()))
						this.hardwareVersion_ = CommonMsgProto$CommonMsg$Version
								.newBuilder(this.hardwareVersion_).mergeFrom(value)
								.buildPartial();
					else {
						this.hardwareVersion_ = value;
					}
					onChanged();
				} else {
					this.hardwareVersionBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 128;
				return this;
			}

			public Builder clearHardwareVersion() {
				if (this.hardwareVersionBuilder_ == null) {
					this.hardwareVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
					onChanged();
				} else {
					this.hardwareVersionBuilder_.clear();
				}
				this.bitField0_ &= -129;
				return this;
			}

			public CommonMsgProto$CommonMsg$Version.Builder getHardwareVersionBuilder() {
				this.bitField0_ |= 128;
				onChanged();
				return getHardwareVersionFieldBuilder()
						.getBuilder();
			}

			public CommonMsgProto$CommonMsg$VersionOrBuilder getHardwareVersionOrBuilder() {
				if (this.hardwareVersionBuilder_ != null) {
					return this.hardwareVersionBuilder_
							.getMessageOrBuilder();
				}
				return this.hardwareVersion_;
			}

			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> getHardwareVersionFieldBuilder() {
				if (this.hardwareVersionBuilder_ == null) {
					this.hardwareVersionBuilder_ = new SingleFieldBuilder(
							this.hardwareVersion_, getParentForChildren(),
							isClean());
					this.hardwareVersion_ = null;
				}
				return this.hardwareVersionBuilder_;
			}

			private Object macAddress_ = "";

			public boolean hasMacAddress() {
				return (this.bitField0_ & 0x100) == 256;
			}

			public String getMacAddress() {
				Object ref = this.macAddress_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.macAddress_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getMacAddressBytes() {
				Object ref = this.macAddress_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.macAddress_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setMacAddress(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 256;
				this.macAddress_ = value;
				onChanged();
				return this;
			}

			public Builder clearMacAddress() {
				this.bitField0_ &= -257;
				this.macAddress_ = EnvironmentRequest
						.getDefaultInstance().getMacAddress();
				onChanged();
				return this;
			}

			public Builder setMacAddressBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 256;
				this.macAddress_ = value;
				onChanged();
				return this;
			}

			private Object osType_ = "";

			public boolean hasOsType() {
				return (this.bitField0_ & 0x200) == 512;
			}

			public String getOsType() {
				Object ref = this.osType_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.osType_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getOsTypeBytes() {
				Object ref = this.osType_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.osType_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setOsType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 512;
				this.osType_ = value;
				onChanged();
				return this;
			}

			public Builder clearOsType() {
				this.bitField0_ &= -513;
				this.osType_ = EnvironmentRequest
						.getDefaultInstance().getOsType();
				onChanged();
				return this;
			}

			public Builder setOsTypeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 512;
				this.osType_ = value;
				onChanged();
				return this;
			}

			private boolean isRoot_;

			public boolean hasIsRoot() {
				return (this.bitField0_ & 0x400) == 1024;
			}

			public boolean getIsRoot() {
				return this.isRoot_;
			}

			public Builder setIsRoot(boolean value) {
				this.bitField0_ |= 1024;
				this.isRoot_ = value;
				onChanged();
				return this;
			}

			public Builder clearIsRoot() {
				this.bitField0_ &= -1025;
				this.isRoot_ = false;
				onChanged();
				return this;
			}

			private Object cpVersion_ = "";

			public boolean hasCpVersion() {
				return (this.bitField0_ & 0x800) == 2048;
			}

			public String getCpVersion() {
				Object ref = this.cpVersion_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.cpVersion_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getCpVersionBytes() {
				Object ref = this.cpVersion_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.cpVersion_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setCpVersion(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2048;
				this.cpVersion_ = value;
				onChanged();
				return this;
			}

			public Builder clearCpVersion() {
				this.bitField0_ &= -2049;
				this.cpVersion_ = EnvironmentRequest
						.getDefaultInstance().getCpVersion();
				onChanged();
				return this;
			}

			public Builder setCpVersionBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2048;
				this.cpVersion_ = value;
				onChanged();
				return this;
			}

			private CommonMsgProto$CommonMsg$Version osVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> osVersionBuilder_;

			public boolean hasOsVersion() {
				return (this.bitField0_ & 0x1000) == 4096;
			}

			public CommonMsgProto$CommonMsg$Version getOsVersion() {
				if (this.osVersionBuilder_ == null) {
					return this.osVersion_;
				}
				return this.osVersionBuilder_
						.getMessage();
			}

			public Builder setOsVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.osVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.osVersion_ = value;
					onChanged();
				} else {
					this.osVersionBuilder_.setMessage(value);
				}
				this.bitField0_ |= 4096;
				return this;
			}

			public Builder setOsVersion(
					CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
				if (this.osVersionBuilder_ == null) {
					this.osVersion_ = builderForValue
							.build();
					onChanged();
				} else {
					this.osVersionBuilder_.setMessage(builderForValue
							.build());
				}
				this.bitField0_ |= 4096;
				return this;
			}

			public Builder mergeOsVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.osVersionBuilder_ == null) {
					if (((this.bitField0_ & 0x1000) == 4096)
							&& (this.osVersion_ != CommonMsgProto$CommonMsg$Version
									.getDefaultInstance()))
						this.osVersion_ = CommonMsgProto$CommonMsg$Version.newBuilder(this.osVersion_)
								.mergeFrom(value).buildPartial();
					else {
						this.osVersion_ = value;
					}
					onChanged();
				} else {
					this.osVersionBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 4096;
				return this;
			}

			public Builder clearOsVersion() {
				if (this.osVersionBuilder_ == null) {
					this.osVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
					onChanged();
				} else {
					this.osVersionBuilder_.clear();
				}
				this.bitField0_ &= -4097;
				return this;
			}

			public CommonMsgProto$CommonMsg$Version.Builder getOsVersionBuilder() {
				this.bitField0_ |= 4096;
				onChanged();
				return getOsVersionFieldBuilder()
						.getBuilder();
			}

			public CommonMsgProto$CommonMsg$VersionOrBuilder getOsVersionOrBuilder() {
				if (this.osVersionBuilder_ != null) {
					return this.osVersionBuilder_
							.getMessageOrBuilder();
				}
				return this.osVersion_;
			}

			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> getOsVersionFieldBuilder() {
				if (this.osVersionBuilder_ == null) {
					this.osVersionBuilder_ = new SingleFieldBuilder(
							this.osVersion_, getParentForChildren(),
							isClean());
					this.osVersion_ = null;
				}
				return this.osVersionBuilder_;
			}

			private CommonMsgProto$CommonMsg$Version kernelVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> kernelVersionBuilder_;

			public boolean hasKernelVersion() {
				return (this.bitField0_ & 0x2000) == 8192;
			}

			public CommonMsgProto$CommonMsg$Version getKernelVersion() {
				if (this.kernelVersionBuilder_ == null) {
					return this.kernelVersion_;
				}
				return this.kernelVersionBuilder_
						.getMessage();
			}

			public Builder setKernelVersion(
					CommonMsgProto$CommonMsg$Version value) {
				if (this.kernelVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.kernelVersion_ = value;
					onChanged();
				} else {
					this.kernelVersionBuilder_.setMessage(value);
				}
				this.bitField0_ |= 8192;
				return this;
			}

			public Builder setKernelVersion(
					CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
				if (this.kernelVersionBuilder_ == null) {
					this.kernelVersion_ = builderForValue
							.build();
					onChanged();
				} else {
					this.kernelVersionBuilder_.setMessage(builderForValue
							.build());
				}
				this.bitField0_ |= 8192;
				return this;
			}

			public Builder mergeKernelVersion(
					CommonMsgProto$CommonMsg$Version value) {
				if (this.kernelVersionBuilder_ == null) {
					if (((this.bitField0_ & 0x2000) == 8192)
							&& (this.kernelVersion_ != CommonMsgProto$CommonMsg$Version
									.getDefaultInstance()))
						this.kernelVersion_ = CommonMsgProto$CommonMsg$Version
								.newBuilder(this.kernelVersion_)
								.mergeFrom(value).buildPartial();
					else {
						this.kernelVersion_ = value;
					}
					onChanged();
				} else {
					this.kernelVersionBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 8192;
				return this;
			}

			public Builder clearKernelVersion() {
				if (this.kernelVersionBuilder_ == null) {
					this.kernelVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
					onChanged();
				} else {
					this.kernelVersionBuilder_.clear();
				}
				this.bitField0_ &= -8193;
				return this;
			}

			public CommonMsgProto$CommonMsg$Version.Builder getKernelVersionBuilder() {
				this.bitField0_ |= 8192;
				onChanged();
				return getKernelVersionFieldBuilder()
						.getBuilder();
			}

			public CommonMsgProto$CommonMsg$VersionOrBuilder getKernelVersionOrBuilder() {
				if (this.kernelVersionBuilder_ != null) {
					return this.kernelVersionBuilder_
							.getMessageOrBuilder();
				}
				return this.kernelVersion_;
			}

			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> getKernelVersionFieldBuilder() {
				if (this.kernelVersionBuilder_ == null) {
					this.kernelVersionBuilder_ = new SingleFieldBuilder(
							this.kernelVersion_, getParentForChildren(),
							isClean());
					this.kernelVersion_ = null;
				}
				return this.kernelVersionBuilder_;
			}

			private CommonMsgProto$CommonMsg$Version uiVersion_ = CommonMsgProto$CommonMsg$Version
					.getDefaultInstance();
			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> uiVersionBuilder_;

			public boolean hasUiVersion() {
				return (this.bitField0_ & 0x4000) == 16384;
			}

			public CommonMsgProto$CommonMsg$Version getUiVersion() {
				if (this.uiVersionBuilder_ == null) {
					return this.uiVersion_;
				}
				return this.uiVersionBuilder_
						.getMessage();
			}

			public Builder setUiVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.uiVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.uiVersion_ = value;
					onChanged();
				} else {
					this.uiVersionBuilder_.setMessage(value);
				}
				this.bitField0_ |= 16384;
				return this;
			}

			public Builder setUiVersion(
					CommonMsgProto$CommonMsg$Version.Builder builderForValue) {
				if (this.uiVersionBuilder_ == null) {
					this.uiVersion_ = builderForValue
							.build();
					onChanged();
				} else {
					this.uiVersionBuilder_.setMessage(builderForValue
							.build());
				}
				this.bitField0_ |= 16384;
				return this;
			}

			public Builder mergeUiVersion(CommonMsgProto$CommonMsg$Version value) {
				if (this.uiVersionBuilder_ == null) {
					if (((this.bitField0_ & 0x4000) == 16384)
							&& (this.uiVersion_ != CommonMsgProto$CommonMsg$Version
									.getDefaultInstance()))
						this.uiVersion_ = CommonMsgProto$CommonMsg$Version
								.newBuilder(this.uiVersion_).mergeFrom(value)
								.buildPartial();
					else {
						this.uiVersion_ = value;
					}
					onChanged();
				} else {
					this.uiVersionBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 16384;
				return this;
			}

			public Builder clearUiVersion() {
				if (this.uiVersionBuilder_ == null) {
					this.uiVersion_ = CommonMsgProto$CommonMsg$Version
							.getDefaultInstance();
					onChanged();
				} else {
					this.uiVersionBuilder_.clear();
				}
				this.bitField0_ &= -16385;
				return this;
			}

			public CommonMsgProto$CommonMsg$Version.Builder getUiVersionBuilder() {
				this.bitField0_ |= 16384;
				onChanged();
				return getUiVersionFieldBuilder()
						.getBuilder();
			}

			public CommonMsgProto$CommonMsg$VersionOrBuilder getUiVersionOrBuilder() {
				if (this.uiVersionBuilder_ != null) {
					return this.uiVersionBuilder_
							.getMessageOrBuilder();
				}
				return this.uiVersion_;
			}

			private SingleFieldBuilder<CommonMsgProto$CommonMsg$Version, CommonMsgProto$CommonMsg$Version.Builder, CommonMsgProto$CommonMsg$VersionOrBuilder> getUiVersionFieldBuilder() {
				if (this.uiVersionBuilder_ == null) {
					this.uiVersionBuilder_ = new SingleFieldBuilder(
							this.uiVersion_, getParentForChildren(),
							isClean());
					this.uiVersion_ = null;
				}
				return this.uiVersionBuilder_;
			}

			private Object networkType_ = "";

			public boolean hasNetworkType() {
				return (this.bitField0_ & 0x8000) == 32768;
			}

			public String getNetworkType() {
				Object ref = this.networkType_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.networkType_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getNetworkTypeBytes() {
				Object ref = this.networkType_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.networkType_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setNetworkType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 32768;
				this.networkType_ = value;
				onChanged();
				return this;
			}

			public Builder clearNetworkType() {
				this.bitField0_ &= -32769;
				this.networkType_ = EnvironmentRequest
						.getDefaultInstance().getNetworkType();
				onChanged();
				return this;
			}

			public Builder setNetworkTypeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 32768;
				this.networkType_ = value;
				onChanged();
				return this;
			}

			private Object ipAddress_ = "";

			public boolean hasIpAddress() {
				return (this.bitField0_ & 0x10000) == 65536;
			}

			public String getIpAddress() {
				Object ref = this.ipAddress_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.ipAddress_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getIpAddressBytes() {
				Object ref = this.ipAddress_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.ipAddress_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setIpAddress(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 65536;
				this.ipAddress_ = value;
				onChanged();
				return this;
			}

			public Builder clearIpAddress() {
				this.bitField0_ &= -65537;
				this.ipAddress_ = EnvironmentRequest
						.getDefaultInstance().getIpAddress();
				onChanged();
				return this;
			}

			public Builder setIpAddressBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 65536;
				this.ipAddress_ = value;
				onChanged();
				return this;
			}

			private float bandWidth_;

			public boolean hasBandWidth() {
				return (this.bitField0_ & 0x20000) == 131072;
			}

			public float getBandWidth() {
				return this.bandWidth_;
			}

			public Builder setBandWidth(float value) {
				this.bitField0_ |= 131072;
				this.bandWidth_ = value;
				onChanged();
				return this;
			}

			public Builder clearBandWidth() {
				this.bitField0_ &= -131073;
				this.bandWidth_ = 0.0F;
				onChanged();
				return this;
			}

			private Object location_ = "";

			public boolean hasLocation() {
				return (this.bitField0_ & 0x40000) == 262144;
			}

			public String getLocation() {
				Object ref = this.location_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.location_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getLocationBytes() {
				Object ref = this.location_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.location_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setLocation(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 262144;
				this.location_ = value;
				onChanged();
				return this;
			}

			public Builder clearLocation() {
				this.bitField0_ &= -262145;
				this.location_ = EnvironmentRequest
						.getDefaultInstance().getLocation();
				onChanged();
				return this;
			}

			public Builder setLocationBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 262144;
				this.location_ = value;
				onChanged();
				return this;
			}

			private int batteryStatus_;

			public boolean hasBatteryStatus() {
				return (this.bitField0_ & 0x80000) == 524288;
			}

			public int getBatteryStatus() {
				return this.batteryStatus_;
			}

			public Builder setBatteryStatus(int value) {
				this.bitField0_ |= 524288;
				this.batteryStatus_ = value;
				onChanged();
				return this;
			}

			public Builder clearBatteryStatus() {
				this.bitField0_ &= -524289;
				this.batteryStatus_ = 0;
				onChanged();
				return this;
			}

			private List<CommonMsgProto$CommonMsg$SimCard> cards_ = Collections
					.emptyList();
			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$SimCard, CommonMsgProto$CommonMsg$SimCard.Builder, CommonMsgProto$CommonMsg$SimCardOrBuilder> cardsBuilder_;

			private void ensureCardsIsMutable() {
				if ((this.bitField0_ & 0x100000) != 1048576) {
					this.cards_ = new ArrayList<CommonMsgProto$CommonMsg$SimCard>(
							this.cards_);
					this.bitField0_ |= 1048576;
				}
			}

			public List<CommonMsgProto$CommonMsg$SimCard> getCardsList() {
				if (this.cardsBuilder_ == null) {
					return Collections.unmodifiableList(this.cards_);
				}
				return this.cardsBuilder_.getMessageList();
			}

			public int getCardsCount() {
				if (this.cardsBuilder_ == null) {
					return this.cards_.size();
				}
				return this.cardsBuilder_.getCount();
			}

			public CommonMsgProto$CommonMsg$SimCard getCards(int index) {
				if (this.cardsBuilder_ == null) {
					return this.cards_
							.get(index);
				}
				return this.cardsBuilder_
						.getMessage(index);
			}

			public Builder setCards(int index, CommonMsgProto$CommonMsg$SimCard value) {
				if (this.cardsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCardsIsMutable();
					this.cards_.set(index, value);
					onChanged();
				} else {
					this.cardsBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setCards(int index,
					CommonMsgProto$CommonMsg$SimCard.Builder builderForValue) {
				if (this.cardsBuilder_ == null) {
					ensureCardsIsMutable();
					this.cards_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.cardsBuilder_.setMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addCards(CommonMsgProto$CommonMsg$SimCard value) {
				if (this.cardsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCardsIsMutable();
					this.cards_.add(value);
					onChanged();
				} else {
					this.cardsBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addCards(int index, CommonMsgProto$CommonMsg$SimCard value) {
				if (this.cardsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCardsIsMutable();
					this.cards_.add(index, value);
					onChanged();
				} else {
					this.cardsBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addCards(
					CommonMsgProto$CommonMsg$SimCard.Builder builderForValue) {
				if (this.cardsBuilder_ == null) {
					ensureCardsIsMutable();
					this.cards_.add(builderForValue.build());
					onChanged();
				} else {
					this.cardsBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addCards(int index,
					CommonMsgProto$CommonMsg$SimCard.Builder builderForValue) {
				if (this.cardsBuilder_ == null) {
					ensureCardsIsMutable();
					this.cards_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.cardsBuilder_.addMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addAllCards(
					Iterable<? extends CommonMsgProto$CommonMsg$SimCard> values) {
				if (this.cardsBuilder_ == null) {
					ensureCardsIsMutable();
					GeneratedMessage.Builder.addAll(values, this.cards_);
					onChanged();
				} else {
					this.cardsBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearCards() {
				if (this.cardsBuilder_ == null) {
					this.cards_ = Collections.emptyList();
					this.bitField0_ &= -1048577;
					onChanged();
				} else {
					this.cardsBuilder_.clear();
				}
				return this;
			}

			public Builder removeCards(int index) {
				if (this.cardsBuilder_ == null) {
					ensureCardsIsMutable();
					this.cards_.remove(index);
					onChanged();
				} else {
					this.cardsBuilder_.remove(index);
				}
				return this;
			}

			public CommonMsgProto$CommonMsg$SimCard.Builder getCardsBuilder(int index) {
				return getCardsFieldBuilder()
						.getBuilder(index);
			}

			public CommonMsgProto$CommonMsg$SimCardOrBuilder getCardsOrBuilder(int index) {
				if (this.cardsBuilder_ == null) {
					return ((CommonMsgProto$CommonMsg$SimCardOrBuilder) this.cards_
							.get(index));
				}
				return this.cardsBuilder_
						.getMessageOrBuilder(index);
			}

			public List<? extends CommonMsgProto$CommonMsg$SimCardOrBuilder> getCardsOrBuilderList() {
				if (this.cardsBuilder_ != null) {
					return this.cardsBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.cards_);
			}

			public CommonMsgProto$CommonMsg$SimCard.Builder addCardsBuilder() {
				return getCardsFieldBuilder()
						.addBuilder(CommonMsgProto$CommonMsg$SimCard.getDefaultInstance());
			}

			public CommonMsgProto$CommonMsg$SimCard.Builder addCardsBuilder(
					int index) {
				return getCardsFieldBuilder()
						.addBuilder(index, CommonMsgProto$CommonMsg$SimCard.getDefaultInstance());
			}

			public List<CommonMsgProto$CommonMsg$SimCard.Builder> getCardsBuilderList() {
				return getCardsFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$SimCard, CommonMsgProto$CommonMsg$SimCard.Builder, CommonMsgProto$CommonMsg$SimCardOrBuilder> getCardsFieldBuilder() {
				if (this.cardsBuilder_ == null) {
					this.cardsBuilder_ = new RepeatedFieldBuilder(
							this.cards_,
							((this.bitField0_ & 0x100000) == 1048576),
							getParentForChildren(), isClean());
					this.cards_ = null;
				}
				return this.cardsBuilder_;
			}

			private Object routerUserId_ = "";

			public boolean hasRouterUserId() {
				return (this.bitField0_ & 0x200000) == 2097152;
			}

			public String getRouterUserId() {
				Object ref = this.routerUserId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.routerUserId_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getRouterUserIdBytes() {
				Object ref = this.routerUserId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.routerUserId_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setRouterUserId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2097152;
				this.routerUserId_ = value;
				onChanged();
				return this;
			}

			public Builder clearRouterUserId() {
				this.bitField0_ &= -2097153;
				this.routerUserId_ = EnvironmentRequest
						.getDefaultInstance().getRouterUserId();
				onChanged();
				return this;
			}

			public Builder setRouterUserIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2097152;
				this.routerUserId_ = value;
				onChanged();
				return this;
			}

			private boolean routerFirstActive_;

			public boolean hasRouterFirstActive() {
				return (this.bitField0_ & 0x400000) == 4194304;
			}

			public boolean getRouterFirstActive() {
				return this.routerFirstActive_;
			}

			public Builder setRouterFirstActive(boolean value) {
				this.bitField0_ |= 4194304;
				this.routerFirstActive_ = value;
				onChanged();
				return this;
			}

			public Builder clearRouterFirstActive() {
				this.bitField0_ &= -4194305;
				this.routerFirstActive_ = false;
				onChanged();
				return this;
			}

			private float routerTotalDisk_;

			public boolean hasRouterTotalDisk() {
				return (this.bitField0_ & 0x800000) == 8388608;
			}

			public float getRouterTotalDisk() {
				return this.routerTotalDisk_;
			}

			public Builder setRouterTotalDisk(float value) {
				this.bitField0_ |= 8388608;
				this.routerTotalDisk_ = value;
				onChanged();
				return this;
			}

			public Builder clearRouterTotalDisk() {
				this.bitField0_ &= -8388609;
				this.routerTotalDisk_ = 0.0F;
				onChanged();
				return this;
			}

			private float routerUsedDisk_;

			public boolean hasRouterUsedDisk() {
				return (this.bitField0_ & 0x1000000) == 16777216;
			}

			public float getRouterUsedDisk() {
				return this.routerUsedDisk_;
			}

			public Builder setRouterUsedDisk(float value) {
				this.bitField0_ |= 16777216;
				this.routerUsedDisk_ = value;
				onChanged();
				return this;
			}

			public Builder clearRouterUsedDisk() {
				this.bitField0_ &= -16777217;
				this.routerUsedDisk_ = 0.0F;
				onChanged();
				return this;
			}

			private List<CommonMsgProto$CommonMsg$Summary> routerUserShare_ = Collections
					.emptyList();
			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Summary, CommonMsgProto$CommonMsg$Summary.Builder, CommonMsgProto$CommonMsg$SummaryOrBuilder> routerUserShareBuilder_;

			private void ensureRouterUserShareIsMutable() {
				if ((this.bitField0_ & 0x2000000) != 33554432) {
					this.routerUserShare_ = new ArrayList<CommonMsgProto$CommonMsg$Summary>(
							this.routerUserShare_);
					this.bitField0_ |= 33554432;
				}
			}

			public List<CommonMsgProto$CommonMsg$Summary> getRouterUserShareList() {
				if (this.routerUserShareBuilder_ == null) {
					return Collections.unmodifiableList(this.routerUserShare_);
				}
				return this.routerUserShareBuilder_.getMessageList();
			}

			public int getRouterUserShareCount() {
				if (this.routerUserShareBuilder_ == null) {
					return this.routerUserShare_.size();
				}
				return this.routerUserShareBuilder_.getCount();
			}

			public CommonMsgProto$CommonMsg$Summary getRouterUserShare(int index) {
				if (this.routerUserShareBuilder_ == null) {
					return this.routerUserShare_
							.get(index);
				}
				return this.routerUserShareBuilder_
						.getMessage(index);
			}

			public Builder setRouterUserShare(int index, CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerUserShareBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.set(index, value);
					onChanged();
				} else {
					this.routerUserShareBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setRouterUserShare(int index,
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerUserShareBuilder_ == null) {
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.set(index, builderForValue
							.build());
					onChanged();
				} else {
					this.routerUserShareBuilder_.setMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addRouterUserShare(CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerUserShareBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.add(value);
					onChanged();
				} else {
					this.routerUserShareBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addRouterUserShare(int index, CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerUserShareBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.add(index, value);
					onChanged();
				} else {
					this.routerUserShareBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addRouterUserShare(
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerUserShareBuilder_ == null) {
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.add(builderForValue.build());
					onChanged();
				} else {
					this.routerUserShareBuilder_.addMessage(builderForValue
							.build());
				}
				return this;
			}

			public Builder addRouterUserShare(int index,
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerUserShareBuilder_ == null) {
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.routerUserShareBuilder_.addMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addAllRouterUserShare(
					Iterable<? extends CommonMsgProto$CommonMsg$Summary> values) {
				if (this.routerUserShareBuilder_ == null) {
					ensureRouterUserShareIsMutable();
					GeneratedMessage.Builder.addAll(values,
							this.routerUserShare_);
					onChanged();
				} else {
					this.routerUserShareBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearRouterUserShare() {
				if (this.routerUserShareBuilder_ == null) {
					this.routerUserShare_ = Collections.emptyList();
					this.bitField0_ &= -33554433;
					onChanged();
				} else {
					this.routerUserShareBuilder_.clear();
				}
				return this;
			}

			public Builder removeRouterUserShare(int index) {
				if (this.routerUserShareBuilder_ == null) {
					ensureRouterUserShareIsMutable();
					this.routerUserShare_.remove(index);
					onChanged();
				} else {
					this.routerUserShareBuilder_.remove(index);
				}
				return this;
			}

			public CommonMsgProto$CommonMsg$Summary.Builder getRouterUserShareBuilder(
					int index) {
				return getRouterUserShareFieldBuilder()
						.getBuilder(index);
			}

			public CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterUserShareOrBuilder(int index) {
				if (this.routerUserShareBuilder_ == null) {
					return ((CommonMsgProto$CommonMsg$SummaryOrBuilder) this.routerUserShare_
							.get(index));
				}
				return this.routerUserShareBuilder_
						.getMessageOrBuilder(index);
			}

			public List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterUserShareOrBuilderList() {
				if (this.routerUserShareBuilder_ != null) {
					return this.routerUserShareBuilder_
							.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.routerUserShare_);
			}

			public CommonMsgProto$CommonMsg$Summary.Builder addRouterUserShareBuilder() {
				return getRouterUserShareFieldBuilder()
						.addBuilder(CommonMsgProto$CommonMsg$Summary.getDefaultInstance());
			}

			public CommonMsgProto$CommonMsg$Summary.Builder addRouterUserShareBuilder(
					int index) {
				return getRouterUserShareFieldBuilder()
						.addBuilder(index, CommonMsgProto$CommonMsg$Summary.getDefaultInstance());
			}

			public List<CommonMsgProto$CommonMsg$Summary.Builder> getRouterUserShareBuilderList() {
				return getRouterUserShareFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Summary, CommonMsgProto$CommonMsg$Summary.Builder, CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterUserShareFieldBuilder() {
				if (this.routerUserShareBuilder_ == null) {
					this.routerUserShareBuilder_ = new RepeatedFieldBuilder(
							this.routerUserShare_,
							((this.bitField0_ & 0x2000000) == 33554432),
							getParentForChildren(), isClean());
					this.routerUserShare_ = null;
				}
				return this.routerUserShareBuilder_;
			}

			private List<CommonMsgProto$CommonMsg$Summary> routerDeviceList_ = Collections
					.emptyList();
			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Summary, CommonMsgProto$CommonMsg$Summary.Builder, CommonMsgProto$CommonMsg$SummaryOrBuilder> routerDeviceListBuilder_;

			private void ensureRouterDeviceListIsMutable() {
				if ((this.bitField0_ & 0x4000000) != 67108864) {
					this.routerDeviceList_ = new ArrayList<CommonMsgProto$CommonMsg$Summary>(
							this.routerDeviceList_);
					this.bitField0_ |= 67108864;
				}
			}

			public List<CommonMsgProto$CommonMsg$Summary> getRouterDeviceListList() {
				if (this.routerDeviceListBuilder_ == null) {
					return Collections.unmodifiableList(this.routerDeviceList_);
				}
				return this.routerDeviceListBuilder_.getMessageList();
			}

			public int getRouterDeviceListCount() {
				if (this.routerDeviceListBuilder_ == null) {
					return this.routerDeviceList_.size();
				}
				return this.routerDeviceListBuilder_.getCount();
			}

			public CommonMsgProto$CommonMsg$Summary getRouterDeviceList(int index) {
				if (this.routerDeviceListBuilder_ == null) {
					return this.routerDeviceList_
							.get(index);
				}
				return this.routerDeviceListBuilder_
						.getMessage(index);
			}

			public Builder setRouterDeviceList(int index, CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerDeviceListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.set(index, value);
					onChanged();
				} else {
					this.routerDeviceListBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setRouterDeviceList(int index,
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerDeviceListBuilder_ == null) {
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.set(index, builderForValue
							.build());
					onChanged();
				} else {
					this.routerDeviceListBuilder_.setMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addRouterDeviceList(CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerDeviceListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.add(value);
					onChanged();
				} else {
					this.routerDeviceListBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addRouterDeviceList(int index, CommonMsgProto$CommonMsg$Summary value) {
				if (this.routerDeviceListBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.add(index, value);
					onChanged();
				} else {
					this.routerDeviceListBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addRouterDeviceList(
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerDeviceListBuilder_ == null) {
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.add(builderForValue.build());
					onChanged();
				} else {
					this.routerDeviceListBuilder_.addMessage(builderForValue
							.build());
				}
				return this;
			}

			public Builder addRouterDeviceList(int index,
					CommonMsgProto$CommonMsg$Summary.Builder builderForValue) {
				if (this.routerDeviceListBuilder_ == null) {
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.routerDeviceListBuilder_.addMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addAllRouterDeviceList(
					Iterable<? extends CommonMsgProto$CommonMsg$Summary> values) {
				if (this.routerDeviceListBuilder_ == null) {
					ensureRouterDeviceListIsMutable();
					GeneratedMessage.Builder.addAll(values,
							this.routerDeviceList_);
					onChanged();
				} else {
					this.routerDeviceListBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearRouterDeviceList() {
				if (this.routerDeviceListBuilder_ == null) {
					this.routerDeviceList_ = Collections.emptyList();
					this.bitField0_ &= -67108865;
					onChanged();
				} else {
					this.routerDeviceListBuilder_.clear();
				}
				return this;
			}

			public Builder removeRouterDeviceList(int index) {
				if (this.routerDeviceListBuilder_ == null) {
					ensureRouterDeviceListIsMutable();
					this.routerDeviceList_.remove(index);
					onChanged();
				} else {
					this.routerDeviceListBuilder_.remove(index);
				}
				return this;
			}

			public CommonMsgProto$CommonMsg$Summary.Builder getRouterDeviceListBuilder(
					int index) {
				return getRouterDeviceListFieldBuilder()
						.getBuilder(index);
			}

			public CommonMsgProto$CommonMsg$SummaryOrBuilder getRouterDeviceListOrBuilder(int index) {
				if (this.routerDeviceListBuilder_ == null) {
					return ((CommonMsgProto$CommonMsg$SummaryOrBuilder) this.routerDeviceList_
							.get(index));
				}
				return this.routerDeviceListBuilder_
						.getMessageOrBuilder(index);
			}

			public List<? extends CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterDeviceListOrBuilderList() {
				if (this.routerDeviceListBuilder_ != null) {
					return this.routerDeviceListBuilder_
							.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.routerDeviceList_);
			}

			public CommonMsgProto$CommonMsg$Summary.Builder addRouterDeviceListBuilder() {
				return getRouterDeviceListFieldBuilder()
						.addBuilder(CommonMsgProto$CommonMsg$Summary.getDefaultInstance());
			}

			public CommonMsgProto$CommonMsg$Summary.Builder addRouterDeviceListBuilder(
					int index) {
				return getRouterDeviceListFieldBuilder()
						.addBuilder(index, CommonMsgProto$CommonMsg$Summary.getDefaultInstance());
			}

			public List<CommonMsgProto$CommonMsg$Summary.Builder> getRouterDeviceListBuilderList() {
				return getRouterDeviceListFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Summary, CommonMsgProto$CommonMsg$Summary.Builder, CommonMsgProto$CommonMsg$SummaryOrBuilder> getRouterDeviceListFieldBuilder() {
				if (this.routerDeviceListBuilder_ == null) {
					this.routerDeviceListBuilder_ = new RepeatedFieldBuilder(
							this.routerDeviceList_,
							((this.bitField0_ & 0x4000000) == 67108864),
							getParentForChildren(), isClean());
					this.routerDeviceList_ = null;
				}
				return this.routerDeviceListBuilder_;
			}

			private Object deviceId_ = "";

			public boolean hasDeviceId() {
				return (this.bitField0_ & 0x8000000) == 134217728;
			}

			public String getDeviceId() {
				Object ref = this.deviceId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					this.deviceId_ = s;
					return s;
				}
				return ((String) ref);
			}

			public ByteString getDeviceIdBytes() {
				Object ref = this.deviceId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.deviceId_ = b;
					return b;
				}
				return ((ByteString) ref);
			}

			public Builder setDeviceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 134217728;
				this.deviceId_ = value;
				onChanged();
				return this;
			}

			public Builder clearDeviceId() {
				this.bitField0_ &= -134217729;
				this.deviceId_ = EnvironmentRequest
						.getDefaultInstance().getDeviceId();
				onChanged();
				return this;
			}

			public Builder setDeviceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 134217728;
				this.deviceId_ = value;
				onChanged();
				return this;
			}

			private List<CommonMsgProto$CommonMsg$Property> props_ = Collections
					.emptyList();
			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> propsBuilder_;

			private void ensurePropsIsMutable() {
				if ((this.bitField0_ & 0x10000000) != 268435456) {
					this.props_ = new ArrayList<CommonMsgProto$CommonMsg$Property>(
							this.props_);
					this.bitField0_ |= 268435456;
				}
			}

			public List<CommonMsgProto$CommonMsg$Property> getPropsList() {
				if (this.propsBuilder_ == null) {
					return Collections.unmodifiableList(this.props_);
				}
				return this.propsBuilder_.getMessageList();
			}

			public int getPropsCount() {
				if (this.propsBuilder_ == null) {
					return this.props_.size();
				}
				return this.propsBuilder_.getCount();
			}

			public CommonMsgProto$CommonMsg$Property getProps(int index) {
				if (this.propsBuilder_ == null) {
					return this.props_
							.get(index);
				}
				return this.propsBuilder_
						.getMessage(index);
			}

			public Builder setProps(int index, CommonMsgProto$CommonMsg$Property value) {
				if (this.propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					this.props_.set(index, value);
					onChanged();
				} else {
					this.propsBuilder_.setMessage(index, value);
				}
				return this;
			}

			public Builder setProps(int index,
					CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
				if (this.propsBuilder_ == null) {
					ensurePropsIsMutable();
					this.props_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.propsBuilder_.setMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addProps(CommonMsgProto$CommonMsg$Property value) {
				if (this.propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					this.props_.add(value);
					onChanged();
				} else {
					this.propsBuilder_.addMessage(value);
				}
				return this;
			}

			public Builder addProps(int index, CommonMsgProto$CommonMsg$Property value) {
				if (this.propsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensurePropsIsMutable();
					this.props_.add(index, value);
					onChanged();
				} else {
					this.propsBuilder_.addMessage(index, value);
				}
				return this;
			}

			public Builder addProps(
					CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
				if (this.propsBuilder_ == null) {
					ensurePropsIsMutable();
					this.props_.add(builderForValue.build());
					onChanged();
				} else {
					this.propsBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			public Builder addProps(int index,
					CommonMsgProto$CommonMsg$Property.Builder builderForValue) {
				if (this.propsBuilder_ == null) {
					ensurePropsIsMutable();
					this.props_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.propsBuilder_.addMessage(index, builderForValue
							.build());
				}
				return this;
			}

			public Builder addAllProps(
					Iterable<? extends CommonMsgProto$CommonMsg$Property> values) {
				if (this.propsBuilder_ == null) {
					ensurePropsIsMutable();
					GeneratedMessage.Builder.addAll(values,
							this.props_);
					onChanged();
				} else {
					this.propsBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearProps() {
				if (this.propsBuilder_ == null) {
					this.props_ = Collections.emptyList();
					this.bitField0_ &= -268435457;
					onChanged();
				} else {
					this.propsBuilder_.clear();
				}
				return this;
			}

			public Builder removeProps(int index) {
				if (this.propsBuilder_ == null) {
					ensurePropsIsMutable();
					this.props_.remove(index);
					onChanged();
				} else {
					this.propsBuilder_.remove(index);
				}
				return this;
			}

			public CommonMsgProto$CommonMsg$Property.Builder getPropsBuilder(int index) {
				return getPropsFieldBuilder()
						.getBuilder(index);
			}

			public CommonMsgProto$CommonMsg$PropertyOrBuilder getPropsOrBuilder(int index) {
				if (this.propsBuilder_ == null) {
					return ((CommonMsgProto$CommonMsg$PropertyOrBuilder) this.props_
							.get(index));
				}
				return this.propsBuilder_
						.getMessageOrBuilder(index);
			}

			public List<? extends CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsOrBuilderList() {
				if (this.propsBuilder_ != null) {
					return this.propsBuilder_.getMessageOrBuilderList();
				}
				return Collections.unmodifiableList(this.props_);
			}

			public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder() {
				return getPropsFieldBuilder()
						.addBuilder(CommonMsgProto$CommonMsg$Property.getDefaultInstance());
			}

			public CommonMsgProto$CommonMsg$Property.Builder addPropsBuilder(int index) {
				return getPropsFieldBuilder()
						.addBuilder(index, CommonMsgProto$CommonMsg$Property.getDefaultInstance());
			}

			public List<CommonMsgProto$CommonMsg$Property.Builder> getPropsBuilderList() {
				return getPropsFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilder<CommonMsgProto$CommonMsg$Property, CommonMsgProto$CommonMsg$Property.Builder, CommonMsgProto$CommonMsg$PropertyOrBuilder> getPropsFieldBuilder() {
				if (this.propsBuilder_ == null) {
					this.propsBuilder_ = new RepeatedFieldBuilder(
							this.props_,
							((this.bitField0_ & 0x10000000) == 268435456),
							getParentForChildren(), isClean());
					this.props_ = null;
				}
				return this.propsBuilder_;
			}
		}
	}
}
