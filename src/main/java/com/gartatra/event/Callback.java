/*
 * Callback with a no-argument run; the default execute ignores its args and just calls run.
 */
package com.gartatra.event;

import java.util.Map;

public interface Callback {

    void run();

    default void execute(Map<String, Object> args){
        run();
    }
}
