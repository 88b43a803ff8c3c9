package galbedex.lib.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * 带ViewModel的[BaseSimpleBindingFragment]，[viewModel]在onCreate中创建，绑定所在Activity的Context和此Fragment的生命周期
 */
abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseSimpleBindingFragment<B>() {
    protected lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        viewModel.setContext(requireActivity())
        viewModel.bindLifecycle(lifecycle)
    }
}
