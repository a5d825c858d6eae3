/*
 * Models the three kinds of action a card button can trigger: an external link, an internal link
 * and a phone number. Each one carries the button title plus one target string. Because the class
 * is sealed, a when over it can cover every kind without an else branch. Each subclass writes its
 * own value equality over both of its fields, so two instances with the same strings compare equal
 * and hash alike.
 */
package app.dynamic

/**
 * Container for a user-facing call to action
 */
sealed class CallToAction(open val title: String) {
    class ExternalLink(
        override val title: String,
        val url: String
    ) : CallToAction(title) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes keeps an ExternalLink and an InternalLink with identical
            // title and url unequal, even though they hold the same field types.
            if (javaClass != other?.javaClass) return false

            other as ExternalLink

            if (title != other.title) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is 31 times the title hash plus the url hash; for title "a" (97) and url
            // "b" (98) this gives 3105.
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExternalUrl(title=$title, url=$url)"
        }


    }

    class InternalLink(
        override val title: String,
        val url: String
    ) : CallToAction(title) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as InternalLink

            if (title != other.title) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "InternalUrl(title=$title, url=$url)"
        }
    }

    class PhoneLink(
        override val title: String,
        val number: String
    ) : CallToAction(title) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PhoneLink

            if (title != other.title) return false
            if (number != other.number) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + number.hashCode()
            return result
        }

        override fun toString(): String {
            return "PhoneNumber(title=$title, number=$number)"
        }
    }
}
