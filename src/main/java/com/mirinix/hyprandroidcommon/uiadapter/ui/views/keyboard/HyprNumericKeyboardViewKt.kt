package com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard

// Parses a hex string; values of 2^32 and above are reduced by 2^32 before conversion to Int
fun String.hexToIntWithNegatives(): Int {
    // Non-hex text throws NumberFormatException, which readKeyTextColor catches.
    var unsignedValue = toLong(16)
    if (unsignedValue >= 0x100000000L) unsignedValue -= 0x100000000L
    // toInt keeps the low 32 bits, so "FF000000" (4278190080) becomes -16777216.
    return unsignedValue.toInt()
}
