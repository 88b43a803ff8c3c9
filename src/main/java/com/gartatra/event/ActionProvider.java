/*
 * Supplies ActionFactory entries as a list, the shape ActionRegistry.register accepts.
 */
package com.gartatra.event;

import java.util.List;

public interface ActionProvider {
    List<ActionFactory> getActions();
}
