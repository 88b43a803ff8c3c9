/*
 * Supplies PageSpec entries as a list, the shape PageSpecRegistry.register accepts.
 */
package com.gartatra.event;

import java.util.List;

public interface PageSpecProvider {
    List<PageSpec> getPageSpecs();
}
