/*
 * Shared do-nothing (String) -> Unit callback that drops any string it receives.
 */
package com.mivania.components

object IgnoreStringCallback : (String) -> Unit {
  override fun invoke(it: String) = Unit
}
