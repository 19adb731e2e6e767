package com.tallalix.privatealbum.db

import androidx.room.d0_2
import androidx.room.h_2
import androidx.room.o_2

import com.tallalix.privatealbum.db.dao.AlbumDao
import com.tallalix.privatealbum.db.dao.AlbumDao_Impl
import com.tallalix.privatealbum.db.dao.PhotoDao
import com.tallalix.privatealbum.db.dao.PhotoDao_Impl

import java.util.Arrays

internal class AlbumDatabase_Impl : AlbumDatabase() {
  private val _albumDao: Lazy<AlbumDao> = lazy {
    AlbumDao_Impl(this)
  }

  private val _photoDao: Lazy<PhotoDao> = lazy {
    PhotoDao_Impl(this)
  }

  protected override fun createOpenHelper(config: h_2): l1.c_2 {
    val _openCallback: d0_2 = d0_2(config, object : d0_2.a_2(1) {
      public override fun createAllTables(db: l1.b_2) {
        // IF NOT EXISTS lets this rerun without error. Columns must match onValidateSchema
        // exactly, or validation fails on open.
        db.q("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumName` TEXT NOT NULL, `albumImage` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `count` INTEGER NOT NULL)")
        db.q("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `uuid` TEXT NOT NULL)")
        db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps a single row. The hash must equal the first
        // string passed after this callback.
        db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1854bd95e43060d7d6dc14bf315b0094')")
      }

      public override fun dropAllTables(db: l1.b_2) {
        db.q("DROP TABLE IF EXISTS `album`")
        db.q("DROP TABLE IF EXISTS `photo`")
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            // the callbacks have nothing to do here; each one is only dereferenced
            mCallbacks[_i].javaClass
          }
        }
      }

      public override fun onCreate(db: l1.b_2) {
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            // the callbacks have nothing to do here; each one is only dereferenced
            mCallbacks[_i].javaClass
          }
        }
      }

      public override fun onOpen(db: l1.b_2) {
        // Set before the callbacks run, so they can reach the open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            mCallbacks[_i].a(db)
          }
        }
      }

      public override fun onPreMigrate(db: l1.b_2) {
        g1.a_2.a(db)
      }

      public override fun onPostMigrate(db: l1.b_2) {
      }

      // Tables are checked album first, then photo. The first mismatch returns at once, so a photo
      // mismatch only shows once album matches.
      public override fun onValidateSchema(db: l1.b_2): d0_2.b_2 {
        val _columnsAlbum: HashMap<String, g1.b_2.a_2> = HashMap<String, g1.b_2.a_2>(6)
        _columnsAlbum.put("id", g1.b_2.a_2(1, "id", "INTEGER", null, true, 1))
        _columnsAlbum.put("albumName", g1.b_2.a_2(0, "albumName", "TEXT", null, true, 1))
        _columnsAlbum.put("albumImage", g1.b_2.a_2(0, "albumImage", "TEXT", null, true, 1))
        _columnsAlbum.put("type", g1.b_2.a_2(0, "type", "INTEGER", null, true, 1))
        _columnsAlbum.put("createTime", g1.b_2.a_2(0, "createTime", "INTEGER", null, true, 1))
        _columnsAlbum.put("count", g1.b_2.a_2(0, "count", "INTEGER", null, true, 1))
        // No foreign keys or indices are declared. Adding one to a table means adding it here too,
        // or the comparison fails.
        val _foreignKeysAlbum: HashSet<g1.b_2.b_3> = HashSet<g1.b_2.b_3>(0)
        val _indicesAlbum: HashSet<g1.b_2.d_2> = HashSet<g1.b_2.d_2>(0)
        val _infoAlbum: g1.b_2 = g1.b_2("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
        val _existingAlbum: g1.b_2 = g1.b_2.a(db, "album")
        if (!_infoAlbum.equals(_existingAlbum)) {
          return d0_2.b_2(false,
              "album(com.tallalix.privatealbum.db.entity.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum)
        }
        val _columnsPhoto: HashMap<String, g1.b_2.a_2> = HashMap<String, g1.b_2.a_2>(6)
        _columnsPhoto.put("id", g1.b_2.a_2(1, "id", "INTEGER", null, true, 1))
        _columnsPhoto.put("fileName", g1.b_2.a_2(0, "fileName", "TEXT", null, true, 1))
        _columnsPhoto.put("albumId", g1.b_2.a_2(0, "albumId", "INTEGER", null, true, 1))
        _columnsPhoto.put("type", g1.b_2.a_2(0, "type", "INTEGER", null, true, 1))
        _columnsPhoto.put("createTime", g1.b_2.a_2(0, "createTime", "INTEGER", null, true, 1))
        _columnsPhoto.put("uuid", g1.b_2.a_2(0, "uuid", "TEXT", null, true, 1))
        val _foreignKeysPhoto: HashSet<g1.b_2.b_3> = HashSet<g1.b_2.b_3>(0)
        val _indicesPhoto: HashSet<g1.b_2.d_2> = HashSet<g1.b_2.d_2>(0)
        val _infoPhoto: g1.b_2 = g1.b_2("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto)
        val _existingPhoto: g1.b_2 = g1.b_2.a(db, "photo")
        if (!_infoPhoto.equals(_existingPhoto)) {
          return d0_2.b_2(false,
              "photo(com.tallalix.privatealbum.db.entity.Photo).\n Expected:\n" + _infoPhoto + "\n Found:\n" + _existingPhoto)
        }
        return d0_2.b_2(true, null)
      }
    }, "1854bd95e43060d7d6dc14bf315b0094", "c9ed46d724ea6c9648e4cffd4a6bb857")
    val _sqliteConfig: l1.c_2.b_2 = l1.c_2.b_2(config.a, config.b, _openCallback, false, false)
    val _helper: l1.c_2 = config.c.c(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): o_2 {
    // No shadow tables or views. Only album and photo are tracked for changes.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return o_2(this, _shadowTablesMap, _viewTables, "album", "photo")
  }

  public override fun clearAllTables() {
    // Clearing blocks on disk work, so it is refused on the main thread.
    super.assertNotMainThread()
    val _db: l1.b_2 = super.getOpenHelper().getWritableDatabase()
    try {
      // Both deletes share one transaction, so neither table is emptied alone.
      super.beginTransaction()
      _db.q("DELETE FROM `album`")
      _db.q("DELETE FROM `photo`")
      super.setTransactionSuccessful()
    } finally {
      // Always runs. Without setTransactionSuccessful it rolls back, and the checkpoint and VACUUM
      // still follow outside the transaction.
      super.endTransaction()
      // FULL copies the write-ahead log into the main file. The cursor is closed at once; only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.d0()) {
        _db.q("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Keyed by DAO interface, each with the converters its implementation reports.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AlbumDao::class.java, AlbumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoDao::class.java, PhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out a.a_2>> {
    val _autoMigrationSpecsSet: HashSet<Class<out a.a_2>> = HashSet<Class<out a.a_2>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out a.a_2>, a.a_2>):
      List<f1.a_2> {
    // Empty: no automatic migrations are registered.
    val _autoMigrations: List<f1.a_2> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * Lazy, so every call returns the one instance made on first use.
   */
  public override fun albumDao(): AlbumDao = _albumDao.value

  public override fun photoDao(): PhotoDao = _photoDao.value
}
