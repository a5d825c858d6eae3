/*
 * Singleton no-op `() -> Unit`, the default continue-click handler of the how-to-claim screen.
 */
package com.mivania.tordetor.subfeature.howtoclaim

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
