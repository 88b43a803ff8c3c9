package org.nordaren.easyads.bean

/**
 * 广告展示控制参数
 *
 * @param interval 展示间隔
 * @param dailyMax 当天的最大展示数量
 * @param delay 展示前的延时，默认0
 */
data class ShowCtrl(val interval: Int, val dailyMax: Int, val delay: Int = 0)
