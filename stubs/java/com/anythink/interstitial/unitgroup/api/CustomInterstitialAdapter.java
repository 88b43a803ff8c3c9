// Stand-in for the AnyThink (Taku) ad SDK's base of custom interstitial adapters: only the members the code calls.
package com.anythink.interstitial.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
}
