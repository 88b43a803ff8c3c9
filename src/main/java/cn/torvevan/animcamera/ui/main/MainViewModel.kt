package cn.torvevan.animcamera.ui.main

import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel

class MainViewModel : BaseViewModel() {

    val tabIndexData = MutableLiveData<Int>()

    init {
        tabIndexData.value = 0
    }

    fun setTabIndex(index: Int) {
        if (tabIndexData.value == null || tabIndexData.value != index) {
            tabIndexData.value = index
        }
    }
}
