/*
 * Screen load state: still loading, or failed with an error code.
 */
package com.mivania.meldavex.redeemyourvoucherloading

sealed class LoadStatus {
    object Loading : LoadStatus()
    data class Error(val errorCode: String) : LoadStatus()
}
