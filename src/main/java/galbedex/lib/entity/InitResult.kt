package galbedex.lib.entity

/**
 * 初始化结果
 */
enum class InitResult {
    SUCCESS,

    /**
     * 本地库初始化失败
     */
    NATIVE_LIB_INIT_FAIL,

    /**
     * 接口安全套件初始化失败
     */
    SECURITY_KITS_INIT_FAIL,

    /**
     * 初始数据加载失败
     */
    INIT_DATA_LOAD_FAIL
}
