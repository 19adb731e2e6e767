package com.tallalix.privatealbum.repository

import com.tallalix.privatealbum.db.AlbumDatabase
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.viewmodel.AlbumPageViewModel
import com.tallalix.privatealbum.viewmodel.PhotoViewModel
import com.tallalix.privatealbum.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val db = AlbumDatabase.getInstance(RuntimeEnvironment.getApplication())

    private fun stored(albumId: Int, createTime: Long): Photo = runBlocking {
        val photo = Photo(0, "f", albumId, 0, createTime)
        File(Repository.getPhotoPath(photo)).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1))
        photo.copy(id = db.photoDao().insert(photo).toInt())
    }

    @Test
    fun deletingThePhotoOnTheCoverMovesTheCoverToTheNewestLeft() {
        val albumId = runBlocking { db.albumDao().insert(Album(0, "A", "", 0)) }.toInt()
        val old = stored(albumId, 1)
        val newer = stored(albumId, 2)
        val newest = stored(albumId, 3)

        PhotoViewModel().deletePhoto(newest)
        waitUntil { runBlocking { db.albumDao().getAlbum(albumId)!!.count } == 2 }
        assertEquals(Repository.getPhotoPath(newer), runBlocking { db.albumDao().getAlbum(albumId)!!.albumImage })
        assertFalse(File(Repository.getPhotoPath(newest)).exists())

        // Deleting the album removes its row and every file in its folder.
        AlbumPageViewModel().deleteAlbum(runBlocking { db.albumDao().getAlbum(albumId)!! })
        waitUntil { runBlocking { db.albumDao().getAlbum(albumId) } == null }
        waitUntil { !File(Repository.getPhotoPath(old)).exists() && !File(Repository.getPhotoPath(newer)).exists() }
    }
}
