package app.util

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Any failed lookup, such as a missing field, returns null instead of throwing.
 */
fun JSONObject.getJsonArray(fieldName: String): JSONArray? = runCatching { this.getJSONArray(fieldName) }.getOrNull()
fun JSONObject.getJsonObject(fieldName: String): JSONObject? = runCatching { this.getJSONObject(fieldName) }.getOrNull()
fun JSONObject.getJsonString(fieldName: String): String? = runCatching { this.getString(fieldName) }.getOrNull()

fun InputStream.readText(charset: Charset = Charsets.UTF_8): String {
    // The stream is closed after reading, even if reading fails.
    return this.bufferedReader(charset).use { it.readText() }
}
