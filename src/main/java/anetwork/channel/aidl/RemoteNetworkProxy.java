/*
 * Client-side Binder proxy for RemoteNetwork that turns sendRequest, sendRequestAsync and
 * openConnection into transactions on the remote IBinder. Each call writes the interface token and
 * a nullable request, then transacts with a code from RemoteNetworkStub. It rethrows any remote
 * exception through readException, decodes the reply and recycles both parcels in finally. The
 * write order must mirror the read order in RemoteNetworkStub.onTransact.
 */
package anetwork.channel.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The implementation of <code>RemoteNetwork</code>
 *
 */
class RemoteNetworkProxy implements RemoteNetwork {

	private IBinder remote;

	RemoteNetworkProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getDescriptor() {

		return "anetwork.channel.aidl.RemoteNetwork";

	}

	public NetworkResponse sendRequest(ParcelableRequest _request) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		NetworkResponse _response;
		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
			// A nullable parcelable is sent behind a presence flag: 1 followed by the request's
			// fields, or a lone 0. The stub reads this flag before deciding whether to unpack a
			// request.
			if (_request != null) {
				_data.writeInt(1);
				_request.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}

			remote.transact(RemoteNetworkStub.TRANSACTION_SEND, _data, _reply, 0);
			_reply.readException();
			// The reply uses the same flag scheme, where 0 means the remote side returned no
			// response.
			if (0 != _reply.readInt()) {
				_response = NetworkResponse.CREATOR.createFromParcel(_reply);
			} else {
				_response = null;
			}

			return _response;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	public NetworkFuture sendRequestAsync(ParcelableRequest _request, NetworkListener _listener) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		NetworkFuture _future;

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");

			if (_request != null) {
				_data.writeInt(1);
				_request.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}

			// The listener is sent as a binder so that the remote side can call back into this
			// process.
			if (_listener != null) {
				_data.writeStrongBinder(_listener.asBinder());
			} else {
				_data.writeStrongBinder(null);
			}

			remote.transact(RemoteNetworkStub.TRANSACTION_SEND_ASYNC, _data, _reply, 0);
			_reply.readException();
			_future = NetworkFutureStub.asInterface(_reply.readStrongBinder());

			return _future;
		} finally {
			_reply.recycle();
			_data.recycle();
		}

	}

	public Connection openConnection(ParcelableRequest _request) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		Connection _connect;

		try {
			_data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
			if (_request != null) {
				_data.writeInt(1);
				_request.writeToParcel(_data, 0);
			} else {
				_data.writeInt(0);
			}

			remote.transact(RemoteNetworkStub.TRANSACTION_OPEN, _data, _reply, 0);
			_reply.readException();
			_connect = ConnectionStub.asInterface(_reply.readStrongBinder());

			return _connect;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

}
