/*
 * Supplies the concrete database behind AlbumDatabase: it creates, checks and tracks the album and
 * photo tables and hands out one object for each DAO type. Room calls createOpenHelper when it
 * opens the database. The delegate there creates both tables on a new file, compares the live
 * schema with the expected one, and on open stores the connection and starts invalidation
 * tracking. clearAllTables empties both tables in one transaction and then reclaims space.
 */
package com.tallalix.privatealbum.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.tallalix.privatealbum.db.dao.AlbumDao
import com.tallalix.privatealbum.db.dao.AlbumDao_Impl
import com.tallalix.privatealbum.db.dao.PhotoDao
import com.tallalix.privatealbum.db.dao.PhotoDao_Impl

import java.util.Arrays

internal class AlbumDatabase_Impl : AlbumDatabase() {
  /**
   * Built on the first albumDao call and reused afterwards; lazy's default mode is synchronized,
   * so concurrent first calls still share one instance.
   */
  private val _albumDao: Lazy<AlbumDao> = lazy {
    AlbumDao_Impl(this)
  }

  private val _photoDao: Lazy<PhotoDao> = lazy {
    PhotoDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate reports version 1; the two strings after it are the identity hash the stored
    // one must match and a legacy fallback hash.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumName` TEXT NOT NULL, `albumImage` TEXT NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `count` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `uuid` TEXT NOT NULL)")
        // room_master_table holds one row, id 42, whose identity_hash equals the identity hash
        // passed to RoomOpenHelper, so a later open can confirm the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1854bd95e43060d7d6dc14bf315b0094')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `album`")
        db.execSQL("DROP TABLE IF EXISTS `photo`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            // the callbacks have nothing to do here; each one is only dereferenced
            mCallbacks!![_i].javaClass
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            // the callbacks have nothing to do here; each one is only dereferenced
            mCallbacks!![_i].javaClass
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and invalidation tracking is set up before the user callbacks
        // run, so an onOpen callback already sees a ready database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before any migration; neither table created here is an FTS
        // table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Each table is compared as a whole, including column types, not-null flags, primary-key
      // positions and the empty foreign-key and index sets, so an extra index in the file also
      // fails. Album is checked first, so photo is only checked once album matches.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsAlbum: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // Only id has primary-key position 1; every other column has 0 and is not part of the key.
        _columnsAlbum.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAlbum.put("albumName", TableInfo.Column("albumName", "TEXT", true, 0, null, 1))
        _columnsAlbum.put("albumImage", TableInfo.Column("albumImage", "TEXT", true, 0, null, 1))
        _columnsAlbum.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsAlbum.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, 1))
        _columnsAlbum.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
        val _foreignKeysAlbum: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAlbum: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAlbum: TableInfo = TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum)
        val _existingAlbum: TableInfo = TableInfo.read(db, "album")
        if (!_infoAlbum.equals(_existingAlbum)) {
          return RoomOpenHelper.ValidationResult(false,
              "album(com.tallalix.privatealbum.db.entity.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum)
        }
        val _columnsPhoto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsPhoto.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPhoto.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, 1))
        _columnsPhoto.put("albumId", TableInfo.Column("albumId", "INTEGER", true, 0, null, 1))
        _columnsPhoto.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
        _columnsPhoto.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, 1))
        _columnsPhoto.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
        val _foreignKeysPhoto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPhoto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPhoto: TableInfo = TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto)
        val _existingPhoto: TableInfo = TableInfo.read(db, "photo")
        if (!_infoPhoto.equals(_existingPhoto)) {
          return RoomOpenHelper.ValidationResult(false,
              "photo(com.tallalix.privatealbum.db.entity.Photo).\n Expected:\n" + _infoPhoto + "\n Found:\n" + _existingPhoto)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1854bd95e43060d7d6dc14bf315b0094", "c9ed46d724ea6c9648e4cffd4a6bb857")
    // The factory from the builder configuration decides which SQLite open helper runs;
    // _openCallback receives that helper's lifecycle calls.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Changes to album and photo are tracked; there are no FTS shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "album", "photo")
  }

  public override fun clearAllTables() {
    // Fails on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so if one throws, neither table is emptied.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `album`")
      _db.execSQL("DELETE FROM `photo`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // These steps run even after a failure. The WAL checkpoint's cursor is closed at once, and
      // VACUUM runs only when no outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Maps each DAO interface to the converter classes that its implementation reports it needs.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AlbumDao::class.java, AlbumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoDao::class.java, PhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations exist, so both results are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  public override fun albumDao(): AlbumDao = _albumDao.value

  public override fun photoDao(): PhotoDao = _photoDao.value
}
