package app.person3

/** Which linked persons a lookup asks for. */
enum class PersonFilter {
    SyviNor,
    OnlineDoctor
}
