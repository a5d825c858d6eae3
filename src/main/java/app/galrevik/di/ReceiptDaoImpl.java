/*
 * Keeps receipts in the Receipt table through Room. Writes go through the insertion adapter and
 * the shared clear statement inside transactions; reads find receipts by claim or by receipt uuid,
 * or count them. Each read acquires a pooled RoomSQLiteQuery, binds its arguments, asserts it is
 * not in a suspending transaction, and maps cursor columns by name. It then closes the cursor and
 * releases the query in a finally block.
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

public final class ReceiptDaoImpl extends ReceiptStore {
   /**
    * Shared by all methods for transactions and queries; the adapters and the clear statement
    * below are compiled against it.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<ReceiptEntity> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<ReceiptEntity> deletionAdapter;
   public final SharedSQLiteStatement clearStatement;

   public ReceiptDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<ReceiptEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, ReceiptEntity entity) {
            // Positions 1 to 11 mirror the column list in createQuery, so a getter added or moved
            // here must be added or moved there too.
            statement.bindString(1, entity.getReceiptUuid());
            statement.bindString(2, entity.getAssociatedClaimUuid());
            statement.bindString(3, entity.getUserUuid());
            statement.bindString(4, entity.getDateTime());
            statement.bindString(5, entity.getAmount());
            statement.bindString(6, entity.getOtherInsurerAmount());
            statement.bindString(7, entity.getTreatmentTypeCode());
            statement.bindString(8, entity.getTreatmentTypeText());
            statement.bindString(9, entity.getThumbnailImageBase64());
            statement.bindString(10, entity.getPartnerId());
            statement.bindString(11, entity.getPatientName());
         }

         @Override
         public String createQuery() {
            // OR ABORT: a constraint violation throws, and because insertAll wraps the batch
            // in one transaction, no receipt from that batch is kept.
            return "INSERT OR ABORT INTO `Receipt` (`receipt_uuid`,`associated_claim_uuid`,`receipt_user_uuid`,`dateTime`,`amount`,`otherInsurerAmount`,`treatmentTypeCode`,`treatmentTypeText`,`thumbnailImageBase64`,`partnerId`,`patientName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Only receipt_uuid is bound, so passing an entity deletes the row with that uuid, whatever
      // its other fields hold.
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReceiptEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, ReceiptEntity entity) {
            statement.bindString(1, entity.getReceiptUuid());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `Receipt` WHERE `receipt_uuid` = ?";
         }
      };
      // One reusable DELETE of every receipt; clearAllTables acquires it and releases it around a
      // transaction.
      this.clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM Receipt";
         }
      };
   }

   /**
    * Empty because every column is bound as a plain string.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public long insert(ReceiptEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long id;
      try {
         // The id is the SQLite row id of the new receipt. If the insert throws, the transaction
         // ends without being marked successful and is rolled back.
         id = this.insertionAdapter.insertAndReturnId(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return id;
   }

   @Override
   public List<Long> insertAll(List<ReceiptEntity> entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      List ids;
      try {
         // Returns one row id per receipt in list order; an empty list inserts nothing and still
         // commits an empty transaction.
         ids = this.insertionAdapter.insertAndReturnIdsList(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return ids;
   }

   @Override
   public void clearAllTables() {
      this.database.assertNotSuspendingTransaction();
      // Acquired outside the transaction and released in the outer finally, so the shared
      // statement returns to its holder even if beginTransaction or the delete throws.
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
   public List<ReceiptEntity> findReceiptsByClaim(String claimUuid) {
      // The lower-case table name still refers to Receipt, since SQLite table names are
      // case-insensitive. Unlike the GalreVik lookup, this is an exact match.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt WHERE associated_claim_uuid = ?", 1);
      // A claim with no receipts gives an empty list, not null. Rows come in whatever order SQLite
      // returns them, because the query has no ORDER BY.
      query.bindString(1, claimUuid);

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         int receiptUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_uuid");
         int claimUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_claim_uuid");
         int userUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_user_uuid");
         int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
         int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
         int otherInsurerAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "otherInsurerAmount");
         int treatmentTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "treatmentTypeCode");
         int treatmentTypeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "treatmentTypeText");
         int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageBase64");
         int partnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
         int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
         // Sized from the row count, then filled by stepping the cursor forward from before its
         // first row.
         ArrayList receipts = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            receipts.add(new ReceiptEntity(cursor.getString(receiptUuidIndex), cursor.getString(claimUuidIndex), cursor.getString(userUuidIndex), cursor.getString(dateTimeIndex), cursor.getString(amountIndex), cursor.getString(otherInsurerAmountIndex), cursor.getString(treatmentTypeCodeIndex), cursor.getString(treatmentTypeTextIndex), cursor.getString(thumbnailIndex), cursor.getString(partnerIdIndex), cursor.getString(patientNameIndex)));
         }

         return receipts;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public ReceiptEntity findReceipt(String receiptUuid) {
      // Returns null when no row has this uuid; if several did, only the first row returned would
      // be mapped.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt WHERE receipt_uuid= ?", 1);
      query.bindString(1, receiptUuid);

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      ReceiptEntity receipt;
      try {
         int receiptUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_uuid");
         int claimUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "associated_claim_uuid");
         int userUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receipt_user_uuid");
         int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
         int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
         int otherInsurerAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "otherInsurerAmount");
         int treatmentTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "treatmentTypeCode");
         int treatmentTypeTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "treatmentTypeText");
         int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageBase64");
         int partnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
         int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
         // moveToFirst is false on an empty result, which leads to the null below. The column
         // indexes are resolved before this either way, so a missing column throws even when there
         // are no rows.
         if (cursor.moveToFirst()) {
            receipt = new ReceiptEntity(cursor.getString(receiptUuidIndex), cursor.getString(claimUuidIndex), cursor.getString(userUuidIndex), cursor.getString(dateTimeIndex), cursor.getString(amountIndex), cursor.getString(otherInsurerAmountIndex), cursor.getString(treatmentTypeCodeIndex), cursor.getString(treatmentTypeTextIndex), cursor.getString(thumbnailIndex), cursor.getString(partnerIdIndex), cursor.getString(patientNameIndex));
            return receipt;
         }

         receipt = null;
      } finally {
         cursor.close();
         query.release();
      }

      // Reached only when no row matched, because the found case returns inside the try; the value
      // here is therefore null.
      return receipt;
   }

   @Override
   public int countMatchingReceipts(String patientName, String treatmentTypeText, String dateTime, String amount) {
      // All four values must equal the stored strings exactly. For example, an amount of "10.0"
      // does not match a stored "10.00", and dateTime must use the same format as at insert time.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM receipt WHERE patientName = ? AND treatmentTypeText = ? AND dateTime = ? AND amount = ?", 4);
      query.bindString(1, patientName);
      query.bindString(2, treatmentTypeText);
      query.bindString(3, dateTime);
      query.bindString(4, amount);

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // COUNT(*) yields one row even when nothing matches, so the zero fallback only covers a
         // cursor that has no rows at all.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public int countReceiptsForClaim(String claimUuid) {
      // Counts receipts linked to one claim with the same exact match as findReceiptsByClaim,
      // giving 0 for an unknown claim.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM receipt WHERE associated_claim_uuid = ?", 1);
      query.bindString(1, claimUuid);

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
