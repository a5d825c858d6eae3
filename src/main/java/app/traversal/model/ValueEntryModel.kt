/*
 * Free-value answer: implements ValueAnswer with the entered answerValue and its fieldsType
 * control type.
 */
package app.traversal.model

data class ValueEntryModel(
    val nodeId: Int,
    override val answerId: Int,
    val explanation: String,
    override val displayText: String?,
    val headerText: String,
    override val answerValue: String,
    override val fieldsType: ControlType) :
    ValueAnswer
