package app.traversal.model

/**
 * An answer chosen by selection (radio button, checkbox, chip). The models carry no value of their
 * own: a chosen option is sent by its answerId, with no answer value.
 */
interface SelectableAnswer {
    val answerId: Int
    val displayText: String?
    val isSelected: Boolean
    val answerValue: String? get() = null
}
