/*
 * Parses the response JSON into a BaiduCloudApp with the shared Gson instance, for the wrapped
 * callback.
 */
package galbedex.lib.net.impl

import galbedex.lib.entity.BaiduCloudApp
import galbedex.lib.net.callback.RespDataCallback

import callback.JsonRespCallback

internal class BaiduCloudAppCallback(
    callback: RespDataCallback<BaiduCloudApp>,
    private val generalApi: GeneralApiImpl
) : JsonRespCallback<BaiduCloudApp>(callback) {
    override fun parseJson(json: String): BaiduCloudApp? {
        return generalApi.gson().fromJson(json, BaiduCloudApp::class.java)
    }
}
