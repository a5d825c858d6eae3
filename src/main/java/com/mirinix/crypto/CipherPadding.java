/*
 * Base for padding schemes: each subclass implements pad and unpad for one Padding choice. The
 * block size comes from the chosen cipher, which is 16 bytes for AES, the only constant.
 */
package com.mirinix.crypto;

import javax.crypto.BadPaddingException;

abstract class CipherPadding
{
    public enum SupportedCiphers
    {
        AES;
        protected final int blockSize = 16;
        SupportedCiphers()
        {

        }
    }

    protected int blockSize = 0;
    protected CipherOptions.Padding padding;

    public CipherPadding(CipherOptions.Padding padding, SupportedCiphers cipher)
    {
        this.padding = padding;
        this.blockSize = cipher.blockSize;
    }

    public abstract byte[] pad(final byte[] data) throws BadPaddingException;

    public abstract byte[] unpad(final byte[] content) throws BadPaddingException;
}
