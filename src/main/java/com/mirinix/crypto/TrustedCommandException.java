package com.mirinix.crypto;

import androidx.annotation.Keep;

/** A trust command that failed; the cause is kept. */
@Keep
public class TrustedCommandException extends Exception
{
    public TrustedCommandException(String message)
    {
        super(message);
    }

    public TrustedCommandException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
