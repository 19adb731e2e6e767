package com.tallalix.privatealbum

import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivateAlbumActivityTest {

    // The album list of the tab on screen.
    private fun PrivateAlbumActivity.albumList() = supportFragmentManager.fragments.first { it.userVisibleHint }
        .requireView().requireViewById<RecyclerView>(R.id.album_list)

    private fun PrivateAlbumActivity.albumNames(): List<String> {
        val list = albumList()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.album_title).text.toString() }
    }

    private fun PrivateAlbumActivity.fillDialog(name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireDialog()
        dialog.requireViewById<EditText>(R.id.editName).setText(name)
        dialog.requireViewById<TextView>(R.id.btn_confirm).performClick()
    }

    // Picks an item of the menu on the card of the named album.
    private fun PrivateAlbumActivity.albumMenu(name: String, item: Int) {
        albumList().getChildAt(albumNames().indexOf(name)).requireViewById<View>(R.id.content_menu).performClick()
        onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, RoboMenuItem(item))
    }

    @Test
    fun albumsAreCreatedRenamedAndDeleted() {
        val activity = openAgreeing(PrivateAlbumActivity::class.java)
        assertEquals(listOf("Images", "Videos"), (0 until activity.tabs.tabCount).map { activity.tabs.getTabAt(it)!!.text.toString() })

        shadowOf(activity).clickMenuItem(R.id.add_file)
        activity.fillDialog("Beach")
        waitUntil { "Beach" in activity.albumNames() }

        activity.albumMenu("Beach", R.id.action_rename)
        activity.fillDialog("Summer")
        waitUntil { "Summer" in activity.albumNames() }
        assertFalse("Beach" in activity.albumNames())

        activity.albumMenu("Summer", R.id.action_delete)
        waitUntil { "Summer" !in activity.albumNames() }

        // turning the phone while the name dialog shows
        shadowOf(activity).clickMenuItem(R.id.add_file)
        shadowOf(Looper.getMainLooper()).idle()
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
