/*
 * Reward stages named by completed-run count, from none up to five runs, each holding its count.
 */
package meldavex.progress

enum class RunStage(val count: Int) {
    NO_RUNS(0),
    FIRST_RUN(1),
    SECOND_RUN(2),
    THIRD_RUN(3),
    FORTH_RUN(4),
    COMPLETED(5);

    companion object {
        /**
         * Any count other than 1..5, including 0, negatives and values above 5, maps to NO_RUNS.
         */
        fun fromCount(count: Int): RunStage {
            return when (count) {
                1 -> FIRST_RUN
                2 -> SECOND_RUN
                3 -> THIRD_RUN
                4 -> FORTH_RUN
                5 -> COMPLETED
                else -> NO_RUNS
            }
        }
    }
}
