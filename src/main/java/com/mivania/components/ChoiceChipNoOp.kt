/*
 * Empty singleton callback used as the resource-based ChoiceChip's default click handler.
 */
package com.mivania.components

object ChoiceChipNoOp : () -> Unit {

  override fun invoke() { }
}
