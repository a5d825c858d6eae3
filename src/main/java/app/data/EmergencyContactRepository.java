package app.data;

/**
 * Repository interface for emergency contact operations.
 */
public interface EmergencyContactRepository {
    /** International claims line, from the contacts remote configuration. */
    String internationalPhone();

    String usaTollFreePhone();

    String worldEmail();

    String multiTripPhone();

    /** The international emergency line. */
    String getEmergencyContact();

    /** The USA toll-free claims line. */
    String getClaimsContact();

    /** Swiftcare phone, website and banner. */
    ie.mivania.commonData.repository.SwiftcareInfo swiftcareInfo();

    /** World assistance numbers, emails and banner. */
    ie.mivania.commonData.repository.WorldAssistInfo worldAssistInfo();

    /** International plan numbers, email and banner. */
    ie.mivania.commonData.repository.InternationalInfo internationalInfo();

    /** Nurse line banner. */
    ie.mivania.commonData.repository.AlvaTiaInfo alvaTiaInfo();
}
