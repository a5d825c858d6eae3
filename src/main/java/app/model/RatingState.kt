package app.model

/** When the user was last asked to rate the app (0 = never) and whether they rated it. */
data class RatingState(val lastTime: Long, val hasRated: Boolean)
