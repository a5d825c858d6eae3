/*
 * Maps the supported mode and padding choices to the JCA names that AndroidDeviceProtection joins
 * into transformations such as "AES/CBC/PKCS7Padding".
 */
package com.mirinix.crypto;

import androidx.annotation.Keep;

@Keep
public class CipherOptions
{
    @Keep
    public enum Mode
    {
        CBC("CBC");
        protected final String value;

        Mode(String value)
        {
            this.value = value;
        }
    }

    @Keep
    public enum Padding
    {
        NONE("NoPadding"),
        PKCS7("PKCS7Padding");
        protected final String value;

        Padding(String value)
        {
            this.value = value;
        }
    }
}
