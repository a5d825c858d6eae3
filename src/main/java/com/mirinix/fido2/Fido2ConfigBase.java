/*
 * Declares an empty abstract base with no members for FIDO2 configuration types.
 */
package com.mirinix.fido2;

public abstract class Fido2ConfigBase {
}
