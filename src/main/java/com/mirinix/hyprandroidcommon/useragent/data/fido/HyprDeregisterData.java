/*
 * Wraps a list of DeregAaidKey entries, with a getter that never returns null and a text form
 * built by reflection.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Holds the keys of deregistered authenticators.
 */
public final class HyprDeregisterData implements Serializable
{

    private static final long serialVersionUID = 42L;

    private List<DeregAaidKey> deregAaidKeys;

    public HyprDeregisterData()
    {
        this.deregAaidKeys = new ArrayList<>();
    }

    public HyprDeregisterData(@NonNull final List<DeregAaidKey> deregAaidKeys)
    {
        this.deregAaidKeys = deregAaidKeys;
    }

    @NonNull
    public final List<DeregAaidKey> getDeregAaidKeys()
    {
        // @NonNull is not enforced at runtime, so a null passed to the constructor or setter is
        // swapped here for an empty list, which is then kept.
        if (deregAaidKeys == null)
        {
            this.deregAaidKeys = new ArrayList<>();
        }
        return deregAaidKeys;
    }

    public final void setDeregAaidKeys(@NonNull List<DeregAaidKey> deregAaidKeys)
    {
        this.deregAaidKeys = deregAaidKeys;
    }

    @NonNull
    @Override
    public final String toString()
    {
        // Prints the class name, identity hash and each non-static field by reflection, so the
        // list's text relies on DeregAaidKey's toString.
        return ToStringBuilder.reflectionToString(this);
    }
}
