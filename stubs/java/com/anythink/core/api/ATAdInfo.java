// Stand-in for the AnyThink (Taku) ad SDK's info on a shown ad: only the members the code calls.
// The stand-in SDK fills no ad, so it makes none of these.
package com.anythink.core.api;

public class ATAdInfo {
    private String networkName;
    private int networkFirmId;
    private String networkPlacementId;
    private double ecpm;
    private String currency;

    public String getNetworkName() {
        return networkName;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getCurrency() {
        return currency;
    }
}
