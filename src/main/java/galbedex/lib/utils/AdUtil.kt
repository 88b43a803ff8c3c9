/*
 * Adapts the app's AdData to the easyads EasyAdsData interface and picks its source lists by
 * requestType. "GroMore" reads the GroMore lists, "Taku" reads the Taku lists, and any other value
 * gives empty network and code lists. Each getter builds a new list of anonymous wrappers on every
 * call and turns null fields into "", 0 or false. Taku networks also have a time gate: they count
 * as enabled only once a set number of seconds has passed since the app was last installed or
 * updated.
 */
package galbedex.lib.utils

import galbedex.lib.MKMP
import galbedex.lib.entity.AdData
import org.nordaren.easyads.bean.ADN
import org.nordaren.easyads.bean.CustomBottomCode
import org.nordaren.easyads.bean.EasyAdsData
import org.nordaren.easyads.bean.MediationCode
import org.nordaren.easyads.bean.ShowCtrl

object AdUtil {
    /**
     * 应用最近一次安装或更新的时间，取不到时为0
     */
    private fun appLastModifyTime(): Long = try {
        // Any exception from getting the context or the package info falls back to 0.
        val context = MKMP.getInstance().context()
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
    } catch (e: Exception) {
        0L
    }

    /**
     * The returned object holds data and reads it on each getter call.
     */
    fun toEasyAdsData(data: AdData) = object : EasyAdsData {
        override fun getADNList(): List<ADN> {
            val list = mutableListOf<ADN>()
            if (data.requestType == "GroMore") {
                data.groMoreAppList?.forEach {
                    list.add(object : ADN {
                        override fun getId() = it.adnId ?: ""
                        override fun getName() = it.adnName ?: ""
                        override fun getAppId() = it.adnAppId ?: ""
                        override fun getAppKey() = it.adnAppKey ?: ""
                        // A null enabled flag counts as disabled.
                        override fun isEnabled() = it.enabled == true
                    })
                }
            } else if (data.requestType == "Taku") {
                data.takuAdnList?.forEach {
                    list.add(object : ADN {
                        override fun getId() = it.adnId ?: ""
                        override fun getName() = it.adnName ?: ""
                        override fun getAppId() = it.adnAppId ?: ""
                        override fun getAppKey() = it.adnAppKey ?: ""
                        // This is recomputed on every call, so a network switches to enabled once
                        // enough time has passed, with no refresh needed.
                        override fun isEnabled(): Boolean {
                            // 未达到延迟启用的秒数前视为未启用
                            val now = System.currentTimeMillis()
                            val lastModifyTime = appLastModifyTime()
                            // When the update time is unknown, distance stays 0, so any positive
                            // delay keeps the network disabled.
                            val distance = if (lastModifyTime == 0L) 0L else now - lastModifyTime
                            // For example, delayEnable 30 gives 30000 ms; with an update 20 s ago,
                            // distance is 20000, which is less than 30000, so the result is false
                            // until 30 s have passed. A null, zero or negative delay means no
                            // wait.
                            val needWaitTime = (it.delayEnable ?: 0) * 1000L
                            return it.enabled == true && (needWaitTime <= 0 || distance >= needWaitTime)
                        }
                    })
                }
            }
            return list
        }

        override fun getCodeList(): List<MediationCode> {
            val list = mutableListOf<MediationCode>()
            if (data.requestType == "GroMore") {
                data.groMoreCodeList?.forEach {
                    list.add(object : MediationCode {
                        override fun getType() = it.type ?: ""
                        override fun getAspectRatio() = it.aspectRatio ?: ""
                        override fun getCodeId() = it.codeId ?: ""
                        override fun getRenderType() = it.renderType ?: 0
                        override fun isEnabled() = it.enabled == true
                    })
                }
            } else if (data.requestType == "Taku") {
                data.takuAdCodeList?.forEach {
                    list.add(object : MediationCode {
                        override fun getType() = it.type ?: ""
                        override fun getAspectRatio() = it.aspectRatio ?: ""
                        // Taku codes use placementId as the code id.
                        override fun getCodeId() = it.placementId ?: ""
                        override fun getRenderType() = it.renderType ?: 0
                        override fun isEnabled() = it.enabled == true
                    })
                }
            }
            return list
        }

        // Only GroMore codes that have a bottomCode produce entries, and each is linked to its
        // parent through getMediationCodeId. Every other request type gives an empty list.
        override fun getCustomBottomCodeList(): List<CustomBottomCode> {
            return if (data.requestType == "GroMore") {
                val list = mutableListOf<CustomBottomCode>()
                data.groMoreCodeList?.forEach {
                    if (it.bottomCode != null) {
                        list.add(object : CustomBottomCode {
                            override fun getMediationCodeId() = it.codeId ?: ""
                            override fun getAdnName() = it.bottomCode?.adnName ?: ""
                            override fun getCodeId() = it.bottomCode?.codeId ?: ""
                            override fun getAppId() = it.bottomCode?.appId ?: ""
                            override fun getAppKey() = it.bottomCode?.appKey ?: ""
                        })
                    }
                }
                list
            } else {
                listOf()
            }
        }

        // A null requestType is reported as "Taku", but the list getters compare data.requestType
        // directly, so they still return empty lists in that case.
        override fun getRequestType() = data.requestType ?: "Taku"
        override fun getShowCtrl(): Map<String, ShowCtrl> {
            val map = HashMap<String, ShowCtrl>()
            data.showCtrlList?.forEach {
                if (!it.type.isNullOrBlank()) {
                    // Entries are keyed by type, and a duplicate type overwrites the earlier one.
                    // Missing values default to an interval of 60 and a dailyMax of -1.
                    map[it.type!!] = ShowCtrl(it.interval ?: 60, it.dailyMax ?: -1)
                }
            }
            return map
        }
    }
}
