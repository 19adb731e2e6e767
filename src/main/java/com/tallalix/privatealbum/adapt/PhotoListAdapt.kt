/*
 * Shows photos with a selection mode. A long press on any row toggles the mode. Entering it clears
 * the selection and adds the pressed photo, and leaving it clears the selection; either way the
 * long-click callback gets the new mode. In selection mode each row shows a checkbox that adds or
 * removes its photo, and plain taps no longer reach the click callback. selectAll toggles between
 * all and none, and exitSelectMode hides the checkboxes without clearing the set.
 */
package com.tallalix.privatealbum.adapt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tallalix.privatealbum.databinding.PhotoItemBinding
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.repository.Repository

class PhotoListAdapt : RecyclerView.Adapter<PhotoListAdapt.MyViewHold>() {
    private var list = listOf<Photo>()
    private lateinit var binding: PhotoItemBinding
    private var selectedList = mutableSetOf<Photo>()
    private var selectMode = false
    private var clickListen: ((Photo) -> Unit) ? = null
    private var longClickListen: ((Boolean) -> Unit)? = null

    class MyViewHold(val context: Context, val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: Photo) {
            // The file location comes from Repository.getPhotoPath, not from a field on the item.
            Glide.with(context).load(Repository.getPhotoPath(photo)).into(binding.photo)
        }
    }

    /**
     * This is the live set, not a copy. selectAll may replace it with a new set, so a reference
     * fetched earlier can stop tracking the selection.
     */
    fun getSelectList(): MutableSet<Photo> {
        return selectedList
    }

    fun exitSelectMode() {
        selectMode = false
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    fun getList() = list

    fun setList(list: List<Photo>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Equal sizes means everything is already selected. For example, with 5 photos and 5
        // selected the set is cleared, but with 3 selected all 5 are chosen.
        if (selectedList.size == list.size) {
            selectedList.clear()
        } else {
            selectedList = list.toMutableSet()
        }
        notifyDataSetChanged()
    }

    fun setOnClickListen(listen: (Photo) -> Unit) {
        clickListen = listen
    }

    fun setOnLongClickListen(listen: (Boolean) -> Unit) {
        longClickListen = listen
    }

    override fun onBindViewHolder(holder: MyViewHold, position: Int) {
        holder.bind(list[position])
        holder.binding.root.setOnClickListener {
            if (!selectMode) {
                clickListen?.invoke(list[position])
            }
        }
        // The old listener is removed before isChecked is set. Otherwise a recycled holder's
        // listener would add or remove the photo from its previous position.
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.visibility = if (selectMode) View.VISIBLE else View.GONE
        holder.binding.root.setOnLongClickListener {
            selectMode = !selectMode
            holder.binding.checkbox.visibility = if (selectMode) View.VISIBLE else View.GONE
            if (selectMode) {
                selectedList.clear()
                selectedList.add(list[position])
            } else {
                selectedList.clear()
            }
            notifyDataSetChanged()
            longClickListen?.invoke(selectMode)
            // Consuming the long press keeps it from also firing the row's click.
            true
        }
        holder.binding.checkbox.isChecked = selectedList.contains(list[position])
        holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedList.add(list[position])
            } else {
                selectedList.remove(list[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHold {
        binding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHold(parent.context, binding)
    }
}
