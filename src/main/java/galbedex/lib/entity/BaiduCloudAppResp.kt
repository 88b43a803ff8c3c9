/*
 * Extends Resp with a nullable BaiduCloudApp data field, null by default.
 */
package galbedex.lib.entity

class BaiduCloudAppResp : Resp() {
    var data: BaiduCloudApp? = null
}
