/*
 * Turns a photo-picker result into new Photo entries for an album, and passes deletes, exports and
 * list queries for photos on to Repository. Each repository call runs in a viewModelScope
 * coroutine on the IO dispatcher, so it is cancelled when the ViewModel is cleared. Callers
 * observe photoList, which getPhotoList fills each time the repository Flow emits.
 */
package com.tallalix.privatealbum.viewmodel

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoListViewModel : ViewModel() {
    /**
     * Written from an IO coroutine in getPhotoList, so values are posted rather than set.
     */
    var photoList = MutableLiveData<List<Photo>>()


    // Collects the picked URIs from either a multi-select (clip data) or a single-select result
    private fun resolveUrisFromIntent(intent: Intent): MutableList<Uri> {
        val selectedPhotos = arrayListOf<Uri>()
        // Multi-select results are read from clipData first; only when it is null is the single
        // URI taken from data, and with neither the list stays empty.
        if (intent.clipData != null) {
            for (i in 0 until intent.clipData!!.itemCount) {
                val uri = intent.clipData!!.getItemAt(i).uri
                selectedPhotos.add(uri)
            }
        } else if (intent.data != null) {
            val uri = intent.data!!
            selectedPhotos.add(uri)
        }

        return selectedPhotos
    }

    fun addPhoto(data: Intent?, album: Album) {
        if (data == null) return

        val datas = resolveUrisFromIntent(data)
        // An intent with no URIs inserts nothing and starts no coroutine.
        if (datas.isEmpty()) return


        viewModelScope.launch(Dispatchers.IO) {
            datas.forEach {
                // One Photo per picked URI, built with id 0 and the album's id and type; the URI
                // is passed alongside it to the repository.
                val bean = Photo(
                    0, "teset", album.id, album.type
                )
                Repository.addPhoto(bean, it)

            }
        }


    }

    fun deletePhotos(photos: Set<Photo>) {
        viewModelScope.launch(Dispatchers.IO) {
            photos.forEach {
                Repository.delPhoto(it)
            }
        }
    }

    fun exportPhotos(photos: Set<Photo>) {
        viewModelScope.launch(Dispatchers.IO) {
            photos.forEach {
                Repository.exportPhoto(it)
            }
            // The toast needs the main thread and appears only after every export call has
            // returned.
            withContext(Dispatchers.Main){
                Toast.makeText(Utils.getApp(), "导出成功", Toast.LENGTH_SHORT).show()
            }
        }
    }


    fun getPhotoList(albumId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // collect keeps suspending while the Flow is open, so updates keep posting until
            // viewModelScope is cancelled.
            Repository.getAllPhoto(albumId).collect {
                photoList.postValue(it)
            }

        }
    }
}
