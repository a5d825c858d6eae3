/*
 * Zero-argument callback that does nothing; default retry handler for both error views.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpRetryAction : () -> Unit {
    override fun invoke() {}
}
