/*
 * Server-side Binder base for Connection: subclasses implement the five operations, and onTransact
 * maps each incoming transaction code to one of them and writes the result into the reply.
 * asInterface returns a direct local reference when the binder lives in the same process and a
 * ConnectionProxy otherwise.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * The implementation of <code>Connection</code>
 *
 */
public abstract class ConnectionStub extends Binder implements Connection {

	private static final String DESCRIPTOR = "anetwork.channel.aidl.Connection";

	/**
	 * Codes 1 to 5 form the wire contract shared with ConnectionProxy; changing one breaks
	 * existing callers.
	 */
	static final int TRANSACTION_GET_SESSION = 1, TRANSACTION_GET_TYPE = 2, TRANSACTION_GET_NAME = 3,
			TRANSACTION_GET_HEADERS = 4, TRANSACTION_CLOSE = 5;

	public ConnectionStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static Connection asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}

		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// queryLocalInterface returns the object attached in the constructor only within the
		// owning process, so callers in the same process skip parcelling.
		if (iin != null && iin instanceof Connection) {
			return (Connection) iin;
		}

		return new ConnectionProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_GET_SESSION: {
			data.enforceInterface(DESCRIPTOR);
			Session _session = getSession();
			reply.writeNoException();
			// A null session is sent as a null binder.
			reply.writeStrongBinder((_session != null) ? _session.asBinder() : null);
			return true;
		}
		case TRANSACTION_GET_TYPE: {
			data.enforceInterface(DESCRIPTOR);
			int _type = getType();
			reply.writeNoException();
			reply.writeInt(_type);
			return true;
		}
		case TRANSACTION_GET_NAME: {
			data.enforceInterface(DESCRIPTOR);
			String _name = getName();
			reply.writeNoException();
			reply.writeString(_name);
			return true;
		}
		case TRANSACTION_GET_HEADERS: {
			data.enforceInterface(DESCRIPTOR);
			Map headers = getHeaders();
			reply.writeNoException();
			reply.writeMap(headers);
			return true;
		}
		case TRANSACTION_CLOSE: {
			data.enforceInterface(DESCRIPTOR);
			close();
			reply.writeNoException();
			return true;
		}
		}
		// Unknown codes go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
