/*
 * The three load outcomes for the rewards screen; Error carries a code string.
 */
package di.report

sealed class PartnerState(){
    object Loading : PartnerState()
    object Loaded : PartnerState()
    data class Error(val errorCode: String) : PartnerState()
}
