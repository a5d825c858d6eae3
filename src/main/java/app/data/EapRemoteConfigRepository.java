package app.data;

import app.eap2.EapModel;

/**
 * Repository interface for providing EAP related configuration data.
 */
public interface EapRemoteConfigRepository {


    /**
     * Both accessors are synchronous and return the same model type.
     */
    public EapModel getEnabledConfig();

    public EapModel getDefaultConfig();
}
