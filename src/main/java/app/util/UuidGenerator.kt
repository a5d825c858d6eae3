/*
 * Produces ids as random UUID strings in the standard 36-character form.
 */
package app.util

import text.IdGenerator
import java.util.UUID

class UuidGenerator : IdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
