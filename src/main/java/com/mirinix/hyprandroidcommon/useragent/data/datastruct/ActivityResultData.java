/*
 * Carries one activity result from the code that receives it to the code that acts on it, and
 * reads the intent's extras through null-safe helpers. resetStatusResult moves the current status
 * into the previous slot. errorCleanupState records which clean-up of a failed registration is
 * still owed.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

/**
 * The last result an activity got back (request and result codes, message, status) and what is
 * still to be done with it.
 */
public final class ActivityResultData {

    /** Which clean-up a failed registration still needs. */
    public enum ErrorCleanupState { None, FidoDb, FidoServer, AddOobDeviceDereg, ResetAppDereg }

    private int requestCode;
    private int resultCode;
    private String messageExtra = "";
    private HyprStatusResult hyprStatusResult;
    private HyprStatusResult prevHyprStatusResult;
    private boolean processActivityResult;
    /**
     * Neither constructor sets this, so it stays false until its setter is called.
     */
    private boolean populatedFromActivityResult;
    private Intent data;
    /**
     * Starts at None, and the constructor leaves it there.
     */
    private ErrorCleanupState errorCleanupState = ErrorCleanupState.None;

    public ActivityResultData() {
    }

    public ActivityResultData(int requestCode, int resultCode, String messageExtra,
                              @Nullable HyprStatusResult hyprStatusResult, boolean processActivityResult,
                              @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // messageExtra is stored as given, so a null argument replaces the empty default.
        this.messageExtra = messageExtra;
        this.hyprStatusResult = hyprStatusResult;
        this.processActivityResult = processActivityResult;
        this.data = data;
    }

    public boolean hasExtra(String name) {
        // With no intent attached, both extra helpers answer as if the extra were absent: false
        // here and null below.
        return data != null && data.hasExtra(name);
    }

    @Nullable
    public java.io.Serializable getSerializableExtra(String name) {
        return data == null ? null : data.getSerializableExtra(name);
    }

    /** Keeps the current status as the previous one and clears it. */
    public void resetStatusResult() {
        // The current status is copied before it is cleared. Calling this twice in a row leaves
        // both slots null and loses the earlier status.
        prevHyprStatusResult = hyprStatusResult;
        hyprStatusResult = null;
    }

    public int getRequestCode() { return requestCode; }
    public int getResultCode() { return resultCode; }
    public String getMessageExtra() { return messageExtra; }
    public void setMessageExtra(String value) { messageExtra = value; }
    @Nullable
    public HyprStatusResult getHyprStatusResult() { return hyprStatusResult; }
    public void setHyprStatusResult(HyprStatusResult value) { hyprStatusResult = value; }
    @Nullable
    public HyprStatusResult getPrevHyprStatusResult() { return prevHyprStatusResult; }
    public void setPrevHyprStatusResult(HyprStatusResult value) { prevHyprStatusResult = value; }
    public boolean isProcessActivityResult() { return processActivityResult; }
    public void setProcessActivityResult(boolean value) { processActivityResult = value; }
    public boolean isPopulatedFromActivityResult() { return populatedFromActivityResult; }
    public void setPopulatedFromActivityResult(boolean value) { populatedFromActivityResult = value; }
    public ErrorCleanupState getErrorCleanupState() { return errorCleanupState; }
    public void setErrorCleanupState(ErrorCleanupState value) { errorCleanupState = value; }
}
