/*
 * Zero-argument callback that does nothing; default for the terms-and-conditions click.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpBackAction : () -> Unit {
    override fun invoke() {}
}
