package app.form.field

/** The remote images listed in the remote config. */
interface ImageListSource {
    fun loadImages(): List<Any>

    /** The listed images' names, in list order. */
    val imageIds: List<String>
        get() = loadImages().map { it.toString() }
}
