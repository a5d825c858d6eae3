package com.mirinix.hyprandroidcommon.fidoclient.client

import java.io.Serializable

/**
 * Holds a current position and a total size, and steps through the positions.
 */
data class AaidIndex(var current: Int = -1, var size: Int = 0) : Serializable {
    /**
     * Each read advances current; starting from -1, the first read returns 0.
     */
    val nextIndex: Int
        get() {
            current++
            return current
        }

    fun hasNext(): Boolean {
        return current < size - 1
    }
}
