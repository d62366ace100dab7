/*
 * Turns the upgrade-check reply into an UpgradeInfo, including the related apps to upgrade
 * alongside the main one. parse expects the whole reply object and reads its "data" block. Missing
 * fields fall back to the org.json opt defaults of empty string or 0. A JSON error inside
 * relatedapps escapes unchanged through sneakyThrow, so no partial result is returned.
 */
package com.letv.component.upgrade.core.upgrade;

import com.letv.component.upgrade.bean.RelatedAppUpgradeInfo;
import com.letv.component.upgrade.bean.UpgradeInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeInfoParser extends UpgradeBaseParser {
    @Override
    public UpgradeInfo parse(Object _data) {
        try {
            // Result cases: null when the object is null or has no "data" key; an empty
            // UpgradeInfo when "data" is not an object, e.g. "data": "x"; otherwise a filled one.
            UpgradeInfo result = null;
            // Throws ClassCastException if the caller passes anything other than a JSONObject.
            JSONObject jsonObject = (JSONObject) _data;
            if (jsonObject != null) {
                if (jsonObject.has(DATA)) {
                    UpgradeInfo info = new UpgradeInfo();
                    result = info;
                    jsonObject = jsonObject.optJSONObject(DATA);
                    if (jsonObject != null) {
                        // optString gives "" and optInt gives 0 for an absent key, so a reply
                        // without "uptype" yields uptype 0.
                        info.setVersion(jsonObject.optString("version"));
                        info.setTitle(jsonObject.optString("title"));
                        info.setDesc(jsonObject.optString("desc"));
                        info.setUptype(jsonObject.optInt("uptype"));
                        info.setUpurl(jsonObject.optString("upurl"));
                        info.setUpgrade(jsonObject.optInt("upgrade"));
                        info.setAppName(jsonObject.optString("filename"));
                        info.setIsSilentDownload(jsonObject
                                .optInt("silentdl"));
                        info.setIsSilentInstall(jsonObject
                                .optInt("silentinstall"));
                        info.setIsSilentInstall(UpgradeInfo.UN_SILENT_INSTALL);
                        info.setRelatedInfoString(jsonObject
                                .optString("relatedinfo"));
                        info.setRelatedcheck(jsonObject
                                .optInt("relatedcheck"));
                        info.setPromptAlways(jsonObject
                                .optInt("promptalways"));
                        info.setPromptInterval(jsonObject
                                .optInt("promptinterval"));
                        info.setFileMd5(jsonObject
                                .optString("filemd5"));
                        info.setIsPrompt(jsonObject.optInt("isprompt"));
                        info.setVerName(jsonObject.optString("vername"));

                        // Only set when the key exists, so otherwise UpgradeInfo keeps its own
                        // default notice.
                        if (jsonObject.has("silentnotice")) {
                            info.setSilentNotice(jsonObject
                                    .optString("silentnotice"));
                        }
                        // 解析相关升级的应用数据
                        if (jsonObject.has("relatedapps")) {
                            // optJSONArray returns null when the value is missing or not an array;
                            // the loop is then skipped, and an empty list is still stored.
                            JSONArray arr = jsonObject
                                    .optJSONArray("relatedapps");
                            ArrayList<RelatedAppUpgradeInfo> listInfo = new ArrayList<RelatedAppUpgradeInfo>();
                            if (arr != null && arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    // getJSONObject throws JSONException for a non-object element,
                                    // e.g. "relatedapps": [1], which aborts the whole parse.
                                    JSONObject obj = arr.getJSONObject(i);
                                    RelatedAppUpgradeInfo relatedApp = new RelatedAppUpgradeInfo();
                                    relatedApp.setVersion(obj
                                            .optString("version"));
                                    relatedApp.setDownloadUrl(obj
                                            .optString("upurl"));
                                    relatedApp.setPackageName(obj
                                            .optString("pkgname"));
                                    relatedApp.setAppName(obj
                                            .optString("filename"));
                                    relatedApp.setIsDownloadSilent(obj
                                            .optInt("silentdl"));
                                    relatedApp.setIsInstallSlient(obj
                                            .optInt("silentinstall"));
                                    relatedApp.setRelatedTitle(obj
                                            .optString("relatedtitle"));
                                    relatedApp.setRelatedFileMd5(obj
                                            .optString("filemd5"));
                                    relatedApp.setVerName(obj
                                            .optString("vername"));
                                    listInfo.add(relatedApp);
                                }
                            }
                            // When the relatedapps key is present, even with an empty list, the
                            // silent-install flag ends as 1, replacing the UN_SILENT_INSTALL value
                            // set earlier.
                            info.setNeedUpgradeList(listInfo);
                            // 设置该版本为静默更新版本
                            info.setIsSilentInstall(1);
                        }

                    }
                }
            }
            return result;
        } catch (JSONException e) {
            // Rethrows the original JSONException unchecked, because parse declares no checked
            // exception.
            throw sneakyThrow(e);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same helper as in the base class, repeated here because the base class's copy is
        // private.
        throw (T) thrown;
    }
}
