package com.mirinix.hyprandroidcommon.fidomodel.data;

/** How the app reaches the FIDO server: through a relay server or directly. */
public enum RelyingPartyType {
    RelayFido, DirectFido
}
