/*
 * Shows the account page, with a profile entry, membership state, a settings list and a logout
 * button, all bound to MineViewModel through data binding. Membership fields are read again from
 * AppUtils on every resume, so changes made elsewhere appear when the user comes back. Settings
 * rows are routed by their title text to other screens, web pages or a two-step account-deletion
 * confirmation that ends in MineViewModel.deleteAccount2. The view model's deleting flag drives a
 * loading dialog while that request runs.
 */
package cn.torvevan.animcamera.ui.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.torvevan.animcamera.databinding.MineFragmentBinding
import cn.torvevan.animcamera.databinding.SettingsItemBinding
import cn.torvevan.animcamera.util.Navigator
import cn.torvevan.animcamera.ui.dialog.AlertDialogBuilder
import cn.torvevan.animcamera.ui.dialog.LoadingDialog
import cn.melmemex.imgmatting.R
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {

    /**
     * Built on first use, which happens only from the deleting observer, so the fragment is
     * attached when requireActivity runs.
     */
    private val loadDialog by lazy {
        LoadingDialog(requireActivity())
    }

    private fun onProfileClick(@Suppress("UNUSED_PARAMETER") v: View) {
        Navigator.openProfile(requireActivity())
    }

    /**
     * True shows the dialog. False or null dismisses it, and doing so also creates the lazy dialog
     * if it was never shown.
     */
    private fun onLogoutStateChanged(state: Boolean?) {
        if (state == true) {
            loadDialog.showMessage("正在注销...")
            loadDialog.show()
        } else {
            loadDialog.dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * Logs out at once, with no confirmation dialog.
     */
    private fun onLogoutClick(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.logout(requireContext())
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            charged.value = AppUtils.isCharge
            vip.value = AppUtils.isVip
            // For example, 30 remaining days gives the text 会员剩余30天, and non-members get an empty
            // string.
            vipText.value = if (AppUtils.isVip) {
                "会员剩余${AppUtils.vipLeftDays}天"
            } else {
                ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.profileView.setOnClickListener { this.onProfileClick(it) }
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and does not pile up when the view is created again.
        viewModel.deleting.observe(viewLifecycleOwner) { this.onLogoutStateChanged(it) }
        // Row titles also serve as the keys matched in onItemClick, so renaming one here needs the
        // same change there.
        binding.settingsList.adapter =
            SettingsAdapter(
                listOf(
                    MenuItem(R.drawable.email, "联系我们"),
                    MenuItem(R.drawable.policy, "隐私政策"),
                    MenuItem(R.drawable.agreement, "用户协议"),
                    MenuItem(R.drawable.perm_mgr, "权限管理"),
                    MenuItem(R.drawable.cancel_account, "注销账号")
                )
            )
        binding.logoutButton.setOnClickListener { this.onLogoutClick(it) }
    }

    private inner class MenuItem(val resId: Int, val title: String)

    private inner class SettingsViewHolder(val binding: SettingsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class SettingsAdapter(val items: List<MenuItem>) : RecyclerView.Adapter<SettingsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
            val binding = SettingsItemBinding.inflate(layoutInflater, parent, false)
            val holder = SettingsViewHolder(binding)
            binding.root.setOnClickListener { this.onItemClick(holder, it) }
            return holder
        }

        private fun onItemClick(holder: SettingsViewHolder, v: View) {
            // layoutPosition is read at click time because the holder is recycled across rows
            // while its listener is set only once, in onCreateViewHolder. A title with no matching
            // branch does nothing.
            val item = items[holder.layoutPosition]
            when (item.title) {
                "联系我们" -> {
                    Navigator.startActivity(requireContext(), ContactUsActivity::class.java)
                }
                "隐私政策" -> {
                    Navigator.openWebPage(requireContext(), AppUtils.getPolicyUrl(), "隐私政策")
                }
                "用户协议" -> {
                    Navigator.openWebPage(requireContext(), AppUtils.getAgreementUrl(), "用户协议")
                }
                "注销账号" -> {
                    // Paying users get a longer warning saying that their payment records and
                    // membership will also be cleared.
                    val message = if (AppUtils.isCharge) {
                        "注销账户将清除您的所有数据，如已付费，记录及会员信息也将清空，请谨慎操作，确定注销吗？"
                    } else {
                        "注销账户将清除您的所有数据，请谨慎操作，确定注销吗？"
                    }
                    // This is the first of two confirmations. Only its positive button leads to
                    // the second dialog, and cancelling either dialog stops the deletion.
                    AlertDialogBuilder(requireActivity())
                        .setTitle("警告")
                        .setMessage(message)
                        .setPositiveButton("确定") {
                            this.showDeleteAccountDialog(this@MineFragment, it)
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                "权限管理" -> {
                    Navigator.startActivity(requireContext(), PermissionMgrActivity::class.java)
                }
            }
        }

        private fun showDeleteAccountDialog(fragment: MineFragment, v: View) {
            AlertDialogBuilder(fragment.requireActivity())
                .setTitle("再次确认")
                .setMessage("确定清除数据并删除账号吗？")
                .setPositiveButton("确定") {
                    this.confirmDeleteAccount(fragment, it)
                }
                .setNegativeButton("取消", null)
                .show()
        }

        private fun confirmDeleteAccount(fragment: MineFragment, @Suppress("UNUSED_PARAMETER") v: View) {
            // Reached only after both dialogs are confirmed. The view model then sets its deleting
            // flag, which the fragment's observer turns into the loading dialog.
            fragment.viewModel.deleteAccount2(fragment.requireContext())
        }

        override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
            val item = items[position]
            // With the five rows above, only position 4 hides its divider, and INVISIBLE keeps the
            // row height unchanged.
            holder.binding.divider.visibility =
                if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            holder.binding.icon.setImageResource(item.resId)
            holder.binding.title.text = item.title
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
