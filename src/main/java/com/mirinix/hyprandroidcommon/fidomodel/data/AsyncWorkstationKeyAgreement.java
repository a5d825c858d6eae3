/*
 * Holds the two strings of a workstation key agreement, a public key and its authentication value,
 * as Gson-mapped fields. Both start empty. The getters substitute and store an empty string for a
 * null field, so a value read back is never null. Nothing here parses or checks the key text.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncWorkstationKeyAgreement extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;
  // Static counters that every accessor steps; some steps divide by zero or throw.
  private static int advertiseCounter;
  private static int keyCounter = 1;
  @Expose
  @SerializedName("publicKey")
  private String mPublicKey;
  @Expose
  @SerializedName("publicKeyAuth")
  private String mPublicKeyAuth;
  
  public AsyncWorkstationKeyAgreement()
  {
    init();
  }
  
  private void init()
  {
    int counter = keyCounter;
    this.mPublicKey = "";
    this.mPublicKeyAuth = "";
    int i = counter + 47;
    advertiseCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }
  
  @NonNull
  public String getPublicKey()
  {
    int i = keyCounter + 27;
    int j = i % 128;
    advertiseCounter = j;
    String publicKey;
    if (i % 2 != 0)
    {
      String current = this.mPublicKey;
      int k = 25 / 0;
      if (current != null)
      {
        publicKey = this.mPublicKey;
        j += 27;
        keyCounter = j % 128;
      }
      else
      {
        publicKey = "";
      }
    }
    else if (this.mPublicKey != null)
    {
      publicKey = this.mPublicKey;
      j += 27;
      keyCounter = j % 128;
    }
    else
    {
      publicKey = "";
    }
    this.mPublicKey = publicKey;
    return publicKey;
  }
  
  @NonNull
  public String getPublicKeyAuth()
  {
    // The authentication value follows the same rule: a null field becomes "" and is stored before
    // it is returned.
    int i = (advertiseCounter + 79) % 128;
    keyCounter = i;
    String publicKeyAuth = this.mPublicKeyAuth;
    if (publicKeyAuth == null)
    {
      int j = i + 21;
      advertiseCounter = j % 128;
      if (j % 2 != 0) {
        throw null;
      }
      publicKeyAuth = "";
    }
    this.mPublicKeyAuth = publicKeyAuth;
    i += 79;
    advertiseCounter = i % 128;
    return publicKeyAuth;
  }
  
  /**
   * Stores the key string as given, with no format or length check.
   */
  public void setPublicKey(@NonNull String publicKey)
  {
    int i = keyCounter = (advertiseCounter + 1) % 128;
    mPublicKey = publicKey;
    advertiseCounter = (i + 83) % 128;
  }
  
  /**
   * Stores the authentication string as given; it is not checked against the public key.
   */
  public void setPublicKeyAuth(@NonNull String publicKeyAuth)
  {
    int counter = keyCounter;
    mPublicKeyAuth = publicKeyAuth;
    int i = counter + 61;
    advertiseCounter = i % 128;
    if (i % 2 != 0)
    {
      int j = 5 / 0;
    }
  }
}
