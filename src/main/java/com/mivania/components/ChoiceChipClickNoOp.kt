/*
 * Empty singleton callback used as the text-based ChoiceChip's default click handler.
 */
package com.mivania.components

object ChoiceChipClickNoOp : () -> Unit {

  override fun invoke() { }
}
