/*
 * Wraps a BaseSocket built from the settings given to setOptrions and setUri, and relays its
 * traffic to two callbacks. connect() builds a fresh socket, attaches every listener and then
 * connects. disconnect() detaches the listeners again, and each connect first tears down the
 * previous socket. Lifecycle events become integer state codes, passed with empty or " msg:" text
 * to IErrorStateCallBack. Payloads of "message", "push" and "doubleLiveMessage" go as strings to
 * IMessageCallBack under those same event names. Both callbacks are read only when an event
 * arrives, so they may be set before or after connect().
 */
package com.ixdeto.sdk.socket.expand;

import com.ixdeto.sdk.socket.BaseOptions;
import com.ixdeto.sdk.socket.BaseSocket;
import com.ixdeto.sdk.socket.expand.callback.Ack;
import com.ixdeto.sdk.socket.expand.callback.Listener;

public final class LeSocket {
    private String mUri;
    private Options mOpts;
    /**
     * Null until the first connect(), replaced by each later connect(), and kept after
     * disconnect().
     */
    private BaseSocket mSocket;
    /**
     * Package-private, unlike the other fields; while it is null, incoming payloads are dropped.
     */
    IMessageCallBack mMessageCallBack;
    private IErrorStateCallBack mErrorStateCallBack;

    /**
     * 监听连接消息
     */
    private Listener onNewMessage = new Listener() {
        @Override
        public void call(Object... args) {
            // Assumes at least one non-null argument; the payload is passed on as its toString()
            // text.
            String message = args[0].toString();
            if(mMessageCallBack != null) {
                // The fn argument is always null here, so receivers cannot reply through it.
                mMessageCallBack.dispatchMessage("message", message, null);
            }
        }
    };

    /**
     * 监听双推消息
     */
    Listener mDoubleLiveListener = new Listener() {
        @Override
        public void call(Object... args) {
            String message = args[0].toString();
            // 最后一个参数为服务端的应答回调
            com.github.nkzawa.socketio.client.Ack fn = (com.github.nkzawa.socketio.client.Ack) args[args.length - 1];
            // The acknowledgement is sent before dispatching, and even when no message callback is
            // set, so the server sees receipt either way.
            fn.call();
            if (mMessageCallBack != null) {
                mMessageCallBack.dispatchMessage("doubleLiveMessage", message, null);
            }
        }
    };

    /**
     * 监听系统消息
     */
    Listener mSysMsgListener = new Listener() {
        @Override
        public void call(Object... args) {
            String message = args[0].toString();
            if (mMessageCallBack != null) {
                mMessageCallBack.dispatchMessage("push", message, null);
            }
        }
    };

    /**
     * 监听消息连接失败
     */
    private Listener onConnectError = new Listener() {
        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    // Concatenation calls the argument's toString(); if that throws, msg stays
                    // empty. Example: an argument "timeout" gives " msg:timeout".
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            // State 1 is reported for both "connect_error" and "error", because this one listener
            // is registered for both events.
            SocketErrorState(1, msg);
        }
    };

    /**
     * 监听消息连接断开
     */
    private Listener onDisconnect = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(3, msg);
        }
    };

    /**
     * 监听消息连接成功
     */
    private Listener onConnect = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(5, msg);
        }
    };

    /**
     * 监听消息连接超时
     */
    private Listener onConnectTimeOut = new Listener() {
        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(2, msg);
        }
    };

    private Listener onReconnect = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(6, msg);
        }
    };

    private Listener onReconnectAttempt = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(7, msg);
        }
    };

    private Listener onReconnectError = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(8, msg);
        }
    };

    private Listener onReconnectFailed = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(9, msg);
        }
    };

    private Listener onReconnecting = new Listener() {

        @Override
        public void call(Object... args) {
            String msg = "";
            if (args != null && args.length > 0) {
                try {
                    msg = " msg:" + args[0];
                } catch (Exception e) {
                }
            }
            SocketErrorState(10, msg);
        }
    };


    /**
     * Holds no settings yet; setOptrions and setUri must be called before connect().
     */
    public LeSocket() {

    }

    /**
     * 设置Options内容
     *
     * @param options 配制
     */
    public void setOptrions(Options options) {
        // Only stored; takes effect at the next connect(), which copies it into a new BaseOptions.
        mOpts = options;
    }


    /**
     * 设置链接地址
     *
     * @param uri 连接地址
     */
    public void setUri(String uri) {
        mUri = uri;
    }

    /**
     * 初始化配制
     */
    private void initSocket() {
        // Tears down the old socket and its listeners first, so a repeated connect() does not
        // leave the previous socket connected with handlers attached.
        disconnect();
        mSocket = new BaseSocket();
        mSocket.setOpts(optsToBaseOpts(mOpts));
        mSocket.setUri(mUri);
        // A failure here is only printed; connect() still goes on to register listeners and
        // connect the new socket.
        try {
            mSocket.initSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送消息
     *
     * @param event 消息推送的事件名称
     * @param args  消息内容
     */
    public void sendMessage(String event, Object args) {
        // Does nothing before the first connect(); after disconnect() the old socket is still kept
        // and receives the emit.
        if (mSocket != null) {
            mSocket.emit(event, args);
        }
    }

    /**
     * 发送消息
     *
     * @param event 消息推送的事件名称
     * @param args  消息内容
     * @param ack   回调
     */
    public void sendMessage(String event, Object[] args, Ack ack) {
        if (mSocket != null) {
            // ack must be non-null; the socket receives its getAck() result, not the wrapper
            // itself.
            mSocket.emit(event, args, ack.getAck());
        }
    }


    /**
     * 连接
     */
    public void connect() {
        // Requires options to be set, since optsToBaseOpts reads their fields and throws
        // NullPointerException on null.
        initSocket();
        // Listeners are attached before connecting, so events raised by the connection attempt
        // reach them.
        registListener();
        mSocket.connect();
    }


    /**
     * 断开连接
     */
    public void disconnect() {
        if (mSocket != null) {
            mSocket.disconnect();
        }
        // Runs even when no socket exists, because unregistListener checks for null itself.
        unregistListener();
    }

    public boolean connected() {
        // Reports false before the first connect().
        return mSocket != null ? mSocket.connected() : false;
    }

    /**
     * 注册监听
     */
    private void registListener() {
        if (mSocket != null) {
            // State codes per event: connect_error and error 1, connect_timeout 2, disconnect 3,
            // connect 5, reconnect 6, reconnect_attempt 7, reconnect_error 8, reconnect_failed 9,
            // reconnecting 10.
            mSocket.on("connect_error", onConnectError);
            mSocket.on("connect_timeout", onConnectTimeOut);
            mSocket.on("disconnect", onDisconnect);
            mSocket.on("error", onConnectError);
            mSocket.on("connect", onConnect);
            mSocket.on("reconnect", onReconnect);
            mSocket.on("reconnect_attempt", onReconnectAttempt);
            mSocket.on("reconnect_error", onReconnectError);
            mSocket.on("reconnect_failed", onReconnectFailed);
            mSocket.on("reconnecting", onReconnecting);
            //注册连接消息
            mSocket.on("message", onNewMessage);
            //注册系统消息
            mSocket.on("push", mSysMsgListener);
            //注册双推消息
            mSocket.on("doubleLiveMessage", mDoubleLiveListener);
        }
    }


    /**
     * 取消注册监听
     */
    private void unregistListener() {
        if (mSocket != null) {
            // Removes the same listener instances added in registListener; the fields are created
            // once per LeSocket, so the references match.
            mSocket.off("connect_error", onConnectError);
            mSocket.off("connect_timeout", onConnectTimeOut);
            mSocket.off("disconnect", onDisconnect);
            mSocket.off("error", onConnectError);
            mSocket.off("connect", onConnect);
            mSocket.off("reconnect", onReconnect);
            mSocket.off("reconnect_attempt", onReconnectAttempt);
            mSocket.off("reconnect_error", onReconnectError);
            mSocket.off("reconnect_failed", onReconnectFailed);
            mSocket.off("reconnecting", onReconnecting);
            //取消注册连接消息
            mSocket.off("message", onNewMessage);
            //取消注册系统消息
            mSocket.off("push", mSysMsgListener);
            //取消注册双推消息
            mSocket.off("doubleLiveMessage", mDoubleLiveListener);
        }
    }

    /**
     * States are not queued; with no callback set they are dropped.
     */
    final void SocketErrorState(int state, String msg) {
        if (mErrorStateCallBack != null) {
            mErrorStateCallBack.dispatchState(state, msg);
        }
    }


    /**
     * Replaces any earlier callback; setting null stops message delivery.
     */
    public void setMessageCallBack(IMessageCallBack callBack) {
        mMessageCallBack = callBack;
    }

    /**
     * 设置状态回调
     */
    public void setErrorStateCallBack(IErrorStateCallBack stateCallBack) {
        // Replaces any earlier callback; setting null stops state reports.
        mErrorStateCallBack = stateCallBack;
    }


    /**
     * 消息回调
     */
    public interface IMessageCallBack {
        /**
         * 消息处理分发
         *
         * @param event   消息事件
         * @param message 消息内容
         * @param fn      回调
         */
        void dispatchMessage(String event, String message, Ack fn);
    }


    /**
     * Receives the state codes listed in registListener, with text that is either empty or starts
     * with " msg:".
     */
    public interface IErrorStateCallBack {
        /**
         * 错误或状态的事件通知
         *
         * @param state 状态
         * @param msg   消息
         */
        void dispatchState(int state, String msg);
    }


    /**
     * 将Options配制转为BaseOptions配制
     */
    private BaseOptions optsToBaseOpts(Options options) {
        // A new BaseOptions is built on every connect(), so edits to the Options object apply only
        // at the next connect().
        BaseOptions opts = new BaseOptions();
        opts.forceNew = options.forceNew;
        opts.query = options.query;
        opts.transports = options.transports;
        opts.reconnection = options.reconnection;
        opts.reconnectionDelay = options.reconnectionDelay;
        opts.reconnectionDelay = options.reconnectionDelay;
        opts.reconnectionDelayMax = options.reconnectionDelayMax;
        // Options defaults timeout to 20000, so that value carries over unless the caller changes
        // it.
        opts.timeout = options.timeout;
        return opts;
    }
}
