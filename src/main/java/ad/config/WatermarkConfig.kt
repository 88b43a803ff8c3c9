/*
 * Ad watermark settings: display width, overlay text and color, and two video flags, autoplay and
 * muted, both on by default.
 */
package ad.config

import android.graphics.Color
import org.nordaren.easyads.AdCallback

class WatermarkConfig : AdConfig<AdCallback>() {
    /**
     * 展示宽度
     */
    var width = 0

    /**
     * 水印内容
     */
    var text = "广告内容与本APP无关"

    /**
     * 文字颜色
     */
    var color = Color.BLACK

    /**
     * 视频素材是否自动播放
     */
    var autoPlay = true

    /**
     * 视频素材是否静音
     */
    var muted = true
}
