package app.form.field

import java.util.regex.Pattern

class NameValidatorImpl : NameValidator {
    // Letters (including accented Latin ones), spaces, apostrophes and hyphens
    private val namePattern = Pattern.compile("^([ \\u00c0-\\u01ffa-zA-Z'\\-])+\$")

    override fun isValidName(name: String): Boolean {
        // The trim check rejects all-space names the pattern would accept; matching still uses the
        // untrimmed name.
        return name.trim().length > 0 && namePattern.matcher(name).matches()
    }

    override fun isValid(meldavex: String): Boolean {
        return isValidName(meldavex)
    }
}
