// Stand-in for the security SDK's info store, which can't be had here: it holds nothing and is off.
package ms.bz.bd.c.device;

import org.json.JSONObject;

public final class SdkInfoStore {
    private static final SdkInfoStore INSTANCE = new SdkInfoStore();

    public static SdkInfoStore getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public JSONObject getJson() {
        return null;
    }
}
