/*
 * Plays one video item passed in by intent. start puts the Photo in the "photo" extra. onCreate
 * reads it back, attaches the view model's player to the player view and asks the view model to
 * prepare that item. If the extra is missing, the screen closes before the player is touched.
 */
package com.tallalix.privatealbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.databinding.ActivityVideoPlayBinding
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.viewmodel.VideoViewModel
import com.tallalix.sc.common.buried.C_GlobalActivity

class VideoPlayActivity : C_GlobalActivity() {
    private lateinit var binding: ActivityVideoPlayBinding
    private lateinit var viewModel: VideoViewModel
    private var photo: Photo ?= null

    companion object {
        fun start(context: Context, photo: Photo) {
            val intent = Intent(Utils.getApp(), VideoPlayActivity::class.java)
            // The key "photo" must match the one read in onCreate, or the screen finishes at once.
            intent.putExtra("photo", photo)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The provider is scoped to this activity, so the same VideoViewModel, and the player it
        // holds, comes back after the activity is recreated.
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        photo = intent.getParcelableExtra("photo")
        if (photo == null) {
            finish()
            return
        }
        binding.playerView.player = viewModel.player
        viewModel.setupPlayer(photo!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Every menu item is reported as handled, not only the up arrow.
        return true
    }

}
