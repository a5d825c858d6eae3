/*
 * Extends the V2 configuration with an offline access section that travels as the "offlineAccess"
 * JSON member and is persisted by that section's own save and delete under the same dbId. Each
 * Context constructor first lets the V2 part load or store itself, then resets the section with
 * init and loads, copies or extracts it before saving. delete clears the V2 part, swaps in an
 * empty section and calls delete on it with dbId.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OOB App: ServerOobRpConfigV3
 *
 * Adds the offline access parameters as part of the model.
 */
@Keep
public class ServerOobRpConfigV3 extends ServerOobRpConfigV2 {

    private static final long serialVersionUID = 42L;

    @Expose
    @SerializedName("offlineAccess")
    private ServerOobRpConfigOfflineAccessV3 mServerOobRpConfigOfflineAccessV3;

    public ServerOobRpConfigV3() {
        init();
    }

    public ServerOobRpConfigV3(@NonNull Context context, @NonNull String dbId) {
        super(context, dbId);
        init();
        restorePersist(context, dbId);
    }

    public ServerOobRpConfigV3(@NonNull Context context, @NonNull String dbId, @NonNull ServerOobRpConfigV3 serverOobCustomerConfigV3) {
        super(context, dbId, serverOobCustomerConfigV3);
        init();
        // The source config's section object is assigned by reference, so both configs hold the
        // same instance afterwards.
        mServerOobRpConfigOfflineAccessV3 = serverOobCustomerConfigV3.getServerOobRpConfigOfflineAccessV3();
        storePersist(context, dbId);
    }

    public ServerOobRpConfigV3(@NonNull Context context, @NonNull String dbId, @NonNull AsyncRegStartRespPayload asyncRegRespPayload) {
        super(context, dbId, asyncRegRespPayload);
        init();
        // Offline access comes from the workstation part of the registration start payload's
        // rpConfig; storePersist then writes it under dbId.
        mServerOobRpConfigOfflineAccessV3 = asyncRegRespPayload.getRpConfig().getWorkstation().getOfflineAccess();
        storePersist(context, dbId);
    }

    @Override
    public void delete(@NonNull Context context, @NonNull String dbId) {
        super.delete(context, dbId);
        // Because init runs before deletePersist, delete is called on a newly created empty
        // section, with dbId naming the stored data to remove.
        init();
        deletePersist(context, dbId);
    }

    @Override
    public boolean equals(Object object) {
        if ( this == object ) {
            return true;
        }

        if ( object == null || getClass() != object.getClass() ) {
            return false;
        }

        ServerOobRpConfigV3 rhs = (ServerOobRpConfigV3) object;

        return new EqualsBuilder().appendSuper(super.equals(object))
                .append(mServerOobRpConfigOfflineAccessV3, rhs.mServerOobRpConfigOfflineAccessV3).isEquals();
    }

    /**
     * Example: dbId "TopLevel" gives "TopLevel_ServerOobCustomerConfig_PrefsKey"; V4 builds its
     * push notification keys from this prefix.
     */
    public String getDbPrefix(String dbId) { return dbId + "_ServerOobCustomerConfig_PrefsKey"; }

    /**
     * Key is the prefix plus "WorkstationEnforcesUserPresence", for example
     * "TopLevel_ServerOobCustomerConfig_PrefsKeyWorkstationEnforcesUserPresence".
     */
    public String getPrefsKeyWorkstationEnforcesUserPresence(String dbId) { return getDbPrefix(dbId) + "WorkstationEnforcesUserPresence"; }

    public ServerOobRpConfigOfflineAccessV3 getServerOobRpConfigOfflineAccessV3() { return mServerOobRpConfigOfflineAccessV3; }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mServerOobRpConfigOfflineAccessV3).toHashCode();
    }

    public void setServerOobRpConfigOfflineAccessV3(@NonNull ServerOobRpConfigOfflineAccessV3 serverOobRpConfigOfflineAccessV3) { mServerOobRpConfigOfflineAccessV3 = serverOobRpConfigOfflineAccessV3; }

    private void deletePersist(@NonNull Context context, @NonNull String dbId) {
        mServerOobRpConfigOfflineAccessV3.delete(context, dbId);
    }

    private void init() {
        mServerOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3();
    }

    private void restorePersist(@NonNull Context context, @NonNull String dbId) {
        // Builds the section from storage through its Context constructor, replacing the empty one
        // init created.
        mServerOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3(context, dbId);
    }

    private void storePersist(@NonNull Context context, @NonNull String dbId) {
        mServerOobRpConfigOfflineAccessV3.save(context, dbId);
    }
}
