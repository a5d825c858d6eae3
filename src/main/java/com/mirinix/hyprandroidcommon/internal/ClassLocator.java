package com.mirinix.hyprandroidcommon.internal;

/**
 * Hidden lookup: resolves a class from encoded numbers. Left undecoded on purpose (compile-only);
 * a call fails, so a job that runs through it stays unjoined there.
 */
public final class ClassLocator {

    private ClassLocator() {
    }

    public static Object locate(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }
}
