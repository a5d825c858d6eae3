/*
 * Maps reward types, read from JSON by name, to activity types.
 */
package app.rewards

import app.meldavex.model.ActivityType
import app.transform.Transformer
import com.squareup.moshi.Json

enum class RewardType : Transformer<ActivityType> {
    @Json(name = "RUN")
    RUN {
        override fun transform() = ActivityType.RUN
    },
    @Json(name = "REWARD")
    REWARD,
    ;

    /**
     * REWARD uses this default, while RUN overrides it to return ActivityType.RUN.
     */
    override fun transform(): ActivityType = ActivityType.REWARD
}
