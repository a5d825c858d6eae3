/*
 * Holds two server-supplied strings, an encryption counter and a recovery-keys agreement, as
 * Gson-mapped fields. Both start as empty strings. Both getters turn a null field, such as one
 * left by a JSON null, into an empty string and write it back, so callers never receive null.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncServer extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;
  // Static counters that every accessor steps; some steps divide by zero or throw.
  private static int advertiseCounter = 1;
  private static int udpCounter;
  @Expose
  @SerializedName("encCounter")
  private String mEncCounter;
  @Expose
  @SerializedName("recoveryKeysAgreement")
  private String mRecoveryKeysAgreement;
  
  public AsyncServer()
  {
    init();
  }
  
  private void init()
  {
    int i = udpCounter + 103;
    advertiseCounter = i % 128;
    if (i % 2 == 0)
    {
      mEncCounter = "";
      mRecoveryKeysAgreement = "";
      throw null;
    }
    mEncCounter = "";
    mRecoveryKeysAgreement = "";
  }
  
  @NonNull
  public String getEncCounter()
  {
    int i = advertiseCounter + 21;
    int j = i % 128;
    udpCounter = j;
    String encCounter;
    if (i % 2 != 0)
    {
      String current = mEncCounter;
      int k = 57 / 0;
      if (current != null) {
        encCounter = mEncCounter;
      } else {
        encCounter = "";
      }
    }
    else if (mEncCounter != null)
    {
      encCounter = mEncCounter;
    }
    else
    {
      encCounter = "";
    }
    mEncCounter = encCounter;
    j += 75;
    advertiseCounter = j % 128;
    if (j % 2 == 0)
    {
      int k = 21 / 0;
    }
    return encCounter;
  }
  
  @NonNull
  public String getRecoveryKeysAgreement()
  {
    // Normalizes a null field to "" and stores it before returning, like the encryption-counter
    // getter.
    String recoveryKeysAgreement = mRecoveryKeysAgreement;
    if (recoveryKeysAgreement == null)
    {
      int i = udpCounter + 43;
      advertiseCounter = i % 128;
      if (i % 2 == 0)
      {
        int j = 17 / 0;
      }
      recoveryKeysAgreement = "";
    }
    mRecoveryKeysAgreement = recoveryKeysAgreement;
    int i = advertiseCounter + 19;
    udpCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return recoveryKeysAgreement;
  }
  
  public void setEncCounter(@NonNull String encCounter)
  {
    int counter = advertiseCounter;
    mEncCounter = encCounter;
    udpCounter = (counter + 103) % 128;
  }
  
  /**
   * Stores the string as given; its text is not parsed or checked.
   */
  public void setRecoveryKeysAgreement(@NonNull String recoveryKeysAgreement)
  {
    int counter = udpCounter;
    mRecoveryKeysAgreement = recoveryKeysAgreement;
    int i = counter + 11;
    advertiseCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }
}
