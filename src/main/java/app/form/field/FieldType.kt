/*
 * Closed set of form field kinds; each is a singleton except PhoneField, which is instantiated per
 * use.
 */
package app.form.field

sealed class FieldType {
    object TextField : FieldType()
    object NumberField : FieldType()
    object DateField : FieldType()
    object EmailField : FieldType()
    class PhoneField : FieldType()
    object UrlField : FieldType()
    object BooleanField : FieldType()
}
