package interactors

/** Which receipt fields the chosen claim type requires; fields not required are saved blank. */
data class ConfigModule(
    val configType: String,
    val receiptDateRequired: Boolean,
    val treatmentRequired: Boolean,
    val otherInsuranceRequired: Boolean
)
