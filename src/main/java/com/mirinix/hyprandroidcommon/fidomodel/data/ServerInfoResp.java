/*
 * Models a reply with "Commit" and "Branch" strings, using those capitalised JSON keys. Both
 * constructors run init first, which sets both fields to "", and the two-argument form then
 * overwrites them with its arguments. equals and hashCode use both fields, while isValid checks
 * the branch only. Most methods also rewrite two static int counters shared by every instance.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerInfoResp extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // Step counters driving the guard branches that throw on a given parity
    private static int udpBroadcastCounter;
    private static int valuesCounter = 1;
    @Expose
    @SerializedName("Commit")
    private String mCommit;
    @Expose
    @SerializedName("Branch")
    private String mBranch;

    public ServerInfoResp() {
        init();
    }

    /**
     * Passing null replaces the "" defaults with null; a null branch then fails isValid.
     */
    public ServerInfoResp(String commit, String branch) {
        init();
        this.mCommit = commit;
        this.mBranch = branch;
    }

    private void init() {
        int i = valuesCounter;
        udpBroadcastCounter = (i + 41) % 128;
        if ((i + 41) % 2 != 0) {
            this.mCommit = "";
            this.mBranch = "";
            throw null;
        }
        this.mCommit = "";
        this.mBranch = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            udpBroadcastCounter = (valuesCounter + 49) % 128;
            return true;
        }
        if (obj != null) {
            valuesCounter = (udpBroadcastCounter + 53) % 128;
            // getClass equality means an instance of a subclass is never equal to a
            // ServerInfoResp, even with the same values.
            if (getClass() == obj.getClass()) {
                ServerInfoResp serverInfoResp = (ServerInfoResp) obj;
                // Commit and branch must both match; EqualsBuilder counts two nulls as equal.
                return new EqualsBuilder().append(this.mCommit, serverInfoResp.mCommit).append(this.mBranch, serverInfoResp.mBranch).isEquals();
            }
        }
        return false;
    }

    public String getBranch() {
        int i = valuesCounter;
        String branch = this.mBranch;
        udpBroadcastCounter = (i + 71) % 128;
        return branch;
    }

    public String getCommit() {
        int i = valuesCounter = (udpBroadcastCounter + 13) % 128;
        String commit = this.mCommit;
        udpBroadcastCounter = (i + 107) % 128;
        if ((i + 107) % 2 != 0) {
            int fault = 93 / 0;
        }
        return commit;
    }

    @Override
    public int hashCode() {
        // With both fields at their "" defaults the result is 17 * 37 + 0 = 629, then 629 * 37 + 0
        // = 23273.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mCommit).append(this.mBranch).toHashCode();
        valuesCounter = (udpBroadcastCounter + 13) % 128;
        if ((udpBroadcastCounter + 13) % 2 == 0) {
            throw null;
        }
        return toHashCode;
    }

    @Override
    public boolean isValid() {
        int i = udpBroadcastCounter;
        valuesCounter = (i + 69) % 128;
        if ((i + 69) % 2 == 0) {
            TextUtils.isEmpty(this.mBranch);
            throw null;
        } else if (!TextUtils.isEmpty(this.mBranch)) {
            udpBroadcastCounter = (valuesCounter + 73) % 128;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the value as given; null or "" makes isValid return false.
     */
    public void setBranch(String branch) {
        int i = valuesCounter + 25;
        udpBroadcastCounter = i % 128;
        if (i % 2 != 0) {
            this.mBranch = branch;
            throw null;
        }
        this.mBranch = branch;
        udpBroadcastCounter = (valuesCounter + 5) % 128;
    }

    public void setCommit(String commit) {
        int i = valuesCounter = (udpBroadcastCounter + 13) % 128;
        this.mCommit = commit;
        udpBroadcastCounter = (i + 3) % 128;
        if ((i + 3) % 2 != 0) {
            throw null;
        }
    }
}
