/*
 * Checkbox answer option; answerId, displayText and isSelected fulfil the SelectableAnswer
 * contract.
 */
package app.traversal.model

data class CheckboxModel(
    val nodeId: Int,
    override val answerId: Int,
    val explanation: String,
    override val displayText: String?,
    val headerText: String,
    override val isSelected: Boolean) :
    SelectableAnswer
