/*
 * Looks up classes and public methods by name and returns null instead of throwing when a lookup
 * fails. forName tries three class loaders in turn and initializes the class it finds.
 */
package com.lorradex.oj;

import android.text.TextUtils;

import com.lorradex.wxl.ClassMetadata;

import java.lang.reflect.Method;

@ClassMetadata(value = {0, 1, 179, 263})
public final class ReflectUtils {
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            Class<?> clazz = forName(className);
            // Class.getMethod finds only public methods, inherited ones included; whatever it
            // throws, and any error from class initialization in forName, is caught below and
            // becomes null.
            return clazz != null ? clazz.getMethod(methodName, parameterTypes) : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Class<?> forName(String className) {
        try {
            // Only ClassNotFoundException moves on to the next loader; other errors, such as a
            // failing static initializer, reach the caller.
            return Class.forName(className, true, resolveClassLoader());
        } catch (ClassNotFoundException ignored) {
            try {
                return Class.forName(className, true, ReflectUtils.class.getClassLoader());
            } catch (ClassNotFoundException ignored2) {
                // 最後嘗試以當前 ClassLoader 查找
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException ignored3) {
                    return null;
                }
            }
        }
    }

    private static ClassLoader resolveClassLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : ReflectUtils.class.getClassLoader();
    }
}
