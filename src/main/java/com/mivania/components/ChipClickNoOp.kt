/*
 * Empty singleton callback used as Chip's default click handler.
 */
package com.mivania.components

object ChipClickNoOp : () -> Unit {

  override fun invoke() { }
}
