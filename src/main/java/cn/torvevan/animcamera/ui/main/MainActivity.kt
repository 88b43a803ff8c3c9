package cn.torvevan.animcamera.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.torvevan.animcamera.databinding.MainActivityBinding
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.BgRecyclerFragment
import cn.torvevan.animcamera.ui.home.HomeFragment
import cn.torvevan.animcamera.ui.mine.MineFragment
import cn.melmemex.imgmatting.R
import com.github.lorsavan.base.AppHolder
import com.github.fendarel.ad.AdStateListener
import com.github.fendarel.ad.InstlAd
import com.brivania.cartoonportrait.handler.ImageHandler
import com.brivania.cartoonportrait.handler.MattingImageHandler
import com.tencent.mmkv.MMKV
import galbedex.lib.MKMP
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>() {

    private var fragments: Array<Fragment?>? = null

    private var interstitialAd: InstlAd? = null
    private var adRequesting = false
    private var payCanceled = false
    private var backEnabled = true

    override fun getLayoutId() = R.layout.main_activity

    override fun getViewModelClass() = MainViewModel::class.java

    override fun useFullScreenMode() = true

    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置参数
        binding.viewModel = viewModel

        initFragments(savedInstanceState)
        viewModel.tabIndexData.observe(this) { index -> onTabIndexChanged(index) }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initFragments(savedInstanceState: Bundle?) {
        var h: HomeFragment?
        var b: BgRecyclerFragment?
        var m: MineFragment?
        if (savedInstanceState == null) {
            h = HomeFragment()
            b = BgRecyclerFragment()
            m = MineFragment()
            val t = supportFragmentManager.beginTransaction()
            t.add(R.id.container, h, "Home")
            t.add(R.id.container, b, "Background")
            t.add(R.id.container, m, "Mine")
            t.commit()
        } else {
            h = supportFragmentManager.findFragmentByTag("Home") as HomeFragment
            b = supportFragmentManager.findFragmentByTag("Background") as BgRecyclerFragment
            m = supportFragmentManager.findFragmentByTag("Mine") as MineFragment
        }

        fragments = arrayOf(h, b, m)
    }

    private fun onTabIndexChanged(index: Int) {
        showTab(index)
    }

    private fun showTab(index: Int) {
        val t = supportFragmentManager.beginTransaction()
        fragments?.forEachIndexed { i, fragment ->
            fragment?.let {
                if (i == index) {
                    t.show(it)
                } else {
                    t.hide(it)
                }
            }
        }
        t.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        interstitialAd?.destroy()
        ImageHandler.getInstance(this).release()
        MattingImageHandler.getInstance(this).release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        AppHolder.getInstance().exit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "galbedex.lib.ACTION_ON_SHOW_SPLASH_AD" -> Navigator.showSplashAd(this)
            "galbedex.lib.ACTION_ON_RELOGIN_REQUIRED" -> Navigator.goLogin(this)
            "cn.torvevan.animcamera.ACTION_ON_CANCEL_PAY" -> payCanceled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AppUtils.isVip()) {
            if (payCanceled) {
                if (!adRequesting) {
                    payCanceled = false
                    backEnabled = false
                    showInterstitialAd()
                }
            }
        }
    }

    private fun showInterstitialAd() {
        backEnabled = true
        val latestInterstitialAdShowingMillis =
            MMKV.defaultMMKV().decodeLong("main_inst_ad_showing_millis")
        val currentMillis = System.currentTimeMillis()
        if (currentMillis - latestInterstitialAdShowingMillis > 2 * 60 * 60 * 1000L) {
            if (interstitialAd == null && !adRequesting) {
                backEnabled = false
                adRequesting = true
                AdHelper.loadAndShowInstlAd(
                    this,
                    true,
                    true,
                    false,
                    2000,
                    { ad ->
                        interstitialAd = ad.ad
                        adRequesting = false
                    },
                    object : AdStateListener {
                        override fun onClicked() {
                            backEnabled = true
                        }

                        override fun onDismiss() {
                            backEnabled = true
                            interstitialAd?.destroy()
                        }

                        override fun onLoadFail() {
                            backEnabled = true
                        }

                        override fun onShow() {
                            backEnabled = true
                            MMKV.defaultMMKV().encode(
                                "main_inst_ad_showing_millis",
                                System.currentTimeMillis()
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        MKMP.getInstance().api().login(true)
    }
}
