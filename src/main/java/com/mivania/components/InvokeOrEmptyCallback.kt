/*
 * No-argument callback that runs action, or passes an empty string to onEmpty.
 */
package com.mivania.components

class InvokeOrEmptyCallback(
    private val action: (() -> Unit)?,
    private val onEmpty: (String) -> Unit
) : () -> Unit {
  override fun invoke() {
    // action?.invoke() yields Unit, never null, so onEmpty runs only when action itself is null.
    action?.invoke() ?: onEmpty.invoke("")
  }
}
