/*
 * Empty singleton callback used as Chip's default close-button handler.
 */
package com.mivania.components

object ChipCloseNoOp : () -> Unit {

  override fun invoke() { }
}
