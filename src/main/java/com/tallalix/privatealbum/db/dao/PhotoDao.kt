/*
 * Declares photo operations: insert and delete take a Photo, the rest are keyed by albumId.
 * Everything suspends except getAll, which returns a Flow of lists.
 */
package com.tallalix.privatealbum.db.dao

import com.tallalix.privatealbum.db.entity.Photo

import kotlinx.coroutines.flow.Flow

interface PhotoDao {

    suspend fun insert(photo: Photo): Long

    suspend fun delete(photo: Photo): Int

    fun getAll(albumId: Int): Flow<List<Photo>>

    suspend fun getLastPhoto(albumId: Int): Photo?

    suspend fun getCount(albumId: Int): Int

    suspend fun deleteAll(albumId: Int)
}
