/*
 * Maps each uppercase code to the imported app.person3 Gender constant, not to this package's
 * Gender enum.
 */
package gender

import app.person3.Gender
import app.transform.Transformer

enum class GenderCode : Transformer<Gender> {
    MALE {
        override fun transform() = Gender.MALE
    },

    FEMALE {
        override fun transform() = Gender.FEMALE
    }
}
