/*
 * Empty singleton callback used as InputChip's default click handler.
 */
package com.mivania.components

object InputChipClickNoOp : () -> Unit {

  override fun invoke() { }
}
