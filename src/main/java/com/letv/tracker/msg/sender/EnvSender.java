/*
 * Sends environment requests through one shared instance: send stores ext and the request with
 * Agnes fields added by the one-argument addAgnesFields, and Server.sendMessage then calls
 * doSendMessage to write the frame.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.EnvironmentRequestProto;

import java.io.IOException;
import java.io.OutputStream;

public final class EnvSender extends Server {

    private EnvironmentRequestProto.EnvironmentRequest msg;
    /**
     * Is overwritten by each send before any frame is written, since doSendMessage only runs from
     * within send.
     */
    byte ext = 2;

    EnvSender() {
    }

    public static EnvSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void send(byte ext, EnvironmentRequestProto.EnvironmentRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        // Frame layout: type code 3, hardware byte, ext, four-byte length, then the request bytes.
        outStream.write(Server.Type.Env.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.Env.getCode()).append(getHardwareType()).append(2).append(length);
        return logHead.toString();
    }

    static class SingletonHolder
    {
        static final EnvSender INSTANCE;

        static {
            INSTANCE = new EnvSender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
