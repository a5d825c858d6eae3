/*
 * Second do-nothing (String) -> Unit object, behaving exactly like IgnoreStringCallback.
 */
package com.mivania.components

object IgnoreStringCallbackAlt : (String) -> Unit {
  override fun invoke(it: String) = Unit
}
