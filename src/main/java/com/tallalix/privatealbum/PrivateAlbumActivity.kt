/*
 * Hosts the private album screen: a ViewPager of sections linked to tabs, plus a menu to reset the
 * password or create an album. It logs the "album_s" event each time it is created. A new album
 * takes its type from the tab selected at the moment of saving and is written through Repository
 * on a background coroutine.
 */
package com.tallalix.privatealbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tallalix.password.PasswordActivity
import com.tallalix.privatealbum.adapt.SectionsPagerAdapter
import com.tallalix.privatealbum.databinding.ActivityPrivateAlbumBinding
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.dialog.CreateAlbumDialog
import com.tallalix.privatealbum.repository.Repository
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.tallalix.sc.common.statistics.DataStatisticsManager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

class PrivateAlbumActivity : C_GlobalActivity(), CancelAdapt {
    /**
     * Kept as a field because the album-creation callback reads the selected tab position long
     * after onCreate.
     */
    lateinit var tabs: TabLayout
    private lateinit var binding: ActivityPrivateAlbumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataStatisticsManager.onEventObject(mContext, "album_s")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = ActivityPrivateAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        tabs = binding.tabs
        tabs.setupWithViewPager(viewPager)

        // Disable long-click and tooltips on the tabs
        for (i in 0 until tabs.tabCount) {
            // This loop must run after setupWithViewPager, which creates one tab per page; run
            // earlier, tabCount would be zero and nothing would change.
            tabs.getTabAt(i)?.view?.isLongClickable = false
            tabs.getTabAt(i)?.view?.tooltipText = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.album_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == android.R.id.home) {
            finish()
        } else if (itemId == R.id.reset_password) {
            PasswordActivity.start(this, false)
        } else if (itemId == R.id.add_file) {
            val dialog = CreateAlbumDialog(
                getString(R.string.pa_create_album)
            ) {
                // Dispatchers.Default keeps the repository write off the main thread, and
                // lifecycleScope cancels it if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.Default) {
                    // Tab 0 gives type 0 and any other tab gives type 1; for example, with the
                    // second tab selected, position 1 yields type 1, which PhotoListActivity
                    // treats as a video album.
                    val type = if (tabs.selectedTabPosition == 0) 0 else 1
                    val album = Album(0, it, "", type)
                    Repository.addAlbum(album)
                }
            }
            dialog.show(supportFragmentManager, "dialog")
        }
        // Every item returns true, including ones not matched above.
        return true
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PrivateAlbumActivity::class.java)
            context.startActivity(intent)
        }
    }
}
