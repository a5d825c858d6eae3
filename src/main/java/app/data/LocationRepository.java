package app.data;

import app.model.ClinicLocation;

import kotlin.coroutines.Continuation;

/**
 * Repository abstraction for retrieving the user's current location.
 */
public interface LocationRepository {
    /**
     * Only fetchCurrentLocation suspends. The permission check and the float distance are computed
     * synchronously.
     */
    public Object fetchCurrentLocation(Continuation<? super ClinicLocation> continuation);

    public boolean hasLocationPermission();

    public float distanceBetween(ClinicLocation start, ClinicLocation end);
}
