/*
 * Top-level aliases of AppDimens slots, each copied when this file's values initialize; several
 * names share one slot.
 */
package app.theme

import androidx.compose.ui.unit.dp

// Slots of AppDimens imported on their own.
val dimenSlot3 = AppDimens.dimenSlot3
val dimenSlot4 = AppDimens.dimenSlot4
val dimenSlot5 = AppDimens.dimenSlot5
val dimenSlot6 = AppDimens.dimenSlot6
val dimenSlot8 = AppDimens.dimenSlot8
val dimenSlot10 = AppDimens.dimenSlot10
val dimenSlot16 = AppDimens.dimenSlot16
val dimenSlot30 = AppDimens.dimenSlot30
val dimen6 = AppDimens.dimenSlot6
val dimen28 = AppDimens.dimenSlot28
val screenPadding = AppDimens.dimenSlot6
val screenHorizontalPadding = AppDimens.dimenSlot6
val blockSpacingBase = AppDimens.dimenSlot4
val textButtonIndent = AppDimens.dimenSlot4
val macro7 = AppDimens.dimenSlot7
/**
 * This is the only var here, and its 56 dp is a literal rather than slot 16, so it can be
 * reassigned and does not follow the scale.
 */
var bottomNavigationHeight = 56.dp
@get:JvmName("getDimenSlot6Dp")
val DimenSlot6 = AppDimens.dimenSlot6
@get:JvmName("getDimenSlot10Dp")
val DimenSlot10 = AppDimens.dimenSlot10
@get:JvmName("getDimenSlot23Dp")
val DimenSlot23 = AppDimens.dimenSlot23
