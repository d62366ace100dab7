/*
 * Base for the senders: each sendMessage opens a new TCP socket, has the subclass write one frame
 * (type, hardware and ext bytes, four-byte big-endian length, request bytes) and reads one status
 * byte back. Host and port come from system properties when set, otherwise from the static
 * serverIp and serverPort; every failure leaves as an unchecked TrackerException or
 * TrackerServerException.
 */
package com.letv.tracker.msg.sender;

import com.letv.tracker.error.TrackerException;
import com.letv.tracker.error.TrackerServerException;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.CrOpr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

abstract class Server {

    private static final String CLOSE_FAILED = "Error occurs when closing connection";
    private static final String CONN_ERROR = "Error occurs when connecting server";
    private static final String TIMEOUT = "read sever timeout";
    private static final String RESPONSE_FAILED = "Get a failed response code from server, head info is : ";
    /**
     * Static, so shared by every sender; each sender constructor overwrites it from the Copr or
     * area, so setReportIp only lasts if called after the senders it should affect are created.
     */
    private static String serverIp = "report.tracker.example";
    private static int serverPort = 80;

    Server() {
        Agnes.getInstance().getConfig();
        CrOpr copr = Agnes.getInstance().getCopr();
        if (copr != null) {// 如果在agnes中设置了Copr
            serverIp = CrOpr.getUrl(copr);
        } else {
            serverIp = Area.getUrl(Agnes.getInstance().getArea());
        }
    }

    protected byte getHardwareType() {
        return (byte) Agnes.getInstance().getHwtype().getIndex();
    }

    public static void setReportIp(String ip) {
        serverIp = ip;
    }

    public static void setReportPort(int port) {
        serverPort = port;
    }

    /**
     * Only status byte 0 means success; any other value, such as 1 or -1, is an error.
     */
    private static Response parseResCode(int resCode) {
        return resCode == 0 ? Response.OK : Response.ERROR;
    }

    protected void sendMessage() {
        Socket socket = null;
        OutputStream out = null;
        InputStream in = null;
        String logHead = null;
        Response res;
        // ms
        int timeout = 10000;
        Agnes.getInstance().getConfig().getExt();
        try {
            // The settings agnes.report.host and agnes.report.port (system properties) point every
            // sender at another report server, such as one on this machine.
            socket = new Socket(System.getProperty("agnes.report.host", serverIp),
                    Integer.getInteger("agnes.report.port", serverPort));
            // The 10000 ms timeout bounds each read, chiefly the wait for the status byte; the
            // connect in the Socket constructor has already happened and is not bounded by it.
            socket.setSoTimeout(timeout);
            out = socket.getOutputStream();
            in = socket.getInputStream();
            logHead = doSendMessage(out);
            byte[] buf = new byte[1];
            // read returns -1 when the server closes without replying, which counts as an error;
            // otherwise the one byte read decides.
            res = in.read(buf) < 0 ? Response.ERROR : parseResCode(buf[0]);
        } catch (SocketTimeoutException e) {
            throw new TrackerException(TIMEOUT, e);
        } catch (Exception e) {
            throw new TrackerException(CONN_ERROR, e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
                throw new TrackerException(CLOSE_FAILED, e);
            }
        }
        // The status is checked only after the connection is closed; logHead names the frame in
        // the error.
        if (res != Response.OK) {
            throw new TrackerServerException(RESPONSE_FAILED + logHead);
        }
    }

    protected abstract String doSendMessage(OutputStream outStream) throws IOException;

    /**
     * Writes v as four big-endian bytes, e.g. 300 gives 00 00 01 2C.
     */
    protected static void writeInt(OutputStream out, int v) throws IOException {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write((v >>> 0) & 0xFF);
    }

    enum Response
    {
        OK, 
        ERROR;
    }

    public enum Type
    {
        Heartbeat(0), 
        SEMSError(1), 
        LogFile(2), 
        Env(3), 
        App(4), 
        Event(5), 
        Play(6), 
        MusicPlay(7), 
        Widget(8), 
        Batch(9);

        private byte code;

        private Type(final int code) {
            this.code = (byte)code;
        }

        public byte getCode() {
            return this.code;
        }
    }
}
