/*
 * Sends music-play requests through one shared instance: the Agnes fields are added in send, and
 * Server.sendMessage then calls doSendMessage, which writes type code 7, hardware byte, ext,
 * length and the request.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.MusicPlayRequestProto;

import java.io.IOException;
import java.io.OutputStream;

public final class MusicPlaySender extends Server {

    private byte ext;
    private MusicPlayRequestProto.MusicPlayRequest msg;

    MusicPlaySender() {
    }

    public static MusicPlaySender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * State lives in shared fields, so sends are synchronized and two threads cannot mix ext and
     * message between frames.
     */
    public synchronized void send(byte ext, MusicPlayRequestProto.MusicPlayRequest msg) {
        this.ext = ext;
        this.msg = RequestBuilder.addAgnesFields(msg, true);
        sendMessage();
    }

    @Override
    protected String doSendMessage(OutputStream outStream) throws IOException {
        outStream.write(Server.Type.MusicPlay.getCode());
        outStream.write(getHardwareType());
        outStream.write(ext);
        // The length prefix is big-endian, so a 70000-byte request gets the prefix 00 01 11 70 in
        // hex.
        int length = msg.toByteArray().length;
        writeInt(outStream, length);
        msg.writeTo(outStream);
        StringBuffer logHead = new StringBuffer();
        logHead.append(Server.Type.MusicPlay.getCode()).append(getHardwareType()).append(ext).append(length);
        return logHead.toString();
    }

    /**
     * Loaded on the first getInstance call, which creates the one instance and runs the server
     * lookup in the Server constructor.
     */
    static class SingletonHolder
    {
        static final MusicPlaySender INSTANCE;

        static {
            INSTANCE = new MusicPlaySender();
        }
    }

    static class EmptyPlaceholder
    {
    }
}
