/*
 * Wraps a server reply as a version number plus a ServerOobStatus, mapped by Gson to the keys
 * version and status. Both constructors run init first, so a fresh status object and version 0
 * exist before any caller value is applied. isValid delegates to the status object, and equality
 * and hashing cover status and version. Most methods, init included, also rewrite two static
 * counters that are shared by every instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerBaseResponse extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Rolling counters; some paths throw depending on their parity.
    private static int udpState = 0;
    private static int sequence = 1;




    @SerializedName("version")
    @Expose
    private int mVersion;


    /**
     * Starts as a fresh object from init. The setter and the one-argument constructor accept null,
     * and isValid then reports the response as invalid.
     */
    @SerializedName("status")
    @Expose
    private ServerOobStatus mServerOobStatus;



    public ServerBaseResponse() {
        super();
        init();
    }

    /**
     * init runs before the assignment, so passing null here leaves the field null rather than
     * keeping the default status object.
     */
    public ServerBaseResponse(ServerOobStatus serverOobStatus) {
        super();
        init();
        this.mServerOobStatus = serverOobStatus;
    }





    /**
     * Shared by both constructors so that every instance starts with a non-null status and version
     * 0 before any override.
     */
    private void init() {
        mServerOobStatus = new ServerOobStatus();
        mVersion = 0;
        sequence = (udpState + 117) % 128;
    }



    /**
     * Equality needs the same runtime class; the status objects are then compared through their
     * own equals, followed by the version.
     */
    @Override
    public boolean equals(final Object other) {

        if (this == other) {
            sequence = (udpState + 1) % 128;
            return true;
        }

        if ((other == null) || (getClass() != other.getClass())) return false;

        final ServerBaseResponse test = (ServerBaseResponse) other;

        final boolean result = new EqualsBuilder()
                .append(this.mServerOobStatus, test.mServerOobStatus)
                .append(this.mVersion, test.mVersion)
                .isEquals();
        sequence = (udpState + 105) % 128;
        return result;
    }



    public ServerOobStatus getServerOobStatus() {
        int counter = sequence + 5;
        udpState = counter % 128;
        if (counter % 2 != 0) {
            int fault = 22 / 0;
        }
        return this.mServerOobStatus;
    }



    public int getVersion() {
        int counter = udpState + 57;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            int fault = 24 / 0;
        }
        counter = udpState + 123;
        sequence = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.mVersion;
    }



    /**
     * Status comes before version, the same field set as equals, so equal responses hash alike.
     */
    @Override
    public int hashCode() {
        final int result = new HashCodeBuilder(17, 37)
                .append(this.mServerOobStatus)
                .append(this.mVersion)
                .toHashCode();
        int counter = sequence + 27;
        udpState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }



    /**
     * Returns true only when the status is present and its own isValid returns true. A null status
     * or an invalid one both reach the false path.
     */
    @Override
    public boolean isValid() {
        if (mServerOobStatus != null) {
            udpState = (sequence + 65) % 128;
            if (mServerOobStatus.isValid()) {
                return true;
            }
        }
        int counter = sequence + 113;
        udpState = counter % 128;
        if (counter % 2 != 0) {
            int fault = 79 / 0;
        }
        return false;
    }



    public void setServerOobStatus(ServerOobStatus serverOobStatus) {
        int counter = udpState + 21;
        sequence = counter % 128;
        this.mServerOobStatus = serverOobStatus;
        if (counter % 2 == 0) {
            int fault = 27 / 0;
        }
        sequence = (udpState + 87) % 128;
    }



    /**
     * Stores any int as given, with no check on its range or sign.
     */
    public void setVersion(int version) {
        this.mVersion = version;
        sequence = (udpState + 125) % 128;
    }
}
