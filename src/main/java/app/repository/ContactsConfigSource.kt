package app.repository

import app.data.EmergencyContactRepository

/**
 * Provides emergency contact settings read from the contacts remote configuration.
 */
class ContactsConfigSource(private val contactsRemoteConfig: EmergencyContactsSource)  :
    EmergencyContactRepository {

    /**
     * Retrieves the policy from the remote configuration.
     *
     * @return the remote configuration policy
     */
    override suspend fun fetchPolicy() = contactsRemoteConfig.policyConfig().policy()

    /**
     * Fetches the header text.
     */
    override suspend fun fetchHeaderText() = contactsRemoteConfig.textConfig().headerText()

    /**
     * Fetches the footer text for the remote configuration.
     */
    override suspend fun fetchFooterText() = contactsRemoteConfig.textConfig().footerText()

    /**
     * Fetches the tiers from the remote configuration.
     */
    override suspend fun fetchTierConfig() = contactsRemoteConfig.supportConfig().tierConfig()

    /**
     * Fetches the labels from the remote configuration.
     */
    override suspend fun fetchLabels() = contactsRemoteConfig.textConfig().labels()

    /**
     * Fetches the limits from the remote configuration.
     */
    override suspend fun fetchLimits() = contactsRemoteConfig.textConfig().limits()

    /**
     * Fetches the flags from the remote configuration.
     */
    override suspend fun fetchEnabledFlags() = contactsRemoteConfig.textConfig().enabledFlags()

    /**
     * Fetches the titles from the remote configuration.
     */
    override suspend fun fetchTitles() = contactsRemoteConfig.textConfig().titles()

    /**
     * Returns the timeouts configuration from the remote config service.
     */
    override suspend fun fetchTimeouts() = contactsRemoteConfig.networkConfig().timeouts()

    /**
     * Fetches the retry policy from the remote configuration.
     */
    override suspend fun fetchRetryPolicy() = contactsRemoteConfig.networkConfig().retryPolicy()

    /**
     * Fetches the endpoints from the remote configuration.
     */
    override suspend fun fetchEndpoints() = contactsRemoteConfig.networkConfig().endpoints()

    /**
     * Fetches the features from the remote configuration.
     */
    override suspend fun fetchFeatures() = contactsRemoteConfig.networkConfig().features()

    /**
     * Retrieves the fallback messages from remote configuration.
     */
    override suspend fun fetchMessages() = contactsRemoteConfig.supportConfig().messages()

    /**
     * Retrieves the support links from remote configuration.
     */
    override suspend fun fetchSupportLinks() = contactsRemoteConfig.supportConfig().supportLinks()
}
