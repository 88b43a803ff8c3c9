package galbedex.lib.ui.update

import com.tencent.mmkv.MMKV

/**
 * 记录每个新版本下次提示更新的时间和是否已忽略
 */
object UpdateReminder {
    private const val PROMPT_TIME = "update_prompt_time_"
    private const val IGNORED = "update_version_ignored_"

    /**
     * 这个版本是否到了提示的时候
     */
    fun shouldRemind(versionCode: Int): Boolean {
        return System.currentTimeMillis() > getPromptTime(versionCode) && !isVersionIgnored(versionCode)
    }

    /**
     * 下次提示这个版本的时间，未设置时为0
     */
    fun getPromptTime(versionCode: Int): Long {
        return MMKV.defaultMMKV().decodeLong(PROMPT_TIME + versionCode, 0L)
    }

    fun setPromptTime(versionCode: Int, time: Long) {
        MMKV.defaultMMKV().encode(PROMPT_TIME + versionCode, time)
    }

    fun isVersionIgnored(versionCode: Int): Boolean {
        return MMKV.defaultMMKV().decodeBool(IGNORED + versionCode, false)
    }

    fun ignoreVersion(versionCode: Int) {
        MMKV.defaultMMKV().encode(IGNORED + versionCode, true)
    }
}
