/*
 * Shows a list of PermissionItem rows with each row's allowed state and opens the matching system
 * settings screen when a row is tapped. Callers fill the list and colour attributes through
 * setData, and onViewCreated binds an adapter to that same list object. Colours are applied when
 * each row view is created, while the allowed flag is rechecked on every bind through a plain q_2
 * requester. onResume rebinds every row, so states refresh when the user returns from a settings
 * screen.
 */
package galbedex.lib.ui.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.helper.q_2
import galbedex.lib.R
import galbedex.lib.databinding.PermissionFragmentBinding
import galbedex.lib.databinding.PermissionItemBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.entity.PermissionItemAttr
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils

@Keep
class PermissionFragment: BaseSimpleBindingFragment<PermissionFragmentBinding>() {
    /**
     * Shared by reference with the adapter, so items added later show up after the next notify, at
     * the latest on resume.
     */
    private val list = ArrayList<PermissionItem>()
    /**
     * Read only in onCreateViewHolder, so changes after rows exist do not restyle them.
     */
    private var attr = PermissionItemAttr()
    private lateinit var permissionRequester: q_2

    override fun getLayoutId(): Int {
        return R.layout.permission_fragment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        binding.b.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only f is used, to check whether a single permission is granted; no request is made from
        // this screen.
        permissionRequester = q_2(requireActivity())
        binding.b.layoutManager = LinearLayoutManager(requireContext())
        binding.b.adapter = PermissionItemAdapter(list)
    }

    /**
     * Each overload appends rather than replaces, so calling setData twice shows both lists.
     */
    fun setData(list: List<PermissionItem>) {
        this.list.addAll(list)
    }

    /**
     * Changes only the background colour on the current attr and keeps its other colours.
     */
    fun setData(bgColor: Int, list: List<PermissionItem>) {
        this.list.addAll(list)
        attr.bgColor = bgColor
    }

    /**
     * Replaces the whole attr object, unlike the overload above.
     */
    fun setData(attr: PermissionItemAttr, list: List<PermissionItem>) {
        this.attr = attr
        this.list.addAll(list)
    }

    private inner class PermissionItemAdapter(private val items: List<PermissionItem>) :
        RecyclerView.Adapter<PermissionItemViewHolder>() {
        override fun onBindViewHolder(holder: PermissionItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.item = item
            // Evaluated on every bind, which lets the notify in onResume pick up grants made in
            // system settings.
            holder.binding.allowed = permissionRequester.f(mutableListOf(item.name))
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionItemViewHolder {
            val binding = PermissionItemBinding.inflate(layoutInflater, parent, false)
            binding.root.setOnClickListener {
                // Read at click time because a recycled holder may be showing a different item
                // than when the listener was set.
                val item = binding.item!!
                when {
                    // Branches run in order and the first match wins; for example, on SDK 30 a
                    // REQUEST_INSTALL_PACKAGES row skips the third branch's range and falls
                    // through to the app detail page.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && item.name == Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + requireContext().packageName)
                        )
                        startActivity(intent)
                    }
                    // No version check here, unlike the other two special cases.
                    item.name == Manifest.permission.WRITE_SETTINGS -> {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)
                        )
                        startActivity(intent)
                    }
                    // The range is O inclusive to R exclusive, so this branch covers API 26
                    // through 29.
                    Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.R && item.name == Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                        val packageURI = Uri.parse("package:" + requireContext().packageName)
                        startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI))
                    }
                    else -> {
                        // Any other permission, or a special one outside its version range, opens
                        // the app's system detail page.
                        AppUtils.jumpToSysAppDetail(requireContext())
                    }
                }
            }
            binding.root.setBackgroundColor(attr.bgColor)
            // A null arrow tint clears any filter left on the view instead of keeping an old one.
            attr.arrowTintColor?.run { binding.c.setColorFilter(this) } ?: binding.c.clearColorFilter()
            binding.b.setBackgroundColor(attr.dividerColor)
            binding.e.setTextColor(attr.nameColor)
            binding.d.setTextColor(attr.descriptionColor)
            binding.f.setTextColor(attr.stateColor)
            return PermissionItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    private inner class PermissionItemViewHolder(itemBinding: PermissionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}
