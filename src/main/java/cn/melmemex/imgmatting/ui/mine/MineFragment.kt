/*
 * A settings screen that shows the user's avatar, membership state and a fixed menu, and sends
 * each menu tap to a web page, an activity or account deletion. onViewCreated builds the menu and
 * binds the view model to the layout. It also turns the view model's loading flag into a modal
 * progress dialog. onResume and onHiddenChanged both push fresh membership values into the view
 * model's LiveData, so the screen is current whether it was resumed or just unhidden. Deleting the
 * account takes two confirmations before the view model is called.
 */
package cn.melmemex.imgmatting.ui.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.MineFragmentBinding
import cn.melmemex.imgmatting.databinding.SettingsItemBinding
import cn.melmemex.imgmatting.util.ActivityNavigator
import cn.melmemex.imgmatting.util.ImageMediaHelper
import com.bumptech.glide.Glide
import dialogs.ConfirmDialog
import galbedex.lib.ui.LoadingDialog
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {
    /**
     * One menu row: a drawable resource and a title, and the title also serves as the key that
     * picks the row's click action.
     */
    private class MenuItem(val iconRes: Int, val title: String)

    private inner class SettingsAdapter(
        val items: List<MenuItem>
    ) : RecyclerView.Adapter<SettingsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
            val itemBinding = SettingsItemBinding.inflate(layoutInflater, parent, false)
            return SettingsViewHolder(itemBinding).also { vh ->
                itemBinding.root.setOnClickListener {
                    // The position is read when the click happens, not when the holder is created,
                    // so a recycled holder acts on the row it currently shows.
                    val item = items[vh.layoutPosition]
                    // Dispatch compares title text exactly and has no else branch. A title changed
                    // in the list but not here makes that row silently do nothing.
                    when (item.title) {
                        "隐私政策" -> ActivityNavigator.startWebView(requireContext(), AppUtils.getPolicyUrl(), item.title)
                        "用户协议" -> ActivityNavigator.startWebView(requireContext(), AppUtils.getAgreementUrl(), item.title)
                        "第三方共享清单" -> ActivityNavigator.startWebView(requireContext(), AppUtils.getSdkListUrl(), item.title)
                        "个人信息收集清单" -> ActivityNavigator.startWebView(requireContext(), AppUtils.getPersonalInfoCollectionListUrl(), item.title)
                        "隐私设置" -> ActivityNavigator.startActivity(requireContext(), PrivacySettingsActivity::class.java)
                        "联系我们" -> ActivityNavigator.startActivity(requireContext(), ContactUsActivity::class.java)
                        "注销账号" -> {
                            // Only the message differs by premium access: the premium version adds
                            // a warning that payment and membership records are cleared too.
                            val tip = if (ImageMediaHelper.hasPremiumAccess()) {
                                "注销账户将清除您的所有数据，如已付费，记录及会员信息也将清空，请谨慎操作，确定注销吗？\n\n提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。\n微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。"
                            } else {
                                "注销账户将清除您的所有数据，请谨慎操作，确定注销吗？\n\n提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。\n微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。"
                            }
                            // deleteAccount runs only from the second dialog's positive action,
                            // and cancelling either dialog does nothing further.
                            ConfirmDialog(requireActivity())
                                .setTitleText("警告")
                                .setContentText(tip)
                                .setPositiveAction("确定") {
                                    ConfirmDialog(requireActivity())
                                        .setTitleText("再次确认")
                                        .setContentText("确定清除数据并删除账号吗？")
                                        .setPositiveAction("确定") {
                                            viewModel.deleteAccount(requireActivity())
                                        }
                                        .setNegativeAction("取消", null)
                                        .show()
                                }
                                .setNegativeAction("取消", null)
                                .show()
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
            val item = items[position]
            // The divider is hidden on the last row but keeps its space. With 7 items, only
            // position 6 gets INVISIBLE.
            holder.binding.divider.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
            holder.binding.icon.setImageResource(item.iconRes)
            holder.binding.text.setText(item.title)
        }

        override fun getItemCount(): Int = items.size
    }

    private class SettingsViewHolder(val binding: SettingsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getViewModelClass() = MineViewModel::class.java

    /**
     * Lazy, so the dialog is built on the first loading emission, when the fragment is attached
     * and requireActivity is valid.
     */
    private val dialog by lazy { LoadingDialog(requireActivity()) }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment through a transaction does not call onResume, so membership
        // values are refreshed here when it becomes visible.
        if (!hidden) {
            // Members always see the pay entry. For example, a non-member with premium access but
            // no available pay method gets false.
            viewModel.payAvailable.value = AppUtils.isVip() || (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(
                requireContext()
            ))
            viewModel.vipStatus.value = AppUtils.isVip()
            // Non-members get an empty string, and members get the remaining days in the text.
            viewModel.vipInfo.value = if (AppUtils.isVip()) "会员剩余${AppUtils.getVipLeftDays()}天" else ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the onHiddenChanged refresh for ordinary resumes, such as coming back from the
        // screen opened by startPay.
        viewModel.payAvailable.value = AppUtils.isVip() || (ImageMediaHelper.hasPremiumAccess() && AppUtils.hasAvailablePayMethod(
            requireContext()
        ))
        viewModel.vipStatus.value = AppUtils.isVip()
        viewModel.vipInfo.value = if (AppUtils.isVip()) "会员剩余${AppUtils.getVipLeftDays()}天" else ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.rightActionButton.setOnClickListener { ActivityNavigator.startPay(requireActivity()) }
        // Bound to the view lifecycle, so the observer goes away with the view. Only true shows
        // the dialog, and false or null dismisses it.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                dialog.setMessage("正在注销...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
        val items = listOf(
            MenuItem(R.drawable.email, "联系我们"),
            MenuItem(R.drawable.policy, "隐私政策"),
            MenuItem(R.drawable.agreement, "用户协议"),
            MenuItem(R.drawable.ic_list, "个人信息收集清单"),
            MenuItem(R.drawable.ic_list, "第三方共享清单"),
            MenuItem(R.drawable.perm_mgr, "隐私设置"),
            MenuItem(R.drawable.cancel_account, "注销账号")
        )
        // Requires login data with a user and a user id. Any missing link throws here.
        val url = AppUtils.getFigureUrl(AppUtils.getLoginRespData()!!.userInfo!!.id!!)
        // The avatar is loaded only for a non-null, non-empty URL. Otherwise the layout's own
        // image stays.
        if (url?.isNotEmpty() == true) {
            Glide.with(this).load(url).into(binding.avatarImage)
        }
        binding.menuList.adapter = SettingsAdapter(items)
        // Logging out is handed to the view model, which also handles navigation.
        binding.leftActionButton.setOnClickListener { viewModel.logout(requireActivity()) }
        // Tapping the name opens a fixed web page through startWebView, passing true as its last
        // argument.
        binding.nameText.setOnClickListener {
            ActivityNavigator.startWebView(requireContext(), "https://beian.miit.gov.cn/", "备案查询", true)
        }
    }

    override fun getLayoutId() = R.layout.mine_fragment
}
