package galbedex.lib;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Map;

import galbedex.lib.entity.LocationOption;
import galbedex.lib.entity.Theme;
import galbedex.lib.helper.MarketVersionChecker;
import galbedex.lib.impl.MKMPImpl;
import galbedex.lib.iter.InitDataProvider;
import galbedex.lib.iter.OrderCache;
import galbedex.lib.net.Api;

/**
 * 平台入口：{@code MKMP.getInstance()}（Kotlin中也可写作{@code MKMP.instance}）。
 * Java接口，Kotlin调用方既可以调用getter，也可以按属性读取（{@code mmkv}、{@code orderCache}、{@code isDebugMode}）。
 */
public interface MKMP {
    MKMP instance = new MKMPImpl();

    static MKMP getInstance() {
        return instance;
    }

    /**
     * 初始化平台：记录首次运行、初始化接口模块、获取应用全量信息，结果交给provider
     *
     * @param key 应用的接口密钥
     */
    void initialize(Application application, String key, InitDataProvider provider);

    /**
     * 用户同意隐私政策后调用
     *
     * @param sequencingInit 非主进程时是否也继续初始化
     */
    void submitPolicyAgreed(boolean sequencingInit);

    boolean isPolicyAgreed();

    Api api();

    Context context();

    /**
     * 应用使用的MMKV
     */
    MMKV getMMKV();

    OrderCache getOrderCache();

    boolean isDebugMode();

    /**
     * 是否可以展示广告
     */
    boolean canShowAd();

    void initEasyAds();

    /**
     * 首次运行的时间戳
     */
    long appFirstRunTimestamp();

    String getClientId();

    /**
     * 是否有SIM卡，未知时为null
     */
    Boolean hasSimCard();

    void runOnIoThread(Runnable runnable);

    void setDebugMode(boolean debug);

    void setLogEnabled(boolean enabled);

    InitDataProvider getAppInfoProvider();

    Theme getTheme();

    void setTheme(Theme theme);

    LocationOption getLocationOption();

    /**
     * 只用缓存的IP定位结果（默认在调试模式下如此）
     */
    void setUseCacheIpGeoOnly(boolean enabled);

    /**
     * 按当前外网IP定位城市
     */
    void locateByIp();

    MarketVersionChecker getMarketVersionChecker();

    /**
     * 货币代码与中文名称的对照
     */
    Map<String, String> getCurrencyCnNames();
}
