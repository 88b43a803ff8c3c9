/*
 * Carries Timings queries across a Function boundary. Each getter sends a SparseArray that holds
 * only an op code from 1 to 9 and unboxes the handler's Long reply. On a target-built instance,
 * apply answers by calling the real Timings. ResultProxy creates these proxies whenever getTimings
 * crosses. The codes follow the switch in apply, not the order of the getters.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@ClassMetadata(data = {0, 1, 236, 87})
@ATSKeep
public class TimingsProxy implements Timings, Function {

    // Set only by the target constructor; read only by apply.
    public volatile Timings target;

    // Set only by the Function constructor; every getter calls it.
    public volatile Function handler;

    public TimingsProxy(Timings target) {
        this.target = target;
    }

    @Override
    public long getDnsTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 8);
        Object obj = handler.apply(sparseArray);

        // getDnsTime uses op 8, and case 8 of apply boxes target.getDnsTime() as a Long, which
        // this cast unboxes; a null reply gives 0.
        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getStartTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        // Op 1 is the start time; the same null-to-0 rule applies to every getter here, so 0 can
        // mean a real 0 or no answer.
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getConnectTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getSendTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getWaitTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        // getWaitTime sends 5 and getReceiveTime sends 4; changing either number without changing
        // apply would return the other figure.
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getReceiveTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getTotalTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 9);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getResponseTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 6);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public long getFirstByteTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 7);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (long) obj : 0;
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        // Key 0 must be present, because unboxing a missing code throws before the switch is
        // reached.
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                return target.getStartTime();
            }

            case 2: {
                return target.getConnectTime();
            }

            case 3: {
                return target.getSendTime();
            }

            case 4: {
                return target.getReceiveTime();
            }

            case 5: {
                return target.getWaitTime();
            }

            case 6: {
                return target.getResponseTime();
            }

            case 7: {
                return target.getFirstByteTime();
            }

            case 8: {
                return target.getDnsTime();
            }

            case 9: {
                return target.getTotalTime();
            }

        }
        // Codes outside 1 to 9 return null, which the getters read as 0.
        return null;
    }

    public TimingsProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
        // Handler first, then target: a proxy equals and hashes like the object it wraps.
        if (null != this.handler) return target.equals(this.handler);
        if (null != this.target) return target.equals(this.target);
        return super.equals(target);
    }

    @Override
    public int hashCode() {
        if (null != this.handler) return this.handler.hashCode();
        if (null != this.target) return this.target.hashCode();
        return super.hashCode();
    }
}
