package com.lorradex.download.request;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorradex.api.DownloadCallback;
import com.lorradex.api.DownloadInfo;
import com.lorradex.api.DownloadInterceptor;
import com.lorradex.api.DownloadStrategy;
import com.lorradex.api.IDownloadFileUriProvider;
import com.lorradex.api.IDownloadListener;
import com.lorradex.api.StatusTracker;
import com.lorradex.files.CacheStore;
import com.lorradex.files.Installer;
import com.lorradex.files.Verifier;
import com.lorradex.mirror.MirrorUrl;
import com.lorradex.network.ErrorInterceptor;
import com.lorradex.config.DownloadConfig;
import com.lorradex.queue.EnqueueType;
import com.lorradex.meta.ClassMetadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 下载请求参数类，提供下载所需的配置信息
 * <p>
 * 使用链式调用方式构建下载参数
 */
@ClassMetadata(values = {0, 1, 472, 32})
public class DownloadRequest {
    /**
     * 应用上下文
     */
    public Context appContext;
    /**
     * 下载URL
     */
    public String url;
    // ---------------------- 通用配置 ----------------------
    /**
     * 文件名
     */
    public String fileName;
    /**
     * 应用名称
     */
    public String appName;
    /**
     * 文件保存路径
     */
    public String savePath;
    /**
     * 校验值
     */
    public String checksum;
    /**
     * 是否自动安装
     */
    public boolean autoInstall = false;

    // ---------------------- 通知配置 ----------------------
    /**
     * 是否显示通知栏
     */
    public boolean showNotify;

    // ---- 调试相关 ----
    /**
     * 是否开启调试模式
     */
    public boolean debug = false;

    // 安装策略 相关 ----------------------
    /**
     * 是否静默安装
     */
    public boolean silentInstall = false;

    public Installer installer;

    // ---------------------- 弹窗相关开始 ----------------------
    public boolean showDialog;

    // cache start ----------------------
    public boolean useCache = true;
    public CacheStore cache;

    // ---------------------- 弹窗相关结束 ----------------------

    // ---------------------- 回调相关开始 ----------------------
    public DownloadCallback callback;
    public IDownloadListener listener;
    public IDownloadListener fallbackListener;

    /**
     * 完成后是否通知
     */
    public boolean notifyOnComplete;

    // ---------------------- 回调相关结束 ----------------------

    // ---------------------- 下载管理相关开始 ----------------------
    /**
     * 下载信息
     */
    public DownloadInfo downloadInfo;
    // 是否启用
    public boolean enabled = true;
    // ---------------------- 下载管理相关结束 ----------------------

    // ---------------------- 网络层相关开始 ----------------------
    /**
     * 自定义User-Agent
     */
    public String userAgent;
    /**
     * 文件类型
     */
    public String mimeType = "application/vnd.android.package-archive";      // 默认为 APK 类型
    /**
     * 是否允许断点续传
     */
    public boolean allowResume = true;
    /**
     * 是否自动重试
     */
    public boolean autoRetry;
    /**
     * 最大重试次数
     */
    public int maxRetries = 5;
    /**
     * 连接超时时间
     */
    public int connectTimeout;
    public EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    /**
     * 读取超时时间
     */
    public int readTimeout = 150;
    // ---------------------- 网络层相关结束 ----------------------

    /**
     * 优先级
     */
    public int priority;
    /**
     * 强制下载
     */
    public boolean overwrite;
    /**
     * 版本号
     */
    public String versionName;
    /**
     * 是否允许HTTP重定向
     */
    public boolean allowRedirect = true;
    /**
     * 目标目录
     */
    public String destDir;

    /**
     * 拦截器
     */
    public List<DownloadInterceptor> interceptors = new ArrayList<>();
    public ErrorInterceptor interceptor;

    public boolean useParallel = true;

    public int maxConcurrency;

    public boolean checkDiskSpace = true;
    // 断点相关
    public boolean resumable;
    public String title;
    public String description;
    public String referer;

    public boolean keepPartial;

    public IDownloadFileUriProvider uriProvider;

    public DownloadStrategy downloadStrategy;
    public DownloadConfig config;

    public long totalBytes;

    public boolean verifyChecksum;

    public List<MirrorUrl> mirrors;

    public List<String> fallbackUrls;

    public JSONObject extras;

    public boolean wifiOnly;

    public long maxSize;
    public Verifier verifier;

    public Activity activity;

    public StatusTracker statusTracker;

    public int threadCount;



    public Context getContext() {
        return appContext;
    }

    /**
     * 初始化下载请求
     *
     * @param url 下载URL
     */
    public DownloadRequest(@NonNull Context context, @NonNull String url) {
        this.appContext = context.getApplicationContext();
        this.url = url;
    }

    public DownloadRequest setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    // ---------------------- 配置方法 ----------------------

    // getter

    /**
     * 获取文件名
     *
     * @return 文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 获取应用名
     *
     * @return 应用名
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 获取最大重试次数
     *
     * @return 最大重试次数
     */
    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * 是否强制下载
     *
     * @return 是否强制下载
     */
    public boolean isOverwrite() {
        return overwrite;
    }

    /**
     * 获取线程数量
     *
     * @return 线程数量
     */
    public int getThreadCount() {
        return threadCount;
    }

    /**
     * 获取优先级
     *
     * @return 优先级
     */
    public int getPriority() {
        return priority;
    }

    public boolean isCheckDiskSpace() {
        return checkDiskSpace;
    }

    public IDownloadListener getFallbackListener() {
        return fallbackListener;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public StatusTracker getStatusTracker() {
        return statusTracker;
    }

    public IDownloadFileUriProvider getUriProvider() {
        return uriProvider;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 获取Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * 获取显示对话框
     *
     * @return 显示对话框
     */
    public boolean isShowDialog() {
        return showDialog;
    }

    /**
     * 获取Referer
     *
     * @return Referer
     */
    public String getReferer() {
        return referer;
    }

    /**
     * 获取下载信息
     *
     * @return 下载信息
     */
    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * 获取url
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 获取描述
     *
     * @return 描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取安装接口
     *
     * @return 安装接口
     */
    public Installer getInstaller() {
        return installer;
    }

    /**
     * 获取校验值
     *
     * @return 校验值
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * 是否启用
     *
     * @return 是否启用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取总字节数
     *
     * @return 总字节数
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * 获取保存路径
     *
     * @return 保存路径
     */
    public String getSavePath() {
        return savePath;
    }

    /**
     * 是否允许断点续传
     *
     * @return 是否允许断点续传
     */
    public boolean isAllowResume() {
        return allowResume;
    }

    /**
     * 获取连接超时时间
     *
     * @return 连接超时时间
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * 是否允许HTTP重定向
     *
     * @return 是否允许HTTP重定向
     */
    public boolean isAllowRedirect() {
        return allowRedirect;
    }

    /**
     * 获取拦截器
     *
     * @return 拦截器
     */
    public List<DownloadInterceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * 获取断点续传
     *
     * @return 断点续传
     */
    public boolean isResumable() {
        return resumable;
    }

    /**
     * 获取镜像列表
     *
     * @return 镜像列表
     */
    public List<MirrorUrl> getMirrors() {
        return mirrors;
    }

    /**
     * 获取入队类型
     *
     * @return 入队类型
     */
    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    /**
     * 获取状态码
     *
     * @return 状态码
     */
    public int[] getStatusCodes() {
        return statusCodes;
    }

    /**
     * 获取目标目录
     *
     * @return 目标目录
     */
    public String getDestDir() {
        return destDir;
    }

    /**
     * 获取读取超时时间
     *
     * @return 读取超时时间
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取下载配置
     *
     * @return 下载配置
     */
    public DownloadConfig getConfig() {
        return config;
    }

    /**
     * 获取文件类型
     *
     * @return 文件类型
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * 完成后是否通知
     *
     * @return 完成后是否通知
     */
    public boolean isNotifyOnComplete() {
        return notifyOnComplete;
    }

    /**
     * 获取监听器
     *
     * @return 监听器
     */
    public IDownloadListener getListener() {
        return listener;
    }

    /**
     * 获取用户代理
     *
     * @return 用户代理
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * 是否自动重试
     *
     * @return 是否自动重试
     */
    public boolean isAutoRetry() {
        return autoRetry;
    }

    /**
     * 是否使用并行下载
     *
     * @return 是否使用并行下载
     */
    public boolean isUseParallel() {
        return useParallel;
    }

    /**
     * 获取下载策略
     *
     * @return 下载策略
     */
    public DownloadStrategy getDownloadStrategy() {
        return downloadStrategy;
    }

    /**
     * 获取回调
     *
     * @return 应用状态回调
     */
    public DownloadCallback getCallback() {
        return callback;
    }

    public int getMaxConcurrency() {
        return maxConcurrency;
    }

    public ErrorInterceptor getInterceptor() {
        return interceptor;
    }


    /**
     * 是否保留部分文件
     *
     * @return 是否保留部分文件
     */
    public boolean isKeepPartial() {
        return keepPartial;
    }

    /**
     * 获取备用url
     *
     * @return 备用url
     */
    public List<String> getFallbackUrls() {
        return fallbackUrls;
    }

    /**
     * 获取校验器
     *
     * @return 校验器
     */
    public Verifier getVerifier() {
        return verifier;
    }

    /**
     * 获取最大文件大小
     *
     * @return 最大文件大小
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * 是否静默安装
     *
     * @return 是否静默安装
     */
    public boolean isSilentInstall() {
        return silentInstall;
    }

    /**
     * 是否静默下载
     *
     * @return 是否静默下载
     */
    public boolean isSilent() {
        return silent;
    }

    /**
     * 是否使用缓存
     *
     * @return 是否使用缓存
     */
    public boolean isUseCache() {
        return useCache;
    }

    /**
     * 是否仅在WiFi下载
     *
     * @return 是否仅在WiFi下载
     */
    public boolean isWifiOnly() {
        return wifiOnly;
    }

    /**
     * 是否校验校验值
     *
     * @return 是否校验校验值
     */
    public boolean isVerifyChecksum() {
        return verifyChecksum;
    }

    /**
     * 获取缓存存储
     *
     * @return 缓存存储
     */
    public CacheStore getCache() {
        return cache;
    }

    /**
     * 是否显示通知
     *
     * @return 是否显示通知
     */
    public boolean isShowNotify() {
        return showNotify;
    }

    /**
     * 设置目标目录
     *
     * @param destDir 目标目录
     * @return 链式调用
     */
    public DownloadRequest setDestDir(String destDir) {
        this.destDir = destDir;
        return this;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 设置是否仅在WiFi下载
     *
     * @param wifiOnly 是否仅在WiFi下载
     * @return 链式调用
     */
    public DownloadRequest setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /**
     * 设置自定义User-Agent
     *
     * @param userAgent 用户代理
     * @return 链式调用
     */
    public DownloadRequest setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * 设置是否自动安装
     *
     * @param autoInstall 自动安装
     * @return 链式调用
     */
    public DownloadRequest setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /**
     * 设置校验值
     *
     * @param checksum 校验值
     * @return 链式调用
     */
    public DownloadRequest setChecksum(@NonNull String checksum) {
        this.checksum = checksum;
        return this;
    }

    /**
     * 设置描述
     *
     * @param description 描述
     * @return 链式调用
     */
    public DownloadRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * 设置Referer
     *
     * @param referer 来源
     * @return 链式调用
     */
    public DownloadRequest setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    /**
     * 设置是否保留部分文件
     *
     * @param keepPartial 是否保留部分文件
     * @return 链式调用
     */
    public DownloadRequest setKeepPartial(boolean keepPartial) {
        this.keepPartial = keepPartial;
        return this;
    }

    /**
     * 设置是否允许HTTP重定向
     *
     * @param allowRedirect 是否允许HTTP重定向
     * @return 链式调用
     */
    public DownloadRequest setAllowRedirect(boolean allowRedirect) {
        this.allowRedirect = allowRedirect;
        return this;
    }

    /**
     * 设置版本号
     *
     * @param versionName 版本号
     * @return 链式调用
     */
    public DownloadRequest setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    /**
     * 设置断点续传标志
     *
     * @param allowResume 是否允许断点续传
     * @return 链式调用
     */
    public DownloadRequest setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;
        return this;
    }

    /**
     * 设置静默下载标志
     *
     * @param silent 是否静默下载
     * @return 链式调用
     */
    public DownloadRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /**
     * 设置文件类型
     *
     * @param mimeType 文件类型
     * @return 链式调用
     */
    public DownloadRequest setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /**
     * 设置自动重试
     *
     * @param autoRetry 自动重试
     * @return 链式调用
     */
    public DownloadRequest setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * 设置优先级
     *
     * @param priority 优先级
     * @return 链式调用
     */
    public DownloadRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * 设置保存路径
     *
     * @param savePath 保存路径
     * @return 链式调用
     */
    public DownloadRequest setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    /**
     * 设置通知状态
     *
     * @param showNotify 是否显示通知
     * @return 链式调用
     */
    public DownloadRequest setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
        return this;
    }

    /**
     * 设置并行下载
     *
     * @param useParallel 是否使用并行下载
     * @return 链式调用
     */
    public DownloadRequest setUseParallel(boolean useParallel) {
        this.useParallel = useParallel;
        return this;
    }

    /**
     * 设置app name
     *
     * @param appName 应用名称
     * @return 链式调用
     */
    public DownloadRequest setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * 设置下载文件名
     *
     * @param fileName 文件名
     * @return 链式调用
     */
    public DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * 设置断点续传
     *
     * @param resumable 断点续传
     * @return 链式调用
     */
    public DownloadRequest setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    /**
     * 设置镜像列表
     *
     * @param mirrors 镜像列表
     * @return 链式调用
     */
    public DownloadRequest setMirrors(List<MirrorUrl> mirrors) {
        this.mirrors = mirrors;
        return this;
    }


    /**
     * 设置最大重试次数
     *
     * @param maxRetries 最大重试次数
     * @return 链式调用
     */
    public DownloadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /**
     * 设置最大并行数
     *
     * @param maxConcurrency 最大并行数
     * @return 链式调用
     */
    public DownloadRequest setMaxConcurrency(int maxConcurrency) {
        this.maxConcurrency = maxConcurrency;
        return this;
    }

    /**
     * 设置线程数
     *
     * @param threadCount 线程数
     * @return 链式调用
     */
    public DownloadRequest setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    /**
     * 设置读取超时时间
     *
     * @param readTimeout 读取超时时间
     * @return 链式调用
     */
    public DownloadRequest setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * 设置是否启用
     *
     * @param enabled 是否启用
     * @return 链式调用
     */
    public DownloadRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 设置备用地址
     *
     * @param fallbackUrls 备用地址
     * @return 链式调用
     */
    public DownloadRequest setFallbackUrls(List<String> fallbackUrls) {
        this.fallbackUrls = fallbackUrls;
        return this;
    }

    /**
     * 设置监听器
     *
     * @param listener 下载回调监听器
     * @return 链式调用
     */
    public DownloadRequest setListener(IDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置最大size
     *
     * @param maxSize 最大size
     * @return 链式调用
     */
    public DownloadRequest setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * 设置url入队类型
     *
     * @param enqueueType 入队类型
     * @return 链式调用
     */
    public DownloadRequest setEnqueueType(EnqueueType enqueueType) {
        this.enqueueType = enqueueType;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return 链式调用
     */
    public DownloadRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置是否静默安装
     *
     * @param silentInstall 是否静默安装
     * @return 链式调用
     */
    public DownloadRequest setSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    /**
     * 设置调试模式
     *
     * @param debug 是否开启调试模式
     * @return 链式调用
     */
    public DownloadRequest setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 设置是否校验校验值
     *
     * @param verifyChecksum 是否校验校验值
     * @return 链式调用
     */
    public DownloadRequest setVerifyChecksum(boolean verifyChecksum) {
        this.verifyChecksum = verifyChecksum;
        return this;
    }

    /**
     * 设置完成后是否通知
     *
     * @param notifyOnComplete 完成后是否通知
     * @return 链式调用
     */
    public DownloadRequest setNotifyOnComplete(boolean notifyOnComplete) {
        this.notifyOnComplete = notifyOnComplete;
        return this;
    }



    /**
     * 设置文件 Uri 提供器
     */
    public DownloadRequest setUriProvider(IDownloadFileUriProvider enhancedUriProvider) {
        this.uriProvider = enhancedUriProvider;
        return this;
    }

    /**
     * 设置回调
     *
     * @param applicationCallback 应用回调
     * @return 链式调用
     */
    public DownloadRequest setCallback(DownloadCallback applicationCallback) {
        this.callback = applicationCallback;
        return this;
    }

    public DownloadRequest setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    /**
     * 增加拦截器
     *
     * @param interceptor 下载拦截器
     * @return 链式调用
     */
    public DownloadRequest addInterceptor(DownloadInterceptor interceptor) {
        synchronized (interceptors) {
            if (interceptor == null) {
                return this;
            }
            if (!this.interceptors.contains(interceptor)) {
                this.interceptors.add(interceptor);
            }
        }
        return this;
    }

    public boolean silent;

    /**
     * 状态码列表
     */
    public int[] statusCodes;
}
