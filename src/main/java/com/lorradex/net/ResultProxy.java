/*
 * Carries Result queries across a Function boundary. Each getter sends a SparseArray with an op
 * code from 1 to 15 at key 0, and a header key or default value at keys 1 and 2 where needed, then
 * casts the handler's reply. On a target-built instance, apply answers by calling the real Result.
 * Timings cross as a TimingsProxy, target-built on the answering side and handler-built on the
 * asking side. CallbackProxy and RequestBuilderProxy create these proxies whenever a Result
 * crosses.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.io.File;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 236, 118})
@ATSKeep
public class ResultProxy implements Result, Function {

    // Set only by the target constructor; read only by apply.
    public volatile Result target;

    // Set only by the Function constructor; every getter calls it.
    public volatile Function handler;

    public ResultProxy(Result target) {
        this.target = target;
    }

    @Override
    public boolean isSuccess() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 9);
        Object obj = handler.apply(sparseArray);

        // isSuccess uses op 9, not op 1; a null reply reads as false.
        return null != obj ? (boolean) obj : false;
    }

    @Override
    public int getStatusCode() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        Object obj = handler.apply(sparseArray);

        // Op 1 is the status code; a null reply gives 0, the same as a real 0 status.
        return null != obj ? (int) obj : 0;
    }

    @Override
    public String getMessage() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public Map getHeaders() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 3);
        return (Map) handler.apply(sparseArray);
    }

    @Override
    public String getHeader(String key) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        sparseArray.put(1, key);
        // Example: getHeader("ETag") sends {0: 4, 1: "ETag"}; case 4 reads key 1 and returns
        // target.getHeader("ETag").
        return (String) handler.apply(sparseArray);
    }

    @Override
    public String getHeaderOr(String key, String defValue) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        sparseArray.put(1, key);
        sparseArray.put(2, defValue);
        // The default travels as key 2 and is applied by the target's getHeaderOr, not here.
        return (String) handler.apply(sparseArray);
    }

    @Override
    public JSONObject getJson() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 7);
        return (JSONObject) handler.apply(sparseArray);
    }

    @Override
    public byte[] getBytes() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 6);
        // Bytes use op 6 and JSON uses op 7, the reverse of the order in which the methods appear;
        // apply holds the pairing.
        return (byte[]) handler.apply(sparseArray);
    }

    @Override
    public String getText() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 14);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public String getContentType() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 10);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public String getEncoding() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 15);
        return (String) handler.apply(sparseArray);
    }

    @Override
    public long getElapsedTime() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 11);
        Object obj = handler.apply(sparseArray);

        // A non-null reply must be a Long, which case 11 yields by boxing the target's long; null
        // gives 0.
        return null != obj ? (long) obj : 0;
    }

    @Override
    public Timings getTimings() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 8);
        Object obj = handler.apply(sparseArray);

        // The reply is a target-built TimingsProxy from case 8; wrapping it with the Function
        // constructor turns each Timings getter into a further message.
        return (Timings) (null != obj ? new TimingsProxy((Function) obj) : obj);
    }

    @Override
    public Throwable getError() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 13);
        return (Throwable) handler.apply(sparseArray);
    }

    @Override
    public File getFile() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 12);
        return (File) handler.apply(sparseArray);
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                return target.getStatusCode();
            }

            case 2: {
                return target.getMessage();
            }

            case 3: {
                return target.getHeaders();
            }

            case 4: {
                String key = (String) sparseArray.get(1);
                return target.getHeader(key);
            }

            case 5: {
                String key = (String) sparseArray.get(1);
                String defValue = (String) sparseArray.get(2);
                return target.getHeaderOr(key, defValue);
            }

            case 6: {
                return target.getBytes();
            }

            case 7: {
                return target.getJson();
            }

            case 8: {
                Timings timings = target.getTimings();
                // Sent as a Function so the asking side can wrap it; null stays null.
                return null != timings ? new TimingsProxy(timings) : timings;
            }

            case 9: {
                return target.isSuccess();
            }

            case 10: {
                return target.getContentType();
            }

            case 11: {
                return target.getElapsedTime();
            }

            case 12: {
                return target.getFile();
            }

            case 13: {
                return target.getError();
            }

            case 14: {
                return target.getText();
            }

            case 15: {
                return target.getEncoding();
            }

        }
        // Unknown op codes return null, which the primitive getters read as false or 0.
        return null;
    }

    public ResultProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
        // Compares through the handler first and then the target, as the other proxies do.
        if (null != this.handler) return target.equals(this.handler);
        if (null != this.target) return target.equals(this.target);
        return super.equals(target);
    }

    @Override
    public int hashCode() {
        // Hashes in the same order as equals, so equal proxies hash alike.
        if (null != this.handler) return this.handler.hashCode();
        if (null != this.target) return this.target.hashCode();
        return super.hashCode();
    }
}
