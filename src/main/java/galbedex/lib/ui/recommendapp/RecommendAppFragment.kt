/*
 * Shows recommended apps either as a banner carousel or as a single image, driven by LiveData from
 * RecommendAppViewModel. Tapping an entry opens the app market for it, but only when the view
 * model's c() allows it. The fragment reads its option once in onViewCreated. It loads the
 * supplied data through k, or otherwise calls j. It reports the outcome to the option's callback
 * as data ready or no data.
 */
package galbedex.lib.ui.recommendapp

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wandersnail.commons.util.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.indicator.CircleIndicator
import galbedex.lib.R
import galbedex.lib.databinding.RecommendAppFragmentBinding
import galbedex.lib.entity.EventObserver
import galbedex.lib.entity.RecommendApp
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.MarketUtil

class RecommendAppFragment : BaseBindingFragment<RecommendAppViewModel, RecommendAppFragmentBinding>() {
    /**
     * Must be set through setOption before onViewCreated runs, since both the data source and the
     * callbacks are read from it there.
     */
    private var option: RecommendAppOption? = null

    private fun openAppMarket(app: RecommendApp) {
        MarketUtil.navigateToAppMarket(requireActivity(), app.packageName, app.detailUrl, app.defaultDetailUrl)
    }

    override fun getLayoutId(): Int {
        return R.layout.recommend_app_fragment
    }

    override fun getViewModelClass(): Class<RecommendAppViewModel> {
        return RecommendAppViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.b().observe(viewLifecycleOwner, EventObserver {
            binding.b.setAdapter(ImageAdapter(it))
                .addBannerLifecycleObserver(viewLifecycleOwner)
                .setIndicator(CircleIndicator(requireContext())).setIndicatorGravity(1)
            // Without this, no banner click listener is installed and taps do nothing.
            if (viewModel.c()) {
                binding.b.setOnBannerListener { data, _ ->
                    (data as RecommendApp?)?.run {
                        openAppMarket(this)
                    }
                }
            }
        })
        viewModel.a().observe(viewLifecycleOwner) {
            Glide.with(this).load(it.imageUrl).apply(RequestOptions().centerCrop()).into(binding.c)
            if (viewModel.c()) {
                binding.c.setOnClickListener { _ ->
                    viewModel.a().value?.run {
                        Logger.d("RecommendApp", "点击单图：${viewModel.a().value?.imageUrl}")
                        openAppMarket(this)
                    }
                }
            }
        }
        viewModel.e().observe(viewLifecycleOwner, EventObserver {
            // One ratio string is applied to both the banner and the single image so they share
            // the same shape.
            var param = binding.b.layoutParams as ConstraintLayout.LayoutParams
            param.dimensionRatio = it
            binding.b.layoutParams = param

            param = binding.c.layoutParams as ConstraintLayout.LayoutParams
            param.dimensionRatio = it
            binding.c.layoutParams = param
        })
        viewModel.f().observe(viewLifecycleOwner, EventObserver {
            binding.b.setLoopTime(it)
        })
        // Only a true value counts as ready; false or null does nothing here.
        viewModel.h().observe(viewLifecycleOwner) {
            if (it == true) {
                option?.callback?.onDataReady()
                // When d() is true, a close control appears that hides the banner, the image and
                // itself all at once.
                if (viewModel.d()) {
                    binding.d.visibility = View.VISIBLE
                    binding.d.setOnClickListener { _ ->
                        binding.b.visibility = View.GONE
                        binding.c.visibility = View.GONE
                        binding.d.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.g().observe(viewLifecycleOwner) {
            option?.callback?.onNoData()
        }
        // Data supplied in the option takes priority; without it the view model is asked to fetch
        // through j.
        if (option?.data != null) {
            viewModel.k(option!!.data!!)
        } else {
            viewModel.j()
        }
    }

    @Keep
    fun setOption(option: RecommendAppOption) {
        this.option = option
    }
}
