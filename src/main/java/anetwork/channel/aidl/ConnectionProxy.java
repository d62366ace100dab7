/*
 * Client-side Binder proxy for Connection: each call packs a request into a Parcel, sends it
 * through the remote IBinder and unpacks the reply. Every method obtains a data and a reply Parcel
 * and writes the interface token. It then calls transact with a code from ConnectionStub and lets
 * readException rethrow any exception raised on the remote side. Finally it reads the result and
 * recycles both parcels in finally, so they return to the pool even on failure. The codes and
 * token must match ConnectionStub.onTransact exactly.
 */
package anetwork.channel.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * The implementation of <code>Connection</code>
 *
 */

class ConnectionProxy implements Connection {

	private IBinder remote;

	ConnectionProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getDescriptor() {
		return "anetwork.channel.aidl.Connection";
	}

	public Session getSession() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		Session _session;

		try {
			// The token must equal the stub's DESCRIPTOR, or enforceInterface on the remote side
			// rejects the call.
			_data.writeInterfaceToken("anetwork.channel.aidl.Connection");
			// Flags 0 makes this a blocking two-way call that waits for the reply.
			remote.transact(ConnectionStub.TRANSACTION_GET_SESSION, _data, _reply, 0);
			_reply.readException();
			_session = SessionStub.asInterface(_reply.readStrongBinder());

			return _session;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	public int getType() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		int _connectionType;

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.Connection");
			remote.transact(ConnectionStub.TRANSACTION_GET_TYPE, _data, _reply, 0);
			_reply.readException();
			_connectionType = _reply.readInt();

			return _connectionType;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	@Override
	public String getName() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _connectionName;

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.Connection");
			remote.transact(ConnectionStub.TRANSACTION_GET_NAME, _data, _reply, 0);
			_reply.readException();
			_connectionName = _reply.readString();

			return _connectionName;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	@Override
	public Map getHeaders() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		Map _headers;

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.Connection");
			remote.transact(ConnectionStub.TRANSACTION_GET_HEADERS, _data, _reply, 0);
			_reply.readException();
			// The map is rebuilt with this class's class loader so that values stored in it can be
			// resolved.
			_headers = _reply.readHashMap(getClass().getClassLoader());

			return _headers;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	@Override
	public void close() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.Connection");
			remote.transact(ConnectionStub.TRANSACTION_CLOSE, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

}
