package galbedex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import cn.wandersnail.http.callback.RequestCallback
import com.tencent.mmkv.MMKV
import converter.RawResponseConverter
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LoginResp
import galbedex.lib.entity.MobTechApp
import galbedex.lib.impl.MKMPImpl
import galbedex.lib.iter.ReviewAlertCallback
import okhttp3.ResponseBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 应用信息与配置、用户信息、登录数据等。
 * 调用方既按属性读取（如`AppUtils.appConfig`），也调用getter（如`AppUtils.getAppConfig()`）：两者是同一个值。
 */
object AppUtils {
    private const val KEY_LOGIN_RESP = "login_resp_data"
    private const val KEY_FIGURE_URL = "figure_url_"
    private const val KEY_REVIEW_ALERT_TIME = "review_alert_time"
    private const val DAY_MILLIS = 24 * 3600 * 1000L

    private var appInfoValue: AppInfo? = null
    private var appConfigValue: AppConfig? = null
    private var loginResp: LoginResp? = null
    private var loginRespLoaded = false
    private var ip: String? = null
    private var ipCity: String? = null

    /**
     * 当前定位的城市（本应用不定位，始终为null）
     */
    private val geoCity: String? = null

    /**
     * 当前定位的详细地址（本应用不定位，始终为null）
     */
    val currentAddress: String? = null

    private fun context(): Context = MKMP.getInstance().context()

    private fun innerMMKV(): MMKV {
        val mkmp = MKMP.getInstance()
        return if (mkmp is MKMPImpl) mkmp.getInnerMMKV() else mkmp.getMMKV()
    }

    /**
     * 应用BuildConfig中的字段
     */
    private fun buildConfigField(name: String): String {
        return try {
            Class.forName(context().packageName + ".BuildConfig").getField(name).get(null)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    // ------------------------------------------------------------- 应用信息

    fun getPackageName(): String = context().packageName

    val packageName: String @JvmName("packageNameValue") get() = getPackageName()

    fun getAppName(): String = context().applicationInfo.loadLabel(context().packageManager).toString()

    val appName: String @JvmName("appNameValue") get() = getAppName()

    fun getVersionName(): String {
        return context().packageManager.getPackageInfo(getPackageName(), 0).versionName ?: ""
    }

    val versionName: String @JvmName("versionNameValue") get() = getVersionName()

    fun getVersionCode(): Int {
        return PackageInfoCompat.getLongVersionCode(context().packageManager.getPackageInfo(getPackageName(), 0)).toInt()
    }

    val versionCode: Int @JvmName("versionCodeValue") get() = getVersionCode()

    fun getBuildVersion(): String = buildConfigField("BUILD_VERSION")

    val buildVersion: String @JvmName("buildVersionValue") get() = getBuildVersion()

    fun getChannel(): String = buildConfigField("APP_CHANNEL")

    val channel: String @JvmName("channelValue") get() = getChannel()

    fun getChannelCode(): String = buildConfigField("APP_CHANNEL_CODE")

    val channelCode: String @JvmName("channelCodeValue") get() = getChannelCode()

    fun getOpenSdkVersion(): String = buildConfigField("OPENSDK_VERSION")

    fun getAppInfo(): AppInfo? = appInfoValue

    val appInfo: AppInfo? @JvmName("appInfoValue") get() = getAppInfo()

    fun saveAppInfo(info: AppInfo) {
        appInfoValue = info
    }

    fun getAppConfig(): AppConfig? = appConfigValue

    val appConfig: AppConfig? @JvmName("appConfigValue") get() = getAppConfig()

    fun saveAppConfig(config: AppConfig) {
        appConfigValue = config
    }

    fun getAgreementUrl(): String = appInfoValue?.agreementUrl ?: ""

    val agreementUrl: String @JvmName("agreementUrlValue") get() = getAgreementUrl()

    fun getPolicyUrl(): String = appInfoValue?.policyUrl ?: ""

    val policyUrl: String @JvmName("policyUrlValue") get() = getPolicyUrl()

    fun getSdkListUrl(): String = appInfoValue?.sdkListUrl ?: ""

    fun getPersonalInfoCollectionListUrl(): String = appInfoValue?.personalInfoCollectionListUrl ?: ""

    /**
     * 应用市场上是否有比当前更新的版本
     */
    fun hasNewVersionOnMarket(): Boolean {
        val version = appInfoValue?.verOnMarket?.version ?: return false
        return version > getVersionCode()
    }

    /**
     * 应用自带的MobTech应用参数（清单文件的Mob-AppKey、Mob-AppSecret），没有时为null
     */
    val defaultMobApp: MobTechApp?
        get() {
            val meta = context().packageManager
                .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData ?: return null
            val key = meta.getString("Mob-AppKey") ?: return null
            return MobTechApp().apply {
                appKey = key
                appSecret = meta.getString("Mob-AppSecret")
            }
        }

    // ------------------------------------------------------------- IP与定位

    fun getCurrentIp(): String? = ip

    val currentIp: String? @JvmName("currentIpValue") get() = getCurrentIp()

    fun setCurrentIp(ip: String) {
        this.ip = ip
    }

    fun getCurrentIpCity(): String? = ipCity

    val currentIpCity: String? @JvmName("currentIpCityValue") get() = getCurrentIpCity()

    fun setCurrentIpCity(city: String) {
        ipCity = city
    }

    fun getCurrentGeoCity(): String? = geoCity

    val currentGeoCity: String? @JvmName("currentGeoCityValue") get() = getCurrentGeoCity()

    // ------------------------------------------------------------- 登录数据与用户信息

    fun getLoginRespData(): LoginResp? {
        if (!loginRespLoaded) {
            loginRespLoaded = true
            val json = innerMMKV().decodeString(KEY_LOGIN_RESP)
            if (!json.isNullOrBlank()) {
                loginResp = MKMP.getInstance().api().gson().fromJson(json, LoginResp::class.java)
            }
        }
        return loginResp
    }

    val loginRespData: LoginResp? @JvmName("loginRespDataValue") get() = getLoginRespData()

    fun saveLoginRespData(resp: LoginResp) {
        loginResp = resp
        loginRespLoaded = true
        innerMMKV().encode(KEY_LOGIN_RESP, MKMP.getInstance().api().gson().toJson(resp))
    }

    fun clearLoginRespData() {
        loginResp = null
        loginRespLoaded = true
        innerMMKV().removeValueForKey(KEY_LOGIN_RESP)
    }

    val token: String? get() = getLoginRespData()?.tokenInfo?.token

    fun getUsername(): String? = getLoginRespData()?.userInfo?.username

    val username: String? @JvmName("usernameValue") get() = getUsername()

    fun saveFigureUrl(userId: String, url: String) {
        innerMMKV().encode(KEY_FIGURE_URL + userId, url)
    }

    fun getFigureUrl(userId: String): String? = innerMMKV().decodeString(KEY_FIGURE_URL + userId)

    // ------------------------------------------------------------- VIP与收费

    /**
     * 是否VIP：VIP到期时间晚于当前时间
     */
    fun isVip(): Boolean {
        val expires = getLoginRespData()?.userInfo?.vipExpires ?: return false
        return expires > System.currentTimeMillis()
    }

    val isVip: Boolean @JvmName("isVipValue") get() = isVip()

    /**
     * VIP剩余天数，不足一天按一天算；非VIP为0
     */
    fun getVipLeftDays(): Int {
        val expires = getLoginRespData()?.userInfo?.vipExpires ?: return 0
        val left = expires - System.currentTimeMillis()
        return if (left <= 0) 0 else ((left + DAY_MILLIS - 1) / DAY_MILLIS).toInt()
    }

    /**
     * VIP到期时间，按pattern格式化；没有时为空字符串
     */
    fun getVipExpiresText(pattern: String): String {
        val expires = getLoginRespData()?.userInfo?.vipExpires ?: return ""
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(expires))
    }

    /**
     * 应用是否收费（APP配置）
     */
    fun isCharge(): Boolean = appConfigValue?.charge == true

    val isCharge: Boolean @JvmName("isChargeValue") get() = isCharge()

    private fun supportPayMethod(method: Int): Boolean {
        val mkmp = MKMP.getInstance()
        return mkmp is MKMPImpl && mkmp.getPayMethods().contains(method)
    }

    fun supportAlipay(): Boolean = supportPayMethod(0)

    fun supportWxPay(): Boolean = supportPayMethod(1)

    fun isWXInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 是否有可用的支付方式
     */
    fun hasAvailablePayMethod(context: Context): Boolean {
        return supportAlipay() || (supportWxPay() && isWXInstalled(context))
    }

    // ------------------------------------------------------------- 其他

    /**
     * 手机号格式是否正确
     *
     * @param strict true时校验号段（1[3-9]开头），false时只校验1开头的11位数字
     */
    fun isPhoneNumRight(phone: String?, strict: Boolean = true): Boolean {
        if (phone == null) return false
        return phone.matches(Regex(if (strict) "^1[3-9]\\d{9}$" else "^1\\d{10}$"))
    }

    /**
     * 网络时间：取后台响应所带的时间（HTTP Date头），请求失败时为本机时间
     */
    fun getNetworkTime(callback: (Long) -> Unit) {
        MKMP.getInstance().api().get("", RawResponseConverter(), object : RequestCallback<ResponseBody> {
            override fun onResponse(response: Response<ResponseBody>, body: ResponseBody?, errorBody: ResponseBody?) {
                callback(response.headers().getDate("Date")?.time ?: System.currentTimeMillis())
            }

            override fun onError(t: Throwable) {
                callback(System.currentTimeMillis())
            }
        })
    }

    /**
     * 跳转到系统的应用详情页
     */
    fun jumpToSysAppDetail(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 非VIP用户使用满days天后，每days天提示一次开通会员或看广告
     */
    fun checkAndShowReviewAlert(activity: Activity, days: Int, callback: ReviewAlertCallback) {
        if (isVip()) return
        val mmkv = MKMP.getInstance().getMMKV()
        var last = mmkv.decodeLong(KEY_REVIEW_ALERT_TIME, 0L)
        if (last == 0L) {
            last = MKMP.getInstance().appFirstRunTimestamp()
        }
        val now = System.currentTimeMillis()
        if (now - last < days * DAY_MILLIS) return
        mmkv.encode(KEY_REVIEW_ALERT_TIME, now)
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("开通会员即可使用全部功能，也可以观看广告延长会员时间。")
            .setPositiveButton("开通会员") { _, _ -> callback.goPay() }
            .setNeutralButton("看广告") { _, _ -> callback.watchAd() }
            .setNegativeButton("取消", null)
            .show()
    }
}
