/*
 * Adapts a (String) -> Unit callback into a no-argument one that always passes "".
 */
package com.mivania.components

class InvokeWithEmptyString(private val callback: (String) -> Unit) : (() -> Unit) {
  override fun invoke() {
    callback.invoke("")
  }
}
