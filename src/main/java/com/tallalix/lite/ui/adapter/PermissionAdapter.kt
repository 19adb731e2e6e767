/*
 * Shows a list of PermissionInfo entries in a RecyclerView. Each submitted list is diffed by plain
 * equality, and each row is inflated from its view binding. bind then fills the icon, title and
 * description from resource ids. Subclasses must supply tint, which is used for icons marked
 * autoTint.
 */
package com.tallalix.lite.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallalix.lite.privacy.databinding.PrivacyItemPermissionBinding
import com.tallalix.lite.ui.dialog.PermissionInfo

abstract class PermissionAdapter : ListAdapter<PermissionInfo, PermissionAdapter.PermissionINfoVH>(object :
    DiffUtil.ItemCallback<PermissionInfo>() {
    override fun areContentsTheSame(
        oldItem: PermissionInfo,
        newItem: PermissionInfo
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Items match only when every field is equal, so an entry with any changed field is diffed as
     * removed and inserted rather than updated.
     */
    override fun areItemsTheSame(
        oldItem: PermissionInfo,
        newItem: PermissionInfo
    ): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionINfoVH {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = PrivacyItemPermissionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PermissionINfoVH(binding)
    }

    override fun onBindViewHolder(holder: PermissionINfoVH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Called on each bind of an autoTint item, with that item's iconId, and must return the
    // drawable to show.
    abstract fun tint(iconId: Int): Drawable
    inner class PermissionINfoVH(private val binding: PrivacyItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PermissionInfo) {
            // autoTint rows get the subclass's tinted drawable, and other rows load the raw
            // resource unchanged.
            if (item.autoTint) {
                binding.ivIcon.setImageDrawable(tint(item.iconId))
            } else {
                binding.ivIcon.setImageResource(item.iconId)
            }

            binding.tvTitle.setText(item.titleId)

            binding.tvDesc.setText(item.descId)
        }

    }
}
