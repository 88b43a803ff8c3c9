/*
 * Sends remote phone-vibration requests. The two status notifications and stop go through
 * postFormWithSignedParams with an empty map, while only startVibrate uses
 * postFormWithEncryptedData, carrying mode and level. Every callback parameter is nullable, so a
 * caller may send any request without handling its result.
 */
package galbedex.lib.net.impl

import galbedex.lib.net.PhoneVibrateApi
import galbedex.lib.net.callback.SimpleRespCallback

internal class PhoneVibrateApiImpl(
    api: MkmpApiImpl
) : BaseApiImpl(api), PhoneVibrateApi {

    /**
     *  远程控制手机-通知当前正在振动
     */
    override fun notifyVibrateRunning(callback: SimpleRespCallback?) {
        // An empty HashMap is passed because the notification has no parameters of its own.
        postFormWithSignedParams(
            "/api/phonevibrate/notify/running",
            HashMap(),
            errorHint = "推送当前正在振动失败",
            callback = callback
        )
    }

    /**
     *  远程控制手机-通知当前振动已停止
     */
    override fun notifyVibrateStopped(callback: SimpleRespCallback?) {
        postFormWithSignedParams(
            "/api/phonevibrate/notify/stopped",
            HashMap(),
            errorHint = "推送振动已停止失败",
            callback = callback
        )
    }

    /**
     *  远程控制手机-开始振动
     */
    override fun startVibrate(mode: Int, level: Int, callback: SimpleRespCallback?) {
        // mode and level are passed through as Ints in a read-only map, and no range is checked
        // here.
        postFormWithEncryptedData(
            "/api/phonevibrate/start",
            mapOf("mode" to mode, "level" to level),
            errorHint = "开始振动失败",
            callback = callback
        )
    }

    /**
     *  远程控制手机-停止振动
     */
    override fun stopVibrate(callback: SimpleRespCallback?) {
        postFormWithSignedParams(
            "/api/phonevibrate/stop",
            HashMap(),
            errorHint = "停止振动失败",
            callback = callback
        )
    }


}
