package org.nordaren.easyads.taku

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo

/**
 * 自渲染信息流：把素材填入自渲染布局
 */
internal object SelfRenderHelper {
    /**
     * Puts the material's title and description into the self-render view and makes the whole view
     * the ad's click area.
     */
    fun bindMaterial(activity: Activity, material: ATNativeMaterial, view: View, exInfo: ATNativePrepareExInfo) {
        view.findViewById<TextView>(R.id.title).text = material.title
        view.findViewById<TextView>(R.id.desc).text = material.descriptionText
        exInfo.setClickViewList(listOf(view))
    }
}
