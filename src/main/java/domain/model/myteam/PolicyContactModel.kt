/*
 * Closed set of contact cases: disabled, a single phone number, or a list of untyped entries.
 */
package domain.model.myteam

sealed class PolicyContactModel {

    object Disabled : PolicyContactModel()

    data class SingleNumber(val phoneNumber: String) : PolicyContactModel()

    data class MultipleNumbers(
        val descriptionToNumbers: List<Any>
    ) : PolicyContactModel()
}
