/*
 * Persists a list of receipts in AppPreferences, storing each field under its own key together
 * with a slot index. The preference syviNorCurrentIndex holds the index of the last used slot, not
 * a count, so an empty store is -1 and getReceiptCount returns that index. addReceipt,
 * deleteReceipt and clearAll move this index, while setReceipt, getReceipt and clearReceiptAt work
 * on a single slot and leave it unchanged.
 */
package app.factory.sessions

import app.claims.ReceiptModel
import app.preferences.AppPreferences
import ie.mivania.tordetor.domain.exceptions.DeleteReceiptAtIncorrectIndexException

class ReceiptStorage(sharedPrefsWrapper: AppPreferences) {
    private val prefs: AppPreferences = sharedPrefsWrapper

    fun reset() {
        prefs.clearSyviNorPrefs()
    }

    fun clearAll() {
        // The range is inclusive because the stored value is the last index, and when it is -1 the
        // loop body never runs.
        for (index in 0..getReceiptCount()) {
            clearReceiptAt(index)
        }
        prefs.syviNorCurrentIndex = -1
    }

    /**
     * Deletes by shifting. For slots 0..2 with last index 2, deleting 0 copies slot 1 to 0 and
     * slot 2 to 1, then sets the index to 1, so slot 2 falls outside getReceipt's range.
     */
    fun deleteReceipt(index: Int) {
        val currentIndex = getReceiptCount()
        // On an empty store the last index is -1, so every argument throws.
        if (index < 0 || index > currentIndex) {
            throw DeleteReceiptAtIncorrectIndexException()
        }
        if (index == currentIndex) {
            clearReceiptAt(index)
        } else {
            // Shift every following receipt one slot down
            for (i in index until currentIndex) {
                // Here i + 1 never exceeds the last index, so getReceipt returns non-null.
                val receiptData = getReceipt(i + 1)!!
                setReceipt(receiptData, i)
            }
        }
        prefs.syviNorCurrentIndex = currentIndex - 1
    }

    fun clearReceiptAt(index: Int) {
        prefs.removeStoredItem(AppPreferences.StoredItemKey.DATE, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.AMOUNT, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.OTHER_INSURER_AMOUNT, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.PARTNER_ID, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.PATIENT_NAME, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.TREATMENT_TYPE_CODE, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.TREATMENT_TYPE, index)
        prefs.removeStoredItem(AppPreferences.StoredItemKey.IMAGE_PATH, index)
    }

    /**
     * Returns null for any index outside 0 to the last index, and for every index when the store
     * is empty.
     */
    fun getReceipt(index: Int): ReceiptModel? {
        val currentIndex = getReceiptCount()
        return if (index in 0..currentIndex) {
            // The date is read through getDateEntry, while the other fields use getStoredItem.
            val date = prefs.getDateEntry(index)
            val amount = prefs.getStoredItem(AppPreferences.StoredItemKey.AMOUNT, index)
            val otherInsurerAmount = prefs.getStoredItem(AppPreferences.StoredItemKey.OTHER_INSURER_AMOUNT, index)
            val partnerId = prefs.getStoredItem(AppPreferences.StoredItemKey.PARTNER_ID, index)
            val patientName = prefs.getStoredItem(AppPreferences.StoredItemKey.PATIENT_NAME, index)
            val treatmentTypeCode = prefs.getStoredItem(AppPreferences.StoredItemKey.TREATMENT_TYPE_CODE, index)
            val treatmentType = prefs.getStoredItem(AppPreferences.StoredItemKey.TREATMENT_TYPE, index)
            val receiptImagePath = prefs.getStoredItem(AppPreferences.StoredItemKey.IMAGE_PATH, index)
            // The fifth constructor argument is always null, and every other argument comes from
            // the slot's stored fields.
            ReceiptModel(
                date,
                amount,
                otherInsurerAmount,
                treatmentTypeCode,
                null,
                receiptImagePath,
                partnerId,
                patientName,
                treatmentType
            )
        } else {
            null
        }
    }

    fun getReceiptCount(): Int {
        return prefs.syviNorCurrentIndex
    }

    fun addReceipt(receiptModel: ReceiptModel) {
        val receiptCount = getReceiptCount()
        // On an empty store, -1 becomes slot 0.
        val newIndex = receiptCount + 1
        setReceipt(receiptModel, newIndex)
        prefs.syviNorCurrentIndex = newIndex
    }

    /**
     * Does not check the index or move the last-index value.
     */
    fun setReceipt(receiptModel: ReceiptModel, index: Int) {
        prefs.setStoredItem(AppPreferences.StoredItemKey.DATE, index, receiptModel.date)
        prefs.setStoredItem(AppPreferences.StoredItemKey.AMOUNT, index, receiptModel.amount)
        prefs.setStoredItem(
            AppPreferences.StoredItemKey.OTHER_INSURER_AMOUNT,
            index,
            receiptModel.otherInsurerAmount
        )
        prefs.setStoredItem(AppPreferences.StoredItemKey.PARTNER_ID, index, receiptModel.partnerId)
        prefs.setStoredItem(
            AppPreferences.StoredItemKey.PATIENT_NAME,
            index,
            receiptModel.patientName
        )
        prefs.setStoredItem(
            AppPreferences.StoredItemKey.TREATMENT_TYPE_CODE,
            index,
            receiptModel.treatmentTypeCode
        )
        prefs.setStoredItem(
            AppPreferences.StoredItemKey.TREATMENT_TYPE,
            index,
            receiptModel.treatmentTypeText
        )
        prefs.setStoredItem(
            AppPreferences.StoredItemKey.IMAGE_PATH,
            index,
            receiptModel.receiptImagePath
        )
    }

}
