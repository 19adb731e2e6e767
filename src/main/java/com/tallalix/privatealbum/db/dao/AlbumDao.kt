/*
 * Declares album operations: suspend functions for insert, delete, lookup by id and update, plus
 * getAll, which returns a Flow of album lists for one type.
 */
package com.tallalix.privatealbum.db.dao

import com.tallalix.privatealbum.db.entity.Album

import kotlinx.coroutines.flow.Flow

interface AlbumDao {

    suspend fun insert(album: Album): Long

    suspend fun delete(album: Album): Int

    suspend fun getAlbum(id: Int): Album?

    suspend fun update(album: Album)

    fun getAll(type: Int): Flow<List<Album>>
}
