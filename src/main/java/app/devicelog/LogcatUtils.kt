/*
 * Helpers for the device log: one copies a file's bytes through NIO channels, and the other
 * launches logcat writing into a file that rotates by size.
 */
package app.devicelog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object LogcatUtils {
  fun copyFile(sourceFile: File, destFile: File) {
    // Missing parent directories are created first, so opening the output stream does not fail on
    // a missing directory.
    if (!destFile.parentFile.exists()) {
      destFile.parentFile.mkdirs()
    }

    if (!destFile.exists()) {
      destFile.createNewFile()
    }

    var source: FileChannel? = null
    var destination: FileChannel? = null
    try {
      source = FileInputStream(sourceFile).channel
      destination = FileOutputStream(destFile).channel
      // Copies from position 0 up to the source size as measured now. Both channels are closed in
      // finally, even when the transfer throws.
      destination!!.transferFrom(source!!, 0, source.size())
    } finally {
      source?.close()
      destination?.close()
    }
  }

  fun startLogcat(logFile: File): Process? {
    try {
      if (!logFile.exists()) {
        logFile.createNewFile()
      }

      // Rotate the log file at the given size in KB, keep one rotated file, timestamped output
      val command = arrayOf("logcat", "-f", logFile.absolutePath,
          "-r", RECYCLE_SIZE_KBYTES.toString(),
          "-n", RECYCLE_FILE_COUNT.toString(),
          "-v", "time")
      return Runtime.getRuntime().exec(command)
    } catch (e: IOException) {
      e.printStackTrace()
    }
    // Null is returned when the file cannot be created or exec fails, and DeviceLogCollector then
    // leaves logging off.
    return null
  }

  private const val RECYCLE_SIZE_KBYTES = 10000
  private const val RECYCLE_FILE_COUNT = 1
}
