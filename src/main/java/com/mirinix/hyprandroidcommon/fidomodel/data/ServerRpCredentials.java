/*
 * Carries an RP credential as a content string plus an algorithm name, mapped to JSON keys.
 * Content set through setContent or the two-argument constructor is always stored with a "sha256/"
 * prefix, while the algorithm is stored as given. isValid needs both fields non-empty, and equals
 * and hashCode compare the stored, prefixed content.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerRpCredentials extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;

  @Expose
  @SerializedName("content")
  private String mContent;

  @Expose
  @SerializedName("algorithm")
  private String mAlgorithm;

  
  
  public ServerRpCredentials()
  {
    init();
  }

  private void init()
  {
    mContent = "";
    mAlgorithm = "";
  }

  
  /**
   * Content goes through setContent so the prefix is applied, while algorithm is assigned directly
   * and may be null.
   */
  public ServerRpCredentials(String content, String algorithm)
  {
    init();
    setContent(content);
    mAlgorithm = algorithm;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ServerRpCredentials otherProps = (ServerRpCredentials) other;
    return new EqualsBuilder()
        .append(mContent, otherProps.mContent)
        .append(mAlgorithm, otherProps.mAlgorithm)
        .isEquals();
  }

  
  public String getAlgorithm()
  {
    return mAlgorithm;
  }

  
  public String getContent()
  {
    return mContent;
  }

  @Override
  public int hashCode()
  {
    return new HashCodeBuilder(17, 37).
        append(mContent).
        append(mAlgorithm).
        toHashCode();
  }

  /**
   * After any setContent call, mContent holds at least "sha256/" and is never empty, so validity
   * then depends only on the algorithm.
   */
  @Override
  public boolean isValid() {
    return !TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(mAlgorithm);
  }

  public void setAlgorithm(String algorithm)
  {
    mAlgorithm = algorithm;
  }

  /**
   * Prepends "sha256/" on every call: "abc" becomes "sha256/abc", and an already prefixed value
   * gains a second prefix. A null argument becomes "sha256/null" through string concatenation. The
   * getter returns the prefixed form.
   */
  public void setContent(String content)
  {
    mContent = "sha256/" + content;
  }
}
