/*
 * Holds one static method whose body is empty, so calling it does nothing.
 */
package com.mirinix.fido2;

public abstract class Fido2Helpers {
    public static void noOp() {

    }
}
