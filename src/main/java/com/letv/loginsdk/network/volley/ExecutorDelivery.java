/*
 * Hands each finished request outcome to the thread that owns the given Handler. Each outcome is
 * wrapped in a ResponseDeliveryRunnable and posted, not run inline. Network and cache outcomes
 * carry separate state enums, so each post call pairs a supplier with its matching state.
 */
package com.letv.loginsdk.network.volley;

import android.os.Handler;

import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.ResponseSupplier;
import com.letv.loginsdk.network.volley.listener.ResponseDelivery;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {
    private final Executor mResponsePoster;

    public ExecutorDelivery(final Handler handler) {
        // Every delivery goes through Handler.post, so callbacks run later on the Handler's looper
        // thread, in posting order.
        this.mResponsePoster = new Executor() {
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void postResponse(VolleyRequest<?> request, ResponseSupplier supplier) {
        if (supplier == ResponseSupplier.NETWORK) {
            this.mResponsePoster.execute(new ResponseDeliveryRunnable(this, request, supplier, NetworkResponseState.SUCCESS));
            return;
        }
        // Any supplier other than NETWORK is treated as cache and gets a cache SUCCESS state.
        this.mResponsePoster.execute(new ResponseDeliveryRunnable(this, request, supplier, CacheResponseState.SUCCESS));
    }

    public void postError(VolleyRequest<?> request, NetworkResponseState state) {
        this.mResponsePoster.execute(new ResponseDeliveryRunnable(this, request, ResponseSupplier.NETWORK, state));
    }

    public void postError(VolleyRequest<?> request, CacheResponseState state) {
        this.mResponsePoster.execute(new ResponseDeliveryRunnable(this, request, ResponseSupplier.CACHE, state));
    }
}
