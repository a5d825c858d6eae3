package app.model

/**
 * Identifiers for eligibilities services.
 *
 * Each service maps its eligibilities content to an analytics key through [analyticsKeyMapper].
 */
enum class SupportService(
    val id: Int,
    internal val analyticsKeyMapper: (EligibilitiesContent) -> String,
) {
    Chat(1011, "o"),
    ClaimsTeam(1012, "p"),
    Dermatology(1029, "6"),
    Dietitian(1007, "j"),
    EmployeeExtras(1003, "f"),
    MentalHealthEap(1004, "g"),
    OneToOneMidwife(1017, "u"),
    EnhancedMidwife(1018, "v"),
    AlvaTia(1016, "t"),
    Paediatrician(1015, "s"),
    Meldavex(1010, LabelSelectors.registrationLabelSelector(
        "m", "n"
    )),
    Physio(1006, "i"),
    EvneVik(1013, "q"),
    Screening(1014, "r"),
    SyviNor(1009, "l"),
    SpeechLanguage(1008, "k"),
    SwiftCare(1021, "x"),
    RenbeTor(1020, "w"),
    WorldAssistance(1022, "y"),
    PositiveMinds(1024, "2"),
    WomenHealth(1025, "3"),
    CoverCheck(1026, "4"),
    OnlinePayments(1027, "5"),
    /**
     * Empty keys add nothing to the result of toAnalyticsKeys.
     */
    MultiTrip(9998, ""),
    Dental(9997, ""),
    CommunityWellness(1030, "6"),
    /**
     * The key depends on whether any policy's product code contains "GL" and on the
     * fully covered visits of the first metadata entry:
     * - "GL" policy with some fully covered visits remaining: "z"
     * - "GL" policy with no fully covered visits remaining: "1"
     * - unlimited fully covered visits: "a"
     * - some fully covered visits remaining: "b"
     * - no fully covered visits remaining: "c"
     */
    OnlineDoctor(1001, { content ->
        val metadata = content.metadata?.firstOrNull()
        // Ineligible content, or content without metadata, yields an empty key, which adds nothing
        // to the joined string.
        if (!content.eligible || metadata == null) {
            ""
        } else if (content.policies.any { "GL" in it.productCode }) {
            // "GL" is checked before unlimited visits, so a "GL" policy with unlimited visits
            // yields an empty key.
            if (!metadata.unlimitedFullyCoveredVisits && metadata.fullyCoveredVisitsRemaining > 0) {
                "z"
            } else if (!metadata.unlimitedFullyCoveredVisits && metadata.fullyCoveredVisitsRemaining == 0) {
                "1"
            } else {
                ""
            }
        } else {
            if (metadata.unlimitedFullyCoveredVisits) {
                "a"
            } else if (!metadata.unlimitedFullyCoveredVisits && metadata.fullyCoveredVisitsRemaining > 0) {
                "b"
            } else if (!metadata.unlimitedFullyCoveredVisits && metadata.fullyCoveredVisitsRemaining == 0) {
                "c"
            } else {
                ""
            }
        }
    })
    /**
     * Required to end the entry list before declaring members.
     */
    ;

    /**
     * Lets most entries give a single key string instead of a mapper function.
     */
    constructor(id: Int, key: String) : this(id, LabelSelectors.valueIfEnabledSelector(key))

    object ServiceGroups {
        val telehealthServices = listOf(
            OnlineDoctor,
            Physio,
            Dietitian,
            SpeechLanguage
        )

        val wellbeingServices = listOf(
            AlvaTia,
            MentalHealthEap,
            WorldAssistance,
            EnhancedMidwife,
            OneToOneMidwife
        )

        val clinicalServices = listOf(
            SwiftCare,
            Paediatrician,
            Screening
        )
    }

    companion object {
        /**
         * Maps the eligibilities content to analytics keys and joins the distinct keys into one string.
         */
        fun toAnalyticsKeys(eligibilities: List<EligibilitiesContent>): String {
            // Built on every call; ids are distinct, so no entry is overwritten.
            val idsMap = values().associateBy { it.id }
            // Unknown service ids are skipped; toSet keeps first-seen order, so keys "a", "i", "a"
            // join as "ai".
            return eligibilities.mapNotNull { content ->
                idsMap[content.serviceId]?.analyticsKeyMapper?.invoke(content)
            }.toSet().joinToString("")
        }
        /**
         * Null for an unknown id.
         */
        fun fromId(id: Int): SupportService? {
            return values().firstOrNull{ it.id == id }
        }
    }
}
