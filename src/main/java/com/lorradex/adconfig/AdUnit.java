/*
 * Mutable container for one placement's ads: placement id, ad type, title, an extra JSON object, a
 * load time and a list of Ad objects.
 */
package com.lorradex.adconfig;

import java.util.ArrayList;
import java.util.List;

import com.lorradex.annotation.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 376, 21})
public class AdUnit {
    public String placementId;
    public int adType;
    public String title;
    public JSONObject extra;
    // loadTime has a setter but no getter in this class, so it is read only through the public
    // field.
    public long loadTime;
    // Starts as an empty ArrayList, so addAd works without calling setAds first. setAds swaps in
    // the caller's own list; after setAds(null), addAd throws NullPointerException.
    public List<Ad> ads = new ArrayList<>();

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JSONObject getExtra() {
        return this.extra;
    }

    public int getAdType() {
        return this.adType;
    }

    // Returns the live list, not a copy. Changes the caller makes to it show up in this unit.
    public List<Ad> getAds() {
        return this.ads;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void addAd(Ad ad) {
        this.ads.add(ad);
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
}
