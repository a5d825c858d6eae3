package com.mirinix.hyprandroidcommon.fidoclient.client;

/**
 * Hidden lookup: resolves a class from encoded numbers. Left undecoded on purpose (compile-only);
 * a call fails, so a job that runs through it stays unjoined there.
 */
public final class EncodedClassLoader {

    private EncodedClassLoader() {
    }

    public static Object loadClass(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }
}
