package app.data;

import app.model.EmergencyData;

/**
 * Repository for providing "My Team" related data.
 */
public interface MyTeamRepository {
    /**
     * Synchronous accessor, unlike TeamSource, which suspends.
     */
    public EmergencyData getEmergencyData();
}
