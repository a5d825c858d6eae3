/*
 * Text and list content for one screen section; every field has a default, and whatWeDontTreat
 * defaults to null rather than empty.
 */
package dashboard

internal data class BottomSectionViewState(
    val whatWeDontTreat: List<String>? = null,
    val whatWeTreatItems: List<String> = emptyList(),
    val whatWeDoCopy: String = "",
    val registrationProcess: String = "",
    val yourConsultation1: String = "",
    val yourConsultation2: String = "",
    val yourConsultation3: String = "",
    val yourConsultation4: String = "",
)
