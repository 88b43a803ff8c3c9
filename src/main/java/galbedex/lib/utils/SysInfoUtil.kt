/*
 * Derives and caches device identifiers in a single MMKV store picked by getMMKV: an OAID fetched
 * asynchronously on the I/O thread, an Android ID read from secure settings, and a client ID built
 * from whichever is usable. getOaid and getClientId return only the cached value and start a
 * background fetch when it is empty. The fetched value therefore reaches a later call or the
 * getDevUniqueId callback.
 */
package galbedex.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import cn.wandersnail.commons.base.ActivityStack
import cn.wandersnail.commons.util.k_2
import cn.wandersnail.commons.util.Logger
import com.github.gzuliyujiang.oaid.c_2
import com.tencent.mmkv.MMKV
import java.util.UUID
import galbedex.lib.MKMP
import galbedex.lib.impl.MKMPImpl

internal object SysInfoUtil {
    private const val KEY_OAID = "galbedex_mmkv_oaid"
    private const val KEY_CLIENT_ID = "galbedex_mmkv_client_id"
    private const val KEY_ANDROID_ID = "galbedex_mmkv_android_id"

    /**
     * An MKMPImpl singleton must hold a non-null inner store or the !! throws; any other MKMP
     * supplies its public store.
     */
    private fun getMMKV(): MMKV {
        val mkmp = MKMP.getInstance()
        return if (mkmp is MKMPImpl) {
            mkmp.getInnerMMKV()!!
        } else mkmp.getMMKV()
    }

    fun setOaid(oaid: String) {
        getMMKV().encode(KEY_OAID, oaid)
    }

    fun getClientIdFromStorage(): String? {
        return getMMKV().decodeString(KEY_CLIENT_ID)
    }

    fun getAndroidIdFromStorage(): String? {
        return getMMKV().decodeString(KEY_ANDROID_ID)
    }

    fun getOaidFromStorage() = getMMKV().decodeString(KEY_OAID)

    /**
     * The callback fires once with a valid OAID, or with null when the result fails isValidId, an
     * error is reported or the call throws. Only valid results are stored.
     */
    private fun getOaidByAndroidCNOAID(context: Context = ActivityStack.getInstance().context, callback: (String?) -> Unit = {}) {
        MKMP.getInstance().runOnIoThread {
            try {
                com.github.gzuliyujiang.oaid.a_2.q(context, object : c_2 {
                    override fun onOAIDGetComplete(oaid: String?) {
                        if (isValidId(oaid)) {
                            getMMKV().encode(KEY_OAID, oaid)
                            callback.invoke(oaid)
                            Logger.d("SysInfoUtil", "OAID获取成功(Android_CN_OAID)，oaid = $oaid")
                        } else {
                            callback.invoke(null)
                        }
                    }

                    override fun onOAIDGetError(e: Exception?) {
                        callback.invoke(null)
                        Logger.e("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：${e.run { this?.message ?: this?.javaClass?.name }}")
                    }
                })
            } catch (e: Throwable) {
                callback.invoke(null)
                Logger.e("SysInfoUtil", "OAID获取失败(Android_CN_OAID)：未依赖")
            }
        }
    }

    /**
     * A missing or blank cached value is returned unchanged after the fetch starts, so the first
     * call on a fresh install yields null and later calls see the stored OAID.
     */
    fun getOaid(context: Context = ActivityStack.getInstance().context): String? {
        val cachedOaid = getOaidFromStorage()
        return if (cachedOaid == null || cachedOaid.isBlank()) {
            getOaidByAndroidCNOAID(context)
            cachedOaid
        } else {
            Logger.d("SysInfoUtil", "OAID获取成功(缓存)，oaid = $cachedOaid")
            cachedOaid
        }
    }

    /**
     * Returns the empty cached value while getDevUniqueId fills storage in the background.
     */
    fun getClientId(context: Context = ActivityStack.getInstance().context): String? {
        val cachedId = getClientIdFromStorage()
        return if (cachedId == null || cachedId.isBlank()) {
            getDevUniqueId(context)
            cachedId
        } else {
            cachedId
        }
    }

    // 生成设备唯一id（ClientId），优先使用OAID，否则使用AndroidID或随机UUID
    @SuppressLint("HardwareIds")
    fun getDevUniqueId(context: Context = ActivityStack.getInstance().context, callback: ((String?) -> Unit)? = null) {
        // getOaid only reads the cache, so on a first run this is usually null and the
        // asynchronous branch runs.
        val oaid = getOaid()
        if (isValidId(oaid)) {
            getMMKV().encode(KEY_OAID, oaid)
            val clientId = k_2.n(oaid)
            getMMKV().encode(KEY_CLIENT_ID, clientId)
            callback?.invoke(clientId)
            Logger.d("SysInfoUtil", "ClientId生成成功，id = $clientId")
        } else {
            // Fallback order is a freshly fetched valid OAID, then the Android ID, then a random
            // UUID, so a client ID is always stored and passed on.
            getOaidByAndroidCNOAID(context) {
                if (isValidId(it)) {
                    getMMKV().encode(KEY_OAID, it)
                    val clientId = k_2.n(it)
                    Logger.d("SysInfoUtil", "ClientId生成成功，id = $clientId")
                    getMMKV().encode(KEY_CLIENT_ID, clientId)
                    callback?.invoke(clientId)
                } else {
                    val androidId = getAndroidId(context)
                    val clientId =
                        k_2.n(if (androidId.isNullOrBlank()) UUID.randomUUID().toString() else androidId)
                    Logger.d("SysInfoUtil", "ClientId生成成功，id = $clientId")
                    getMMKV().encode(KEY_CLIENT_ID, clientId)
                    callback?.invoke(clientId)
                }
            }
        }
    }

    /**
     * Valid means non-blank with at least one character other than '0': for "000" indexOfFirst
     * gives -1 and it is rejected, while "00a" gives 2 and is accepted.
     */
    fun isValidId(id: String?) = if (id.isNullOrBlank()) false else id.indexOfFirst { it != '0' } != -1

    fun setClientId(clientId: String) {
        getMMKV().encode(KEY_CLIENT_ID, clientId)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context = ActivityStack.getInstance().context): String? {
        // Any exception, such as a missing phone permission, becomes null.
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // API 26 and later use getImei, older versions getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm?.getImei()
            } else {
                tm?.getDeviceId()
            }
        } catch (e: Throwable) {
            null
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context = ActivityStack.getInstance().context): String? {
        val id = getAndroidIdFromStorage()
        if (id.isNullOrBlank()) {
            val newId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Values failing isValidId or equal to this fixed string are not cached, and the empty
            // stored value is returned instead.
            if (isValidId(newId) && newId != "9774d56d682e549c") {
                getMMKV().encode(KEY_ANDROID_ID, newId)
                return newId
            }
        } else {
            Logger.d("SysInfoUtil", "AndroidID获取成功(缓存)，androidId = $id")
            return id
        }
        return id
    }


}
