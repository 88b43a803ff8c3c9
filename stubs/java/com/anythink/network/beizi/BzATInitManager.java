// Stand-in for the AnyThink (Taku) adapter of the Beizi ad network (SDK renamed com.dalrilor): only the members the code calls.
package com.anythink.network.beizi;

import com.dalrilor.fusion.DalriLorCustomController;

public class BzATInitManager {
    private static final BzATInitManager INSTANCE = new BzATInitManager();

    private DalriLorCustomController customController;

    public static BzATInitManager getInstance() {
        return INSTANCE;
    }

    public void setDalriLorCustomController(DalriLorCustomController controller) {
        customController = controller;
    }
}
