package ad.config

import android.graphics.Color
import org.nordaren.easyads.AdCallback

internal class WatermarkConfig : AdConfig<AdCallback>() {
    /**
     * 展示位置
     */
    var gravity = 0

    /**
     * 水印内容
     */
    var text = "广告内容与本APP无关"

    /**
     * 文字颜色
     */
    var color = Color.BLACK
}
