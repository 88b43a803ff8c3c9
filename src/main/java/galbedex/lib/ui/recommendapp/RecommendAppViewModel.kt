package galbedex.lib.ui.recommendapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.Event
import galbedex.lib.entity.RecommendApp
import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.AppConfigApi
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

/**
 * 推荐应用：一个时显示单图，多个时轮播
 */
class RecommendAppViewModel : BaseViewModel() {
    private val singleApp = MutableLiveData<RecommendApp>()
    private val bannerApps = MutableLiveData<Event<List<RecommendApp>>>()
    private val dimensionRatio = MutableLiveData<Event<String>>()
    private val loopTime = MutableLiveData<Event<Long>>()
    private val noData = MutableLiveData<Boolean>()
    private val dataReady = MutableLiveData<Boolean>()
    private val bannerMode = MutableLiveData<Boolean>()
    private var config: RecommendAppConfig? = null

    /** 单图显示的应用 */
    fun a(): LiveData<RecommendApp> = singleApp

    /** 轮播的应用 */
    fun b(): LiveData<Event<List<RecommendApp>>> = bannerApps

    /** 点击是否跳转应用市场 */
    fun c(): Boolean = config?.clickable == true

    /** 是否可关闭 */
    fun d(): Boolean = config?.closeable == true

    /** 图片宽高比，ConstraintLayout的dimensionRatio */
    fun e(): LiveData<Event<String>> = dimensionRatio

    /** 轮播间隔，毫秒 */
    fun f(): LiveData<Event<Long>> = loopTime

    /** 没有可显示的推荐应用 */
    fun g(): LiveData<Boolean> = noData

    /** 推荐应用已可显示 */
    fun h(): LiveData<Boolean> = dataReady

    /** true：轮播，false：单图，null：未加载 */
    fun i(): LiveData<Boolean> = bannerMode

    /**
     * 从服务器获取推荐应用。接口实现没有推荐应用的请求（[AppConfigApi]）时，没有可显示的
     */
    fun j() {
        val api = MKMP.getInstance().api()
        if (api !is AppConfigApi) {
            noData.value = true
            return
        }
        api.getRecommendApps(object : RespDataCallback<RecommendAppConfig> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: RecommendAppConfig?) {
                if (data == null) {
                    noData.value = true
                } else {
                    k(data)
                }
            }
        })
    }

    /**
     * 显示给定的推荐应用
     */
    fun k(data: RecommendAppConfig) {
        config = data
        val apps = data.apps
        if (apps.isNullOrEmpty()) {
            noData.value = true
            return
        }
        data.dimensionRatio?.let { dimensionRatio.value = Event(it) }
        if (apps.size == 1) {
            bannerMode.value = false
            singleApp.value = apps[0]
        } else {
            bannerMode.value = true
            data.loopTime?.let { loopTime.value = Event(it) }
            bannerApps.value = Event(apps)
        }
        dataReady.value = true
    }
}
