/*
 * Checks a signed JWT against an RSA public key given as PEM text and returns the token's claims.
 * The PEM header and footer lines are removed, the remaining text is Base64-decoded into X.509 key
 * bytes, and the resulting key is used to verify the signature.
 */
package auth

import android.util.Base64
import ie.mivania.commonDomain.exceptions.InvalidJwtTokenException
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object JwtTokenVerifier : JwtDecoder {

    override fun verifyToken(key: String, jwtToken: String): Claims {
        return try {
            val publicKey = parsePublicKey(key)

            Jwts.parser()
                .verifyWith(publicKey)
                .build()
                .parseSignedClaims(jwtToken)
                .payload
        } catch (t: Throwable) {
            // Any failure, whether in parsing the key or in checking the token, is rethrown as
            // InvalidJwtTokenException with the original cause attached.
            throw InvalidJwtTokenException(t)
        }
    }

    fun parsePublicKey(pem: String): PublicKey {
        val keyBytes = decodeBase64(stripPemHeaders(pem))
        val spec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

    fun stripPemHeaders(pem: String): String {
        return pem
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
    }

    fun decodeBase64(value: String): ByteArray {
        return Base64.decode(value, Base64.DEFAULT)
    }
}
