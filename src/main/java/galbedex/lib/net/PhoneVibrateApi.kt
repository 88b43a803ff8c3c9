package galbedex.lib.net

import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 手机振动相关接口
 */
interface PhoneVibrateApi {
    fun notifyVibrateRunning(callback: SimpleRespCallback?)

    fun notifyVibrateStopped(callback: SimpleRespCallback?)

    fun startVibrate(mode: Int, level: Int, callback: SimpleRespCallback?)

    fun stopVibrate(callback: SimpleRespCallback?)
}
