package org.nordaren.easyads.base;

/**
 * One ad as the app holds it: shown, asked whether it can show, and destroyed.
 */
public interface AdObject {
    void show();

    boolean isReady();

    void destroy();
}
