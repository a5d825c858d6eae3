package app.form.field

/** The remote images listed in the remote config. */
interface ImageListSource {
    fun loadImages(): List<Any>
}
