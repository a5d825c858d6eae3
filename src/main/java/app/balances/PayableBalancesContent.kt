/*
 * Holds one policy's balance entry, including the amount owed on it.
 */
package app.balances

data class PayableBalancesContent(
  val openIntentToPay: Boolean,
  val policyUuid: String,
  val productCode: String,
  val product: String,
  val amountOwed: Double,
  val policyReference: String,
  val syntheticPaymentInd: Boolean?
)
