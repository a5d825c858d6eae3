/*
 * Holds a claimed voucher's code together with its Joda-Time expiry moment.
 */
package app.meldavex.model

import org.joda.time.DateTime

data class ClaimedVoucher(val code: String, val expireDate: DateTime)
