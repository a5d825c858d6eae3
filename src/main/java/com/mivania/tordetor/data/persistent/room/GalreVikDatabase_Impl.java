/*
 * Room database backed by two tables, GalreVik and Receipt, in which each Receipt row points to a
 * GalreVik row through associated_claim_uuid. createOpenHelper hands a schema delegate to
 * RoomOpenHelper. On open, that helper creates the tables, runs migration handling or checks the
 * existing schema against the expected columns, indices and foreign keys. Each DAO accessor builds
 * its store once and caches it in a volatile field. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.mivania.tordetor.data.persistent.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.galrevik.di.GalreVikDaoImpl;
import app.galrevik.di.GalreVikStore;
import app.galrevik.di.ReceiptDaoImpl;
import app.galrevik.di.ReceiptStore;

public final class GalreVikDatabase_Impl extends GalreVikDatabase {
  /**
   * Cached GalreVikStore. It is volatile so that the unlocked null check in galreVikDao() sees an
   * instance fully published by another thread.
   */
  public volatile GalreVikStore galreVikDao;

  /**
   * Cached ReceiptStore returned by claimDao(), volatile for the same unlocked first read.
   */
  public volatile ReceiptStore claimDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 4 is compared with the version stored in the file, and a difference goes through
    // Room's migration handling. The hash strings passed after the delegate are checked against
    // the value in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All ten columns are NOT NULL, so every insert must supply all of them; claim_uuid is the
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GalreVik` (`claim_uuid` TEXT NOT NULL, `claim_user_uuid` TEXT NOT NULL, `summary` TEXT NOT NULL, `claimTotal` TEXT NOT NULL, `policyHolderPartnerId` TEXT NOT NULL, `policyNumber` TEXT NOT NULL, `email` TEXT NOT NULL, `bankAccount` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `consentBitSet` INTEGER NOT NULL, PRIMARY KEY(`claim_uuid`))");
        // The index name and column must equal what onValidateSchema expects, or the next
        // validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `associated_claim_uuid` ON `GalreVik` (`claim_uuid`)");
        // NO ACTION on update and delete means a referenced claim_uuid is not cascaded. While
        // enforcement is on, a claim that still has receipts cannot be deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Receipt` (`receipt_uuid` TEXT NOT NULL, `associated_claim_uuid` TEXT NOT NULL, `receipt_user_uuid` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `otherInsurerAmount` TEXT NOT NULL, `treatmentTypeCode` TEXT NOT NULL, `treatmentTypeText` TEXT NOT NULL, `thumbnailImageBase64` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `patientName` TEXT NOT NULL, PRIMARY KEY(`receipt_uuid`), FOREIGN KEY(`associated_claim_uuid`) REFERENCES `GalreVik`(`claim_uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `parent_claim_uuid` ON `Receipt` (`associated_claim_uuid`)");
        // The stored identity hash is what later opens compare, to confirm that the file matches
        // this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b95b1f66a13366ff04f4c38f99069ce0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; registered callbacks are then told of the data
        // loss through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `GalreVik`");
        db.execSQL("DROP TABLE IF EXISTS `Receipt`");
        // The null guard covers the case where no callbacks are registered; otherwise each one is
        // called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs for a newly created file after createAllTables, forwarding to each registered
        // callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps this connection on the RoomDatabase before the tracker and the callbacks use it.
        mDatabase = db;
        // SQLite turns foreign key enforcement off by default, per connection. It must therefore
        // be set on every open, or Receipt's link to GalreVik is unchecked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Invalidation tracking is installed on this connection before the user onOpen callbacks
        // run.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Before any migration step, removes the full-text-search sync triggers that Room keeps.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGalreVik = new HashMap<String, TableInfo.Column>(10);
        // Arguments after the type: true marks the column NOT NULL, and the number is its
        // primary-key position, 1 for claim_uuid and 0 for every other column.
        _columnsGalreVik.put("claim_uuid", new TableInfo.Column("claim_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("claim_user_uuid", new TableInfo.Column("claim_user_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("claimTotal", new TableInfo.Column("claimTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("policyHolderPartnerId", new TableInfo.Column("policyHolderPartnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("policyNumber", new TableInfo.Column("policyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("bankAccount", new TableInfo.Column("bankAccount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalreVik.put("consentBitSet", new TableInfo.Column("consentBitSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // GalreVik declares no foreign keys, so any foreign key found on disk makes the tables
        // unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalreVik = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalreVik = new HashSet<TableInfo.Index>(1);
        // false marks a non-unique index; its name, column list and ASC order all take part in the
        // comparison.
        _indicesGalreVik.add(new TableInfo.Index("associated_claim_uuid", false, Arrays.asList("claim_uuid"), Arrays.asList("ASC")));
        final TableInfo _infoGalreVik = new TableInfo("GalreVik", _columnsGalreVik, _foreignKeysGalreVik, _indicesGalreVik);
        final TableInfo _existingGalreVik = TableInfo.read(db, "GalreVik");
        // GalreVik is checked first, so a mismatch here skips the Receipt check.
        if (! _infoGalreVik.equals(_existingGalreVik)) {
          return new RoomOpenHelper.ValidationResult(false, "GalreVik(com.mivania.tordetor.data.persistent.room.GalreVikEntityV4).\n"
                  + " Expected:\n" + _infoGalreVik + "\n"
                  + " Found:\n" + _existingGalreVik);
        }
        final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(11);
        _columnsReceipt.put("receipt_uuid", new TableInfo.Column("receipt_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("associated_claim_uuid", new TableInfo.Column("associated_claim_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("receipt_user_uuid", new TableInfo.Column("receipt_user_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("otherInsurerAmount", new TableInfo.Column("otherInsurerAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("treatmentTypeCode", new TableInfo.Column("treatmentTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("treatmentTypeText", new TableInfo.Column("treatmentTypeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("thumbnailImageBase64", new TableInfo.Column("thumbnailImageBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipt.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause: the referenced table, the on-delete and on-update
        // actions, then the child and parent column lists.
        _foreignKeysReceipt.add(new TableInfo.ForeignKey("GalreVik", "NO ACTION", "NO ACTION", Arrays.asList("associated_claim_uuid"), Arrays.asList("claim_uuid")));
        final HashSet<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(1);
        _indicesReceipt.add(new TableInfo.Index("parent_claim_uuid", false, Arrays.asList("associated_claim_uuid"), Arrays.asList("ASC")));
        final TableInfo _infoReceipt = new TableInfo("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final TableInfo _existingReceipt = TableInfo.read(db, "Receipt");
        if (! _infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "Receipt(com.mivania.tordetor.data.persistent.room.ReceiptEntity).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b95b1f66a13366ff04f4c38f99069ce0", "e6d84343f622f38c9835631206dc1362");
    // The file name comes from the configuration; a null name gives SQLite an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the two entity
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GalreVik","Receipt");
  }

  @Override
  public void clearAllTables() {
    // Room rejects a call here on the main thread unless main-thread queries were allowed, because
    // the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Delays foreign key checks until commit, so the deletes cannot fail partway. Receipt is
      // emptied before its parent GalreVik anyway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Receipt`");
      _db.execSQL("DELETE FROM `GalreVik`");
      // Reached only after both deletes; an exception before this point rolls both of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. The deferred foreign key check happens at this commit.
      super.endTransaction();
      // Runs even after a failed delete. The cursor is closed at once because only the
      // checkpoint's side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that its implementation reports through a
    // static method.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GalreVikStore.class, GalreVikDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptStore.class, ReceiptDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations likewise returns a new empty
    // list.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public GalreVikStore galreVikDao() {
    if (galreVikDao != null) {
      return galreVikDao;
    } else {
      synchronized(this) {
        if(galreVikDao == null) {
          galreVikDao = new GalreVikDaoImpl(this);
        }
        return galreVikDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as galreVikDao, here holding a ReceiptStore.
   */
  @Override
  public ReceiptStore claimDao() {
    if (claimDao != null) {
      return claimDao;
    } else {
      synchronized(this) {
        if(claimDao == null) {
          claimDao = new ReceiptDaoImpl(this);
        }
        return claimDao;
      }
    }
  }
}
