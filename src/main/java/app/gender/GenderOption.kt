/*
 * An enum that Moshi reads from the JSON names Male and Female; each constant transforms into its
 * matching Gender.
 */
package app.gender

import app.person3.Gender
import app.transform.Transformer
import com.squareup.moshi.Json

enum class GenderOption : Transformer<Gender> {
    @Json(name = "Male") MALE {
        override fun transform(): Gender = Gender.MALE
    },
    @Json(name = "Female") FEMALE {
        override fun transform(): Gender = Gender.FEMALE
    }
}
