package com.mirinix.crypto;

import androidx.annotation.Keep;

/** Nothing is kept under the alias named in the message. */
@Keep
public class ItemNotFoundException extends TrustedCommandException
{
    public ItemNotFoundException(String message)
    {
        super(message);
    }
}
