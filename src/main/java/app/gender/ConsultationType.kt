package app.gender

/** The linked-persons type sent to the backend for each [app.person3.PersonFilter]. */
enum class ConsultationType(val type: String) {
    SyviNor("syvinor"),
    OnlineDoctor("onlinedoctor")
}
