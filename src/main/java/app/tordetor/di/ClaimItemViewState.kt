/*
 * Wraps one ClaimData for display and derives a recency check, a pluralised receipt summary and a
 * local date string from its timestamp and receipts.
 */
package app.tordetor.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.feature.ReceiptIds
import claims.ClaimData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class ClaimItemViewState(val model: ClaimData) {

    // True while the claim is less than twelve days old
    fun isRecent() = model.timestamp + 1036800000L > DateTime().millis

    @Composable
    fun receiptNamesString(): String = model.receipts.size.let {
        // With two receipts named A and B, the result is "2 <plural form>: A, B", and the count
        // selects the quantity string.
        val names = model.receipts.joinToString(", ") { it.name }
        "$it ${LocalContext.current.resources.getQuantityString(ReceiptIds.ss_db_claim_receipt, it)}: $names"
    }

    fun formatClaimDate(): String {
        // A failed conversion gives null, so the date string ends up empty.
        val dateTime = runCatching { DateTime(model.timestamp) }.getOrNull()
        return dateTime?.withZone(DateTimeZone.getDefault())?.toString("dd MMM yyyy").orEmpty()
    }
}
