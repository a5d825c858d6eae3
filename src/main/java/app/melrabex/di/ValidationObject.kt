/*
 * Holds a validation result, made of a flag and an optional error string resource id.
 */
package app.melrabex.di

import androidx.annotation.StringRes

/**
 * With the defaults, ValidationObject() is invalid and has no error message.
 */
data class ValidationObject(
    val isValid: Boolean = false,
    @StringRes val errorMessageResId: Int? = null
)
