package app.data;

import app.consent2.ConsentsRequestModel;
import app.measurement.MeasurementPreferences;
import app.person3.PersonFilter;

import kotlin.coroutines.Continuation;

/**
 * Repository for benefits and measurement preferences.
 */
public interface BenefitsRepository {


    /**
     * Set measurement preferences
     */
    public void setMeasurementPreferences(MeasurementPreferences prefs);

    /**
     * Get measurement preferences
     */
    public MeasurementPreferences getMeasurementPreferences();

    /**
     * The methods from here on are suspend functions. The measurement preference accessors above
     * are synchronous and take no continuation. clearBenefits and syncBenefits are keyed by
     * product code as well.
     */
    public Object getBenefits(String productCode, Continuation continuation);

    public Object getBenefitsForPolicy(String policyId, String productCode, Continuation continuation);

    public Object getBenefitDetails(String benefitId, Continuation continuation);

    public Object getBenefitsByFilter(String clinicId, String providerId, PersonFilter filter, Continuation continuation);

    public Object saveConsents(String consentId, ConsentsRequestModel consent, Continuation continuation);

    public Object updateBenefit(String benefitId, String value, Continuation continuation);

    public Object syncBenefits(String benefitId, String productCode, String sessionToken, Continuation continuation);

    public Object clearBenefits(String productCode, Continuation continuation);
}
