package com.tallalix.privatealbum

import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallalix.privatealbum.db.AlbumDatabase
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.repository.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val albumDao = AlbumDatabase.getInstance(app).albumDao()

    // The bytes of the images exported to MediaStore from these album files.
    private fun exported(files: List<File>): List<ByteArray> {
        val names = files.map { "private_album_export_${it.name}.jpg" }
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val out = mutableListOf<ByteArray>()
        app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            while (it.moveToNext()) {
                // the export adds the row first and then writes the file: skip rows not written yet
                if (it.getString(1) in names) {
                    runCatching {
                        app.contentResolver.openInputStream(ContentUris.withAppendedId(uri, it.getLong(0)))!!.use { s -> s.readBytes() }
                    }.getOrNull()?.takeIf { b -> b.isNotEmpty() }?.let { b -> out += b }
                }
            }
        }
        return out
    }

    @Test
    fun pickedFilesAreImportedIntoTheAlbumThenExportedAndDeleted() {
        val id = runBlocking { albumDao.insert(Album(0, "Trip", "", 0)) }.toInt()
        val activity = Robolectric.buildActivity(
            PhotoListActivity::class.java,
            Intent().putExtra("album", runBlocking { albumDao.getAlbum(id) })
        ).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.photo_list)
        waitUntil { activity.requireViewById<View>(R.id.empty).visibility == View.VISIBLE }

        // The + button asks for several images.
        activity.requireViewById<View>(R.id.fab).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val pick = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertEquals("image/*", pick.type)
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))

        val picked = listOf("content://docs/a.jpg", "content://docs/b.jpg").map(Uri::parse)
        picked.forEachIndexed { i, uri ->
            shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, i.toByte())))
        }
        val result = Intent().apply {
            clipData = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) }
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result)
        waitUntil { list.adapter!!.itemCount == 2 && runBlocking { albumDao.getAlbum(id)!!.count } == 2 }

        // Each pick is copied into the album's folder, and the album's cover is one of them.
        val files = File(Repository.PHOTO_PATH, "$id").listFiles()!!.sortedBy { it.readBytes()[2] }
        assertEquals(listOf(0, 1), files.map { it.readBytes()[2].toInt() })
        assertTrue(runBlocking { albumDao.getAlbum(id)!!.albumImage } in files.map { it.path })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(View.VISIBLE, list.visibility)

        // Long press starts selection; select all, export both to MediaStore, then delete both.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performLongClick()
        activity.requireViewById<View>(R.id.menuMsAll).performClick()
        activity.requireViewById<View>(R.id.menuMsExport).performClick()
        waitUntil { exported(files).size == 2 }
        assertEquals(setOf(0, 1), exported(files).map { it[2].toInt() }.toSet())

        activity.requireViewById<View>(R.id.menuMsDelete).performClick()
        waitUntil {
            activity.requireViewById<View>(R.id.empty).visibility == View.VISIBLE &&
                runBlocking { albumDao.getAlbum(id)!!.count } == 0
        }
        assertFalse(files.any { it.exists() })
        assertEquals("", runBlocking { albumDao.getAlbum(id)!!.albumImage })
    }
}
