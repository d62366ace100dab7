/*
 * Parcelable creator that rebuilds DefaultFinishEvent objects from a Parcel by delegating to
 * DefaultFinishEvent.createFromParcel, and that makes typed DefaultFinishEvent arrays for
 * newArray.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class FinishEventCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createEvent(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newEventArray(size);
	}

	public DefaultFinishEvent createEvent(Parcel source) {

		return DefaultFinishEvent.createFromParcel(source);

	}

	public DefaultFinishEvent[] newEventArray(int size) {

		return new DefaultFinishEvent[size];

	}
}
