// Stand-in for the AnyThink (Taku) adapter of the vivo ad network: only the members the code calls.
package com.anythink.network.vivo;

import com.vivo.mobilead.model.VCustomController;

public class VivoATInitManager {
    private static final VivoATInitManager INSTANCE = new VivoATInitManager();

    private VCustomController customController;

    public static VivoATInitManager getInstance() {
        return INSTANCE;
    }

    public void setCustomController(VCustomController controller) {
        customController = controller;
    }
}
