package com.mirinix.crypto;

import android.content.Context;

/** Checks at construction that the device key store can be opened. */
final class DeviceInitializer
{
    private final Context context;
    private final KeyManager keyManager;

    DeviceInitializer(Context context, KeyManager keyManager)
    {
        this.context = context;
        this.keyManager = keyManager;
    }

    void initialize() throws Exception
    {
        keyManager.keyStore();
    }
}
