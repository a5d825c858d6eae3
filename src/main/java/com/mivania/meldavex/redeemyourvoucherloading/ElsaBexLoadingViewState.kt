/*
 * Claim screen state, which starts as Loading with both ids at zero.
 */
package com.mivania.meldavex.redeemyourvoucherloading

data class ElsaBexLoadingViewState(
    val loadingState: LoadStatus = LoadStatus.Loading,
    val partnerId: Int = 0,
    val voucherId: Int = 0,
)
