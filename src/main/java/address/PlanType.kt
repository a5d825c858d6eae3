/*
 * Maps a plan code to a plan type: codes starting with "GL" give IntPlan, and anything else gives
 * PmiPlan.
 */
package address

sealed class PlanType(val value: String) {

    object PmiPlan : PlanType("PMI")
    object IntPlan : PlanType("INT")

    companion object {
        fun fromCode(code: String?): PlanType {
            return when {
                // Null and empty codes fall through to PmiPlan.
                code?.startsWith("GL") == true -> IntPlan
                else -> PmiPlan
            }
        }
    }
}
