/*
 * Holds the selected crop ratio mode as LiveData, starting at 0, and converts it to the numeric
 * ratio used for the crop frame.
 */
package cn.torvevan.animcamera.ui.crop

import androidx.lifecycle.MutableLiveData

import galbedex.lib.ui.BaseViewModel

class CropViewModel: BaseViewModel() {

    val ratioLiveData = MutableLiveData<Int>()

    init {
        ratioLiveData.value = 0
    }

    fun setRatioMode(mode: Int) {
        val old = ratioLiveData.value
        // Only a changed mode is posted, so observers do not reapply the same ratio.
        if (old == null || old !=mode) {
            ratioLiveData.value = mode
        }
    }

    /**
     * Modes 1 to 4 give 1, 4/3, 9/16 and 2; mode 0 or any other value gives -1.
     */
    val ratio: Float
        get() {
            val mode = ratioLiveData.value
            return when {
                mode != null && mode == 1 -> 1f
                mode != null && mode == 2 -> 4f / 3f
                mode != null && mode == 3 -> 9f / 16f
                mode != null && mode == 4 -> 2f
                else -> -1f
            }
        }

}
