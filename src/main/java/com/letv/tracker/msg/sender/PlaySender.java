/*
 * Sends play requests through one shared instance: send adds the Agnes fields and stores the
 * request, and Server.sendMessage calls doSendMessage to write a frame with type code 6.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.PlayRequestProto$PlayRequest;

import java.io.IOException;
import java.io.OutputStream;

public final class PlaySender extends Server {

    private byte ext;
    private PlayRequestProto$PlayRequest msg;

    PlaySender() {
    }

    public static PlaySender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized because ext and msg are instance fields read later by doSendMessage; without
     * the lock a second thread could overwrite them in the middle of a frame.
     */
    public synchronized void send(byte ext, PlayRequestProto$PlayRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg, true);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        outStream.write(Server.Type.Play.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.Play.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    static class SingletonHolder
    {
        static final PlaySender INSTANCE;

        static {
            INSTANCE = new PlaySender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
