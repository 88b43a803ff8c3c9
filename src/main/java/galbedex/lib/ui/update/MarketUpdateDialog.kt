/*
 * Shows an update prompt at 85% of screen width that can't be cancelled, with a new-features
 * section when text is given. The market button opens the app market and records the click but
 * leaves the dialog open. The update button dismisses the dialog and then asks the callback to
 * exit the app when the update is forced; otherwise it postpones the next prompt only if the
 * market was never opened and asks the callback to navigate on.
 */
package galbedex.lib.ui.update

import android.app.Activity
import android.view.View
import cn.wandersnail.commons.util.g_2
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBinding
import galbedex.lib.entity.VersionOnMarket
import galbedex.lib.utils.MarketUtil

class MarketUpdateDialog(
    activity: Activity,
    private val verOnMarket: VersionOnMarket,
    callback: AppUpdateCallback,
    newFeature: String = "",
    binding: BasemoduleMarketAppUpdateDialogBinding = BasemoduleMarketAppUpdateDialogBinding.inflate(activity.layoutInflater),
) : BaseDialog<MarketUpdateDialog>(activity, binding.root) {

    /**
     * Set by onMarketClicked and read by onUpdateClicked.
     */
    private var marketClicked = false

    init {
        // -2 is the WRAP_CONTENT value, so the height follows the content.
        setSize((DensityUtils.getScreenWidth() * 0.85).toInt(), -2)
        setCancelable(false)
        binding.g.text = newFeature
        // Blank text leaves both views at their layout visibility.
        if (newFeature.isNotBlank()) {
            binding.g.visibility = View.VISIBLE
            binding.e.visibility = View.VISIBLE
        }
        binding.c.setOnClickListener { onUpdateClicked(callback, it) }
        binding.i.setOnClickListener { onMarketClicked(activity, it) }
    }

    private fun onUpdateClicked(callback: AppUpdateCallback, view: View) {
        dismiss()
        // A null forceUpdate counts as not forced.
        if (verOnMarket.forceUpdate == true) {
            callback.callExitApp()
        } else {
            // version!! throws if the market entry has no version.
            if (!marketClicked) {
                // 再次提示延迟10天
                UpdateReminder.setPromptTime(verOnMarket.version!!, g_2.u(System.currentTimeMillis()) + 864000000L)
            }
            callback.callNavigate()
        }
    }

    private fun onMarketClicked(activity: Activity, view: View) {
        marketClicked = true
        // 跳转应用市场
        MarketUtil.navigateToAppMarket(activity, true)
    }
}
