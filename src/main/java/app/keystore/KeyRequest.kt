/*
 * Holds the parameters for generating a keystore key, filled through a fluent Builder whose
 * setters each return the same instance for chaining. The KeyRequest constructor copies every
 * builder field once, so changing the builder afterwards doesn't affect a request already built.
 */
package app.keystore

import java.math.BigInteger
import javax.security.auth.x500.X500Principal
import org.joda.time.DateTime

class KeyRequest(builder: Builder) {
    /**
     * Reading an unset lateinit builder property throws UninitializedPropertyAccessException, so
     * build() fails unless start, end, alias, serial number and subject were all set; keySize
     * alone defaults to 0.
     */
    val start = builder.start
    val end = builder.end
    val alias = builder.alias
    val serialNumber = builder.serialNumber
    val subject = builder.subject
    val keySize = builder.keySize

    companion object {
        /**
         * Shortcut that returns a new builder with the alias already set.
         */
        fun builderWithAlias(alias: String): Builder {
            return Builder().withAlias(alias)
        }
    }

    class Builder {
        lateinit var start: DateTime
        lateinit var end: DateTime
        lateinit var alias: String
        lateinit var serialNumber: BigInteger
        lateinit var subject: X500Principal
        var keySize: Int = 0

        fun withStart(start: DateTime): Builder {
            this.start = start
            return this
        }

        fun withEnd(end: DateTime): Builder {
            this.end = end
            return this
        }

        fun withAlias(alias: String): Builder {
            this.alias = alias
            return this
        }

        fun withSerialNumber(serialNumber: BigInteger): Builder {
            this.serialNumber = serialNumber
            return this
        }

        fun withSubject(subject: X500Principal): Builder {
            this.subject = subject
            return this
        }

        fun withKeySize(keySize: Int): Builder {
            this.keySize = keySize
            return this
        }

        fun build(): KeyRequest {
            return KeyRequest(this)
        }

    }

}
