package com.ixdeto.sdk.socket;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Manager;
import com.github.nkzawa.socketio.client.Socket;
import com.ixdeto.sdk.socket.callback.Ack;
import com.ixdeto.sdk.socket.callback.Listener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BaseSocket {
    private String mUri;
    private BaseOptions mOpts;
    private Socket mSocket;

    public String getUri() {
        return mUri;
    }

    public void setUri(String mUri) {
        this.mUri = mUri;
    }

    public BaseOptions getOpts() {
        return mOpts;
    }

    public void setOpts(BaseOptions mOpts) {
        this.mOpts = mOpts;
    }

    //初始化websocket
    public void initSocket() throws Exception {
        // An existing socket is disconnected first, so re-initialising never leaves two live
        // connections.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket = null;
        }
        if (mUri == null || mUri.trim().equals("")) {
            throw new Exception("Uri can't be null or empty!");
        }
        try {
            // mOpts must be set before this call, or BaseOptToIOOpt throws NullPointerException. A
            // malformed URI is only printed, which leaves mSocket null.
            mSocket = IO.socket(mUri, BaseOptToIOOpt(mOpts));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Listens on the event.
     *
     * @param event    event name.
     * @param listener event handler.
     * @return a reference to this object.
     */
    public Emitter on(String event, Listener listener) {
        // Like every wrapper below, this returns null, false or an empty string when initSocket
        // has not produced a socket.
        return mSocket != null ? mSocket.on(event, listener) : null;
    }

    /**
     * Adds a listener that will be removed automatically after it is triggered once.
     *
     * @param event    an event name.
     * @param listener a listener object that is going to be added.
     * @return a reference to this object.
     */
    public Emitter once(String event, Listener listener) {
        return mSocket != null ? mSocket.once(event, listener) : null;
    }

    /**
     * Removes all the listeners.
     */
    public Emitter off() {
        return mSocket != null ? mSocket.off() : null;
    }

    /**
     * Removes all the listeners for the event.
     *
     * @param event an event name.
     * @return a reference to this object.
     */
    public Emitter off(String event) {
        return mSocket != null ? mSocket.off(event) : null;
    }

    /**
     * Removes the listener.
     *
     * @param event    an event name.
     * @param listener a listener object that is going to be removed.
     * @return a reference to this object.
     */
    public Emitter off(String event, Listener listener) {
        return mSocket != null ? mSocket.off(event, listener) : null;
    }

    /**
     * Connects the socket manually.
     */
    public Socket connect() {
        return mSocket != null ? mSocket.connect() : null;
    }

    /**
     * Checks whether the socket connects to the server.
     *
     * @return whether the socket is currently connected to the server.
     */
    public boolean connected() {
        return mSocket != null ? mSocket.connected() : false;
    }

    /**
     * Disconnects the socket manually.
     *
     * @return a reference to this object.
     */
    public Socket disconnect() {
        return mSocket != null ? mSocket.disconnect() : null;
    }

    /**
     * Sends a message to the server.
     *
     * @param event
     * @param arg
     * @return a reference to this object.
     */
    public Emitter emit(String event, Object arg) {
        return mSocket != null ? mSocket.emit(event, arg) : null;
    }

    public Emitter emit(String event, Object[] args, Ack ack) {
        return mSocket != null ? mSocket.emit(event, args, ack) : null;
    }

    /**
     * Checks whether the socket has a listener for the event.
     *
     * @param event an event name.
     * @return true if the socket has a listener for the event.
     */
    public boolean hasListeners(String event) {
        return mSocket != null ? mSocket.hasListeners(event) : false;
    }

    /**
     * Returns an array of listeners for the event.
     *
     * @param event an event name.
     * @return listeners.
     */
    public List<Listener> listeners(String event) {
        if (mSocket != null) {
            List<Emitter.Listener> oldList = mSocket.listeners(event);
            List<Listener> newList = new ArrayList<Listener>();
            for (Emitter.Listener listener : oldList) {
                // The cast throws ClassCastException if a listener was added to the underlying
                // socket directly rather than as a Listener.
                newList.add((Listener) listener);
            }
            return newList;
        } else {
            return null;
        }
    }

    public String id() {
        // Returns an empty string rather than null when there is no socket.
        return mSocket != null ? mSocket.id() : "";
    }

    public Socket send(Object... args) {
        return mSocket != null ? mSocket.send(args) : null;
    }

    public Socket open() {
        return mSocket != null ? mSocket.open() : null;
    }

    /**
     * Returns a {@link Manager}.
     *
     * @return a reference to this object.
     */
    public Manager io() {
        return mSocket != null ? mSocket.io() : null;
    }

    /**
     * Copies the fields one by one; any option not listed keeps its IO.Options default.
     */
    private IO.Options BaseOptToIOOpt(BaseOptions opt) {
        IO.Options iOpt = new IO.Options();
        iOpt.forceNew = opt.forceNew;
        iOpt.query = opt.query;
        iOpt.transports = opt.transports;
        iOpt.reconnection = opt.reconnection;
        iOpt.reconnectionDelay = opt.reconnectionDelay;
        iOpt.reconnectionDelay = opt.reconnectionDelay;
        iOpt.reconnectionDelayMax = opt.reconnectionDelayMax;
        iOpt.timeout = opt.timeout;
        return iOpt;
    }

}
