/*
 * Shows the images in the bg asset folder as a two-column grid and opens MattingActivity with the
 * tapped image as the background. onViewCreated lists the folder once, wraps each name in an
 * AssetFile and hands the fixed list to BgAdapter. The adapter loads each thumbnail with Glide
 * and, on a tap, looks up the item by the holder's position and starts the matting screen.
 */
package cn.melmemex.imgmatting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.databinding.BgImgItemBinding
import cn.melmemex.imgmatting.databinding.BgRecyclerFragmentBinding
import cn.melmemex.imgmatting.entity.AssetFile
import cn.melmemex.imgmatting.ui.matting.MattingActivity
import cn.melmemex.imgmatting.util.ActivityNavigator

import com.bumptech.glide.Glide

import galbedex.lib.ui.BaseSimpleBindingFragment

class BgRecyclerFragment : BaseSimpleBindingFragment<BgRecyclerFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.bg_recycler_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // A null result is skipped by the ?. call below, which leaves filesList empty and the grid
        // blank.
        val list = requireContext().assets.list("bg")
        val filesList = mutableListOf<AssetFile>()
        list?.forEach { filesList.add(AssetFile("file:///android_asset/bg/${it}", "bg/$it")) }
        binding.recyclerView.adapter = BgAdapter(filesList)
    }

    private inner class BgAdapter(val items: List<AssetFile>): RecyclerView.Adapter<BgViewHolder>() {
        private fun openMatting(holder: BgViewHolder, view: View?) {
            // The item is read at click time from the holder's current position, because the one
            // listener set at creation serves every item this holder is later bound to.
            val item = items[holder.layoutPosition]
            val intent = Intent(requireContext(), MattingActivity::class.java)
            intent.putExtra("bg_image_path", item.realPath)
            ActivityNavigator.startActivity(requireContext(), intent)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgViewHolder {
            val holder = BgViewHolder(BgImgItemBinding.inflate(layoutInflater, parent, false))
            holder.binding.root.setOnClickListener { openMatting(holder, it) }
            return holder
        }

        override fun onBindViewHolder(holder: BgViewHolder, position: Int) {
            val item = items[position]
            Glide.with(requireContext()).load(item.path).into(holder.binding.image)
        }

        override fun getItemCount(): Int = items.size
    }

    private inner class BgViewHolder(val binding: BgImgItemBinding) : RecyclerView.ViewHolder(binding.root)
}
