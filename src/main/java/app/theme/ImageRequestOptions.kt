package app.theme

import com.bumptech.glide.request.RequestOptions

/**
 * Glide options for the round clinician image that notifications show as their large icon; the
 * bundled fallback image is round as well.
 */
object ImageRequestOptions {
    fun requestOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
