/*
 * Shows albums in a RecyclerView. setList swaps in a whole new list and redraws every row. Each
 * row shows the title, the item count and a cover image with rounded corners. With no cover, the
 * placeholder depends on the album type. Three optional callbacks are wired in onBindViewHolder: a
 * tap on the row, a long press on the row, and a tap on the row's menu button, which also passes
 * the tapped view. Each does nothing until it is set.
 */
package com.tallalix.privatealbum.adapt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.tallalix.privatealbum.R
import com.tallalix.privatealbum.databinding.AlbumItemBinding
import com.tallalix.privatealbum.db.entity.Album

class AlbumAdapt : RecyclerView.Adapter<AlbumAdapt.MyViewHold>() {
    private var list = listOf<Album>()
    private var clickListen: ((Album) -> Unit)? = null
    private var longClickListen: ((Album) -> Unit)? = null
    private lateinit var binding: AlbumItemBinding

    override fun getItemCount() = list.size

    class MyViewHold(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(album: Album) {
            binding.albumTitle.text = album.albumName.toString()
            // The count fills the format slot in the pa_album_items string resource.
            binding.albumNumber.text = String.format(
                Utils.getApp().getString(R.string.pa_album_items),
                album.count
            )
            // A non-empty image path is loaded as it is, with a 14-pixel corner radius.
            if (album.albumImage.isNotEmpty()) {
                Glide.with(binding.root.context).load(album.albumImage)
                    .apply(bitmapTransform(RoundedCorners(14)))
                    .into(binding.albumIcon)
            } else {
                // With no image, type 0 gets the picture placeholder and any other type gets the
                // video placeholder.
                if (album.type == 0) {
                    Glide.with(binding.root.context).load(album.albumImage)
                        .placeholder(R.drawable.sc_picture_placeholder)
                        .apply(bitmapTransform(RoundedCorners(14)))
                        .into(binding.albumIcon)
                } else {
                    Glide.with(binding.root.context).load(album.albumImage)
                        .placeholder(R.drawable.sc_video_placeholder)
                        .apply(bitmapTransform(RoundedCorners(14)))
                        .into(binding.albumIcon)
                }
            }
        }
    }

    fun setList(list: List<Album>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnClickListen(listen: (Album) -> Unit) {
        clickListen = listen
    }

    /**
     * This targets the row's contentMenu button rather than the whole row. It hands over the
     * clicked view along with the album.
     */
    fun setOnClickListener(listen: (Album, View) -> Unit) {
        clickListener = listen
    }

    fun setOnLongClickListen(listen: (Album) -> Unit) {
        longClickListen = listen
    }

    private var clickListener: ((Album, View) -> Unit)? = null

    override fun onBindViewHolder(holder: MyViewHold, position: Int) {
        holder.bind(list[position])
        holder.binding.root.setOnLongClickListener {
            longClickListen?.invoke(list[position])
            // Returning false marks the long press as not consumed.
            false
        }
        holder.binding.contentMenu.setOnClickListener {
            clickListener?.invoke(list[position], it)
        }
        holder.binding.root.setOnClickListener {
            clickListen?.invoke(list[position])
        }
    }

    val listener: (View) -> Unit = {
        throw NotImplementedError()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHold {
        // Each holder inflates its own item layout, and the field keeps only the most recent one.
        binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHold(binding)
    }
}
