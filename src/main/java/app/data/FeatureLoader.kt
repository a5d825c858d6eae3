package app.data

/**
 * Runs one action that needs a feature loaded first, such as opening two-factor de-registration.
 */
interface FeatureLoader {
    fun execute()
}
