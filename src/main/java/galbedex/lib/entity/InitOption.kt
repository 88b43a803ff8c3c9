package galbedex.lib.entity

/**
 * 初始化选项
 * */
class InitOption {
    /**
     * 是否初始化MMKV
     * */
    var autoInitMMKV = true
}
