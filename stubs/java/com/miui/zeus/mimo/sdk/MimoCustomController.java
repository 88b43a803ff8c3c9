// Stand-in for the mimo (Xiaomi) ad SDK's privacy controller, which can't be had here: the members the
// code overrides, under the shortened names it uses.
package com.miui.zeus.mimo.sdk;

public abstract class MimoCustomController {
    public boolean a() {
        return false;
    }

    public MimoLocation b() {
        return null;
    }

    public boolean c() {
        return false;
    }
}
