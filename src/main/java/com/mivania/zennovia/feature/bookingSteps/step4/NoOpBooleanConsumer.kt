/*
 * Accepts a Boolean and ignores it; default for onAcceptTermsChanged in Step4ComposeView.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
