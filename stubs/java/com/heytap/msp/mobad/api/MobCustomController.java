// Stand-in for the OPPO (heytap) ad SDK's privacy controller, which can't be had here: the members the
// code overrides, under the shortened names it uses.
package com.heytap.msp.mobad.api;

public abstract class MobCustomController {
    public interface LocationProvider {
        double a();

        double b();
    }

    public boolean a() {
        return false;
    }

    public String b() {
        return null;
    }

    public LocationProvider c() {
        return null;
    }

    public String d() {
        return null;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }

    public boolean g() {
        return false;
    }

    public boolean h() {
        return false;
    }
}
