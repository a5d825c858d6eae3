/*
 * Radio-button answer option with its node id, explanation and header beside the SelectableAnswer
 * fields.
 */
package app.traversal.model

data class RadioButtonModel(
    val nodeId: Int,
    override val answerId: Int,
    val explanation: String,
    override val displayText: String?,
    val headerText: String,
    override val isSelected: Boolean) :
    SelectableAnswer
