package anetwork.channel.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Define the common remote interfaces for send network request and open
 * connection
 * 
 */
public interface RemoteNetwork extends IInterface {
	/**
	 * Each method can throw RemoteException when the call crosses processes. A null request is
	 * allowed and is sent as flag 0.
	 */
	public NetworkResponse sendRequest(ParcelableRequest request) throws RemoteException;

	public NetworkFuture sendRequestAsync(ParcelableRequest request, NetworkListener listener)
			throws RemoteException;

	public Connection openConnection(ParcelableRequest request) throws RemoteException;
}
