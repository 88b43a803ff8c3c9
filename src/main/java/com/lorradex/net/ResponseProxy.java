/*
 * Carries Response queries across a Function boundary. Each getter sends a SparseArray whose key 0
 * names the query, from 1 to 7, and returns the handler's reply. On a target-built instance, apply
 * answers by calling the real Response. No getter takes arguments, so every message holds only the
 * op code.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.util.function.Function;

@ClassMetadata(data = {0, 1, 236, 37})
@ATSKeep
public class ResponseProxy implements Response, Function {

    // Set only by the target constructor; read only by apply.
    public volatile Response target;

    // Set only by the Function constructor; every getter calls it.
    public volatile Function handler;

    public ResponseProxy(Response target) {
        this.target = target;
    }

    @Override
    public boolean isSuccessful() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        Object obj = handler.apply(sparseArray);

        // A null reply reads as false; a non-null reply must be a Boolean, as case 1 returns.
        return null != obj ? (boolean) obj : false;
    }

    @Override
    public int getCode() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        Object obj = handler.apply(sparseArray);

        // A null reply reads as 0, so no answer cannot be told apart from a real 0 code.
        return null != obj ? (int) obj : 0;
    }

    @Override
    public String getBody() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public byte[] getData() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        // getData uses op 5 and isRedirect uses op 4, so the codes do not follow the order of the
        // methods; each must match its case in apply.
        return (byte[]) handler.apply(sparseArray);
    }

    @Override
    public boolean isRedirect() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        Object obj = handler.apply(sparseArray);

        return null != obj ? (boolean) obj : false;
    }

    @Override
    public String getReason() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 6);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public Throwable getError() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 7);
        return (Throwable) handler.apply(sparseArray);
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                // Primitive results are autoboxed into Boolean or Integer for the trip back.
                return target.isSuccessful();
            }

            case 2: {
                return target.getCode();
            }

            case 3: {
                return target.getBody();
            }

            case 4: {
                return target.isRedirect();
            }

            case 5: {
                return target.getData();
            }

            case 6: {
                return target.getReason();
            }

            case 7: {
                return target.getError();
            }

        }
        // Unknown op codes return null, which the boolean and int getters turn into false and 0.
        return null;
    }

    public ResponseProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
        // A proxy equals whatever equals its handler or, when there is none, its target, and
        // hashCode follows the same order.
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
