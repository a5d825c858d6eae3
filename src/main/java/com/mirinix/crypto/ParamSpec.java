package com.mirinix.crypto;

import androidx.annotation.Keep;

/** Names a key by alias, with what key generation needs. */
@Keep
public abstract class ParamSpec
{
    private final String alias;

    protected ParamSpec(String alias)
    {
        this.alias = alias;
    }

    public String getAlias()
    {
        return alias;
    }

    public boolean isValidAlias()
    {
        return alias != null && alias.length() > 0;
    }

    public abstract boolean isValidKeyGen();
}
