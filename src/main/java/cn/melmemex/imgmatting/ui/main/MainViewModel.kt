package cn.melmemex.imgmatting.ui.main

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class MainViewModel : BaseViewModel() {

    /**
     * 当前选中的标签页
     */
    val selectedTab = MutableLiveData<Int>()

    /**
     * 未读通知
     */
    val notifications = MutableLiveData<List<MyNotification>>()

    init {
        selectedTab.value = 0
        MKMP.getInstance().api().queryUnreadNotifications(1, 10, object : RespDataCallback<MyPage<MyNotification>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: MyPage<MyNotification>?) {
                notifications.value = data?.records
            }
        })
    }

    fun selectTab(index: Int) {
        if (selectedTab.value == null || selectedTab.value != index) {
            selectedTab.value = index
        }
    }

    /**
     * 通知已读
     */
    fun addUnreadId(id: Int) {
        MKMP.getInstance().api().markNotificationAsRead(mutableListOf(id), null)
    }
}
