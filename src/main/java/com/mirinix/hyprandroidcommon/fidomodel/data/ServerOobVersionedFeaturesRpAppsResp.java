package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A response data object of a ServerOobVersionedFeatures.class object
 */

@Keep
public class ServerOobVersionedFeaturesRpAppsResp extends ServerOobVersionedFeaturesRespV4 {
    /**
     * A Serializable class should define a static final field named serialVersionUID
     * That field should be of type "long".
     */
    @SuppressWarnings(value = "unused")
    private static final long serialVersionUID = 42L;

    /**
     * data
     * <pre>
     * "rpApps": [ // required
     * 		....
     * ]
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("rpAppConfig")
    @Expose
    private ServerOobVersionedFeaturesRpApps mRpApps;

//==================================================================================================
//  public constructors
//==================================================================================================

    /**
     * Standard Constructor
     */
    public ServerOobVersionedFeaturesRpAppsResp() {
        super();
        // The JSON key for this object is "rpAppConfig", and the "rpApps" array sits inside it.
        init();
    }//ServerOobVersionedFeaturesRpAppsResp

    /**
     * Initialize these instance objects
     */
    private void init() {
        /*
         * <pre>
         * "rpApps": [ // required
         * 		....
         * ]
         * </pre>
         */
        mRpApps = new ServerOobVersionedFeaturesRpApps();
    }

//==================================================================================================
//	accessors/mutators
//==================================================================================================

    /**
     * <pre>
     * "rpApps": [ // required
     * 		....
     * ]
     * </pre>
     */
    @NonNull
    public ServerOobVersionedFeaturesRpApps getRpApps() {
        if(null == mRpApps) {
            // This fresh object is not stored, so changes made to it are lost. Call setRpApps to
            // keep one built this way.
            return new ServerOobVersionedFeaturesRpApps();
        }
        return mRpApps;
    }//getRpApps

    /**
     * <pre>
     * "rpApps": [ // required
     * 		....
     * ]
     * </pre>
     */
    public void setRpApps(@NonNull ServerOobVersionedFeaturesRpApps rpApps) {
        // Stores the given object itself. A null passed here makes getRpApps return a new empty
        // object on each call.
        mRpApps = rpApps;
    }//setRpApps
}
