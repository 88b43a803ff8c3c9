// Stand-in for the AnyThink (Taku) ad SDK's base of custom native adapters: only the members the code calls.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
