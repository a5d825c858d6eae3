/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest algorithm and returns the digest as
 * lowercase hex text.
 */
package app.util

import java.security.MessageDigest

object DigestHelper {
    fun hash(algorithm: String, input: String): String {
        // Each byte becomes two hex characters, high nibble first; the mask drops sign extension,
        // so byte -85 (0xAB) gives shr 4 = -6, masked to 10, then "ab".
        return MessageDigest.getInstance(algorithm)
            .digest(input.toByteArray(Charsets.UTF_8))
            .let { bytes ->
                bytes.fold(StringBuilder(bytes.size * 2)) { sb, byte ->
                    sb.append("0123456789abcdef"[byte.toInt().shr(4).and(0x0f)])
                        .append("0123456789abcdef"[byte.toInt().and(0x0f)])
                }
            }
            .toString()
    }

    fun sha1(input: String) = hash("SHA-1", input)
}
