// Missing from the tree: the provider interface MethodProvider implements, with the members it overrides.
package com.zalnedex.core.manager;

import java.util.HashMap;

public interface IProvider<T> {
    void clear();

    void init();

    HashMap<String, String> get();

    T of(String className);

    void apply(String className, Object object, HashMap<String, Object> eventMap);

    HashMap<String, Object> retrieveEvent(String className, Object object);
}
