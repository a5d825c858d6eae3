/*
 * Holds one session's state: the RP url and token taken from a URI, plus the RP url attempt,
 * remote device attempt and deregistration queue objects. The constructor starts all five fields
 * as empty strings or fresh objects, so every getter returns non-null. onNewUriData calls reset
 * before storing the new url and token, so attempt data from an earlier session is dropped. The
 * deregistration queue is only replaced through its setter and survives both reset variants.
 */
package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 *
 Session data: the URI RP url and token, plus the RP attempt and deregistration state.
 */
public final class HyprApiSessionData implements Serializable {

  /**
   * Fixed value; changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 42;

  private String uriRpUrl;
  private String uriToken;

  private HyprRemoteDeviceAttemptData remoteDeviceAttemptData;
  private HyprRpDeregQueue deregQueue;

  private HyprRpUrlAttemptData rpUrlAttemptData;

  /*****************************************************************************
   ** Local Data
   *****************************************************************************/

  public HyprApiSessionData() {
    initFields();
  }

  private void initFields() {
    uriRpUrl = "";
    uriToken = "";
    rpUrlAttemptData = new HyprRpUrlAttemptData();
    remoteDeviceAttemptData = new HyprRemoteDeviceAttemptData();
    deregQueue = new HyprRpDeregQueue();
  }

  @NonNull
  public final HyprRemoteDeviceAttemptData getHyprRemoteDeviceAttemptData() {
    return remoteDeviceAttemptData;
  }

  @NonNull
  public final HyprRpDeregQueue getHyprRpDeregQueue() {
    return deregQueue;
  }

  @NonNull
  public final HyprRpUrlAttemptData getHyprRpUrlAttemptData() {
    return rpUrlAttemptData;
  }


  /*****************************************************************************
   ** URI Data
   *****************************************************************************/

  @NonNull
  public final String getUriRpUrl() {
    return uriRpUrl;
  }

  @NonNull
  public final String getUriToken() {
    return uriToken;
  }

  /**
   * True only when both strings are non-empty; for example, a set url with token "" gives false.
   */
  public final boolean isUriDataValid() {
    return !(TextUtils.isEmpty(getUriRpUrl())
        || TextUtils.isEmpty(getUriToken()));
  }

  /**
   * A new URI session data was received, reset all session data and set the new URI session.
   *
   * @param uriRpUrl new non-null RP url
   * @param uriToken new non-null token
   */
  public final void onNewUriData(@NonNull String uriRpUrl, @NonNull String uriToken) {
    // Resetting first discards attempt objects from the previous session before the new url and
    // token are stored.
    reset();

    setUriRpUrl(uriRpUrl);
    setUriToken(uriToken);
  }

  /**
   * Unlike initFields, this leaves the deregistration queue untouched, so pending deregistrations
   * outlive a new session.
   */
  public final void reset() {
    uriRpUrl = "";
    uriToken = "";
    rpUrlAttemptData = new HyprRpUrlAttemptData();
    remoteDeviceAttemptData = new HyprRemoteDeviceAttemptData();
  }

  /**
   * Clears only the URI strings and keeps both attempt objects.
   */
  public final void resetUriData() {
    uriRpUrl = "";
    uriToken = "";
  }

  public final void setHyprRemoteDeviceAttemptData(
      @NonNull HyprRemoteDeviceAttemptData remoteDeviceAttemptData) {
    this.remoteDeviceAttemptData = remoteDeviceAttemptData;
  }

  public final void setHyprRpDeregQueue(@NonNull HyprRpDeregQueue deregQueue) {
    this.deregQueue = deregQueue;
  }

  public final void setHyprRpUrlAttemptData(
      @NonNull HyprRpUrlAttemptData rpUrlAttemptData) {
    this.rpUrlAttemptData = rpUrlAttemptData;
  }

  public final void setUriRpUrl(@NonNull String uriRpUrl) {
    this.uriRpUrl = uriRpUrl;
  }

  public final void setUriToken(@NonNull String uriToken) {
    this.uriToken = uriToken;
  }
}
