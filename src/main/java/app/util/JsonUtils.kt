/*
 * Lookups on org.json objects that return null instead of throwing, an InputStream-to-text reader,
 * and a static-style object for calling those lookups.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream
import java.nio.charset.Charset

/**
 * runCatching turns any exception from the lookup, such as for a missing field, into null.
 */
fun JSONObject.getJsonArrayOrNull(fieldName: String): JSONArray? = runCatching { this.getJSONArray(fieldName) }.getOrNull()
fun JSONObject.getJsonObjectOrNull(fieldName: String): JSONObject? = runCatching { this.getJSONObject(fieldName) }.getOrNull()
fun JSONObject.getStringOrNull(fieldName: String): String? = runCatching { this.getString(fieldName) }.getOrNull()

/**
 * Reads the whole stream as text; use closes the reader, and with it the stream, even when reading
 * throws.
 */
fun InputStream.readText(charset: Charset = Charsets.UTF_8): String {
    return this.bufferedReader(charset).use { it.readText() }
}

/**
 * The same null-returning lookups, called as JsonUtils.getX(json, name).
 */
object JsonUtils {
    /**
     * JvmStatic exposes these as static methods to Java callers.
     */
    @JvmStatic
    fun getJsonArray(json: JSONObject, fieldName: String): JSONArray? = json.getJsonArrayOrNull(fieldName)

    @JvmStatic
    fun getJsonObject(json: JSONObject, fieldName: String): JSONObject? = json.getJsonObjectOrNull(fieldName)

    @JvmStatic
    fun getString(json: JSONObject, fieldName: String): String? = json.getStringOrNull(fieldName)
}
