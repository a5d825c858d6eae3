/*
 * Models each row of the activity list as a sealed hierarchy in which every subclass passes its
 * fixed ActivityItemType to the base constructor.
 */
package myactivity.model

sealed class MyActivityItem(val type: ActivityItemType) {
    /**
     * These flags sit in the base class rather than in the data-class constructors, so equals,
     * hashCode and copy ignore them, and a copy starts with both flags false.
     */
    var carouselShown: Boolean = false
    var historyButtonShown: Boolean = false

    data class DateHeader(
            val month: String,
            val year: String? = null
    ) : MyActivityItem(ActivityItemType.HEADER)
    data class Reward(
        val name: String,
        val balance: String?
    ) : MyActivityItem(ActivityItemType.REWARD)

    data class Run(
            val date: String,
            val eventName: String,
            val runDuration: String
    ) : MyActivityItem(ActivityItemType.RUN)

    data class BonusRun(
        val date: String,
        val eventName: String
    ): MyActivityItem(ActivityItemType.BONUS_RUN)

    data class Volunteer(
            val date: String,
            val eventName: String
    ) : MyActivityItem(ActivityItemType.VOLUNTEER)

    data class Tip(val rewardTip: String) : MyActivityItem(ActivityItemType.TIP)

}
