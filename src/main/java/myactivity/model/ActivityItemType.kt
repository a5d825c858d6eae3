package myactivity.model

/**
 * The kinds of row in the activity list; each MyActivityItem subclass passes its own.
 */
enum class ActivityItemType {
    HEADER,
    REWARD,
    RUN,
    BONUS_RUN,
    VOLUNTEER,
    TIP
}
