package com.mirinix.hyprandroidcommon.relyingpartyadapter;

/**
 * Hidden lookup: resolves a class from encoded numbers. Left undecoded on purpose (compile-only);
 * a call fails, so a job that runs through it stays unjoined there.
 */
final class ClassDecoder {

    private ClassDecoder() {
    }

    static Object decode(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }

    static Object decodeClass(Object... encoded) {
        throw new UnsupportedOperationException("encoded class lookup is not decoded");
    }
}
