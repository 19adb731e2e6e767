/*
 * Keeps one ExoPlayer for the view model's lifetime. The player is built with the application
 * context, loads a photo's local file as a video in setupPlayer, and is released in onCleared.
 */
package com.tallalix.privatealbum.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.tallalix.privatealbum.db.entity.Photo
import com.tallalix.privatealbum.repository.Repository
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.File

class VideoViewModel : ViewModel() {

    var player: ExoPlayer

    init {
        player = ExoPlayer.Builder(Utils.getApp(), DefaultRenderersFactory(Utils.getApp()))
            .build()
    }

    private fun createMediaItem(photo: Photo): MediaItem {
        return MediaItem.Builder()
            .setMimeType("video/*")
            .setUri(Uri.fromFile(File(Repository.getPhotoPath(photo))))
            .build()
    }

    override fun onCleared() {
        super.onCleared()
        player.release()
    }

    fun setupPlayer(photo: Photo) {
        player.setMediaItem(createMediaItem(photo))
        player.prepare()
        // setMediaItem replaces any earlier item, so each call to setupPlayer plays only the given
        // photo and starts once it is prepared.
        player.playWhenReady = true
    }

}
