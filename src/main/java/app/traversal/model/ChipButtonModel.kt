/*
 * Chip-button answer option; QuestionModel detects chip layouts by checking the type of its first
 * answer.
 */
package app.traversal.model

data class ChipButtonModel(
    val nodeId: Int,
    override val answerId: Int,
    val explanation: String,
    override val displayText: String?,
    val headerText: String,
    override val isSelected: Boolean)
    : SelectableAnswer
