package app.data;

import app.model.ClinicLocation;

import kotlin.coroutines.Continuation;

/**
 * Repository abstraction for retrieving the user's current location.
 */
public interface LocationRepository {
    /**
     * Only getCurrentLocation suspends. The enabled check and the float distance are computed
     * synchronously.
     */
    public Object getCurrentLocation(Continuation continuation);

    public boolean isLocationEnabled();

    public float distanceBetween(ClinicLocation start, ClinicLocation end);
}
