package com.mirinix.hyprandroidcommon.fidoclient.client;

/**
 * Hidden lookup: resolves a class from encoded numbers. Left undecoded on purpose (compile-only);
 * a call fails, so a job that runs through it stays unjoined there.
 */
public final class ClientClassResolver {

    private ClientClassResolver() {
    }

    public static Object resolveClass(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }
}
