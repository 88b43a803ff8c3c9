/*
 * Adapts a plain SparseArray function into a typed call. apply parses the array, reads a call id
 * (key -99999987, default 0) and a return Class (key -99999985), and hands both to applyFunction
 * together with the full value set.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.args.ArgsParser;
import com.lorradex.meta.ClassMetadata;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

@ClassMetadata(
        values = {0,1,56,37}
)
public abstract class FunctionAdapter2
        implements Function<SparseArray<Object>, Object>
{

    public abstract <T> T applyFunction(int paramInt, PluginValueSet paramPluginValueSet, Class<T> paramClass);



    @Override
    public Object apply(SparseArray<Object> args) {
        PluginValueSet values = ArgsParser.parse(args).valueSet();
        int callId = values.intValue(-99999987, 0);
        Class<?> returnType = values.objectValue(-99999985, Class.class);

        return applyFunction(callId, values, returnType);
    }
}
