package app.traversal.model

/**
 * The value-entry control types; the names are the backend's controlType texts.
 */
enum class ControlType {
    Number,
    Date,
    Text
}
