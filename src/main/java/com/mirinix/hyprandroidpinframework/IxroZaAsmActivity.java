package com.mirinix.hyprandroidpinframework;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmActivity;
import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidpinframework.model.data.HyprAsmAuthenticators;

/**
 * Authenticator Activity class with auth-types - Pin
 * <p>
 * {@hide}
 */
@Keep
public final class IxroZaAsmActivity extends HyprBaseAsmActivity {
    /**
     * @return name of the Asm
     * @see HyprBaseAsmActivity#getAsmPreDbName()
     */
    @NonNull
    @Override
    public final String getAsmPreDbName() {
        // This is a fixed name for this authenticator. Changing it changes the value the base
        // activity gets from this override.
        return "Pin";
    }

    /**
     * @return Version of Authenticator
     * @see HyprBaseAsmActivity#getAsmVersion()
     */
    @NonNull
    @Override
    public final Version getAsmVersion() {
        // This reports version 1.0. Both parts are cast to short to match the constructor.
        return new Version((short) 1, (short) 0);
    }

    /**
     * Function for the list of supported Authenticators along
     * with their configuration data.
     *
     * @return List of Authenticators
     * @see HyprBaseAsmActivity#getHyprAuthenticators()
     */
    @Override
    @NonNull
    public final HyprBaseAsmAuthenticators getHyprAuthenticators() {
        // A new instance is built on every call, and nothing is cached here.
        return new HyprAsmAuthenticators();
    }
}
