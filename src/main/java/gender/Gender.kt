/*
 * Maps each gender value to its matching GenderData constant through the Transformer interface.
 */
package gender

import app.model2.GenderData
import app.transform.Transformer

enum class Gender : Transformer<GenderData> {
    Male {
        override fun transform() = GenderData.Male
    },

    Female {
        override fun transform() = GenderData.Female
    }
}
