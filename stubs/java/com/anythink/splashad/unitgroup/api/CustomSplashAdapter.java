// Stand-in for the AnyThink (Taku) ad SDK's base of custom splash adapters: only the members the code calls.
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
}
