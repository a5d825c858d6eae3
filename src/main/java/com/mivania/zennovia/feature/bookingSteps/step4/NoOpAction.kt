/*
 * Zero-argument callback that does nothing; Step4ComposeView uses it as a default.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
