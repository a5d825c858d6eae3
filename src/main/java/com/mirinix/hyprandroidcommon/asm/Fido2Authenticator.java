package com.mirinix.hyprandroidcommon.asm;

/**
 * Hidden lookup: resolves a class from encoded numbers. Left undecoded on purpose (compile-only);
 * a call fails, so a job that runs through it stays unjoined there.
 */
public final class Fido2Authenticator {

    private Fido2Authenticator() {
    }

    public static Object resolveClass(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }

}
