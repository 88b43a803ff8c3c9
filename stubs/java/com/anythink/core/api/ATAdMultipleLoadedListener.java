// Stand-in for the AnyThink (Taku) ad SDK's multiple-loaded listener; the code only clears it.
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
}
