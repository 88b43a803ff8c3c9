/*
 * Repeatedly asks a supplier for a bidding result, re-posting itself to the main thread every
 * interval milliseconds; it ends by calling the callback once, with the result or with null after
 * the timeout.
 */
package org.nordaren.easyads.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.nordaren.easyads.TaskExecutor;
import org.nordaren.easyads.bean.BiddingAdn;

public final class BiddingPollTask implements Runnable {
    final Function0<BiddingAdn> supplier;
    final Function1<BiddingAdn, Unit> callback;
    final long startTime;
    final long timeout;
    final long interval;

    BiddingPollTask(Function0<BiddingAdn> supplier, Function1<? super BiddingAdn, Unit> callback, long startTime, long timeout, long interval) {
        this.supplier = supplier;
        this.callback = (Function1<BiddingAdn, Unit>) callback;
        this.startTime = startTime;
        this.timeout = timeout;
        this.interval = interval;
    }

    @Override
    public void run() {
        BiddingAdn result = supplier.invoke();
        if (result != null) {
            callback.invoke(result);
        } else if (System.currentTimeMillis() - startTime >= timeout) {
            callback.invoke(null);
        } else {
            TaskExecutor.postMainDelayed(this, interval);
        }
    }
}
