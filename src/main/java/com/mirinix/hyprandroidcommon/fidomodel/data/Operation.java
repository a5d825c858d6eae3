package com.mirinix.hyprandroidcommon.fidomodel.data;

/** UAF operation of a message header ("op"), plus the client-only operations. */
public enum Operation {
    Reg, Auth, Dereg, GetInfo, GetReg, OpenSettings
}
