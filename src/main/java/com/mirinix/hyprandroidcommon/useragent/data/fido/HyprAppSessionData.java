/*
 * Carries two public, mutable lists of SSL pin strings; the constructor starts both empty, so
 * readers need no null check unless a caller later assigns null.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Application specific session data holding SSL pins.
 */
public final class HyprAppSessionData implements Serializable
{
    private static final long serialVersionUID = 42L;

    public List<String> sslPinsNew;

    public List<String> sslPinsAllPayload;

    public HyprAppSessionData() {

        this.sslPinsNew = new ArrayList<>();
        this.sslPinsAllPayload = new ArrayList<>();
    }
}
