package cn.torvevan.animcamera.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torvevan.animcamera.databinding.BgImgItemBinding
import cn.torvevan.animcamera.databinding.BgRecyclerFragmentBinding
import cn.torvevan.animcamera.entity.AssetFile
import cn.torvevan.animcamera.helper.Navigator
import cn.torvevan.animcamera.ui.matting.MattingActivity
import cn.melmemex.imgmatting.R

import com.bumptech.glide.Glide

import galbedex.lib.ui.BaseSimpleBindingFragment

class BgRecyclerFragment : BaseSimpleBindingFragment<BgRecyclerFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.bg_recycler_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The names are relative to "bg", and a null or empty listing leaves the grid empty.
        val bgs = requireContext().assets.list("bg")
        val assetFiles = ArrayList<AssetFile>()
        bgs?.forEach {
            assetFiles.add(AssetFile("file:///android_asset/bg/$it", "bg/$it"))
        }
        binding.recyclerView.adapter = AssetAdapter(assetFiles)
    }

    private inner class AssetAdapter(
        val items: List<AssetFile>
    ) : RecyclerView.Adapter<AssetViewHolder>() {

        override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
            val item = items[position]
            Glide.with(requireContext()).load(item.path).into(holder.binding.imageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
            val binding = BgImgItemBinding.inflate(layoutInflater, parent, false)
            val holder = AssetViewHolder(binding)
            // The listener is set once per holder and reads layoutPosition at click time, so a
            // recycled holder opens the item it currently shows.
            holder.itemView.setOnClickListener {
                val item = items[holder.layoutPosition]
                Navigator.startActivity(requireContext(), Intent(
                    requireContext(),
                    MattingActivity::class.java
                ).also { it.putExtra("bg_image_path", item.realPath) })
            }
            return holder
        }

        override fun getItemCount(): Int = items.size

    }

    private inner class AssetViewHolder(
        val binding: BgImgItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
