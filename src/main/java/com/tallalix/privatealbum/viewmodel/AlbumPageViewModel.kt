/*
 * Holds the image and video album lists for an album page and sends album deletes and updates to
 * Repository on the IO dispatcher. The work runs in viewModelScope, so it stops when the ViewModel
 * is cleared.
 */
package com.tallalix.privatealbum.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tallalix.privatealbum.db.entity.Album
import com.tallalix.privatealbum.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumPageViewModel : ViewModel() {
    var imageAlbumList = MutableLiveData<List<Album>>(emptyList())
    var videoAlbumList = MutableLiveData<List<Album>>(emptyList())

    private val _index = MutableLiveData<Int>()

    val text: LiveData<String> = _index.map {
        "Hello world from section: $it"
    }

    fun getAlbumList(albumType:Int){
        // Each call starts a new collector that posts every emission until the scope ends;
        // postValue is needed off the main thread. albumType 0 fills imageAlbumList, and any other
        // value fills videoAlbumList.
        viewModelScope.launch (Dispatchers.IO){
            Repository.getAlbumList(albumType).collect {
                if (albumType == 0) {
                    imageAlbumList.postValue(it)
                }
                else {
                    videoAlbumList.postValue(it)
                }
            }
        }
    }

    /**
     * 删除文件夹
     * @param album 需要删除的文件夹
     */
    fun deleteAlbum(album: Album){
        viewModelScope.launch(Dispatchers.IO) {
            Repository.deleteAlbum(album)
        }
    }

    /**
     * 更新文件夹信息
     * @param album 需要更新的文件夹
     */
    fun updateAlbum(album: Album){
        viewModelScope.launch(Dispatchers.IO) {
            Repository.updateAlbum(album)
        }
    }

    /**
     * This assigns value directly, so it must run on the main thread; index 2 turns text into
     * "Hello world from section: 2".
     */
    fun setIndex(index: Int) {
        _index.value = index
    }
}
