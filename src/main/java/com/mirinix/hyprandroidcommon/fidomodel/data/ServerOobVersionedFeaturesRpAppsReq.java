package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A body of a ServerOobVersionedFeatures.class object
 */

@Keep
public class ServerOobVersionedFeaturesRpAppsReq extends BaseJsonObject {
    /**
     * A Serializable class should define a static final field named serialVersionUID
     * That field should be of type "long".
     */
    @SuppressWarnings(value = "unused")
    private static final long serialVersionUID = 42L;

    /**
     * Every instance starts at this version through init, and only setVersion changes it.
     */
    private static final int VERSION = 4;

    /**
     * <pre>
     * "version": 4 // required
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("version")
    @Expose
    private int mVersion;

    /**
     * <pre>
     * "rpAppIds": [ // required
     * 	]
     * </pre>
     */
    @SuppressWarnings(value = "unused")
    @SerializedName("rpAppIds")
    @Expose
    private List<String> mRpAppIds;

//==================================================================================================
//	private informational methods
//==================================================================================================
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires an exact class match, so a subclass instance never equals this one, even with
        // the same fields.
        if (obj == null || getClass() != obj.getClass())
            return false;

        ServerOobVersionedFeaturesRpAppsReq other = (ServerOobVersionedFeaturesRpAppsReq)obj;
        // Ids compare by List.equals, which needs the same strings in the same order. So ["a","b"]
        // and ["b","a"] are not equal.
        return new EqualsBuilder()
                .append(mVersion, other.mVersion)
                .append(mRpAppIds, other.mRpAppIds)
                .isEquals();
    }//equals

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        // HashCodeBuilder needs both seeds to be odd and non-zero.
        return new HashCodeBuilder(17, 37)
                .append(mVersion)
                .append(mRpAppIds)
                .toHashCode();
    }//hashCode


//==================================================================================================
//	public constructors
//==================================================================================================
    /**
     * Standard Constructor
     */
    public ServerOobVersionedFeaturesRpAppsReq() {
        super();
        init();
    }//ServerOobVersionedFeaturesRpAppsReq

    /**
     * Standard Full Constructor
     */
    public ServerOobVersionedFeaturesRpAppsReq(@NonNull final List<String> rpAppIds) {
        super();
        init();
        // Assigned after init so the empty default list does not overwrite the caller's ids.
        mRpAppIds = rpAppIds;
    }//ServerOobVersionedFeaturesRpAppsReq

    /**
     * Initialize these instance objects
     */
    private void init() {
        mVersion = VERSION;

        /*
         * <pre>
         * "rpAppIds": [ // required
         *  	...
         * ]
         * </pre>
         */
        mRpAppIds = new ArrayList<>();
    }

//==================================================================================================
//	accessors/mutators
//==================================================================================================

    /**
     * <pre>
     * "rpAppIds": [ // required
     * 	]
     * </pre>
     */
    @NonNull
    public List<String> getRpAppIds() {
        // Returns the live list. Adding ids changes this request's equals and hashCode, so don't
        // change it while the request is a key in a hash collection.
        return mRpAppIds;
    }//getRpAppIds

    /**
     * @return int VERSION
     */
    public int getVersion() {
        return mVersion;
    }//getVersion

    /**
     * <pre>
     * "rpAppIds": [ // required
     * 	]
     * </pre>
     */
    public void setRpAppIds(@NonNull final List<String> rpAppIds) {
        mRpAppIds = rpAppIds;
    }//setRpAppIds

    /**
     * @param version int
     */
    public void setVersion(int version) {
        mVersion = version;
    }//setVersion
}
