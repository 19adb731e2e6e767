/*
 * Deletes or exports a single photo through Repository in a viewModelScope coroutine on the IO
 * dispatcher. An export then switches to the main thread to show a short toast.
 */
package com.tallalix.privatealbum.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel : ViewModel() {
    var photoList = MutableLiveData<List<Photo>>()

    fun deletePhoto(photo: Photo) {
        viewModelScope.launch(Dispatchers.IO) {
            Repository.delPhoto(photo)
        }
    }

    fun exportPhoto(photo: Photo) {
        viewModelScope.launch(Dispatchers.IO) {
            Repository.exportPhoto(photo)
            // Runs only after exportPhoto returns, and on the main thread because Toast requires
            // it.
            withContext(Dispatchers.Main){
                Toast.makeText(Utils.getApp(), "导出成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
