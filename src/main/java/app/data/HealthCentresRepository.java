package app.data;

import app.model.HealthCentresModel;

/**
 * Repository interface for health centres data.
 */
public interface HealthCentresRepository {


    /**
     * Returns the full health centres model.
     */
    public HealthCentresModel getHealthCentres();
}
