package app.domain

import app.traversal.model.FurtherInfo

/**
 * The symptom checker's settings from the remote config.
 */
interface SymptomCheckerConfigRepository {
    fun loadConfig(): FurtherInfo
}
