/*
 * Server-side Binder base for RemoteNetwork: subclasses supply the three operations, and
 * onTransact decodes each transaction, calls the matching method and encodes its result into the
 * reply. asInterface returns the local object for callers in the same process and a
 * RemoteNetworkProxy otherwise, so callers use one interface either way.
 */
package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The implementation of <code>RemoteNetwork</code>
 *
 */
public abstract class RemoteNetworkStub extends Binder implements RemoteNetwork {

	private static final String DESCRIPTOR = "anetwork.channel.aidl.RemoteNetwork";

	/**
	 * These codes and DESCRIPTOR form the contract with RemoteNetworkProxy; both sides must change
	 * together.
	 */
	static final int TRANSACTION_SEND = 1, TRANSACTION_SEND_ASYNC = 2, TRANSACTION_OPEN = 3;

	public RemoteNetworkStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static RemoteNetwork asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}

		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof RemoteNetwork) {
			return (RemoteNetwork) iin;
		}

		return new RemoteNetworkProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_SEND: {
			data.enforceInterface(DESCRIPTOR);
			ParcelableRequest _arg0;
			// Reads the presence flag written by the proxy; 0 means a null request is passed to
			// the implementation.
			if (0 != data.readInt()) {
				_arg0 = ParcelableRequest.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}

			NetworkResponse _result = sendRequest(_arg0);
			reply.writeNoException();
			if (_result != null) {
				reply.writeInt(1);
				// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
				// return value.
				_result.writeToParcel(reply, 1);
			} else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_SEND_ASYNC: {
			data.enforceInterface(DESCRIPTOR);
			ParcelableRequest _arg0;
			if (0 != data.readInt()) {
				_arg0 = ParcelableRequest.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}

			NetworkListener _arg1 = NetworkListenerStub.asInterface(data.readStrongBinder());
			NetworkFuture _result = sendRequestAsync(_arg0, _arg1);
			reply.writeNoException();
			// A null future or connection is sent as a null binder, which the proxy receives
			// through readStrongBinder.
			reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
			return true;
		}
		case TRANSACTION_OPEN: {
			data.enforceInterface(DESCRIPTOR);
			ParcelableRequest _arg0;
			if (0 != data.readInt()) {
				_arg0 = ParcelableRequest.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}

			Connection _connection = openConnection(_arg0);
			reply.writeNoException();
			reply.writeStrongBinder((_connection != null) ? _connection.asBinder() : null);
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

}
