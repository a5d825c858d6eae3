/*
 * Singleton no-op `() -> Unit`, the default back-click handler of the how-to-claim screen.
 */
package com.mivania.tordetor.subfeature.howtoclaim

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
