/*
 * Shows the photos or videos of one album passed in the "album" extra, and lets the user add files
 * through a chooser or export and delete several at once. onCreate reads the album, asks
 * PhotoListViewModel to load its items and observes photoList, switching between the list and an
 * empty-state image. A long click reported by PhotoListAdapt opens an ActionMode whose menu acts
 * on adapt.getSelectList(), and ending that mode always calls exitSelectMode. Chooser results
 * return through onActivityResult with request code 100 and are passed to addPhoto for the same
 * album.
 */
package com.tallalix.privatealbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.adapt.PhotoListAdapt
import com.tallalix.privatealbum.databinding.ActivityPhotoListBinding
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.select.Chooser
import com.tallalix.privatealbum.viewmodel.PhotoListViewModel

class PhotoListActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoListBinding
    private lateinit var viewModel: PhotoListViewModel
    private var adapt = PhotoListAdapt()
    /**
     * Holds the mode started by the last long click, so menu actions and the adapter callback can
     * finish it.
     */
    private var actionMode: ActionMode? = null
    /**
     * Read from the intent in onCreate; later code dereferences it with !!, so the extra must be
     * present when the activity starts.
     */
    var album: Album? = null

    /**
     * 多选时的 ActionMode
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_multi_select, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false tells the framework the menu was not changed, since its items stay
            // fixed after inflation.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menuMsExport -> {
                    // Export leaves the mode open, so the same selection stays available
                    // afterwards.
                    viewModel.exportPhotos(adapt.getSelectList())
                }
                R.id.menuMsDelete -> {
                    viewModel.deletePhotos(adapt.getSelectList())
                    // Deleting changes the album, so the caller gets RESULT_OK; finishing the mode
                    // then clears the selection through onDestroyActionMode.
                    setResult(RESULT_OK)
                    actionMode?.finish()
                }
                R.id.menuMsAll -> {
                    adapt.selectAll()
                }
                else -> {
                    // Items not listed here are reported as unhandled.
                    return false
                }
            }

            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Runs however the mode ends (a menu action, back or the done button), so the adapter
            // leaves select mode together with the action bar.
            adapt.exitSelectMode()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reports RESULT_OK to this activity's caller for every returning request, even a
        // cancelled one.
        setResult(RESULT_OK)
        when (requestCode) {
            100 -> {
                // 选择文件
                if (resultCode == RESULT_OK && data != null) {
                    // Shows the list at once, so an album that was showing the empty image
                    // switches to the list; the observer in onCreate fills in the items when
                    // photoList updates.
                    binding.photoList.visibility = View.VISIBLE
                    binding.empty.visibility = View.GONE
                    viewModel.addPhoto(data, album!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProvider(this)[PhotoListViewModel::class.java]

        binding = ActivityPhotoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        album = intent.getParcelableExtra("album")

        binding.photoList.adapter = adapt

        binding.fab.setOnClickListener {
            // Album type 0 picks images and any other value picks videos; request code 100 routes
            // the chooser result to onActivityResult.
            val mimeType = if (album!!.type == 0) "image/*" else "video/*"
            Chooser.Builder()
                .message("test")
                .mimeType(mimeType)
                .allowMultiple()
                .requestCode(100)
                .show(this)
        }
        // Starts loading this album's items, which reach the observer registered just below.
        viewModel.getPhotoList(album!!.id)
        viewModel.photoList.observe(this) {
            if (it.isNotEmpty()) {
                binding.photoList.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE
                adapt.setList(it)
            } else {
                binding.photoList.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
                // The empty image follows the album type, with 0 meaning photos and anything else
                // meaning videos.
                if (album!!.type == 0) {
                    binding.empty.setImageResource(R.mipmap.pv_photo_empty)
                } else {
                    binding.empty.setImageResource(R.mipmap.pv_video_empty)
                }
            }
        }
        adapt.setOnClickListen {
            // A single click opens that item in PhotoViewActivity.
            PhotoViewActivity.start(this, it)
        }
        adapt.setOnLongClickListen {
            // The adapter passes true when select mode begins and false when it ends; the action
            // mode is started or finished to match.
            if (it) {
                actionMode = startSupportActionMode(actionModeCallback)
            } else {
                actionMode?.finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // Every item returns true, so none are passed on to other handlers.
        if (itemId == android.R.id.home) {
            finish()
        }

        return true
    }

    companion object {
        fun start(context: Context, album: Album) {
            // The application context only resolves the target component; the caller's context
            // starts it.
            val intent = Intent(Utils.getApp(), PhotoListActivity::class.java)
            intent.putExtra("album", album)
            context.startActivity(intent)
        }
    }
}
