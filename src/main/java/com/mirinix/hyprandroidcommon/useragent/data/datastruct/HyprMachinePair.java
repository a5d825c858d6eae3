/*
 * A plain serializable holder for two machine pairs, each a user name and an id, one marked Web
 * and one Ws. The constructor sets all four values, and they stay public and mutable afterwards.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class HyprMachinePair implements Serializable {

    public HyprMachinePair(String machineUserNameWeb,
                           String machineIdWeb,
                           String machineUserNameWs,
                           String machineIdWs){
        this.machineUserNameWeb = machineUserNameWeb;
        this.machineIdWeb = machineIdWeb;
        this.machineUserNameWs = machineUserNameWs;
        this.machineIdWs = machineIdWs;
    }

    public String machineUserNameWeb;
    public String machineIdWeb;

    public String machineUserNameWs;
    public String machineIdWs;

    private static final long serialVersionUID = 0x2AL;
}
