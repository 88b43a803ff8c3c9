/*
 * Asynchronous API that delivers recommended-app configuration through a response callback.
 */
package galbedex.lib.net

import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.net.callback.RespDataCallback

interface AppConfigApi {
    /**
     * 获取推荐应用配置
     */
    fun getRecommendApps(callback: RespDataCallback<RecommendAppConfig>)
}
