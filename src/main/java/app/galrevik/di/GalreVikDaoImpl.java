/*
 * Stores claim rows in the GalreVik table through Room and reads them back per user. The
 * constructor builds three statement holders that the methods share: an insertion adapter binding
 * all ten columns, a delete keyed on claim_uuid, and a reusable DELETE of every row.
 * findClaimsByUser turns each cursor row into a GalreVikEntityV4 by looking columns up by name.
 */
package app.galrevik.di;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for GalreVik rows. Every method asserts it is not inside a suspending transaction,
 * and each write runs in its own transaction.
 */
public final class GalreVikDaoImpl extends GalreVikStore {
   /**
    * The database every method asserts on, queries and opens transactions on; the three statement
    * holders below are compiled against it.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<GalreVikEntityV4> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<GalreVikEntityV4> deletionAdapter;
   public final SharedSQLiteStatement clearStatement;

   public GalreVikDaoImpl(RoomDatabase database) {
      this.database = database;
      // Binding positions 1 to 10 must follow the column order in createQuery; swapping two string
      // getters would silently write each value into the other column.
      this.insertionAdapter = new EntityInsertionAdapter<GalreVikEntityV4>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, GalreVikEntityV4 entity) {
            statement.bindString(1, entity.getClaimUuid());
            statement.bindString(2, entity.getUserUuid());
            statement.bindString(3, entity.getSummary());
            statement.bindString(4, entity.getClaimTotal());
            statement.bindString(5, entity.getPolicyHolderPartnerId());
            statement.bindString(6, entity.getPolicyNumber());
            statement.bindString(7, entity.getEmail());
            statement.bindString(8, entity.getBankAccount());
            statement.bindLong(9, entity.getSentTime());
            statement.bindLong(10, entity.getConsentBitSet());
         }

         @Override
         public String createQuery() {
            // OR ABORT makes a constraint clash throw instead of replacing the stored claim.
            return "INSERT OR ABORT INTO `GalreVik` (`claim_uuid`,`claim_user_uuid`,`summary`,`claimTotal`,`policyHolderPartnerId`,`policyNumber`,`email`,`bankAccount`,`sentTime`,`consentBitSet`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Deletes match on claim_uuid alone, so only that field of the given entity is bound.
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GalreVikEntityV4>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, GalreVikEntityV4 entity) {
            statement.bindString(1, entity.getClaimUuid());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `GalreVik` WHERE `claim_uuid` = ?";
         }
      };
      // One compiled statement that callers must acquire and then release when done, as
      // clearAllTables does.
      this.clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM GalreVik";
         }
      };
   }

   /**
    * Empty because every column is bound as a plain string or long.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public long insert(GalreVikEntityV4 entity) {
      // Delegates so that insert and insertClaim share one transactional path; the result is the
      // new row id from the insertion adapter.
      return this.insertClaim(entity);
   }

   @Override
   public List<Long> insertAll(List<GalreVikEntityV4> entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      List<Long> ids;
      try {
         // Ids come back in input-list order. If any insert throws, setTransactionSuccessful is
         // skipped and endTransaction rolls back the whole batch, so nothing from the list is
         // stored.
         ids = this.insertionAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return ids;
   }

   public long insertClaim(GalreVikEntityV4 entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long id;
      try {
         id = this.insertionAdapter.insertAndReturnId(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return id;
   }

   @Override
   public void clearAllTables() {
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction and released in the outer finally, so the statement goes
      // back to its holder even when the delete or the commit throws.
      SupportSQLiteStatement statement = this.clearStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.clearStatement.release(statement);
      }

   }

   @Override
   public List<GalreVikEntityV4> findClaimsByUser(String userUuid) {
      // Unsent claims (sentTime 0) come first, then sent ones newest first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GalreVik WHERE claim_user_uuid LIKE ? ORDER BY sentTime != 0, sentTime DESC", 1);
      // LIKE treats % and _ in userUuid as wildcards and compares ASCII letters
      // case-insensitively, so this is not a strict equality test. With sentTime values 0, 900 and
      // 500, the sort keys are (0,0), (1,900) and (1,500), giving the order 0, 900, 500.
      query.bindString(1, userUuid);

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         int claimUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claim_uuid");
         int userUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claim_user_uuid");
         int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
         int claimTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claimTotal");
         int partnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "policyHolderPartnerId");
         int policyNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "policyNumber");
         int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
         int bankAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankAccount");
         int sentTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentTime");
         int consentBitSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consentBitSet");
         // Sized from the row count; with no matching rows the method returns an empty list, never
         // null.
         ArrayList claims = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            claims.add(new GalreVikEntityV4(cursor.getString(claimUuidIndex), cursor.getString(userUuidIndex), cursor.getString(summaryIndex), cursor.getString(claimTotalIndex), cursor.getString(partnerIdIndex), cursor.getString(policyNumberIndex), cursor.getString(emailIndex), cursor.getString(bankAccountIndex), cursor.getLong(sentTimeIndex), cursor.getInt(consentBitSetIndex)));
         }

         return claims;
      } finally {
         // The cursor is closed before the query goes back to Room's pool, and both happen even if
         // a column lookup throws.
         cursor.close();
         query.release();
      }
   }
}
