/*
 * Sends batch requests through one shared instance; unlike the other senders it passes the request
 * on as given, without adding the Agnes fields, before Server.sendMessage calls doSendMessage.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;

import java.io.IOException;
import java.io.OutputStream;

public final class BatchSender extends Server {

    private byte ext;
    private BatchRequestProto$BatchRequest msg;

    public static BatchSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void send(byte ext, BatchRequestProto$BatchRequest batchRequest) {
        this.ext = ext;
        this.msg = batchRequest;
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        outStream.write(Server.Type.Batch.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        // Serializing once here gives the size for the four-byte length prefix; writeTo then
        // writes the request bytes right after it.
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.Batch.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    static class SingletonHolder
    {
        static final BatchSender INSTANCE;

        static {
            INSTANCE = new BatchSender();
        }
    }
}
