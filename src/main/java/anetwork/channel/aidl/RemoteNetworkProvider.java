package anetwork.channel.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface of RemoteNetworkProvider is used to get
 * <code>RemoteNetwork</code></br>
 *
 */
public interface RemoteNetworkProvider extends IInterface {

	/**
	 * Return <code>RemoteNetwork</code> by remoteNetworkType
	 * 
	 * @param remoteNetworkType
	 *            the remote network type
	 */
	public RemoteNetwork getRemoteNetwork(int remoteNetworkType) throws RemoteException;
}
