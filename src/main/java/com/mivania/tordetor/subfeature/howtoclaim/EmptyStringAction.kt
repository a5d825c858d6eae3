/*
 * Singleton no-op `(String) -> Unit` that ignores its argument; the default maintenance-continue
 * handler.
 */
package com.mivania.tordetor.subfeature.howtoclaim

object EmptyStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // no-op
    }
}
