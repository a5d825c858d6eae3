/*
 * Declares two synchronous accessors for measurement preferences and suspend-style fetchers for
 * benefits, consents, persons, policy data and group schemes. Each suspend method takes a Kotlin
 * Continuation typed to its result and returns Object. Under the Kotlin calling convention that
 * Object is either the result or the coroutine suspension marker, so Java callers must not cast it
 * directly to the result type.
 */
package app.data;

import app.consent2.ConsentsRequestModel;
import app.measurement.MeasurementPreferences;
import app.person3.PersonFilter;
import app.person3.PersonModel;
import app.person3.PersonResponseModel;
import app.consent2.ConsentsResponseModel;
import app.entity.BenefitEntity;
import app.groupscheme.GroupSchemeModel;
import app.model2.PolicyModelV2;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Repository for benefits and measurement preferences.
 */
public interface BenefitsRepository {


    /**
     * Set measurement preferences
     */
    public void saveMeasurementPreferences(MeasurementPreferences prefs);

    /**
     * Get measurement preferences
     */
    public MeasurementPreferences getMeasurementPreferences();

    /**
     * The methods from here on are suspend functions. The measurement preference accessors above
     * are synchronous and take no continuation.
     */
    public Object getBenefits(String url, Continuation<? super List<BenefitEntity>> continuation);

    /**
     * Needs an access token, unlike getPerson, and resolves to a ConsentsResponseModel.
     */
    public Object getConsents(String accessToken, String personId, Continuation<? super ConsentsResponseModel> continuation);

    public Object getPerson(String personId, Continuation<? super PersonResponseModel> continuation);

    /**
     * Unlike getPerson, takes an access token and a PersonFilter and resolves to a list of
     * PersonModel rather than a single response model.
     */
    public Object getPersons(String accessToken, String personId, PersonFilter filter, Continuation<? super List<PersonModel>> continuation);

    /**
     * Resolves to kotlin.Unit, so the caller only waits for completion and gets no value back.
     */
    public Object submitConsents(String accessToken, ConsentsRequestModel consent, Continuation<? super kotlin.Unit> continuation);

    /**
     * Also resolves to kotlin.Unit. It is keyed by person id and needs no access token.
     */
    public Object registerDeviceToken(String personId, String deviceToken, Continuation<? super kotlin.Unit> continuation);

    /**
     * Selects one policy by policyId for the person and resolves to a PolicyModelV2.
     */
    public Object getPersonData(String accessToken, String personId, String policyId, Continuation<? super PolicyModelV2> continuation);

    public Object getGroupScheme(String personId, Continuation<? super GroupSchemeModel> continuation);
}
