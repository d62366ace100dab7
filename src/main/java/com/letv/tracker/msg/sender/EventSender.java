/*
 * Sends event requests through one shared instance, with the Agnes fields added;
 * Server.sendMessage calls doSendMessage back to write the frame.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.EventRequestProto;

import java.io.IOException;
import java.io.OutputStream;

public final class EventSender extends Server {

    private byte ext;
    private EventRequestProto.EventRequest msg;

    EventSender() {
    }

    public static EventSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The ext and message are held in fields until sendMessage calls back, so calls sharing this
     * instance are synchronized and do not overlap.
     */
    public synchronized void send(byte ext, EventRequestProto.EventRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg, true);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        // Writes the frame header first: type code 5, the hardware byte from Agnes, ext, then the
        // serialized size as four big-endian bytes.
        outStream.write(Server.Type.Event.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        // The log head prints the header values as decimal numbers with no separator, e.g. code 5,
        // hardware 1, ext 0 and length 87 give "51087"; Server uses it only in the failed-response
        // message.
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.Event.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    static class SingletonHolder
    {
        static final EventSender INSTANCE;

        static {
            INSTANCE = new EventSender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
