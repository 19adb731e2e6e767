package com.tallalix.privatealbum

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.tallalix.privatealbum.db.AlbumDatabase
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.db.entity.Photo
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoViewActivityTest {
    private val db = AlbumDatabase.getInstance(RuntimeEnvironment.getApplication())

    // A stored album of the given type holding one stored file.
    private fun storedPhoto(type: Int): Photo = runBlocking {
        val albumId = db.albumDao().insert(Album(0, "A", "", type)).toInt()
        val photo = Photo(0, "f", albumId, type)
        val id = db.photoDao().insert(photo).toInt()
        File(Repository.getPhotoPath(photo)).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(7))
        photo.copy(id = id)
    }

    private fun view(photo: Photo) = Robolectric.buildActivity(
        PhotoViewActivity::class.java, Intent().putExtra("photo", photo)
    ).setup().get()

    @Test
    fun photoIsShownAndDeletedAndVideoIsPlayed() {
        val photo = storedPhoto(0)
        val activity = openAgreeing(PhotoViewActivity::class.java, Intent().putExtra("photo", photo))
        assertEquals(activity.getString(R.string.preview_photo), activity.title)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.play_btn).visibility)
        activity.requireViewById<View>(R.id.photo).performClick()
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.bottom_bar).visibility)
        activity.requireViewById<View>(R.id.delete).performClick()
        assertTrue(activity.isFinishing)
        waitUntil { runBlocking { db.photoDao().getCount(photo.albumId) } == 0 }
        assertFalse(File(Repository.getPhotoPath(photo)).exists())

        val video = storedPhoto(1)
        val videoView = view(video)
        assertEquals(videoView.getString(R.string.video_review), videoView.title)
        videoView.requireViewById<View>(R.id.play_btn).performClick()
        val play = shadowOf(videoView).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)

        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, play).setup().get()
            .requireViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(Uri.fromFile(File(Repository.getPhotoPath(video))), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }
}
