/*
 * Accepts a String and ignores it; default for link clicks from the API-failure view.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {}
}
