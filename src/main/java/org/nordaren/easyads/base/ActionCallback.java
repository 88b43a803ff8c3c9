package org.nordaren.easyads.base;

/**
 * Result of an action the provider runs for the app, such as the open-or-install dialog.
 */
public interface ActionCallback {
    void onResult(boolean success);
}
