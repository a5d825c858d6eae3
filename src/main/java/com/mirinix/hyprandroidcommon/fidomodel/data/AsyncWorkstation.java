/*
 * Groups three nested workstation parts, key agreement, login and offline data, into one
 * Gson-mapped object. The constructor creates a default instance of each. Each getter returns the
 * stored instance, or creates, stores and returns a new default when the field is null, so callers
 * can chain into the nested object. Setters store the caller's object by reference.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncWorkstation extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;
  // Static counters that every accessor steps; some steps divide by zero or throw.
  private static int advertiseCounter = 1;
  private static int fidoCounter;
  @Expose
  @SerializedName("keyAgreement")
  private AsyncWorkstationKeyAgreement mKeyAgreement;
  @Expose
  @SerializedName("login")
  private AsyncWorkstationLogin mLogin;
  @Expose
  @SerializedName("offline")
  private AsyncWorkstationOffline mOffline;
  
  public AsyncWorkstation()
  {
    init();
  }
  
  /**
   * Creates the nested defaults eagerly, so a new instance holds three empty nested objects rather
   * than null fields.
   */
  private void init()
  {
    mKeyAgreement = new AsyncWorkstationKeyAgreement();
    mLogin = new AsyncWorkstationLogin();
    mOffline = new AsyncWorkstationOffline();
    advertiseCounter = (fidoCounter + 103) % 128;
  }
  
  @NonNull
  public AsyncWorkstationKeyAgreement getKeyAgreement()
  {
    int i = advertiseCounter + 53;
    int j = i % 128;
    fidoCounter = j;
    AsyncWorkstationKeyAgreement keyAgreement;
    // The labeled block lets both non-null branches jump past the default construction and still
    // reach the shared write-back below.
    resolve:
    {
      if (i % 2 != 0)
      {
        AsyncWorkstationKeyAgreement current = mKeyAgreement;
        int k = 71 / 0;
        if (current != null)
        {
          keyAgreement = mKeyAgreement;
          j += 47;
          advertiseCounter = j % 128;
          break resolve;
        }
      }
      else if (mKeyAgreement != null)
      {
        keyAgreement = mKeyAgreement;
        j += 47;
        advertiseCounter = j % 128;
        break resolve;
      }
      keyAgreement = new AsyncWorkstationKeyAgreement();
    }
    // The write-back runs on every path. A non-null field is stored again as the same reference,
    // and a null one is replaced by the new default.
    mKeyAgreement = keyAgreement;
    int k = advertiseCounter + 125;
    fidoCounter = k % 128;
    if (k % 2 != 0) {
      throw null;
    }
    return keyAgreement;
  }
  
  @NonNull
  public AsyncWorkstationLogin getLogin()
  {
    int counter = advertiseCounter;
    int i = counter + 85;
    fidoCounter = i % 128;
    AsyncWorkstationLogin login;
    if (i % 2 != 0)
    {
      AsyncWorkstationLogin current = mLogin;
      int j = 65 / 0;
      if (current != null)
      {
        login = mLogin;
        counter += 77;
        fidoCounter = counter % 128;
        mLogin = login;
        return login;
      }
    }
    else if (mLogin != null)
    {
      login = mLogin;
      counter += 77;
      fidoCounter = counter % 128;
      mLogin = login;
      return login;
    }
    // Null field: the fresh default login is stored so that later calls return this same instance.
    login = new AsyncWorkstationLogin();
    mLogin = login;
    return login;
  }
  
  @NonNull
  public AsyncWorkstationOffline getOffline()
  {
    int i = fidoCounter + 125;
    advertiseCounter = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    // Substitutes a new default when the field is null, and stores the result before returning it.
    AsyncWorkstationOffline offline = mOffline;
    if (offline == null) {
      offline = new AsyncWorkstationOffline();
    }
    mOffline = offline;
    fidoCounter = (advertiseCounter + 99) % 128;
    return offline;
  }
  
  /**
   * Stores the caller's object by reference; later changes to it show up in the getter.
   */
  public void setKeyAgreement(@NonNull AsyncWorkstationKeyAgreement keyAgreement)
  {
    int i = advertiseCounter + 41;
    fidoCounter = i % 128;
    int parity = i % 2;
    mKeyAgreement = keyAgreement;
    if (parity != 0) {
      throw null;
    }
  }
  
  /**
   * Replaces the login part by reference, with no copy made.
   */
  public void setLogin(@NonNull AsyncWorkstationLogin login)
  {
    int i = advertiseCounter = (fidoCounter + 21) % 128;
    mLogin = login;
    int j = i + 29;
    fidoCounter = j % 128;
    if (j % 2 != 0)
    {
      int k = 66 / 0;
    }
  }
  
  /**
   * Replaces the offline part by reference, with no copy made.
   */
  public void setOffline(@NonNull AsyncWorkstationOffline offline)
  {
    int counter = advertiseCounter;
    mOffline = offline;
    int i = counter + 89;
    fidoCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }
}
