/*
 * Receives a single success flag when an initialization attempt finishes.
 */
package org.nordaren.easyads;

public interface AdnInitCallback {
    void onResult(boolean success);
}
