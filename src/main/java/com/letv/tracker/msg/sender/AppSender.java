/*
 * Sends app requests through one shared instance: send stores the ext byte and the request with
 * the Agnes fields added, then Server.sendMessage opens the connection and calls doSendMessage to
 * write the frame.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.AppRequestProto;

import java.io.IOException;
import java.io.OutputStream;

public final class AppSender extends Server {

    private byte ext;
    private AppRequestProto.AppRequest msg;

    AppSender() {
    }

    public static AppSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void send(byte ext, AppRequestProto.AppRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg, true);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        outStream.write(Server.Type.App.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.App.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance, and the
     * server lookup in its constructor, is created lazily and only once.
     */
    static class SingletonHolder
    {
        static final AppSender INSTANCE;

        static {
            INSTANCE = new AppSender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
