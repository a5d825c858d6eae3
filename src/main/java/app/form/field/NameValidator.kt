package app.form.field

/**
 * Checks a person's name as typed into a form.
 */
interface NameValidator {
    fun isValidName(name: String): Boolean

    fun isValid(meldavex: String): Boolean
}
