// Stand-in for the AnyThink (Taku) adapter of the mimo (Xiaomi) ad network: only the members the code calls.
package com.anythink.network.mimo;

import com.miui.zeus.mimo.sdk.MimoCustomController;

public class MimoATInitManager {
    private static final MimoATInitManager INSTANCE = new MimoATInitManager();

    private MimoCustomController customController;

    public static MimoATInitManager getInstance() {
        return INSTANCE;
    }

    public void setMimoCustomController(MimoCustomController controller) {
        customController = controller;
    }
}
