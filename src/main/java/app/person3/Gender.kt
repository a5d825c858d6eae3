package app.person3

/**
 * A person's gender as the app's person models hold it.
 */
enum class Gender {
    MALE,
    FEMALE
}
