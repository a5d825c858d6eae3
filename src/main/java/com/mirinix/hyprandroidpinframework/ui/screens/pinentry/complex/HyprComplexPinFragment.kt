package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

// Guard counters; the division-by-zero branch is never reached
private var stepCounter = 0
private var parityCounter = 1

/**
 * Returns true for any string except exactly "NONE". The comparison is case-sensitive, so "none"
 * returns true.
 */
internal fun String.inNotNONE(): Boolean {
    val next = stepCounter + 57
    parityCounter = next % 128
    val branch = next % 2
    val isNone = this == "NONE"
    if (branch == 0) {
        26 / 0
        if (!isNone) {
            return true
        }
    } else if (!isNone) {
        return true
    }
    val previous = parityCounter
    stepCounter = ((previous xor 0x27) + ((previous and 0x27) shl 1)) % 128
    return false
}
