/*
 * Common base for the upgrade reply parsers. canParse stores the reply's code and timestamp in
 * fields, and getData later branches on that stored code, so canParse must run first on the same
 * instance. A success code makes getData return the whole reply object, a no-data code uses
 * getLocationData, and any other code returns null.
 */
package com.letv.component.upgrade.core.upgrade;

import com.letv.component.core.http.parse.LetvMainParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 升级解析基类
 */
public abstract class UpgradeBaseParser extends LetvMainParser {
    // 状态码
    private String code;
    // 状态时间
    private long time_stamp;

    // 状态码
    protected final String CODE = "code";
    // 数据块
    protected final String DATA = "data";
    // 时间戳
    protected final String TIMESTAMP = "timestamp";

    public UpgradeBaseParser() {
        super();
    }

    public UpgradeBaseParser(int parserCode) {
        super(parserCode);
    }

    /**
     * 验证协议状态码（判断是否允许解析）
     */
    protected final boolean canParse(String _data) {
        // Returns false for malformed JSON, a missing code key or any non-success code. For a
        // non-success code the code is also stored as the message, e.g. {"code":"A000001"} gives
        // false with message "A000001".
        boolean can = false;
        try {
            JSONObject jsonObject = new JSONObject(_data);
            if (jsonObject.has(CODE)) {
                code = getString(jsonObject, CODE);
                time_stamp = getLong(jsonObject, TIMESTAMP);
                if (CODE_STATE.SUCCESS.equalsIgnoreCase(code)) {
                    can = true;
                } else {
                    /* 设置服务端返回的错误码 */
                    setMessage(code);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return can;
    }

    /**
     * 获取data块JSONObject对象
     */
    @SuppressWarnings("unused")
    @Override
    protected JSONObject getData(String data) {
        JSONObject object = null;
        try {
            // Before canParse has stored a code, code is null, neither comparison matches, and
            // null is returned.
            if (CODE_STATE.SUCCESS.equalsIgnoreCase(code)) {
                object = new JSONObject(data);
            } else if (CODE_STATE.NODATA.equalsIgnoreCase(code)) {
                /** 无数据时使用本地数据 **/
                object = new JSONObject(getLocationData());
            }
        } catch (JSONException e) {
            // Rethrows the JSONException as-is even though getData declares no checked exception.
            throw sneakyThrow(e);
        }
        return object;
    }

    /**
     * 得出数据
     */
    protected String getLocationData() {
        return null;
    }

    /**
     * 获取时间戳
     */
    public long getTime_stamp() {
        return time_stamp;
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reply codes are compared with these values case-insensitively.
     */
    public interface CODE_STATE {
        /**
         * 无数据
         */
        public String NODATA = "A000004";
        /**
         * 成功
         */
        public String SUCCESS = "A000000";
        /**
         * 协议参数错误
         */
        public String PARAMETER_INVALID = "A000001";

        public String SERVER_ERR = "E000000";
    }
}
