// Stand-in for the WeChat SDK (old com.tencent.mm.sdk): there is no WeChat app here, so nothing is sent.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * Empty here; WeChat's interface declares serialize, unserialize, type and checkArgs.
     */
    public interface IMediaObject {
    }
}
