package com.tallalix.privatealbum.db.dao

import com.tallalix.privatealbum.db.entity.Photo

import kotlinx.coroutines.flow.c_2

interface PhotoDao {

    suspend fun insert(photo: Photo): Long

    suspend fun delete(photo: Photo): Int

    fun getAll(albumId: Int): c_2<List<Photo>>

    /**
     * The result is nullable; callers must handle a null photo.
     */
    suspend fun getLastPhoto(albumId: Int): Photo?

    suspend fun getCount(albumId: Int): Int

    suspend fun deleteAll(albumId: Int)
}
