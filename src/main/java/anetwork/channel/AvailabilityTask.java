/*
 * Wraps a DefaultNetwork and a Context as a Callable so the availability check can run on an
 * executor; call returns the Integer from DefaultNetwork.checkAvailability.
 */
package anetwork.channel;

import android.content.Context;

import java.util.concurrent.Callable;

class AvailabilityTask implements Callable {

    final DefaultNetwork network;
    final Context context;

    AvailabilityTask(DefaultNetwork network, Context context) {
        this.network = network;
        this.context = context;
    }

    @Override
    public Object call() {
        return compute();
    }

    public Integer compute() {
        return DefaultNetwork.checkAvailability(network, context);
    }
}
