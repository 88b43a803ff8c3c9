/*
 * Home tab that launches the app's image flows and shows VIP status plus an optional feed ad. The
 * anime and matting buttons open the system photo picker and pass the chosen Uri as "image_uri" to
 * AnimActivity or CropActivity. The camera button goes to CameraActivity after MainActivity's
 * permission check. Half a second after the view is created, a feed ad may load, and showLoading
 * waits on a background thread for both image handlers to finish loading. VIP status is refreshed
 * on every resume and whenever the fragment becomes visible again.
 */
package cn.melmemex.imgmatting.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import ad.config.WatermarkConfig
import cn.melmemex.imgmatting.MyApplication
import cn.melmemex.imgmatting.Resources
import cn.melmemex.imgmatting.databinding.HomeFragmentBinding
import cn.melmemex.imgmatting.ui.AnimActivity
import cn.melmemex.imgmatting.ui.CameraActivity
import cn.melmemex.imgmatting.ui.crop.CropActivity
import cn.melmemex.imgmatting.ui.main.MainActivity
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import cn.wandersnail.commons.util.DensityUtils
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler
import dialogs.ConfirmDialog
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.nordaren.easyads.FeedAdListener
import org.nordaren.easyads.base.AdObject

@Suppress("DEPRECATION")
class HomeFragment : BaseBindingFragment<HomeViewModel, HomeFragmentBinding>() {
    /**
     * Singleton handlers fetched inside showLoading; they stay null until that background task
     * runs.
     */
    private var imageHandler: ImageHandler? = null
    private var mattingHandler: MattingImageHandler? = null
    /**
     * Last loaded feed ad, kept so onDestroy can release it.
     */
    private var feedAd: AdObject? = null
    /**
     * Main-thread handler for the delayed start task; onDestroy clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun showLoading() {
        val dialog = LoadingDialog(requireActivity())
        dialog.setMessage("加载中...")
        dialog.show()
        MyApplication.getInstance().getExecutor().execute {
            val startTime = System.currentTimeMillis()
            imageHandler = ImageHandler.getInstance()
            mattingHandler = MattingImageHandler.getInstance()
            // Polls every 200 ms until neither handler reports isLoading or 15,000 ms have passed,
            // which is at most about 75 checks.
            while ((imageHandler!!.isLoading || mattingHandler!!.isLoading) && System.currentTimeMillis() - startTime < 15000) {
                Thread.sleep(200)
            }
            // activity is null if the fragment was detached during the wait; in that case nothing
            // is dismissed or shown.
            activity?.runOnUiThread {
                dialog.dismiss()
                // If either handler is still loading here, the 15-second limit was reached. The
                // dialog cannot be cancelled, and its only action finishes the activity.
                if (imageHandler!!.isLoading || mattingHandler!!.isLoading) {
                    ConfirmDialog(requireActivity())
                        .setContentText("初始化超时，请重新打开APP")
                        .setPositiveAction("退出APP") { getActivity()?.finish() }.setCancelable(false).show()
                }
            }
        }
    }

    private fun loadFeedAd() {
        AdHelper.showFeed(requireActivity(), binding.adContainer, WatermarkConfig().apply {
            // The ad is sized to the screen width minus an 8 dp margin.
            width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(8f)
            autoPlay = false
            muted = false
            setListener(object : FeedAdListener{
                // Close, load failure and show failure are handled the same way: the container is
                // emptied and hidden, and the ad object is destroyed.
                override fun onClose(ad: AdObject) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onShow(ad: AdObject) {
                    // The container is measured after a 500 ms delay, and its height is capped at
                    // 1.2 times the screen width, for example 1296 px on a 1080 px wide screen.
                    binding.adContainer.postDelayed({
                        binding.adContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        val maxHeight = DensityUtils.getScreenWidth() * 1.2
                        if (binding.adContainer.measuredHeight > maxHeight) {
                            val params = binding.adContainer.layoutParams
                            params.height = maxHeight.toInt()
                            binding.adContainer.layoutParams = params
                        }
                    }, 500L)
                }

                override fun onLoadFail(ad: AdObject?) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad?.destroy()
                }

                override fun onShowFail(ad: AdObject, msg: String) {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.visibility = View.GONE
                    ad.destroy()
                }

                override fun onLoad(ad: AdObject) {
                    // The container becomes visible only after an ad has loaded.
                    feedAd = ad
                    binding.adContainer.visibility = View.VISIBLE
                }
            })
        })
    }

    private fun refreshVipStatus() {
        // Copies the current AppUtils VIP flag into the ViewModel LiveData and rebuilds the expiry
        // text on each call.
        viewModel.getVipStatusLiveData().value = AppUtils.isVip
        binding.tvVipExpires.text = "VIP于" + AppUtils.getVipExpiresText("yyyy年M月d日H:mm") + "到期"
    }

    override fun getLayoutId(): Int {
        return Resources.LayoutRes.home_fragment
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed start task if the fragment is destroyed within its 500 ms delay, then
        // releases any loaded ad.
        handler.removeCallbacksAndMessages(null)
        feedAd?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment switched by show/hide gets no onResume, so the status is also refreshed when
        // it becomes visible again.
        if(!hidden) {
            refreshVipStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshVipStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The cast requires the host to be MainActivity, whose checkCameraPermission and
        // showPostponeVipDialog are used below.
        val activity = activity as MainActivity
        // 选择动漫图片
        val animPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri: Uri? ->
            if(imageUri != null) {
                // A null Uri means the picker was cancelled, so nothing is started.
                ActivityNavigator.startActivity(requireContext(), Intent(requireContext(), AnimActivity::class.java).apply {
                    putExtra("image_uri", imageUri)
                })
            }
        }
        binding.btnAnim.setOnClickListener {
            animPicker.launch(PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build())
        }
        // 选择抠图图片
        val koutuPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { imageUri: Uri? ->
            if(imageUri != null) {
                // Matting goes through CropActivity first, without "for_result", so the crop
                // screen then opens MattingActivity itself.
                ActivityNavigator.startActivity(requireContext(), Intent(requireContext(), CropActivity::class.java).apply {
                    putExtra("image_uri", imageUri)
                })
            }
        }
        binding.btnMatting.setOnClickListener {
            koutuPicker.launch(PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build())
        }
        binding.btnCamera.setOnClickListener {
            // When MainActivity's permission check returns false, the click does nothing more.
            if(!activity.checkCameraPermission()) return@setOnClickListener
            ActivityNavigator.startActivity(requireContext(), CameraActivity::class.java)
        }
        // Deferred 500 ms after view creation; neither the ad nor the handler wait runs if the
        // fragment is destroyed first.
        handler.postDelayed({
            if(ImageMediaHelper.hasPremiumAccess()) {
                // The feed ad loads only with premium access and when height/width exceeds 16:9.
                // For example, 2400/1080 ≈ 2.22 qualifies, while 1920/1080 ≈ 1.78 does not.
                if(DensityUtils.getScreenHeight().toFloat() / DensityUtils.getScreenWidth() > 1.7777778f) { //全面屏才加载信息流
                    loadFeedAd()
                }
            }
            showLoading()
        }, 500L)
        binding.btnPostponeVip.setOnClickListener {
            activity.showPostponeVipDialog()
        }
    }
}
