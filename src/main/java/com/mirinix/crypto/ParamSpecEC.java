package com.mirinix.crypto;

import androidx.annotation.Keep;

/**
 * An EC key by alias. The curve is given by number: 0 names none (enough to look a key up),
 * 1 the NIST P-256 curve.
 */
@Keep
public class ParamSpecEC extends ParamSpec
{
    @Keep
    public enum KeyUsage
    {
        SIGNING,
        KEY_AGREEMENT
    }

    private static final String[] CURVES = {null, "secp256r1"};

    private final int curve;
    private final KeyUsage keyUsage;

    public ParamSpecEC(String alias, int curve, KeyUsage keyUsage)
    {
        super(alias);
        this.curve = curve;
        this.keyUsage = keyUsage;
    }

    public ParamSpecEC(String alias, int curve)
    {
        this(alias, curve, null);
    }

    public String getCurveName()
    {
        return curve >= 0 && curve < CURVES.length ? CURVES[curve] : null;
    }

    public KeyUsage getKeyUsage()
    {
        return keyUsage;
    }

    @Override
    public boolean isValidKeyGen()
    {
        return isValidAlias() && getCurveName() != null && keyUsage != null;
    }
}
