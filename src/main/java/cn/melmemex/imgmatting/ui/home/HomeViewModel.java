/*
 * Exposes the VIP flag as observable state, read from AppUtils once when the view model is built.
 */
package cn.melmemex.imgmatting.ui.home;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import galbedex.lib.ui.BaseViewModel;
import galbedex.lib.utils.AppUtils;

public final class HomeViewModel extends BaseViewModel {

    @NonNull
    private final MutableLiveData<Boolean> vipStatus = new MutableLiveData<>();

    public HomeViewModel() {
        // This is a single read; nothing in this class updates the value afterwards.
        vipStatus.setValue(AppUtils.INSTANCE.isVip());
    }

    @NonNull
    public final MutableLiveData<Boolean> getVipStatusLiveData() {
        return vipStatus;
    }
}
