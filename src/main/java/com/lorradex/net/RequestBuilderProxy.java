/*
 * Carries RequestBuilder calls across a Function boundary as SparseArray messages, where key 0
 * holds an op code from 1 to 19 and keys 1 to 3 hold the arguments. An instance built from a
 * Function encodes each interface call and sends it to that handler. An instance built from a real
 * RequestBuilder decodes messages in apply and calls the builder. Parsers, callbacks and results
 * that cross are wrapped in their own proxy types: target-built on the sending side and
 * handler-built on the receiving side. The op code each method writes and the case in apply that
 * reads it must stay paired.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 236, 84})
@ATSKeep
public class RequestBuilderProxy implements RequestBuilder, Function {

    // The wrapped builder; set only by the RequestBuilder constructor and read only in apply.
    public volatile RequestBuilder target;

    // The far side's endpoint; set only by the Function constructor and called by every interface
    // method.
    public volatile Function handler;

    public RequestBuilderProxy(RequestBuilder target) {
        this.target = target;
    }

    @Override
    public RequestBuilder setUserAgent(String userAgent) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 4);
        sparseArray.put(1, userAgent);
        // The handler's reply is dropped, so the chain continues on this proxy and not on the
        // builder the other side returned.
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setCookie(String cookie, String value) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 7);
        sparseArray.put(1, cookie);
        sparseArray.put(2, value);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder putHeader(String name, String value) {
        SparseArray sparseArray = new SparseArray();
        // Op 18 is separate from setHeader's op 3, so apply calls putHeader on the target and not
        // setHeader.
        sparseArray.put(0, 18);
        sparseArray.put(1, name);
        sparseArray.put(2, value);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setRetryCount(int count) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        sparseArray.put(1, count);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder addQuery(String key, String value) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 6);
        sparseArray.put(1, key);
        sparseArray.put(2, value);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public byte[] getBytes() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 14);
        // Query ops return the handler's reply directly, cast here; a null reply comes back as
        // null.
        return (byte[]) handler.apply(sparseArray);
    }

    @Override
    public Map getExtras() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 16);
        return (Map) handler.apply(sparseArray);
    }

    @Override
    public RequestBuilder setParser(ResponseParser parser) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 10);
        // The parser leaves as a target-built ResponseParserProxy, a Function that case 10 on the
        // far side wraps again.
        sparseArray.put(1, null != parser ? new ResponseParserProxy(parser) : parser);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public void cancel() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 13);
        // Sent with only the op code; the handler's reply is ignored.
        handler.apply(sparseArray);
    }

    @Override
    public RequestBuilder setUrl(String url) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 2);
        sparseArray.put(1, url);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setHeader(String header, String value) {
        SparseArray sparseArray = new SparseArray();
        // Example: setHeader("Accept", "text/plain") sends {0: 3, 1: "Accept", 2: "text/plain"},
        // which case 3 of apply unpacks into target.setHeader("Accept", "text/plain").
        sparseArray.put(0, 3);
        sparseArray.put(1, header);
        sparseArray.put(2, value);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder addFile(String key, String fileName, byte[] data) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 8);
        sparseArray.put(1, key);
        sparseArray.put(2, fileName);
        sparseArray.put(3, data);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder addBinary(String key, byte[] data) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 9);
        sparseArray.put(1, key);
        sparseArray.put(2, data);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setParams(Map params) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 15);
        sparseArray.put(1, params);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setJson(JSONObject json) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 17);
        sparseArray.put(1, json);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public RequestBuilder setBody(byte[] body) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 5);
        sparseArray.put(1, body);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public void setCallback(Callback callback) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 12);
        // Mirrors setParser: the callback leaves as a target-built CallbackProxy, and case 12
        // wraps it back with the Function constructor.
        sparseArray.put(1, null != callback ? new CallbackProxy(callback) : callback);
        handler.apply(sparseArray);

    }

    @Override
    public Result build() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 11);
        // Any non-null reply must be a Function, as case 11 produces; wrapping it with the
        // Function constructor makes every call on the returned Result a further message.
        Object obj = handler.apply(sparseArray);

        return (Result) (null != obj ? new ResultProxy((Function) obj) : obj);
    }

    @Override
    public RequestBuilder enableCache() {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 19);
        handler.apply(sparseArray);

        return this;
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        // Key 0 must always be set, because unboxing a missing entry throws before the switch
        // runs.
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                int count = (int) sparseArray.get(1);
                // Builder ops return the target's own return value, which the sending side's
                // chaining methods discard.
                return target.setRetryCount(count);
            }

            case 2: {
                String url = (String) sparseArray.get(1);
                return target.setUrl(url);
            }

            case 3: {
                String header = (String) sparseArray.get(1);
                String value = (String) sparseArray.get(2);
                return target.setHeader(header, value);
            }

            case 4: {
                String userAgent = (String) sparseArray.get(1);
                return target.setUserAgent(userAgent);
            }

            case 5: {
                byte[] body = (byte[]) sparseArray.get(1);
                return target.setBody(body);
            }

            case 6: {
                String key = (String) sparseArray.get(1);
                String value = (String) sparseArray.get(2);
                return target.addQuery(key, value);
            }

            case 7: {
                String cookie = (String) sparseArray.get(1);
                String value = (String) sparseArray.get(2);
                return target.setCookie(cookie, value);
            }

            case 8: {
                String key = (String) sparseArray.get(1);
                String fileName = (String) sparseArray.get(2);
                byte[] data = (byte[]) sparseArray.get(3);
                return target.addFile(key, fileName, data);
            }

            case 9: {
                String key = (String) sparseArray.get(1);
                byte[] data = (byte[]) sparseArray.get(2);
                return target.addBinary(key, data);
            }

            case 10: {
                Object obj1 = sparseArray.get(1);
                // Reverse of setParser: the received Function becomes a handler-built parser, so
                // the target's parse calls travel back as op 1 messages.
                ResponseParser param2 = (ResponseParser) (null != obj1 ? new ResponseParserProxy((Function) obj1) : obj1);
                return this.target.setParser(param2);
            }

            case 11: {
                Result result = target.build();
                // The target's Result is sent back as a target-built ResultProxy so that build()
                // on the other side can wrap it.
                return null != result ? new ResultProxy(result) : result;
            }

            case 12: {
                Object obj1 = sparseArray.get(1);
                Callback param2 = (Callback) (null != obj1 ? new CallbackProxy((Function) obj1) : obj1);
                this.target.setCallback(param2);

                // The callback and cancel ops produce no result; break leads to the final return
                // null.
                break;
            }

            case 13: {
                target.cancel();

                break;
            }

            case 14: {
                return target.getBytes();
            }

            case 15: {
                Map params = (Map) sparseArray.get(1);
                return target.setParams(params);
            }

            case 16: {
                return target.getExtras();
            }

            case 17: {
                JSONObject json = (JSONObject) sparseArray.get(1);
                return target.setJson(json);
            }

            case 18: {
                String name = (String) sparseArray.get(1);
                String value = (String) sparseArray.get(2);
                return target.putHeader(name, value);
            }

            case 19: {
                return target.enableCache();
            }

        }
        // Unknown op codes, as well as ops 12 and 13, yield null.
        return null;
    }

    public RequestBuilderProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
        // Equality defers to the handler first and then the target, so two proxies around the same
        // object compare equal through that object's own equals.
        if (null != this.handler) return target.equals(this.handler);
        if (null != this.target) return target.equals(this.target);
        return super.equals(target);
    }

    @Override
    public int hashCode() {
        // Uses the same precedence as equals, so equal proxies hash alike.
        if (null != this.handler) return this.handler.hashCode();
        if (null != this.target) return this.target.hashCode();
        return super.hashCode();
    }
}
