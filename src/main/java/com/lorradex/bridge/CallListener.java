/*
 * Marker interface with no methods; the dispatcher only checks whether it is set.
 */
package com.lorradex.bridge;

public interface CallListener {
}
