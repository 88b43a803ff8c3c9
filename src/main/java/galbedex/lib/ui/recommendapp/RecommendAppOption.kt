package galbedex.lib.ui.recommendapp

import androidx.annotation.Keep
import galbedex.lib.entity.RecommendAppConfig

/**
 * 推荐应用界面的选项
 */
@Keep
class RecommendAppOption {
    /**
     * 要显示的推荐应用，为null时从服务器获取
     */
    var data: RecommendAppConfig? = null

    var callback: Callback? = null

    interface Callback {
        /**
         * 有推荐应用可显示
         */
        fun onDataReady()

        /**
         * 没有推荐应用
         */
        fun onNoData()
    }
}
