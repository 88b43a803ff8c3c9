// Stand-in for the AnyThink (Taku) Kuaishou adapter's privacy controller: only the members the code calls.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public boolean getCanReadMacAddress() {
        return false;
    }

    public KsCustomController getKsCustomeController() {
        return null;
    }
}
