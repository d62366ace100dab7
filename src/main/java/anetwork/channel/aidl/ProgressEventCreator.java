/*
 * Parcelable creator that rebuilds DefaultProgressEvent objects from a Parcel by delegating to
 * DefaultProgressEvent.createFromParcel, and that makes typed DefaultProgressEvent arrays for
 * newArray.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgressEventCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createEvent(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newEventArray(size);
	}

	public DefaultProgressEvent createEvent(Parcel source) {

		return DefaultProgressEvent.createFromParcel(source);

	}

	public DefaultProgressEvent[] newEventArray(int size) {

		return new DefaultProgressEvent[size];

	}

}
