/*
 * Answers emergency contact queries by fetching the matching info group from
 * EmergencyContactsSource on every call and reading one field from it, so nothing is cached here.
 * The emergency and claims contacts reuse the international and USA toll-free phone getters.
 */
package app.repository

import app.data.EmergencyContactRepository

/**
 * Provides emergency contact settings read from the contacts remote configuration.
 */
class ContactsConfigSource(private val contactsRemoteConfig: EmergencyContactsSource)  :
    EmergencyContactRepository {

    /** International claims line. */
    override fun internationalPhone(): String = contactsRemoteConfig.getInternationalInfo().internationalPhone

    /**
     * The USA number is read from the international info group, not from a separate USA group.
     */
    override fun usaTollFreePhone(): String = contactsRemoteConfig.getInternationalInfo().usaPhone

    override fun worldEmail(): String = contactsRemoteConfig.getWorldAssistInfo().worldEmail

    override fun multiTripPhone(): String = contactsRemoteConfig.getWorldAssistInfo().multiTripPhone

    /** The international emergency line. */
    override fun getEmergencyContact(): String = internationalPhone()

    /** The USA toll-free claims line. */
    override fun getClaimsContact(): String = usaTollFreePhone()

    override fun swiftcareInfo() = contactsRemoteConfig.getSwiftcareInfo()

    override fun worldAssistInfo() = contactsRemoteConfig.getWorldAssistInfo()

    override fun internationalInfo() = contactsRemoteConfig.getInternationalInfo()

    override fun alvaTiaInfo() = contactsRemoteConfig.getAlvaTiaInfo()
}
