/*
 * Deprecated RemoteNetwork implementation whose three operations each return null. Through
 * RemoteNetworkStub, remote callers receive this as a 0 response flag or a null binder.
 */
package anetwork.channel.legacy;

import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.NetworkFuture;
import anetwork.channel.aidl.NetworkListener;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetworkStub;

@Deprecated
public class LegacyNetworkService extends RemoteNetworkStub {

	@Override
	@Deprecated
	public NetworkResponse sendRequest(ParcelableRequest request) {
		return null;
	}

	@Override
	@Deprecated
	public NetworkFuture sendRequestAsync(ParcelableRequest request, NetworkListener listener) {
		return null;
	}

	@Override
	@Deprecated
	public Connection openConnection(ParcelableRequest request) {
		return null;
	}

}
