/*
 * Shares a file, defaulting authority and MIME type when callers omit them.
 */
package app.share

import java.io.File

interface FileSharer {
    fun shareFile(file: File, authority: String = "com.example.provider", mimeType: String = "*/*")
}
