package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A body of a ServerOobVersionedFeaturesRpAppsResp.class object
 */

@Keep
public class ServerOobVersionedFeaturesRpApps extends BaseJsonObject {
    /**
     * A Serializable class should define a static final field named serialVersionUID
     * That field should be of type "long".
     */
    @SuppressWarnings(value = "unused")
    private static final long serialVersionUID = 42L;

    /**
     * <pre>
     * "rpApps": [ // required
     * 		....
     * 	]
     * </pre>
     */
    @SuppressWarnings(value = "unused, unchecked")
    @SerializedName("rpApps")
    @Expose
    private List<ServerOobVersionedFeaturesRpApp> mRpApps;

//==================================================================================================
//	public constructors
//==================================================================================================
    /**
     * Standard Constructor
     */
    public ServerOobVersionedFeaturesRpApps() {
        super();
        init();
    }//ServerOobVersionedFeaturesRpApps

    /**
     * Initialize these instance objects
     */
    private void init() {
        // Starting with an empty list lets getRpApps and isValid work on a fresh instance. A JSON
        // body without "rpApps" keeps this list.
        mRpApps = new ArrayList<>();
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
    public List<ServerOobVersionedFeaturesRpApp> getRpApps() {
        // A null can still arrive through setRpApps or from an explicit JSON null. It is replaced
        // and stored here, so later additions to the returned list are kept.
        if(null == mRpApps) {
            mRpApps = new ArrayList<ServerOobVersionedFeaturesRpApp>();
        }
        return mRpApps;
    }//getRpApps

    /**
     * Simple sanity check
     *
     * @return Boolean TRUE if json object has a purpose
     */
    @Override
    public boolean isValid() {
        // The object is valid as soon as any one entry is valid. An empty list, or one whose
        // entries all fail, is invalid.
        if(null != mRpApps && 0 < mRpApps.size()) {
            for(ServerOobVersionedFeaturesRpApp rpApp : mRpApps) {
                if(rpApp.isValid()) {
                    return true;
                }
            }
        }

        return false;
    }//isValid

    /**
     * <pre>
     * "rpApps": [ // required
     * 		....
     * 	]
     * </pre>
     */
    public void setRpApps(@NonNull List<ServerOobVersionedFeaturesRpApp> rpApps) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up here.
        mRpApps = rpApps;
    }//setRpApps
}
