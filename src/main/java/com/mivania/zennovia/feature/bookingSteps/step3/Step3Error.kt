/*
 * Closed set of step 3 error cases, so a when over it can be exhaustive.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

sealed class Step3Error {
    object Expired : Step3Error()
    object Cancelled : Step3Error()
    object Fallback : Step3Error()
    data class Error(val errorCode: String) : Step3Error()
    /**
     * Unlike Error, it also carries a web form URL.
     */
    data class CustomError(val errorCode: String, val webFormUrl: String) : Step3Error()
    object Retry : Step3Error()
}
