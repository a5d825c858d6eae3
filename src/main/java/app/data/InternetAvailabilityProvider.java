package app.data;

/**
 * Utility for checking overall Internet availability.
 */
public interface InternetAvailabilityProvider {
    /**
     * Synchronous boolean check that takes no continuation.
     */
    public boolean isInternetAvailable();
}
