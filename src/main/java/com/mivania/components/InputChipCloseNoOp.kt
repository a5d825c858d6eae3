/*
 * Empty singleton callback used as InputChip's default close-button handler.
 */
package com.mivania.components

object InputChipCloseNoOp : () -> Unit {

  override fun invoke() { }
}
