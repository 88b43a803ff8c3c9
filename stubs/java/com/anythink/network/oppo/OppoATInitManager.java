// Stand-in for the AnyThink (Taku) adapter of the OPPO (heytap) ad network: only the members the code calls.
package com.anythink.network.oppo;

import com.heytap.msp.mobad.api.MobCustomController;

public class OppoATInitManager {
    private static final OppoATInitManager INSTANCE = new OppoATInitManager();

    private MobCustomController customController;

    public static OppoATInitManager getInstance() {
        return INSTANCE;
    }

    public void setCustomController(MobCustomController controller) {
        customController = controller;
    }
}
