// Stand-in for the vivo ad SDK's privacy controller, which can't be had here: the members the code
// overrides, under the shortened names it uses.
package com.vivo.mobilead.model;

public abstract class VCustomController {
    public VLocation a() {
        return null;
    }

    public String b() {
        return null;
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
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
