package com.mirinix.hyprandroidcommon.useragent.data.constants;

/**
 * Progress of pairing a website registration with a workstation.
 */
public enum HyprMachineWebRegState {
    None,
    WaitingForCert,
    WaitingForFirstLogin,
    Paired
}
