package app.meldavex.model

/** The kind of an activity-feed entry: a run, or a reward. */
enum class ActivityType {
    RUN,
    REWARD
}
