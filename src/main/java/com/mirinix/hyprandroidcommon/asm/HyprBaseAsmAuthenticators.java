/*
 * Abstract, serializable registry of AuthenticatorInfo entries held in a list ordered by index,
 * with lookup of the concrete HyprAuthenticator by index or AAID left to subclasses. Entries go in
 * through addAuthenticatorInfo and come back out as an array copy of the list.
 */
package com.mirinix.hyprandroidcommon.asm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>HyprBaseAsmAuthenticators is a data base of Base Authenticators of HYPR that this platform supports.
 * An authenticator is denoted by an index, which is an unique value.</p>
 */
@Keep
public abstract class HyprBaseAsmAuthenticators implements Serializable {

    private static final long serialVersionUID = 42L;

    private List<AuthenticatorInfo> authenticatorInfos = new ArrayList<>();

    public void addAuthenticatorInfo(short index, AuthenticatorInfo authenticatorInfo) {
        if (authenticatorInfos == null) {
            authenticatorInfos = new ArrayList<>();
        }
        // List.add at a position shifts later entries and throws IndexOutOfBoundsException when
        // index exceeds the current size, so indexes must arrive in order 0, 1, 2, and adding at 5
        // into a two-entry list fails.
        authenticatorInfos.add(index, authenticatorInfo);
    }

    @Nullable
    public abstract HyprAuthenticator getHyprAuthenticator(int authenticatorIndex);

    @Nullable
    public abstract HyprAuthenticator getHyprAuthenticatorFromAaid(@NonNull String aaid);

    @Nullable
    public AuthenticatorInfo[] getAuthenticatorInfos() {
        if (authenticatorInfos == null) {
            return null;
        }
        // Stays null when the list is empty, so callers get null for both a missing and an empty
        // list, never a zero-length array.
        AuthenticatorInfo[] authenticatorInfos = null;
        if (this.authenticatorInfos.size() > 0) {
            authenticatorInfos = new AuthenticatorInfo[this.authenticatorInfos.size()];
            for (int i = 0; i < this.authenticatorInfos.size(); i++) {
                authenticatorInfos[i] = this.authenticatorInfos.get(i);
            }
        }
        return authenticatorInfos;
    }

    /**
     * <p>getIndexList returns index list</p>
     *
     * @return List<Short> index list
     */
    public abstract List<Short> getIndexList();

    public boolean isEmpty() {
        return authenticatorInfos.size() <= 0;
    }
}
