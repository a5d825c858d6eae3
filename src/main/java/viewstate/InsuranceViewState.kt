/*
 * Holds the insurance checkbox state, the typed amount and the error flag.
 */
package viewstate

import app.feature.StringIds
import text.numbers.parseDoubleOrNull

data class InsuranceViewState(
    val checked: Boolean = false,
    val amount: String = "",
    val errorVisible: Boolean = false
) {
  val errorMessageResId = StringIds.ss_rd_step10_insurer_error
  /**
   * True when unchecked, or when checked and parseDoubleOrNull yields a value; false only for a
   * checked box with an unparsable amount.
   */
  fun showsAmountError() = !checked || (checked && amount.parseDoubleOrNull() != null)
}
