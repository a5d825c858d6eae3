/*
 * Zero-argument callback that does nothing; default for the toolbar close click.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpCloseAction : () -> Unit {
    override fun invoke() {}
}
