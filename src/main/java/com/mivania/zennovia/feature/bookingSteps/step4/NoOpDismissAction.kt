/*
 * Zero-argument callback that does nothing; default for dismissing the terms dialog.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
