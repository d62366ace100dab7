/*
 * Sends widget requests through one shared instance: send adds the Agnes fields and stores the
 * request, and Server.sendMessage calls doSendMessage to write a frame with type code 8.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.WidgetRequestProto;

import java.io.IOException;
import java.io.OutputStream;

public final class WidgetSender extends Server {

    private byte ext;
    private WidgetRequestProto.WidgetRequest msg;

    WidgetSender() {
    }

    public static WidgetSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void send(byte ext, WidgetRequestProto.WidgetRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg, true);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        outStream.write(Server.Type.Widget.getCode());
        // The hardware byte is read from Agnes on every frame, so a change to the hardware type
        // between sends shows up in the next frame.
        outStream.write(getHardwareType());
        outStream.write(ext);
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.Widget.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    /**
     * Loaded on the first getInstance call, so the single instance is created lazily and only
     * once.
     */
    static class SingletonHolder
    {
        static final WidgetSender INSTANCE;

        static {
            INSTANCE = new WidgetSender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
