/*
 * Holds the typed receipt amount and its error flag; hasAmount requires parseDoubleOrNull to yield
 * a value.
 */
package viewstate

import app.feature.StringIds
import text.numbers.parseDoubleOrNull

data class ReceiptAmountViewState(
  val amount: String = "",
  val errorVisible: Boolean = false
) {
  val amountErrorResId = StringIds.ss_rd_step8_amount_error
  fun hasAmount() = amount.parseDoubleOrNull() != null
}
