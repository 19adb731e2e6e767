/*
 * Implements the Room database that holds record_table and screen_record_table. createOpenHelper
 * builds the SQLite open helper. Its delegate, at schema version 2, creates or drops both tables,
 * runs registered callbacks, and on open checks that the schema on disk matches the expected
 * columns. Each DAO getter creates its DAO once, under a lock on this database, and returns the
 * cached instance afterwards. clearAllTables deletes every row of both tables in one transaction
 * and then compacts the file.
 */
package com.android.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.android.db.dao.RecordDao
import com.android.db.dao.RecordDao_Impl
import com.android.db.dao.ScreenRecordDao
import com.android.db.dao.ScreenRecordDao_Impl

import java.util.Arrays

@Suppress("Deprecation")
class RecordDb_Impl : RecordDb() {

    /**
     * Volatile so that the unlocked first check in getRecordDao sees a fully constructed DAO
     * published by another thread.
     */
    @Volatile
    private var _recordDao: RecordDao? = null

    /**
     * Follows the same publication rule, for getScreenRecordDao.
     */
    @Volatile
    private var _screenRecordDao: ScreenRecordDao? = null

    override fun clearAllTables() {
        // Throws if called on the main thread, because a blocking write follows.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `record_table`")
            _db.execSQL("DELETE FROM `screen_record_table`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // This runs even after a failed delete. The FULL checkpoint moves the WAL contents
            // into the main file before VACUUM rebuilds it. VACUUM cannot run inside a
            // transaction, so it is skipped while a caller's outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, so both maps are empty and only the two
        // named tables are watched for change notifications.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "record_table","screen_record_table")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes these statements no-ops on an existing file. The id columns
                // use AUTOINCREMENT, so ids of deleted rows are not handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `record_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startLevel` INTEGER NOT NULL, `endLevel` INTEGER NOT NULL, `chargingTime` INTEGER NOT NULL, `chargeType` INTEGER NOT NULL, `average` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `screen_record_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `startLevel` INTEGER NOT NULL, `endLevel` INTEGER NOT NULL, `runapp` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads this row on later opens and compares it with the first hash passed to
                // RoomOpenHelper below. INSERT OR REPLACE keeps exactly one row, at id 42.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afdd48710f35e7eb172c6b05f4ca4ce0')")
            }

            // Used for destructive migration: both tables are dropped, then each registered
            // callback is notified in list order.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `record_table`")
                db.execSQL("DROP TABLE IF EXISTS `screen_record_table`")
                if (mCallbacks != null) {
                    for (i in mCallbacks!!.indices) {
                        mCallbacks!![i].onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (i in mCallbacks!!.indices) {
                        mCallbacks!![i].onCreate(db)
                    }
                }
            }

            // mDatabase is set first and the invalidation tracker is initialised on the same
            // connection. User onOpen callbacks run last, so they see a tracked database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (i in mCallbacks!!.indices) {
                        mCallbacks!![i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Clears any FTS sync triggers before migration steps run.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file. The first mismatch returns false with both
            // descriptions, and the second table is checked only if the first passes. Column
            // arguments are name, type, not-null, primary-key position and default value. id has
            // position 1, every other column has 0, and only date and runapp may be null.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsRecordTable: HashMap<String, TableInfo.Column> = HashMap(9)
                _columnsRecordTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("startLevel", TableInfo.Column("startLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("endLevel", TableInfo.Column("endLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("chargingTime", TableInfo.Column("chargingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("chargeType", TableInfo.Column("chargeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTable.put("average", TableInfo.Column("average", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecordTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesRecordTable: HashSet<TableInfo.Index> = HashSet(0)
                val _infoRecordTable: TableInfo = TableInfo("record_table", _columnsRecordTable, _foreignKeysRecordTable, _indicesRecordTable)
                val _existingRecordTable: TableInfo = TableInfo.read(db, "record_table")
                if (!_infoRecordTable.equals(_existingRecordTable)) {
                    return RoomOpenHelper.ValidationResult(false, "record_table(com.android.db.entity.Record).\n" +
                            " Expected:\n" + _infoRecordTable + "\n" +
                            " Found:\n" + _existingRecordTable)
                }
                val _columnsScreenRecordTable: HashMap<String, TableInfo.Column> = HashMap(7)
                _columnsScreenRecordTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("date", TableInfo.Column("date", "TEXT", false,  0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("startTime", TableInfo.Column("startTime","INTEGER", true,  0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("startLevel", TableInfo.Column("startLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("endLevel", TableInfo.Column("endLevel", "INTEGER", true,  0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScreenRecordTable.put("runapp", TableInfo.Column("runapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysScreenRecordTable: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesScreenRecordTable: HashSet<TableInfo.Index> = HashSet(0)
                val _infoScreenRecordTable: TableInfo = TableInfo("screen_record_table", _columnsScreenRecordTable, _foreignKeysScreenRecordTable, _indicesScreenRecordTable)
                val _existingScreenRecordTable: TableInfo = TableInfo.read(db, "screen_record_table")
                if (!_infoScreenRecordTable.equals(_existingScreenRecordTable)) {
                    return RoomOpenHelper.ValidationResult(false, "screen_record_table(com.android.db.entity.ScreenRecord).\n" +
                            " Expected:\n" + _infoScreenRecordTable + "\n" +
                            " Found:\n" + _existingScreenRecordTable)
                }
                // Both tables matched exactly, including having no foreign keys and no indices.
                return RoomOpenHelper.ValidationResult(true, null)
            }

        }, "afdd48710f35e7eb172c6b05f4ca4ce0","e6e06d4bb71e6e3be14a561f5e1d011a")
        // The file name comes from config, and the callback built above is what runs create,
        // migrate and validate.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory taken from config decides which SQLite implementation opens the file.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No automatic migrations are declared, so the list is empty.
        return  Arrays.asList(*arrayOf<Migration>())
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the type converters its implementation needs, so Room can check
     * that every required converter was supplied.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(RecordDao::class.java, RecordDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ScreenRecordDao::class.java, ScreenRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Uses double-checked locking. Once the DAO exists, the fast path skips the lock. Inside the
     * lock the null check repeats, so two racing threads build only one RecordDao_Impl.
     */
    override fun getRecordDao(): RecordDao {
        if (_recordDao != null) {
            return _recordDao!!
        } else {
            synchronized(this) {
                if(_recordDao == null) {
                    _recordDao = RecordDao_Impl(this)
                }
                return _recordDao!!
            }
        }
    }

    override fun getScreenRecordDao(): ScreenRecordDao {
        if (_screenRecordDao != null) {
            return _screenRecordDao!!
        } else {
            // Locks on this, the same monitor getRecordDao uses, so the two getters never
            // construct their DAOs at the same time.
            synchronized(this) {
                if(_screenRecordDao == null) {
                    _screenRecordDao = ScreenRecordDao_Impl(this)
                }
                return _screenRecordDao!!
            }
        }
    }
}
