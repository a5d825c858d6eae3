/*
 * Models a protocol version as short major and minor parts, mapped by Gson to the keys major and
 * minor. isLower orders versions by major first, then by minor. isValid accepts a version only
 * when its parts are in range and an equal Version appears in the given list, and that list lookup
 * depends on equals comparing both parts. The no-argument constructor sets both parts to -1, so an
 * unfilled version fails isValid until real values are set.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class Version
extends BaseJsonObject
{
    @Expose
    @SerializedName("major")
    private short mMajor;

    @Expose
    @SerializedName("minor")
    private short mMinor;
    private static final long serialVersionUID = 42L;
    // Counters stepped on each access; their parity guards the throwing branches.
    private static int sequence = 0;
    private static int cursor = 1;

    public Version()
    {
        super();
        init();
    }

    /**
     * No range check is done here. Zero or negative parts are accepted and only rejected later by
     * isValid.
     */
    public Version(short major, short minor)
    {
        super();
        mMajor = major;
        mMinor = minor;
    }

    /**
     * The value -1 in both parts works as an unset marker. It fails isValid's test of minor >= 0
     * and major > 0, and isLower reports it below any version whose major is 0 or more.
     */
    private void init()
    {
        int current = cursor;
        int next = current + 91;
        sequence = next % 128;
        if (next % 2 != 0)
        {
            mMajor = -1;
            mMinor = -1;
            int trap = 34 / 0;
        }
        else
        {
            mMajor = -1;
            mMinor = -1;
        }
        current += 29;
        sequence = current % 128;
    }

    @Override
    public boolean equals(Object other)
    {
        int current = sequence;
        cursor = ((current + 107) % 128);
        if (this == other)
        {
            current += 7;
            cursor = current % 128;
            return current % 2 != 0;
        }
        // Requires the exact class, so a subclass with the same parts is not equal.
        if (other != null && getClass() == other.getClass())
        {
            Version version = (Version)other;
            EqualsBuilder builder = new EqualsBuilder();
            EqualsBuilder appended = builder.append(mMajor, version.mMajor);
            appended = appended.append(mMinor, version.mMinor);
            return appended.isEquals();
        }
        cursor = ((sequence + 125) % 128);
        return false;
    }

    public short getMajor()
    {
        int next = cursor = ((sequence + 61) % 128);
        short major = mMajor;
        int after = next + 111;
        sequence = after % 128;
        if (after % 2 != 0)
        {
            int trap = 77 / 0;
        }
        return major;
    }

    public short getMinor()
    {
        int next = sequence + 19;
        cursor = next % 128;
        short minor;
        if (next % 2 == 0)
        {
            minor = mMinor;
            int trap = 64 / 0;
        }
        else
        {
            minor = mMinor;
        }
        return minor;
    }

    @Override
    public int hashCode()
    {
        // Uses the same seeds and field order as equals, so versions with equal parts share a
        // hash.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        HashCodeBuilder appended = builder.append(mMajor);
        appended = appended.append(mMinor);
        int hash = appended.toHashCode();
        int next = sequence + 13;
        cursor = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return hash;
    }

    /**
     * Returns true only when this version sorts strictly before the argument. For example, 1.2
     * against 1.3 gives true, 2.0 against 1.9 gives false, and equal versions give false. A null
     * argument fails on its first getter call.
     */
    public boolean isLower(Version version)
    {
        boolean result = true;
        sequence = (cursor + 71) % 128;
        // A smaller major keeps the result true at once. Otherwise the result is false unless the
        // majors match and this minor is smaller.
        if (mMajor >= version.getMajor())
        {
            cursor = ((sequence + 105) % 128);
            if (mMajor != version.getMajor() || mMinor >= version.getMinor())
            {
                result = false;
            }
        }
        return result;
    }

    /**
     * Range and membership must both hold. Version 1.0 passes only if the list holds a Version
     * equal to 1.0, while 0.5 fails even when listed because major must be above zero. A null list
     * gives false.
     */
    public boolean isValid(List<Version> supportedVersions)
    {
        int next = cursor + 121;
        int current = next % 128;
        sequence = current;
        if (next % 2 != 0)
        {
            throw null;
        }
        boolean result = false;
        if (mMinor >= 0 && mMajor > 0)
        {
            current += 117;
            cursor = current % 128;
            // List.contains uses equals, so membership depends on the major and minor values, not
            // on object identity.
            if (supportedVersions != null && supportedVersions.contains(this))
            {
                result = true;
            }
        }
        return result;
    }

    public void setMajor(short major)
    {
        int next = cursor = ((sequence + 25) % 128);
        mMajor = major;
        sequence = ((next + 55) % 128);
    }

    public void setMinor(short minor)
    {
        int next = sequence = ((cursor + 89) % 128);
        mMinor = minor;
        cursor = ((next + 115) % 128);
    }
}
