package app.traversal.model

/**
 * An answer typed in (number, date or text); fieldsType says which entry field it uses. It sits in
 * a question's answers beside the selectable ones, but is never selected itself: its answerValue
 * tells whether it was given.
 */
interface ValueAnswer : SelectableAnswer {
    override val answerValue: String
    val fieldsType: ControlType
    override val isSelected: Boolean get() = false
}
