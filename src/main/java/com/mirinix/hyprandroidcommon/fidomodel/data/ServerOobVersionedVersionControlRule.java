/*
 * Holds one version-control rule as a JSON-mapped model: a platform, the minimum version string
 * for it, and a numeric effectiveOn value. Both constructors run init first, so fields the caller
 * does not supply keep empty-string or zero defaults rather than null. isValid treats those
 * defaults as "not set", so a rule built with the no-arg constructor stays invalid until all three
 * setters have supplied values. equals and hashCode use the same three fields.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;


@Keep
public class ServerOobVersionedVersionControlRule extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;

  @Expose
  @SerializedName("platform")
  private String mPlatform;

  @Expose
  @SerializedName("minVersion")
  private String mMinVersion;

  @Expose
  @SerializedName("effectiveOn")
  private long mEffectiveOn;

  
  public ServerOobVersionedVersionControlRule()
  {
    init();
  }

  public ServerOobVersionedVersionControlRule(@NonNull String platform, @NonNull String minVersion, long effectiveOn)
  {
    init();
    mPlatform = platform;
    mMinVersion = minVersion;
    mEffectiveOn = effectiveOn;
  }

  /**
   * Empty strings and zero are the "unset" markers that isValid rejects.
   */
  private void init()
  {
    mPlatform = "";
    mMinVersion = "";
    mEffectiveOn = 0L;
  }

  /**
   * Compares by exact class, so a subclass instance never equals a base instance. Uses the same
   * three fields as hashCode, which keeps equal objects hashing alike.
   */
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ServerOobVersionedVersionControlRule otherProps = (ServerOobVersionedVersionControlRule) other;
    return new EqualsBuilder()
        .append(mMinVersion, otherProps.mMinVersion)
        .append(mPlatform, otherProps.mPlatform)
        .append(mEffectiveOn, otherProps.mEffectiveOn)
        .isEquals();
  }

  public long getEffectiveOn()
  {
    return mEffectiveOn;
  }


  @NonNull
  public String getMinVersion()
  {
    return mMinVersion;
  }

  @NonNull
  public String getPlatform()
  {
    return mPlatform;
  }

  @Override
  public int hashCode()
  {
    return new HashCodeBuilder(17, 37).
        append(mPlatform).
        append(mMinVersion).
        append(mEffectiveOn).
        toHashCode();
  }

  /**
   * TextUtils.isEmpty is true for both null and "", so a null platform or version fails here too.
   * For example, ("android", "2.1", 0) is invalid because effectiveOn is still zero.
   */
  @Override
  public boolean isValid() {
    return !TextUtils.isEmpty(mPlatform) && !TextUtils.isEmpty(mMinVersion) && mEffectiveOn != 0;
  }

  public void setEffectiveOn(long effectiveOn)
  {
    mEffectiveOn = effectiveOn;
  }

  
  public void setMinVersion(@NonNull String minVersion)
  {
    mMinVersion = minVersion;
  }

  
  public void setPlatform(@NonNull String platform)
  {
    mPlatform = platform;
  }
}
