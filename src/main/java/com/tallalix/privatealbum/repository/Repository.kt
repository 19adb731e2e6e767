/*
 * Keeps album and photo rows in the album database in step with media files stored under the app's
 * files directory, one subfolder per album id. Adding a photo copies bytes from a content Uri into
 * that folder, inserts the row, then refreshes the album's count and cover path; deleting reverses
 * this and uses the last remaining photo as the cover. Exporting copies a stored file into the
 * shared MediaStore image or video collection.
 */
package com.tallalix.privatealbum.repository

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.db.AlbumDatabase
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.db.entity.Photo
import kotlinx.coroutines.flow.Flow
import java.io.FileInputStream
import java.io.OutputStream

object Repository{

    val PHOTO_PATH:String = Utils.getApp().filesDir.path+"/photos/"

    private val albumDao=AlbumDatabase.getInstance(Utils.getApp()).albumDao()
    private val photoDao=AlbumDatabase.getInstance(Utils.getApp()).photoDao()

    suspend fun addAlbum(album: Album){
        albumDao.insert(album)
    }

    suspend fun updateAlbum(album: Album){
        albumDao.update(album)
    }

    suspend fun deleteAlbum(album: Album){
        albumDao.delete(album)
        // Album photos live in PHOTO_PATH/<id>/, the same folder getPhotoPath writes to; only its
        // entries are removed, the folder itself stays.
        val file=FileUtils.getFileByPath(PHOTO_PATH+album.id+"/")
        if(file!=null){
            if(file.exists()&&file.isDirectory){
                // Stops at the first entry that cannot be removed
                kotlin.run {
                    file.listFiles()?.forEach {
                        if (it.isFile){
                            // Because forEach is inline, this return leaves deleteAlbum entirely,
                            // not just the loop.
                            if(!it.delete())return
                        }else if (it.isDirectory){
                            if(!FileUtils.delete(it))return
                        }

                    }
                }
            }
        }
    }

    fun getAlbumList(i: Int): Flow<List<Album>> {
        return albumDao.getAll(i)
    }

    fun getAllPhoto(i:Int):Flow<List<Photo>>{
        return photoDao.getAll((i))
    }

    suspend fun addPhoto(photo:Photo,uri:Uri){
        // If the resolver gives no stream, nothing is written or inserted.
        val inputStream=Utils.getApp().contentResolver.openInputStream(uri)?:return
        inputStream.use {
            // The file is written before the row is inserted, so a failed copy leaves no row
            // behind.
            if(!FileIOUtils.writeFileFromIS(getPhotoPath(photo),inputStream))return
            photoDao.insert(photo)
            val album=albumDao.getAlbum(photo.albumId)?:return
            // The count is re-read from the photo table rather than incremented, and the photo
            // just added becomes the cover.
            album.count=photoDao.getCount(photo.albumId)
            album.albumImage=getPhotoPath(photo)
            albumDao.update(album)
        }
    }

    fun getPhotoPath(photo:Photo):String{
        // For example, albumId 3 and uuid "abc" give <filesDir>/photos/3/abc, with no extension.
        return PHOTO_PATH+photo.albumId+"/"+photo.uuid
    }

    suspend fun delPhoto(photo:Photo){
        FileUtils.delete(getPhotoPath(photo))
        photoDao.delete(photo)
        val album=albumDao.getAlbum(photo.albumId)?:return
        album.count=photoDao.getCount(photo.albumId)
        val lastPhoto=photoDao.getLastPhoto(photo.albumId)
        // An empty string marks an album with no photos left to show as a cover.
        if(lastPhoto==null)album.albumImage=""
        else album.albumImage=getPhotoPath(lastPhoto)
        albumDao.update(album)
    }

    suspend fun getCount(i: Int):Int{
        return photoDao.getCount(i)
    }

    suspend fun exportPhoto(photo: Photo){
        // Throws FileNotFoundException if the stored file is missing.
        val inputStream= FileInputStream(getPhotoPath(photo))
        inputStream.use { input ->
            val outputStream=createExternalOutputStream(photo)
            // A failed MediaStore insert yields null, so nothing is copied.
            outputStream?.use {
                input.copyTo(it)
            }
        }
    }

    private fun createExternalOutputStream(photo: Photo):OutputStream?{
        var uri: Uri = if(photo.type==1) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues()
        // Only type 0 is named .jpg as image/jpeg; every other type is named .mp4 as video/mp4.
        if(photo.type==0){
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,"private_album_export_${photo.uuid}.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg")
        }
        else{
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,"private_album_export_${photo.uuid}.mp4")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"video/mp4")
        }
        uri= Utils.getApp().contentResolver.insert(uri,contentValues)?:return null
        return Utils.getApp().contentResolver.openOutputStream(uri)
    }
}
