/*
 * Holds a workstation relying-party configuration that Gson reads and writes through the exposed
 * fields under their JSON keys: four boolean flags and two nested objects, one for offline access
 * and one for recovery PINs. The constructor fills every field with a default, so a new instance
 * already holds both nested objects. The nested getters still check for null, because Gson sets a
 * field to null when its JSON key holds an explicit null. When the field is null they create a
 * default, store it and return it, so callers can read into the nested object without their own
 * null checks.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRpConfigWorkstation extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;
  // Static counters that every accessor steps; some steps divide by zero or throw.
  private static int advertiseCounter = 1;
  private static int fidoCounter;
  @Expose
  @SerializedName("enforcesUserPresence")
  private boolean mEnforcesUserPresence;
  @Expose
  @SerializedName("loginEnabled")
  private boolean mLoginEnabled;
  @Expose
  @SerializedName("offlineAccess")
  private ServerOobRpConfigOfflineAccessV3 mOfflineAccess;
  @Expose
  @SerializedName("recoveryPins")
  private AsyncRpConfigWorkstationRecoveryPins mRecoveryPins;
  @Expose
  @SerializedName("smartkeysEnabled")
  private boolean mSmartkeysEnabled;
  @Expose
  @SerializedName("vdiEnabled")
  private boolean mVdiEnabled;
  
  public AsyncRpConfigWorkstation()
  {
    init();
  }
  
  /**
   * Sets the defaults: all four flags false and fresh, empty nested objects. Both getters then
   * return these objects on a new instance instead of building replacements.
   */
  private void init()
  {
    mLoginEnabled = false;
    mEnforcesUserPresence = false;
    mSmartkeysEnabled = false;
    mOfflineAccess = new ServerOobRpConfigOfflineAccessV3();
    mRecoveryPins = new AsyncRpConfigWorkstationRecoveryPins();
    mVdiEnabled = false;
    int i = fidoCounter + 75;
    advertiseCounter = i % 128;
    if (i % 2 == 0)
    {
      int j = 84 / 0;
    }
  }
  
  @NonNull
  public ServerOobRpConfigOfflineAccessV3 getOfflineAccess()
  {
    int counter = advertiseCounter;
    int i = counter + 73;
    fidoCounter = i % 128;
    ServerOobRpConfigOfflineAccessV3 offlineAccess;
    if (i % 2 != 0)
    {
      ServerOobRpConfigOfflineAccessV3 current = mOfflineAccess;
      int j = 41 / 0;
      if (current != null)
      {
        // Non-null path: the same reference is returned and stored again, so the object the caller
        // gets is the one held by this configuration.
        offlineAccess = mOfflineAccess;
        counter += 117;
        fidoCounter = counter % 128;
        mOfflineAccess = offlineAccess;
        advertiseCounter = (fidoCounter + 115) % 128;
        return offlineAccess;
      }
    }
    else if (mOfflineAccess != null)
    {
      offlineAccess = mOfflineAccess;
      counter += 117;
      fidoCounter = counter % 128;
      mOfflineAccess = offlineAccess;
      advertiseCounter = (fidoCounter + 115) % 128;
      return offlineAccess;
    }
    // Reached when the field is null. The new default is stored before it is returned, so later
    // reads and serialization see it rather than null.
    offlineAccess = new ServerOobRpConfigOfflineAccessV3();
    mOfflineAccess = offlineAccess;
    advertiseCounter = (fidoCounter + 115) % 128;
    return offlineAccess;
  }
  
  @NonNull
  public AsyncRpConfigWorkstationRecoveryPins getRecoveryPins()
  {
    fidoCounter = (advertiseCounter + 95) % 128;
    AsyncRpConfigWorkstationRecoveryPins recoveryPins = mRecoveryPins;
    if (recoveryPins == null) {
      recoveryPins = new AsyncRpConfigWorkstationRecoveryPins();
    }
    mRecoveryPins = recoveryPins;
    int i = advertiseCounter + 95;
    fidoCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return recoveryPins;
  }
  
  /**
   * Returns the stored flag, which is false unless a setter or Gson changed it.
   */
  public boolean isEnforcesUserPresence()
  {
    int i = fidoCounter + 63;
    advertiseCounter = i % 128;
    boolean enforcesUserPresence;
    if (i % 2 == 0)
    {
      enforcesUserPresence = mEnforcesUserPresence;
      int j = 52 / 0;
    }
    else
    {
      enforcesUserPresence = mEnforcesUserPresence;
    }
    return enforcesUserPresence;
  }
  
  /**
   * Returns the stored flag. A new instance answers false, because the constructor clears it.
   */
  public boolean isLoginEnabled()
  {
    int counter = advertiseCounter;
    boolean loginEnabled = mLoginEnabled;
    fidoCounter = (counter + 101) % 128;
    return loginEnabled;
  }
  
  public boolean isSmartkeysEnabled()
  {
    int i = fidoCounter + 25;
    int j = i % 128;
    advertiseCounter = j;
    if (i % 2 == 0) {
      throw null;
    }
    boolean smartkeysEnabled = mSmartkeysEnabled;
    j += 71;
    fidoCounter = j % 128;
    return smartkeysEnabled;
  }
  
  public boolean isVdiEnabled()
  {
    int i = advertiseCounter = (fidoCounter + 23) % 128;
    boolean vdiEnabled = mVdiEnabled;
    int j = i + 93;
    fidoCounter = j % 128;
    if (j % 2 != 0) {
      throw null;
    }
    return vdiEnabled;
  }
  
  /**
   * Stores the flag as given; the class has no rule tying this flag to the others.
   */
  public void setEnforcesUserPresence(boolean enforcesUserPresence)
  {
    int i = advertiseCounter = (fidoCounter + 53) % 128;
    mEnforcesUserPresence = enforcesUserPresence;
    fidoCounter = (i + 19) % 128;
  }
  
  public void setLoginEnabled(boolean loginEnabled)
  {
    int i = fidoCounter = (advertiseCounter + 101) % 128;
    mLoginEnabled = loginEnabled;
    int j = i + 123;
    advertiseCounter = j % 128;
    if (j % 2 == 0) {
      throw null;
    }
  }
  
  /**
   * Stores the caller's object by reference, not a copy. Later changes made through that reference
   * show up in the offline-access getter and in serialization.
   */
  public void setOfflineAccess(@NonNull ServerOobRpConfigOfflineAccessV3 offlineAccess)
  {
    int i = fidoCounter + 27;
    advertiseCounter = i % 128;
    int parity = i % 2;
    mOfflineAccess = offlineAccess;
    if (parity == 0)
    {
      int j = 96 / 0;
    }
  }
  
  /**
   * Stores the caller's object by reference. The getter later returns this same instance unless
   * the field becomes null again.
   */
  public void setRecoveryPins(@NonNull AsyncRpConfigWorkstationRecoveryPins recoveryPins)
  {
    int i = fidoCounter;
    int j = i + 49;
    advertiseCounter = j % 128;
    int parity = j % 2;
    mRecoveryPins = recoveryPins;
    if (parity == 0)
    {
      int k = 96 / 0;
    }
    i += 103;
    advertiseCounter = i % 128;
    if (i % 2 == 0)
    {
      int k = 8 / 0;
    }
  }
  
  /**
   * Stores the flag as given; nothing here checks it against the other flags.
   */
  public void setSmartkeysEnabled(boolean smartkeysEnabled)
  {
    int i = fidoCounter;
    mSmartkeysEnabled = smartkeysEnabled;
    int j = i + 5;
    advertiseCounter = j % 128;
    if (j % 2 == 0) {
      throw null;
    }
  }
  
  /**
   * Stores the flag as given; the constructor's default for it is false.
   */
  public void setVdiEnabled(boolean vdiEnabled)
  {
    int counter = advertiseCounter;
    mVdiEnabled = vdiEnabled;
    fidoCounter = (counter + 3) % 128;
  }
}
