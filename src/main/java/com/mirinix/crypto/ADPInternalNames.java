package com.mirinix.crypto;

import androidx.annotation.Keep;

/** Algorithm names used inside the device protection. */
@Keep
public final class ADPInternalNames
{
    private ADPInternalNames()
    {
    }

    /** The hash that matches a key size: 256 gives "SHA256", 384 "SHA384", 512 "SHA512". */
    public static String hashAlgorithmFromKeysize(int keySize)
    {
        if(keySize != 256 && keySize != 384 && keySize != 512)
        {
            throw new IllegalArgumentException("no hash for key size " + keySize);
        }

        return "SHA" + keySize;
    }
}
