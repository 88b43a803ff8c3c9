/*
 * Exposes whether personalized ads are enabled as observable state, loaded once from MMKV under
 * the key personal_ads_enabled.
 */
package cn.melmemex.imgmatting.ui.mine;

import androidx.lifecycle.MutableLiveData;

import cn.melmemex.imgmatting.MyApplication;

import androidx.annotation.NonNull;

import galbedex.lib.ui.BaseViewModel;

public final class PrivacySettingsViewModel extends BaseViewModel {

    @NonNull
    private final MutableLiveData<Boolean> personalAdsEnabled = new MutableLiveData<>();

    public PrivacySettingsViewModel() {
        // Defaults to true when the key has never been stored; nothing in this class writes the
        // value back.
        personalAdsEnabled.setValue(MyApplication.Companion.mmkv().decodeBool("personal_ads_enabled", true));
    }

    @NonNull
    public final MutableLiveData<Boolean> getPersonalAdsEnabledLiveData() {
        return personalAdsEnabled;
    }
}
