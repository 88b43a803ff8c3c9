/*
 * Predicate over a parent ViewGroup and a view type, passed to renderers' bind.
 */
package com.lorradex.zt;

import android.view.ViewGroup;

public interface ViewGroupFilter {

    boolean accept(ViewGroup parent, int viewType);

}
