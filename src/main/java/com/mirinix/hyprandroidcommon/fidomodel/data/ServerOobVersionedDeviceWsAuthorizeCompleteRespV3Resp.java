/*
 * Gson-mapped response that adds an offline-access object to what ServerBaseResponse already
 * carries. Both constructors run init, so a newly built instance holds an empty offline-access
 * object rather than null. Every method also advances two static counters that all instances
 * share. Because of this, whether a call returns or throws depends on every earlier call in the
 * process, not only on this object.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp extends ServerBaseResponse {
    private static final long serialVersionUID = 42L;
    // Rolling counters advanced by the accessors; some parities throw.
    private static int savedIndex = 1;
    /**
     * Starts at the int default of 0, while savedIndex starts at 1.
     */
    private static int stateIndex;
    @SerializedName("offlineAccess")
    @Expose
    private ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3 mOfflineAccessV3;

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp() {
        init();
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp(ServerOobStatus serverOobStatus) {
        super(serverOobStatus);
        init();
    }

    private void init() {
        this.mOfflineAccessV3 = new ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3();
        // With savedIndex still at 1, this sets stateIndex to (1 + 17) % 128 = 18.
        stateIndex = (savedIndex + 17) % 128;
    }

    @Override
    public boolean equals(Object obj) {
        // The unreduced sum decides the branch. If the sum is odd, the division by zero below
        // throws ArithmeticException before identity is checked. Example: savedIndex 1 gives 30,
        // which is even, so the identity test runs.
        int i = savedIndex + 29;
        int i2 = i % 128;
        stateIndex = i2;
        if (i % 2 != 0) {
            int i3 = 16 / 0;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (obj != null) {
            // This reuses i2, the remainder already stored in stateIndex, as the base for the next
            // savedIndex.
            i2 += 79;
            savedIndex = i2 % 128;
            if (getClass() == obj.getClass()) {
                // appendSuper folds in the base-class comparison first, so matching offline access
                // is not enough. The exact getClass test rejects subclasses.
                return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.mOfflineAccessV3,
                        ((ServerOobVersionedDeviceWsAuthorizeCompleteRespV3Resp) obj).mOfflineAccessV3).isEquals();
            }
        }
        return false;
    }

    public ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3 getOfflineAccessV3() {
        int i = savedIndex + 65;
        stateIndex = i % 128;
        // An odd sum reaches throw null, which raises NullPointerException instead of returning
        // the field.
        if (i % 2 != 0) {
            throw null;
        }
        return this.mOfflineAccessV3;
    }

    @Override
    public int hashCode() {
        // The same two parts that equals compares are hashed here (the base hash, then the
        // offline-access object), so equal objects get equal hashes.
        int hashCode = new HashCodeBuilder(17, 37).appendSuper(super.hashCode()).append(this.mOfflineAccessV3)
                .toHashCode();
        savedIndex = (stateIndex + 119) % 128;
        return hashCode;
    }

    public void setOfflineAccessV3(
            ServerOobVersionedDeviceWsAuthorizeCompleteRespOfflineAccessV3 offlineAccessV3) {
        // No null check is made, so a null set here replaces the default object built by init.
        savedIndex = (stateIndex + 103) % 128;
        this.mOfflineAccessV3 = offlineAccessV3;
        stateIndex = (savedIndex + 99) % 128;
    }
}
