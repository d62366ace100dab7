/*
 * Turns the tracker's environment and action beans into protobuf messages and appends "agnes_*"
 * key/value properties to finished requests, using static methods only. build assembles a full
 * environment snapshot and buildUpdate a small one from changed values. Both stamp the static
 * startId, which stays the empty string until setStartId runs. Each addAgnesFields overload copies
 * a request with toBuilder and appends either the device snapshot or, when its flag is true,
 * send_time with area and operator data, never both in one call. Most failures are logged and
 * answered with the untouched input or null, while buildSimCard and buildVersion throw
 * TrackerException.
 */
package com.letv.tracker.msg;

import com.letv.tracker.env.Bootup;
import com.letv.tracker.env.CameraBean;
import com.letv.tracker.env.ExternalStorage;
import com.letv.tracker.env.Hardware;
import com.letv.tracker.env.Network;
import com.letv.tracker.env.OS;
import com.letv.tracker.env.Phone;
import com.letv.tracker.env.Screen;
import com.letv.tracker.env.SimCard;
import com.letv.tracker.env.Storage;
import com.letv.tracker.error.TrackerException;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.AppRequestProto;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Action;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Action;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$SimCard;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$SimCard;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Version;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Version;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.msg.proto.WidgetRequestProto;
import com.letv.tracker.util.Algorithm;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.Environment;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.CrOpr;
import com.letv.tracker2.msg.bean.Action;
import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.util.TrackerLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RequestBuilder {
    /**
     * Messages for the TrackerException wrappers thrown by buildSimCard and buildVersion. When
     * build calls those helpers, its own catch logs the wrapper and returns null, so in that path
     * these texts show up only in the log.
     */
    protected static final String BUILD_SIMCARD_FAILED = "Fail to build simcard";
    protected static final String BUILD_VERSION_FAILED = "Fail to build version";
    protected static final String BUILD_ACTION_FAILED = "Fail to build action";
    protected static final String BUILD_AD_FAILED = "Fail to build ad";

    /**
     * Log tag passed to every TrackerLog call in this class.
     */
    private static final String TAG = "AgnesTracker_RequestBuilder";

    /**
     * Process-wide start ID that build and buildUpdate copy into every environment request. It
     * holds the empty string until setStartId is called, so requests built earlier carry an empty
     * startId.
     */
    private static String startId = "";

    private static boolean firstError = true;
    /**
     * getIMEIs passes the UTF-8 bytes of this string as the key to Algorithm.desEncrypt. Changing
     * it changes every encoded "agnes_jnfj" value, so values produced before and after a change no
     * longer match each other.
     */
    private static final String key = "CHANGEME";
	
	/**
     * 设置本次进程的启动ID， 此运行周期内传送的任何消息的启动ID都是相同的
     * 
     * @param startId
     *            String
     */
    public static void setStartId(final String startId) {
        RequestBuilder.startId = startId;
    }

    /**
     * 返回消息中的启动ID
     * 
     * @return String
     */
    public static String getStartId() {
        return RequestBuilder.startId;
    }

    private static void setFirstError(final boolean firstError) {
        RequestBuilder.firstError = firstError;
    }

    /**
     * Copies a SimCard bean into its protobuf form. IMEI, number and operator are set only when
     * they are non-null and non-empty, so absent values stay unset instead of becoming empty
     * strings. Any exception, including one from a null simcard, is rethrown as TrackerException
     * with BUILD_SIMCARD_FAILED as the message and the original exception as the cause.
     */
    public static CommonMsgProto$CommonMsg$SimCard buildSimCard(final SimCard simcard) {
        CommonMsgProto$CommonMsg$SimCard.Builder builder = null;

        try {
            builder = CommonMsgProto$CommonMsg$SimCard.newBuilder();
            if ((simcard.getIMEI() != null)
                    && (!simcard.getIMEI().equals(""))) {
                builder.setImei(simcard.getIMEI());
            }
            
            if ((simcard.getNumber() != null)
                    && (!simcard.getNumber().equals(""))) {
                builder.setNumber(simcard.getNumber());
            }
            
            if ((simcard.getOperator() != null)
                    && (!simcard.getOperator().equals(""))) {
                builder.setCarrierOperator(simcard.getOperator());
            }
            
            // Only null is filtered here, unlike the three fields above, so an empty network type
            // is still copied into the card.
            if(simcard.getNetworkType() != null){
            	builder.setNetworkType(simcard.getNetworkType());
            }
            
            return builder.build();
        } catch (Exception e) {
            throw new TrackerException(BUILD_SIMCARD_FAILED, e);
        }
    }

    /**
     * Converts a Version bean in one of two shapes. When getVersion() returns a string, only that
     * string is set and the numeric parts are ignored. Otherwise major, minor and patch are always
     * set, and build only when it is non-null. For example, a bean with no version string, major
     * 5, minor 0, patch 2 and a null build yields a message holding just those three numbers.
     * Failures such as a null bean become TrackerException with BUILD_VERSION_FAILED.
     */
    public static CommonMsgProto$CommonMsg$Version buildVersion(final Version bv) {
        CommonMsgProto$CommonMsg$Version.Builder builder = null;

        try {
            builder = CommonMsgProto$CommonMsg$Version.newBuilder();
            if (bv.getVersion() != null) {
                builder.setVersion(bv.getVersion());
            } else {
                builder.setMajor(bv.getMajor());
                builder.setMinor(bv.getMinor());
                builder.setPatch(bv.getPatch());
                if (bv.getBuild() != null) {
                    builder.setBuild(bv.getBuild());
                }
            }
            return builder.build();
        } catch (Exception e) {
            throw new TrackerException(BUILD_VERSION_FAILED, e);
        }
    }

    /**
     * Maps an Action bean to its protobuf form. Time and action name are always set, the
     * description only when it is non-null, and each entry of the props map becomes one Property
     * in the map's iteration order. Unlike buildSimCard and buildVersion, this method has no try
     * block. A null action, or a null name, key or value rejected by the generated setters, raises
     * its exception straight to the caller.
     */
    public static CommonMsgProto$CommonMsg$Action buildAction(final Action action) {
        CommonMsgProto$CommonMsg$Action.Builder builder = null;

        builder = CommonMsgProto$CommonMsg$Action.newBuilder();

        builder.setCurrentTime(action.getTime());
        builder.setActionName(action.getAction());
        if (action.getDes() != null) {
            builder.setActionDes(action.getDes());
        }
        Map<String, String> prop = action.getProps();
        if (prop != null) {
            // The raw Iterator forces the casts below. A map holding non-String keys or values
            // would fail here with ClassCastException.
            Iterator iter = prop.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                CommonMsgProto$CommonMsg$Property.Builder b = CommonMsgProto$CommonMsg$Property.newBuilder();
                b.setKey((String) entry.getKey());
                b.setValue((String) entry.getValue());
                builder.addProps(b);
            }
        }
        return builder.build();
    }

    /**
     * 获取经DES加密的IMEI，以及fuuid和uuid
     * 
     * @return Map<String, String>
     */
    public static Map<String, String> getIMEIs() {
        String imei = "";
        String fuuid = "";
        String uuid = "";
        Map<String, String> imeis = null;
        try {
            // Order matters for partial failure. fuuid and uuid are assigned before the card
            // lookup, so with an empty card list get(0) throws, both uuids are kept, and imei
            // stays "".
            Phone phone = Agnes.getInstance().getEnv().getPhone();
            if (phone != null) {
                fuuid = phone.getFuuid();
                uuid = phone.getUuid();
                SimCard sc = phone.getCards().get(0);
                imei = sc.getIMEI();
            } else {
                imei = "";
            }
        } catch (Exception e) {
            // The exception is logged and swallowed so that the caller still receives a complete
            // map.
            TrackerLog.error(RequestBuilder.TAG, "", "getIMEI err:" + e);
        }
        String encodeIMEI = "";
        // Encryption is skipped for a null or empty IMEI. In that case encodeIMEI stays "", so the
        // map never holds null under "imei".
        if ((imei != null) && (!imei.equals(""))) {
            try {
                String keyStr = RequestBuilder.key;
                // Key and plaintext are both encoded as UTF-8 bytes. The charset-name form of
                // getBytes declares UnsupportedEncodingException, which this catch absorbs
                // together with any error from desEncrypt.
                byte[] key = keyStr.getBytes("UTF-8");
                byte[] imeiByte = imei.getBytes("UTF-8");
                byte[] encByte = Algorithm.desEncrypt(imeiByte, key);
                // The encrypted bytes are converted to a string so that they can travel as a
                // protobuf string value.
                encodeIMEI = Algorithm.byteArr2HexStr(encByte);
            } catch (Exception e) {
                TrackerLog.error(RequestBuilder.TAG, "",
                        "encode imei error:" + e);
            }
        }

        imeis = new HashMap<String, String>();
        imeis.put("imei", encodeIMEI);
        // fuuid and uuid are stored exactly as Phone returned them. A null here reaches setValue
        // in addAgnesFields, where the generated protobuf setter rejects it and the whole
        // enrichment falls back to the unmodified request.
        imeis.put("fuuid", fuuid);
        imeis.put("uuid", uuid);

        return imeis;
    }

    /**
     * Returns a copy of the AppRequest with extra properties appended, or the original request
     * when anything throws. With updateSendTimeOnly false it adds the device snapshot: encoded
     * IMEI, uuids, region, tracker version, user account, time zone, network type, MAC, build
     * version, vendor, model, OS type and version, and Wi-Fi SSID. With true it adds send_time
     * plus the area and operator block. Properties are appended, never replaced, so two calls with
     * the same flag produce duplicate keys.
     */
    public static AppRequestProto.AppRequest addAgnesFields(final AppRequestProto.AppRequest appRequest, final boolean updateSendTimeOnly) {
        AppRequestProto.AppRequest request;
        try {
        	// toBuilder works on a copy, so appRequest itself is never modified. That is what lets
        	// the catch return it untouched when a step throws halfway through.
        	AppRequestProto.AppRequest.Builder builder = appRequest.toBuilder();
            if(!updateSendTimeOnly){
                // getIMEIs catches its own exceptions and fills all three keys, so these get calls
                // never return null because a key is missing.
                Map<String, String> imeis = getIMEIs();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(imeis.get("imei")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(imeis.get("fuuid")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(imeis.get("uuid")));

                // Region is added without a null check. A null region makes the protobuf setter
                // throw, which abandons every property of this call.
                String userArea = Agnes.getInstance().getRegion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));

                // The configured tracker version is prefixed with "agnes_tracker_", the same text
                // that build writes under agnes_version.
                String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));

                // getPhone() is dereferenced directly here, unlike in getIMEIs, so a missing phone
                // sends control to the catch. letv_uid is added only when an account is known.
                String userAccount = Agnes.getInstance().getEnv().getPhone().getUserAccount();
                if(userAccount!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(userAccount));
                }
                
                // getDisplayName(false, SHORT) gives the short standard-time name whatever
                // daylight saving is in effect. A zone without an abbreviation yields a form such
                // as "GMT+08:00".
                String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
                if(timeZoneStr!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
                }
            	Environment environment = Agnes.getInstance().getEnv();
                Network net = environment.getNetwork();
                // Chooses exactly one agnes_networktype value. No network type gives "NONE". A
                // non-mobile connection sends the Network type as it is. A mobile connection
                // prefers the first SIM card's type and falls back to "MOBILE". For example, type
                // "WIFI" with isMobileConnected false sends "WIFI", while a mobile link whose SIM
                // reports null sends "MOBILE".
                String temp = net.getNetworkType();
                if(temp!=null){
                	if(net.isMobileConnected()){
                		// Only the first card is consulted. With an empty card list, get(0) throws
                		// and the whole call returns the original request.
                		SimCard simcard = environment.getPhone().getCards().get(0);
                		String type = simcard.getNetworkType();
                		if(type!=null){
                			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(type));
                	    }else{
                	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("MOBILE"));
                	    }
                	}else{
                		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(temp));
                	}
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("NONE"));
                }
                
                // MAC, vendor, model, OS type and SSID are each replaced by "" when they are null.
                // Their keys are therefore always present, and the protobuf setter never receives
                // null.
                temp = net.getMacAddress();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_mac").setValue(temp));
                Hardware hardware = environment.getHardware();
                // The build version is sent as the Version bean's toString() text when its
                // required fields are set, and as "" otherwise, so the key appears in both cases.
                if(hardware.getVendor().getVersion().hasRequiredFields()){
                	String productVendor = hardware.getVendor().getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(productVendor));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(""));
                }
                
                String productVendor = hardware.getVendor().getName();
                if(productVendor==null){
                	productVendor = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_vendor").setValue(productVendor));

                String productModel = hardware.getModel();
                if(productModel==null){
                	productModel = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_model").setValue(productModel));
               
                OS os = environment.getOS();
                temp = os.getType();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_type").setValue(temp));
                
                // The OS version follows the same rule as the build version: toString() text only
                // when hasRequiredFields is true, and "" otherwise.
                if(os.getVersion().hasRequiredFields()){
                	String osversion = os.getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(osversion));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(""));
                }
                
                
                temp = net.getWifiName();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_wifi_ssid").setValue(temp));
            }else{
            	// send_time is the epoch millisecond count at the moment of this call, written as
            	// a decimal string.
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

                // Area and operator are optional, and each block is skipped when its getter
                // returns null. Both blocks write an "agnes_area" key. When both are present the
                // request carries two agnes_area properties: the area ID first, then the
                // operator's area.
                Area area = Agnes.getInstance().getArea();
                if (area != null) {
                    String areaId = area.getAreaId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                            .setValue(areaId));
                    // agnes_domain is "0" only for Area.NONE and "1" for every other area. When
                    // area is null, no domain is sent at all.
                    if (area == Area.NONE) {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("0"));
                    } else {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("1"));
                    }
                }
                CrOpr copr = Agnes.getInstance().getCopr();
                if (copr != null) {
                    String areaId = copr.getOprId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                    String operatorArea = copr.getArea();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
                }
            }
            request = builder.build();
        }catch (Exception e) {
            // Any exception discards the partly filled builder. The log line carries only
            // e.toString(), not the stack trace.
            TrackerLog.error(TAG, "", "apprq add agnes field error:" + e);
            request = appRequest;
        }
        return request;
    }
    /**
     * WidgetRequest counterpart of the AppRequest overload, with the same flag meaning, property
     * keys and fallback to the untouched input. The five overloads share no helper, so a key added
     * to one stays absent from the others until it is added there as well.
     */
    public static WidgetRequestProto.WidgetRequest addAgnesFields(final WidgetRequestProto.WidgetRequest appRequest, final boolean updateSendTimeOnly) {
        WidgetRequestProto.WidgetRequest request;
        try {
        	WidgetRequestProto.WidgetRequest.Builder builder = appRequest.toBuilder();
            if(!updateSendTimeOnly){
                // The IMEI is encrypted again on every call with the flag false, because getIMEIs
                // keeps no cache.
                Map<String, String> imeis = getIMEIs();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(imeis.get("imei")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(imeis.get("fuuid")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(imeis.get("uuid")));

                // The region is read from the Agnes singleton at call time. Requests enriched
                // before and after a region change therefore carry different values.
                String userArea = Agnes.getInstance().getRegion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));

                String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));

                // The user account is read through getEnv().getPhone() here, separately from the
                // environment variable fetched a few lines below.
                String userAccount = Agnes.getInstance().getEnv().getPhone().getUserAccount();
                if(userAccount!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(userAccount));
                }
                
                String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
                if(timeZoneStr!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
                }
            	// environment and net are fetched once and reused for network type, MAC and SSID,
            	// so all three come from the same Network object.
            	Environment environment = Agnes.getInstance().getEnv();
                Network net = environment.getNetwork();
                String temp = net.getNetworkType();
                if(temp!=null){
                	// isMobileConnected decides whether the SIM card's type wins over the Network
                	// type. When it is false the card is never read, so an empty card list only
                	// matters on mobile links.
                	if(net.isMobileConnected()){
                		SimCard simcard = environment.getPhone().getCards().get(0);
                		String type = simcard.getNetworkType();
                		if(type!=null){
                			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(type));
                	    }else{
                	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("MOBILE"));
                	    }
                	}else{
                		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(temp));
                	}
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("NONE"));
                }
                
                temp = net.getMacAddress();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_mac").setValue(temp));
                // getVendor() and its getVersion() are dereferenced without null checks. A missing
                // vendor throws, and the widget request is returned without any added properties.
                Hardware hardware = environment.getHardware();
                if(hardware.getVendor().getVersion().hasRequiredFields()){
                	String productVendor = hardware.getVendor().getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(productVendor));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(""));
                }
                
                String productVendor = hardware.getVendor().getName();
                if(productVendor==null){
                	productVendor = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_vendor").setValue(productVendor));

                String productModel = hardware.getModel();
                if(productModel==null){
                	productModel = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_model").setValue(productModel));

                // The OS type is taken from environment.getOS(). A null type still produces an
                // agnes_os_type key holding "".
                OS os = environment.getOS();
                temp = os.getType();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_type").setValue(temp));
                
                if(os.getVersion().hasRequiredFields()){
                	String osversion = os.getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(osversion));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(""));
                }
                
                // The SSID is appended last, so the property order in the message follows the
                // statement order above.
                temp = net.getWifiName();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_wifi_ssid").setValue(temp));
            }else{
            	// No device property is touched in this branch, and send_time is the first
            	// property appended.
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

                // For example, Area.NONE yields agnes_area set to its ID followed by agnes_domain
                // "0".
                Area area = Agnes.getInstance().getArea();
                if (area != null) {
                    String areaId = area.getAreaId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                            .setValue(areaId));
                    if (area == Area.NONE) {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("0"));
                    } else {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("1"));
                    }
                }
                // The operator's ID goes under agnes_cropr and its area under a second agnes_area
                // key.
                CrOpr copr = Agnes.getInstance().getCopr();
                if (copr != null) {
                    String areaId = copr.getOprId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                    String operatorArea = copr.getArea();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
                }
            }
            request = builder.build();
        }catch (Exception e) {
            TrackerLog.error(TAG, "", "evtrq add agnes field error:" + e);
            // Returning the input keeps callers working when enrichment fails; the request is then
            // sent without any of these properties.
            request = appRequest;
        }
        return request;
    }
    /**
     * EventRequest version of the same enrichment. Keys, order and the fallback to the original
     * request match the AppRequest overload, so only the message type differs.
     */
    public static EventRequestProto.EventRequest addAgnesFields(final EventRequestProto.EventRequest appRequest, final boolean updateSendTimeOnly) {
        EventRequestProto.EventRequest request;
        try {
        	EventRequestProto.EventRequest.Builder builder = appRequest.toBuilder();
            if(!updateSendTimeOnly){
                // The three identity properties are always added, even as empty strings, because
                // getIMEIs fills every key.
                Map<String, String> imeis = getIMEIs();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(imeis.get("imei")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(imeis.get("fuuid")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(imeis.get("uuid")));

                // getRegion is called on every enrichment and not stored, so no state carries over
                // between calls.
                String userArea = Agnes.getInstance().getRegion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));

                String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));

                String userAccount = Agnes.getInstance().getEnv().getPhone().getUserAccount();
                if(userAccount!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(userAccount));
                }
                
                // The zone comes from the JVM default each time, so a default changed at runtime
                // shows up in later events.
                String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
                if(timeZoneStr!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
                }
            	Environment environment = Agnes.getInstance().getEnv();
                Network net = environment.getNetwork();
                // temp is reused for network type, MAC, OS type and SSID. Each use reassigns it
                // before reading, so no stale value leaks between properties.
                String temp = net.getNetworkType();
                if(temp!=null){
                	if(net.isMobileConnected()){
                		SimCard simcard = environment.getPhone().getCards().get(0);
                		String type = simcard.getNetworkType();
                		if(type!=null){
                			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(type));
                	    }else{
                	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("MOBILE"));
                	    }
                	}else{
                		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(temp));
                	}
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("NONE"));
                }
                
                temp = net.getMacAddress();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_mac").setValue(temp));
                // The vendor Version is checked with hasRequiredFields before toString() is used,
                // so a bean lacking its required parts is sent as "".
                Hardware hardware = environment.getHardware();
                if(hardware.getVendor().getVersion().hasRequiredFields()){
                	String productVendor = hardware.getVendor().getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(productVendor));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(""));
                }
                
                // A null vendor name becomes "" here, whereas build leaves the productVendor field
                // unset in that case.
                String productVendor = hardware.getVendor().getName();
                if(productVendor==null){
                	productVendor = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_vendor").setValue(productVendor));

                String productModel = hardware.getModel();
                if(productModel==null){
                	productModel = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_model").setValue(productModel));

                OS os = environment.getOS();
                temp = os.getType();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_type").setValue(temp));
                
                if(os.getVersion().hasRequiredFields()){
                	String osversion = os.getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(osversion));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(""));
                }
                
                temp = net.getWifiName();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_wifi_ssid").setValue(temp));
            }else{
            	// The value reflects the moment of this call, not when the event was created.
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

                Area area = Agnes.getInstance().getArea();
                if (area != null) {
                    String areaId = area.getAreaId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                            .setValue(areaId));
                    if (area == Area.NONE) {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("0"));
                    } else {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("1"));
                    }
                }
                // A null operator skips both agnes_cropr and the second agnes_area. The area block
                // above is evaluated independently of it.
                CrOpr copr = Agnes.getInstance().getCopr();
                if (copr != null) {
                    String areaId = copr.getOprId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                    String operatorArea = copr.getArea();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
                }
            }
            request = builder.build();
        }catch (Exception e) {
            // Only e.toString() is logged, so the exception type and message are recorded without
            // a stack trace.
            TrackerLog.error(TAG, "", "evtrq add agnes field error:" + e);
            request = appRequest;
        }
        return request;
    }
    /**
     * PlayRequest variant of the enrichment. It logs failures with the same "apprq" text as the
     * AppRequest overload, so the log line alone does not tell the two apart.
     */
    public static PlayRequestProto$PlayRequest addAgnesFields(final PlayRequestProto$PlayRequest appRequest, final boolean updateSendTimeOnly) {
        PlayRequestProto$PlayRequest request;
        try {
        	PlayRequestProto$PlayRequest.Builder builder = appRequest.toBuilder();
            if(!updateSendTimeOnly){
                // With the flag false, the IMEI lookup and its encryption run before anything
                // else, so their cost is paid on each such call.
                Map<String, String> imeis = getIMEIs();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(imeis.get("imei")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(imeis.get("fuuid")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(imeis.get("uuid")));

                String userArea = Agnes.getInstance().getRegion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));

                String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));

                // letv_uid is the only identity property that can be missing entirely; every other
                // key in this branch is sent even when its value is empty.
                String userAccount = Agnes.getInstance().getEnv().getPhone().getUserAccount();
                if(userAccount!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(userAccount));
                }
                
                String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
                if(timeZoneStr!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
                }
            	// getEnv() is called again rather than reused from above; both calls return
            	// whatever the singleton holds at that moment.
            	Environment environment = Agnes.getInstance().getEnv();
                Network net = environment.getNetwork();
                String temp = net.getNetworkType();
                if(temp!=null){
                	if(net.isMobileConnected()){
                		// This card read shares the empty-list behaviour of getIMEIs. There it is
                		// caught locally, but here it aborts the whole enrichment.
                		SimCard simcard = environment.getPhone().getCards().get(0);
                		String type = simcard.getNetworkType();
                		if(type!=null){
                			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(type));
                	    }else{
                	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("MOBILE"));
                	    }
                	}else{
                		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(temp));
                	}
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("NONE"));
                }
                
                // getMacAddress() is read once into temp, so the null check and the value sent
                // refer to the same read.
                temp = net.getMacAddress();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_mac").setValue(temp));
                // Hardware supplies the build version, vendor name and model. Its vendor is read
                // twice, once for the version and once for the name.
                Hardware hardware = environment.getHardware();
                if(hardware.getVendor().getVersion().hasRequiredFields()){
                	String productVendor = hardware.getVendor().getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(productVendor));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(""));
                }
                
                String productVendor = hardware.getVendor().getName();
                if(productVendor==null){
                	productVendor = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_vendor").setValue(productVendor));

                String productModel = hardware.getModel();
                if(productModel==null){
                	productModel = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_model").setValue(productModel));
               
                OS os = environment.getOS();
                temp = os.getType();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_type").setValue(temp));
                
                // OS version text is produced only when hasRequiredFields is true, matching how
                // build decides whether to set osVersion.
                if(os.getVersion().hasRequiredFields()){
                	String osversion = os.getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(osversion));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(""));
                }
                
                
                temp = net.getWifiName();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_wifi_ssid").setValue(temp));
            }else{
            	// send_time uses System.currentTimeMillis(), so it follows the device clock and
            	// changes if the clock is adjusted.
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

                Area area = Agnes.getInstance().getArea();
                if (area != null) {
                    String areaId = area.getAreaId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                            .setValue(areaId));
                    // The Area.NONE check is an identity comparison, so only that exact constant
                    // yields domain "0".
                    if (area == Area.NONE) {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("0"));
                    } else {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("1"));
                    }
                }
                // getCopr() is read after getArea(). Operator data therefore always follows the
                // area properties in the message.
                CrOpr copr = Agnes.getInstance().getCopr();
                if (copr != null) {
                    String areaId = copr.getOprId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                    String operatorArea = copr.getArea();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
                }
            }
            request = builder.build();
        }catch (Exception e) {
            TrackerLog.error(TAG, "", "apprq add agnes field error:" + e);
            // On failure the caller receives exactly the object it passed in.
            request = appRequest;
        }
        return request;
    }
    /**
     * MusicPlayRequest variant with the same two property sets chosen by updateSendTimeOnly and
     * the same fallback. The local variable is named appRequest although it holds a music play
     * request.
     */
    public static MusicPlayRequestProto.MusicPlayRequest addAgnesFields(final MusicPlayRequestProto.MusicPlayRequest appRequest, final boolean updateSendTimeOnly) {
    	MusicPlayRequestProto.MusicPlayRequest request;
        try {
        	MusicPlayRequestProto.MusicPlayRequest.Builder builder = appRequest.toBuilder();
            if(!updateSendTimeOnly){
                // getIMEIs is the only source of the agnes_jnfj, agnes_fuuid and agnes_uuid values
                // in every overload.
                Map<String, String> imeis = getIMEIs();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_jnfj").setValue(imeis.get("imei")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(imeis.get("fuuid")));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(imeis.get("uuid")));

                String userArea = Agnes.getInstance().getRegion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));

                String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));

                // A null Phone here sends control to the catch, even though getIMEIs above handled
                // a null Phone quietly.
                String userAccount = Agnes.getInstance().getEnv().getPhone().getUserAccount();
                if(userAccount!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(userAccount));
                }
                
                String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
                if(timeZoneStr!=null){
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
                }
            	Environment environment = Agnes.getInstance().getEnv();
                Network net = environment.getNetwork();
                String temp = net.getNetworkType();
                if(temp!=null){
                	// For a mobile link, a SIM network type such as "LTE" is sent in place of the
                	// Network's own type.
                	if(net.isMobileConnected()){
                		SimCard simcard = environment.getPhone().getCards().get(0);
                		String type = simcard.getNetworkType();
                		if(type!=null){
                			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(type));
                	    }else{
                	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("MOBILE"));
                	    }
                	}else{
                		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue(temp));
                	}
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_networktype").setValue("NONE"));
                }
                
                // An empty MAC string is sent as it is, because only null is replaced.
                temp = net.getMacAddress();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_mac").setValue(temp));
                Hardware hardware = environment.getHardware();
                if(hardware.getVendor().getVersion().hasRequiredFields()){
                	String productVendor = hardware.getVendor().getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(productVendor));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_build_version").setValue(""));
                }
                
                String productVendor = hardware.getVendor().getName();
                if(productVendor==null){
                	productVendor = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_vendor").setValue(productVendor));

                // The model comes from Hardware directly, not from its vendor.
                String productModel = hardware.getModel();
                if(productModel==null){
                	productModel = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_product_model").setValue(productModel));
               
                OS os = environment.getOS();
                temp = os.getType();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_type").setValue(temp));
                
                if(os.getVersion().hasRequiredFields()){
                	String osversion = os.getVersion().toString();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(osversion));
                }else{
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_os_version").setValue(""));
                }
                
                
                // The Wi-Fi name is sent even when not on Wi-Fi; in that case it is whatever
                // Network reports, or "".
                temp = net.getWifiName();
                if(temp==null){
                	temp = "";
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_wifi_ssid").setValue(temp));
            }else{
            	// This branch builds no device snapshot, so it runs without touching Phone,
            	// Hardware or OS.
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

                // With neither area nor operator available, send_time is the only property this
                // branch adds.
                Area area = Agnes.getInstance().getArea();
                if (area != null) {
                    String areaId = area.getAreaId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                            .setValue(areaId));
                    if (area == Area.NONE) {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("0"));
                    } else {
                        builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                                .setValue("1"));
                    }
                }
                CrOpr copr = Agnes.getInstance().getCopr();
                if (copr != null) {
                    String areaId = copr.getOprId();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                    String operatorArea = copr.getArea();
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
                }
            }
            request = builder.build();
        }catch (Exception e) {
            // Logged with the request-type prefix used by the app overload.
            TrackerLog.error(TAG, "", "apprq add agnes field error:" + e);
            request = appRequest;
        }
        return request;
    }
    
    /**
     * Builds the full environment snapshot: current time, startId and hardware type, then typed
     * fields for boot time, vendor, versions, MAC, OS, IP, network type, location and SIM cards.
     * It then adds string properties for CPU, screens, storage, cameras, battery, app info,
     * tracker version, time zone, network type, region and send condition. Optional values are set
     * only when present. Any exception, including a TrackerException from buildSimCard or
     * buildVersion, is logged and null is returned, so callers must handle null.
     */
    public static EnvironmentRequestProto.EnvironmentRequest build(final Environment environment) {
        EnvironmentRequestProto.EnvironmentRequest request = null;
        EnvironmentRequestProto.EnvironmentRequest.Builder builder = null;
        // The beans are read before the try block. A null environment therefore throws to the
        // caller instead of yielding null.
        Bootup bootup = environment.getBootup();
        Hardware hardware = environment.getHardware();
        OS os = environment.getOS();
        Network network = environment.getNetwork();
        Phone phone = environment.getPhone();
        String appSum = environment.getAppInfo();

        try {
            builder = EnvironmentRequestProto.EnvironmentRequest.newBuilder();
            // The hardware type is read from the Agnes singleton, not from the environment passed
            // in.
            String type = Agnes.getInstance().getHardwareType();
            builder.setCurrentTime(System.currentTimeMillis())
                    .setStartId(RequestBuilder.startId).setHardwareType(type);
            // -1 marks an unknown boot time. That value, like a null bootup, leaves startTime
            // unset.
            if ((bootup != null) && (bootup.getTime() != -1)) {
                builder.setStartTime(bootup.getTime());
            }
            if (hardware.getVendor().getName() != null) {
                builder.setProductVendor(hardware.getVendor().getName());
            }
            // Version beans are converted only when hasRequiredFields is true; otherwise the typed
            // field stays unset. The vendor, hardware and OS versions are dereferenced without
            // null checks, while the kernel and UI versions below are null-checked first.
            if (hardware.getVendor().getVersion().hasRequiredFields()) {
                builder.setBuildVersion(buildVersion(hardware.getVendor()
                        .getVersion()));
            }
            if (hardware.getModel() != null) {
                builder.setProductModel(hardware.getModel());
            }
            if (hardware.getVersion().hasRequiredFields()) {
                builder.setHardwareVersion(buildVersion(hardware.getVersion()));
            }
            if (network.getMacAddress() != null) {
                builder.setMacAddress(network.getMacAddress());
            }

            if (os.getType() != null) {
                builder.setOsType(os.getType());
            }
            // isRoot is always set, because it is a plain value with no absent state in this code.
            builder.setIsRoot(os.getIsRoot());

            if (os.getVersion().hasRequiredFields()) {
                builder.setOsVersion(buildVersion(os.getVersion()));
            }

            if (os.getBaseBandVersion() != null) {
                builder.setCpVersion(os.getBaseBandVersion());
            }
            if ((os.getKernelVersion() != null)
                    && (os.getKernelVersion().hasRequiredFields())) {
                builder.setKernelVersion(buildVersion(os.getKernelVersion()));
            }
            if ((os.getUIVersion() != null)
                    && (os.getUIVersion().hasRequiredFields())) {
                builder.setUiVersion(buildVersion(os.getUIVersion()));
            }
            // The release branch travels as the letv_release_branch property, since it has no
            // typed field here.
            if (os.getReleaseBranch() != null) {
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_release_branch")
                        .setValue(os.getReleaseBranch()));
            }

            if (network.getIpAddress() != null) {
                builder.setIpAddress(network.getIpAddress());
            }
            // The SSID key here is "wifi_ssid", while addAgnesFields writes "agnes_wifi_ssid"; the
            // two are separate properties.
            if (network.getWifiName() != null) {
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("wifi_ssid")
                        .setValue(network.getWifiName()));
            }
            if (network.getNetworkType() != null) {
                builder.setNetworkType(network.getNetworkType());
            }
            // Location, cards and identity are sent only when a phone exists. Inside this block
            // fuuid and uuid are added without null checks, so a null value rejected by the setter
            // makes the whole request null.
            if (phone != null) {
                if (phone.getLocation() != null) {
                    builder.setLocation(phone.getLocation());
                }
                // Cards are converted in list order. A single card that fails in buildSimCard
                // aborts the entire request.
                Iterator iter = phone.getCards().iterator();
                while (iter.hasNext()) {
                    SimCard sc = (SimCard) iter.next();
                    CommonMsgProto$CommonMsg$SimCard card = buildSimCard(sc);
                    builder.addCards(card);
                }
                if (phone.getUserAccount() != null) {
                	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("letv_uid").setValue(phone.getUserAccount()));
                }
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_fuuid").setValue(phone.getFuuid()));
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_uuid").setValue(phone.getUuid()));
            }

            CommonMsgProto$CommonMsg$Property.Builder pb = null;
            if (hardware.getCpu().getArchit() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("cpu_version").setValue(hardware.getCpu().getArchit());
                builder.addProps(pb);
            }
            // cpu_cores uses the integer slot of Property instead of the string value, and only
            // when positive. For example, 8 cores give intValue 8, while 0 adds no property.
            if (hardware.getCpu().getCoreNum() > 0) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("cpu_cores").setIntValue(hardware.getCpu().getCoreNum());
                builder.addProps(pb);
            }
            if (hardware.getCpu().getMaxfreq() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                // The raw frequency is suffixed with "KHz", so a value of 1800000 becomes
                // "1800000KHz".
                pb.setKey("cpu_maxFrequency").setValue(hardware.getCpu().getMaxfreq()+ "KHz");
                builder.addProps(pb);
            }
            List<Screen> screenList = hardware.getScreenList();
            int size = screenList.size();
            // The screen's list index is part of the key, so the second screen writes
            // "screen_1_widthPixel" and "screen_1_heightPixel".
            for (int i = 0; i < size; i++) {
                Screen screen = screenList.get(i);
                if (screen.getWidthPixel() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("screen_" + i + "_widthPixel").setValue(screen.getWidthPixel());
                    builder.addProps(pb);
                }
                if (screen.getHeightPixel() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("screen_" + i + "_heightPixel").setValue(screen.getHeightPixel());
                    builder.addProps(pb);
                }
            }

            Storage storage = hardware.getStorage();
            // Storage amounts are sent with a "KB" suffix, so a capacity of 2048 becomes "2048KB".
            if (storage.getMemory().getCapacity() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("memory_capacity").setValue(storage.getMemory().getCapacity() + "KB");
                builder.addProps(pb);
            }
            if (storage.getInnerStorage().getCapacity() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("innerStorage_capacity").setValue(storage.getInnerStorage().getCapacity() + "KB");
                builder.addProps(pb);
            }
            if (storage.getInnerStorage().getTotalUsed() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("innerStorage_totalUsed").setValue(storage.getInnerStorage().getTotalUsed() + "KB");
                builder.addProps(pb);
            }
            List<ExternalStorage> externalStorage = storage.getExternalStorage();
            size = externalStorage.size();
            // External storage entries are keyed by list index, for example
            // "externalStorage_0_capacity" for the first one.
            for (int i = 0; i < size; i++) {
                ExternalStorage es = externalStorage.get(i);
                if (es.getCapacity() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("externalStorage_" + i + "_capacity").setValue(es.getCapacity() + "KB");
                    builder.addProps(pb);
                }
                if (es.getTotalUsed() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("externalStorage_" + i + "_totalUsed").setValue(es.getTotalUsed() + "KB");
                    builder.addProps(pb);
                }
            }

            List<CameraBean> cameraList = hardware.getCameraList();
            int numCams = cameraList.size();
            // Cameras are keyed by index as well. The pixel value gets a "WPixel" suffix, so 13
            // becomes "13WPixel".
            for (int i = 0; i < numCams; i++) {
                CameraBean camera = cameraList.get(i);
                if (camera.getCameraLoc() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("camera_" + i + "_Loc").setValue(camera.getCameraLoc());
                    builder.addProps(pb);
                }
                if (camera.getPixel() != null) {
                    pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey("camera_" + i + "_Pixel").setValue(camera.getPixel() + "WPixel");
                    builder.addProps(pb);
                }
            }

            // Battery status and battery_charging are always sent. The charging flag becomes
            // "true" or "false" through String.valueOf, while temperature is optional.
            builder.setBatteryStatus(hardware.getBattery().getStatus());
            if (hardware.getBattery().getTemperature() != null) {
                pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                pb.setKey("battery_temperature").setValue(hardware.getBattery().getTemperature());
                builder.addProps(pb);
            }
            pb = CommonMsgProto$CommonMsg$Property.newBuilder();
            pb.setKey("battery_charging").setValue(String.valueOf(hardware.getBattery().isCharging()));
            builder.addProps(pb);

            pb = CommonMsgProto$CommonMsg$Property.newBuilder();
            // app_info is added without a null check. A null appSum makes the setter throw and the
            // method return null. The logged value is the same text that is sent.
            pb.setKey("app_info").setValue(appSum);
            builder.addProps(pb);
            TrackerLog.log(TAG, "", "environment request build,appInfo:" + appSum);
            
            String ver = "agnes_tracker_" + Agnes.getInstance().getConfig().getAgnesVersion();
            builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_version").setValue(ver));
            
            String timeZoneStr = java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT);
            if(timeZoneStr!=null){
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_timezone").setValue(timeZoneStr));
            }
            
            // Same selection as in addAgnesFields, but the key here is "networktype". phone is
            // dereferenced without a null check, so with no phone and a mobile connection the
            // whole request becomes null.
            String temp = network.getNetworkType();
            if(temp!=null){
            	if(network.isMobileConnected()){
            		SimCard simcard = phone.getCards().get(0);
            		String typee = simcard.getNetworkType();
            		if(typee!=null){
            			builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("networktype").setValue(typee));
            	    }else{
            	    	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("networktype").setValue("MOBILE"));
            	    }
            	}else{
            		builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("networktype").setValue(temp));
            	}
            }else{
            	builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("networktype").setValue("NONE"));
            }
            
            String userArea = Agnes.getInstance().getRegion();
            builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_region").setValue(userArea));
            // The send condition integer is sent as its decimal string, so 2 becomes "2".
            int sendCond = environment.getSendCond();
            builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_sendcond").setValue(String.valueOf(sendCond)));
            request = builder.build();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to build environment request", e);
        }

        return request;
    }

    /**
     * Builds a minimal environment request with current time, startId, send_time and one string
     * property per entry of environment.getUpdateInfo(), with no typed hardware fields. A null
     * update map leaves send_time as the only property. A null environment or any failure is
     * logged and null is returned.
     */
    public static EnvironmentRequestProto.EnvironmentRequest buildUpdate(final Environment environment) {
        EnvironmentRequestProto.EnvironmentRequest request = null;
        EnvironmentRequestProto.EnvironmentRequest.Builder builder = null;

        try {
            builder = EnvironmentRequestProto.EnvironmentRequest.newBuilder();
            // currentTime and send_time come from two separate clock reads, so they can differ
            // slightly.
            builder.setCurrentTime(System.currentTimeMillis()).setStartId(RequestBuilder.startId);
            
            builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

            
            Map<String, String> updates = environment.getUpdateInfo();
            if (updates != null) {
                // Properties follow the map's iteration order. A null key or value is rejected by
                // the setter and turns the whole result into null.
                Iterator iter = updates.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    CommonMsgProto$CommonMsg$Property.Builder pb = CommonMsgProto$CommonMsg$Property.newBuilder();
                    pb.setKey((String) entry.getKey()).setValue((String) entry.getValue());
                    builder.addProps(pb);
                }
            }
            request = builder.build();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to build environment update request", e);
        }

        return request;
    }
    
    /**
     * Refreshes only the typed networkType field from the current Network. When the current type
     * is null, the same message object is returned unchanged, so the previous type is kept rather
     * than cleared. There is no try block, so exceptions, for example from a missing environment,
     * reach the caller. Properties such as "networktype" are not touched.
     */
    public static EnvironmentRequestProto.EnvironmentRequest updateNetWorkType(final EnvironmentRequestProto.EnvironmentRequest message) {
    	Environment env = Agnes.getInstance().getEnv();
    	EnvironmentRequestProto.EnvironmentRequest.Builder builder = message.toBuilder();
    	Network network = env.getNetwork();
    	String type = network.getNetworkType();
    	if (type != null) {
    		builder.setNetworkType(type);
    		return builder.build();
    	}
		return message;
    }
    
    /**
     * Environment-request overload with no flag. It always performs only the send-time part:
     * send_time, area with domain, and operator. Like the other overloads, it returns the original
     * request when anything throws.
     */
    public static EnvironmentRequestProto.EnvironmentRequest addAgnesFields(final EnvironmentRequestProto.EnvironmentRequest appRequest) {
        EnvironmentRequestProto.EnvironmentRequest request;
        try {
        	EnvironmentRequestProto.EnvironmentRequest.Builder builder = appRequest.toBuilder();
            // Each call appends another send_time, so a request enriched twice carries two
            // send_time properties.
            builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("send_time").setValue(Long.toString(System.currentTimeMillis())));

            Area area = Agnes.getInstance().getArea();
            if (area != null) {
                String areaId = area.getAreaId();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area")
                        .setValue(areaId));
                // Domain "0" marks Area.NONE and "1" any other area, the same rule used by the
                // request-type overloads.
                if (area == Area.NONE) {
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                            .setValue("0"));
                } else {
                    builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_domain")
                            .setValue("1"));
                }
            }
            CrOpr copr = Agnes.getInstance().getCopr();
            if (copr != null) {
                String areaId = copr.getOprId();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_cropr").setValue(areaId));
                String operatorArea = copr.getArea();
                builder.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setKey("agnes_area").setValue(operatorArea));
            }
            request = builder.build();
        }catch (Exception e) {
            TrackerLog.error(TAG, "", "apprq addAgnesFields error:" + e);
            // The caller gets back its own request unchanged, without send_time.
            request = appRequest;
        }
        return request;
    }
}
