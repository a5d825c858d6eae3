/*
 * Accepts a Boolean and ignores it; default for the terms switch toggle.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpToggleConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
