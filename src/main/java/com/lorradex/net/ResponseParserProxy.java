/*
 * Carries ResponseParser.parse across a Function boundary with a single op. parse sends {0: 1, 1:
 * stream} to the handler and returns its reply. On a target-built instance, apply unpacks that
 * message and returns the real parser's value. RequestBuilderProxy creates both kinds, through
 * setParser and case 10.
 */
package com.lorradex.net;

import android.util.SparseArray;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.ws.ATSKeep;

import java.io.InputStream;
import java.util.function.Function;

@ClassMetadata(data = {0, 1, 236, 28})
@ATSKeep
public class ResponseParserProxy implements ResponseParser, Function {

    // Set only by the target constructor; read only by apply.
    public volatile ResponseParser target;

    // Set only by the Function constructor; parse needs it.
    public volatile Function handler;

    public ResponseParserProxy(ResponseParser target) {
        this.target = target;
    }

    @Override
    public Object parse(InputStream input) {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        sparseArray.put(1, input);
        return handler.apply(sparseArray);
    }

    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        int param1 = (int) sparseArray.get(0);

        switch (param1) {

            case 1: {
                InputStream input = (InputStream) sparseArray.get(1);
                return target.parse(input);
            }

        }
        // Any op other than 1 returns null.
        return null;
    }

    public ResponseParserProxy(Function handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object target) {
        if (null == target) return false;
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
