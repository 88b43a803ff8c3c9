package galbedex.lib.iter

import com.tencent.mmkv.MMKV
import org.nordaren.easyads.EasyAdsProvider

/**
 * 应用提供给平台初始化的数据，并接收初始化结果
 */
interface InitDataProvider : InitCallback {
    /**
     * 应用使用的MMKV
     */
    fun mmkv(): MMKV

    /**
     * 应用支持的支付方式，0：支付宝，1：微信
     */
    fun supportPayMethods(): List<Int>

    /**
     * 应用全量信息中可以不返回的字段
     */
    fun getAppInfoFiltering(): List<String>

    /**
     * 应用支持的广告请求类型
     */
    fun getSupportedAdRequestTypes(): List<String>

    /**
     * 应用自己的广告配置，null时由平台决定
     */
    fun adConfig(): EasyAdsProvider?
}
