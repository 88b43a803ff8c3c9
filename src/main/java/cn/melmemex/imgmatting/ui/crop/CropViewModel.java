/*
 * Holds the crop aspect mode as observable state, starting at 0, and converts the current mode
 * into a ratio number for cropping.
 */
package cn.melmemex.imgmatting.ui.crop;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import galbedex.lib.ui.BaseViewModel;

public final class CropViewModel extends BaseViewModel {

    @NonNull
    private final MutableLiveData<Integer> aspectMode = new MutableLiveData<>();

    public CropViewModel() {
        aspectMode.setValue(0);
    }

    public final void setAspectMode(int mode) {
        Integer currentValue = aspectMode.getValue();
        // Calls setValue only when the mode changes, so observers are not notified when the same
        // mode is set again.
        if (currentValue == null || currentValue != mode) {
            aspectMode.setValue(mode);
        }
    }

    /**
     * Modes 1 to 4 map to 1, 4/3, 9/16 and 2; mode 0, any other number and a null value all give
     * -1.
     */
    public final float getAspectRatio() {
        Integer mode = aspectMode.getValue();
        if (mode != null && mode == 1) {
            return 1f;
        } else if (mode != null && mode == 2) {
            return 4f / 3f;
        } else if (mode != null && mode == 3) {
            return 9f / 16f;
        } else if (mode != null && mode == 4) {
            return 2f;
        } else {
            return -1f;
        }
    }

    @NonNull
    public final MutableLiveData<Integer> getAspectModeLiveData() {
        return aspectMode;
    }
}
