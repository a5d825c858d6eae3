/*
 * Top-level functions that return AppDimens slots, so callers can write getDimenSlotN() without
 * naming the object.
 */
package app.theme

fun getDimenSlot1() = AppDimens.dimenSlot1
fun getDimenSlot4() = AppDimens.dimenSlot4
fun getDimenSlot6() = AppDimens.dimenSlot6
fun getDimenSlot7() = AppDimens.dimenSlot7
fun getDimenSlot9() = AppDimens.dimenSlot9
fun getDimenSlot35() = AppDimens.dimenSlot35
