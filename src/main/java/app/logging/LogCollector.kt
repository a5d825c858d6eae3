package app.logging

import java.io.File

/**
 * Hands out the device log gathered so far, as a file.
 */
interface LogCollector {
    fun getLogFile(): File
}
