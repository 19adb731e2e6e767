/*
 * Shows one page of albums, image albums when the section number is 0 and video albums otherwise,
 * backed by a view model scoped to this fragment. Tapping an album opens the photo list for it.
 * The adapter's other callbacks record the chosen album in selectAlbum, which the context menu
 * handler then renames through the dialog or deletes through the view model. The list is filled
 * from whichever LiveData list matches the page.
 */
package com.tallalix.privatealbum.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tallalix.privatealbum.PhotoListActivity
import com.tallalix.privatealbum.R
import com.tallalix.privatealbum.adapt.AlbumAdapt
import com.tallalix.privatealbum.databinding.FragmentPrivateAlbumBinding
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.dialog.CreateAlbumDialog
import com.tallalix.privatealbum.viewmodel.AlbumPageViewModel

class AlbumFragment : Fragment() {

    private lateinit var pageViewModel: AlbumPageViewModel
    lateinit var binding: FragmentPrivateAlbumBinding
    private var adapter = AlbumAdapt()
    private var index: Int = 0
    /**
     * Set by the adapter callbacks before the context menu appears. It is null until a choice is
     * made and afterwards keeps the last album chosen.
     */
    private var selectAlbum: Album? = null

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        fun newInstance(sectionNumber: Int): AlbumFragment {
            return AlbumFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give 0, so the page falls back to image albums.
        index = arguments?.getInt(ARG_SECTION_NUMBER) ?: 0

        // Scoped to this fragment, so each page gets its own view model instance.
        pageViewModel = ViewModelProvider(this).get(AlbumPageViewModel::class.java)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Context item events are offered to each fragment until one returns true. This one
        // returns false, so the visibility and selection checks keep pages that are not shown from
        // acting on the same click.
        if(userVisibleHint && selectAlbum != null){
            when (item.itemId) {
                R.id.action_rename -> {
                    // The new name is written into the selected album itself, and that same object
                    // is passed to updateAlbum.
                    CreateAlbumDialog("重命名") {
                        selectAlbum!!.albumName = it
                        Log.d("xjdtest", "id22= $selectAlbum.id")
                        pageViewModel.updateAlbum(selectAlbum!!)
                    }.show(requireActivity().supportFragmentManager, "dialog")
                }

                R.id.action_delete -> {
                    pageViewModel.deleteAlbum(selectAlbum!!)
                }
            }

        }

        return false
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity?.menuInflater?.inflate(R.menu.album_context_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivateAlbumBinding.inflate(inflater, container, false)
        val textView: TextView = binding.sectionLabel
        binding.albumList.adapter = adapter
        adapter.setOnLongClickListen {
            selectAlbum = it
        }
        // This callback also records the album, then opens the context menu on the tapped item's
        // view.
        adapter.setOnClickListener { album, view->
            selectAlbum = album
            view.showContextMenu()

        }
        adapter.setOnClickListen {
            val intent = Intent(context, PhotoListActivity::class.java)
            // The album travels as an intent extra, so its type must be storable in an Intent.
            intent.putExtra("album", it)
            requestDataLauncher.launch(intent)
        }


        // 观察文本变化并更新 UI
        pageViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })

        // The index is passed on to the view model, and the list observed below follows the same
        // split of 0 versus any other value.
        pageViewModel.getAlbumList(index)

        if(index == 0){
            pageViewModel.imageAlbumList.observe(viewLifecycleOwner) {
                adapter.setList(it)
            }
        }else{
            pageViewModel.videoAlbumList.observe(viewLifecycleOwner) {
                adapter.setList(it)
            }
        }


        // Lets context menu requests from views inside the list reach onCreateContextMenu, which
        // inflates the album menu.
        registerForContextMenu(binding.albumList)

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()

        unregisterForContextMenu(binding.albumList)
    }


    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registration requires. On RESULT_OK it only redraws the adapter's current list.
     */
    private val requestDataLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged()

        }

    }
}
