/*
 * Holds every spacing value as a Dp property of one object. It then exposes some of them again
 * under alias names, JVM-renamed getters and plain functions, and all of these return the same
 * slot values.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale. Slots 1 to 4 are 0, 2, 4 and 8 dp, then each slot adds 4 dp up to slot 23
 * (84 dp); the later slots are the odd sizes the screens use. The same scale as MeldavexDimens.
 */
object AppDimens {
    val dimenSlot1 = 0.dp
    val dimenSlot2 = 2.dp
    val dimenSlot3 = 4.dp
    val dimenSlot4 = 8.dp
    val dimenSlot5 = 12.dp
    val dimenSlot6 = 16.dp
    val dimenSlot7 = 20.dp
    val dimenSlot8 = 24.dp
    val dimenSlot9 = 28.dp
    val dimenSlot10 = 32.dp
    val dimenSlot11 = 36.dp
    val dimenSlot12 = 40.dp
    val dimenSlot13 = 44.dp
    val dimenSlot14 = 48.dp
    val dimenSlot15 = 52.dp
    val dimenSlot16 = 56.dp
    val dimenSlot17 = 60.dp
    val dimenSlot18 = 64.dp
    val dimenSlot19 = 68.dp
    val dimenSlot20 = 72.dp
    val dimenSlot21 = 76.dp
    val dimenSlot22 = 80.dp
    val dimenSlot23 = 84.dp
    val dimenSlot24 = 100.dp
    val dimenSlot25 = 104.dp
    val dimenSlot26 = 3.dp
    val dimenSlot27 = 6.dp
    /**
     * Slots 27 and 28 are both 6 dp, and slots 30, 31, 33 and 35 repeat the 56, 72, 100 and 0 dp
     * of slots 16, 20, 24 and 1, so changing one slot leaves its twin as it was.
     */
    val dimenSlot28 = 6.dp
    val dimenSlot29 = 10.dp
    val dimenSlot30 = 56.dp
    val dimenSlot31 = 72.dp
    val dimenSlot32 = 162.dp
    val dimenSlot33 = 100.dp
    val dimenSlot34 = 10.dp
    val dimenSlot35 = 0.dp

    // The same slots under the names some screens use.
    @get:JvmName("getDimenSlot5Dp") val DimenSlot5 = dimenSlot5
    /**
     * The names dimenSlot6 and DimenSlot6 would both compile to a getter named getDimenSlot6, so
     * the capitalised names get getters with a Dp suffix.
     */
    @get:JvmName("getDimenSlot6Dp") val DimenSlot6 = dimenSlot6
    @get:JvmName("getDimenSlot8Dp") val DimenSlot8 = dimenSlot8
    @get:JvmName("getDimenSlot10Dp") val DimenSlot10 = dimenSlot10
    @get:JvmName("getDimenSlot14Dp") val DimenSlot14 = dimenSlot14
    @get:JvmName("getDimenSlot28Dp") val DimenSlot28 = dimenSlot28
    /**
     * dimenSlot2_6 is slot 26 (3 dp), not slot 2. DIVISION_12 is slot 5 (12 dp), and DIVISION_56
     * and BottomBarHeight are slot 16 (56 dp).
     */
    val dimenSlot2_6 = dimenSlot26
    val dimenScreenPadding = dimenSlot6
    val DIVISION_12 = dimenSlot5
    val DIVISION_56 = dimenSlot16
    val BottomBarHeight = dimenSlot16

    /**
     * A function named getDimenSlot1 would have the same JVM signature as the dimenSlot1 getter,
     * so each of these functions is renamed slotN.
     */
    @JvmName("slot1") fun getDimenSlot1() = dimenSlot1
    @JvmName("slot2") fun getDimenSlot2() = dimenSlot2
    @JvmName("slot3") fun getDimenSlot3() = dimenSlot3
    @JvmName("slot4") fun getDimenSlot4() = dimenSlot4
    @JvmName("slot5") fun getDimenSlot5() = dimenSlot5
    @JvmName("slot6") fun getDimenSlot6() = dimenSlot6
    @JvmName("slot7") fun getDimenSlot7() = dimenSlot7
    @JvmName("slot8") fun getDimenSlot8() = dimenSlot8
    @JvmName("slot9") fun getDimenSlot9() = dimenSlot9
    @JvmName("slot10") fun getDimenSlot10() = dimenSlot10
    @JvmName("slot16") fun getDimenSlot16() = dimenSlot16
    @JvmName("slot28") fun getDimenSlot28() = dimenSlot28
    @JvmName("slot29") fun getDimenSlot29() = dimenSlot29
}

typealias Dimens = AppDimens

