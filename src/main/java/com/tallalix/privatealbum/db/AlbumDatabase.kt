/*
 * Gives the whole process one AlbumDatabase, built with Room's builder on the first getInstance
 * call and stored in a file named album_db; later calls return the stored instance without taking
 * the lock.
 */
package com.tallalix.privatealbum.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import com.tallalix.privatealbum.db.dao.AlbumDao
import com.tallalix.privatealbum.db.dao.PhotoDao

abstract class AlbumDatabase : RoomDatabase() {
    abstract fun albumDao(): AlbumDao
    abstract fun photoDao(): PhotoDao

    companion object {

        @Volatile
        private var INSTANCE: AlbumDatabase? = null

        fun getInstance(context: Context): AlbumDatabase {
            return INSTANCE ?: synchronized(this) {
                // checked again under the lock so only one instance is ever built
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context,
                        AlbumDatabase::class.java,
                        "album_db"
                    ).build()
                }
                INSTANCE!!
            }
        }
    }
}
