/*
 * Shows one Photo passed in the "photo" extra, either as an image or as the preview of a video,
 * with export, delete and, for videos, a play button. The file path comes from
 * Repository.getPhotoPath and is loaded into the view by Glide, while export and delete go through
 * PhotoViewModel. Tapping the image toggles the bottom bar.
 */
package com.tallalix.privatealbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tallalix.privatealbum.databinding.ActivityPhotoViewBinding
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.repository.Repository
import com.tallalix.privatealbum.viewmodel.PhotoViewModel
import com.tallalix.sc.common.buried.C_GlobalActivity

class PhotoViewActivity : C_GlobalActivity() {
    private lateinit var binding: ActivityPhotoViewBinding
    private lateinit var viewModel: PhotoViewModel
    private var photo: Photo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PhotoViewModel::class.java]
        binding = ActivityPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        photo = intent.getParcelableExtra("photo")
        // Type 1 marks a video; any other value is treated as a photo, both for the title and for
        // the play button.
        if (photo!!.type == 1) {
            setTitle(R.string.video_review)
        } else {
            setTitle(R.string.preview_photo)
        }

        Glide.with(this).load(Repository.getPhotoPath(photo!!))
            .into(binding.photo)

        binding.photo.setOnClickListener {
            if (binding.bottomBar.visibility == View.VISIBLE) {
                // INVISIBLE keeps the bar's space in the layout, so the image does not shift when
                // the bar is toggled.
                binding.bottomBar.visibility = View.INVISIBLE
            } else {
                binding.bottomBar.visibility = View.VISIBLE
            }
        }
        binding.export.setOnClickListener {
            viewModel.exportPhoto(photo!!)
        }
        binding.delete.setOnClickListener {
            viewModel.deletePhoto(photo!!)
            // The screen closes right after the call, so this activity never shows the deleted
            // item again.
            finish()
        }
        if (photo!!.type == 1) {
            // Only videos get the play button, which hands the same Photo to VideoPlayActivity.
            binding.playBtn.visibility = View.VISIBLE
            binding.playBtn.setOnClickListener {
                VideoPlayActivity.start(this, photo!!)
            }
        } else {
            binding.playBtn.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Every item returns true, whether or not it is the home button.
        if (itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    companion object {
        fun start(context: Context, photo: Photo) {
            val intent = Intent(Utils.getApp(), PhotoViewActivity::class.java)
            // onCreate dereferences this extra with !!, so callers must always supply a Photo
            // here.
            intent.putExtra("photo", photo)
            context.startActivity(intent)
        }
    }
}
