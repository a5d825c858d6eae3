/*
 * Describes the outcome of an operation as a chain of status results, each one wrapping the
 * failure of the layer beneath it. Every constructor ends in the six-argument one, so each result
 * holds a non-null display result. Failures built without an explicit action get CONTACT_SUPPORT.
 * isCancel and the getLowestLevel methods walk the chain downward, copy duplicates it level by
 * level, and toString prints it top to bottom. Beside the error data, a result can carry an HTTP
 * code, a success payload, a trace id, version rules, an offline token count and the aaid that
 * failed.
 */
package com.mirinix.hyprandroidcommon.useragent.data.error;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;

import java.io.Serializable;

/**
 * Outcome of an operation: the layer that produced it (StatusType), an error code
 * (HyprErrorCodes.HYPR_SUCCESS when it succeeded), extra info for logs, a display code and text
 * for the user, and what the user may do about it (ResolveAction). A failure reported by a lower
 * layer hangs below as the lower-level status result.
 */
@Keep
public class HyprStatusResult implements Serializable {

    private static final long serialVersionUID = 42L;

    /** The layer that produced the result. */
    public enum StatusType {
        HYPR_USER_AGENT, HYPR_UI_ADAPTER, HYPR_DB, HYPR_BACKGROUNDED, HYPR_BACK_PRESSED,
        FIDO_CLIENT, FIDO_ASM, FIDO_AUTHENTICATOR_TLV, FIDO2
    }

    /** What the user may do to resolve a failure. */
    public enum ResolveAction {
        NONE, TRY_AGAIN, CONTACT_SUPPORT, NO_INTERNET, UPDATE_OS, UPDATE_APP, UPDATE_OS_AND_APP,
        START_DISCOVERY, GET_KEY_REGS, OPEN_HYPR_ENROLLMENT, USE_OFFLINE_PIN, CAMERA_PERMISSION, FIDO2
    }

    private StatusType statusType;
    private int errorCode;
    private String extraInfo;
    private HyprDisplayResult displayResult;
    private ResolveAction resolveAction;
    private HyprStatusResult lowerLevelHyprStatusResult;
    /**
     * Starts non-null, but setStatusExtraData can store null, which copy then passes on as null.
     */
    private HyprStatusExtraData statusExtraData = new HyprStatusExtraData();
    /**
     * HYPR_NOT_SET marks that no HTTP error code was recorded; toString then leaves the HttpCode
     * part out.
     */
    private int httpExceptionErrorCode = HyprErrorCodes.HYPR_NOT_SET;
    private String successPayload;
    private String traceId;
    private HyprVersionRules versionRules;
    /**
     * Also HYPR_NOT_SET until a count is set.
     */
    private int remainingOfflineAccessTokenCount = HyprErrorCodes.HYPR_NOT_SET;
    private String failedAaid;

    /** A successful result of the given layer. */
    public HyprStatusResult(@NonNull StatusType statusType) {
        // Success carries HYPR_SUCCESS, no display code, empty texts and resolve action NONE.
        this(statusType, HyprErrorCodes.HYPR_SUCCESS, "", HyprErrorCodes.HYPR_NOT_SET, "",
                ResolveAction.NONE);
    }

    public HyprStatusResult(@NonNull StatusType statusType, int errorCode, String extraInfo) {
        this(statusType, errorCode, extraInfo, HyprErrorCodes.HYPR_NOT_SET, "",
                ResolveAction.CONTACT_SUPPORT);
    }

    /** A failure caused by a failure of a lower layer. */
    public HyprStatusResult(@NonNull StatusType statusType, int errorCode, String extraInfo,
                            HyprStatusResult lowerLevelHyprStatusResult) {
        this(statusType, errorCode, extraInfo);
        // Set after the delegated constructor, which leaves the chain empty.
        this.lowerLevelHyprStatusResult = lowerLevelHyprStatusResult;
    }

    public HyprStatusResult(@NonNull StatusType statusType, int errorCode, String extraInfo,
                            int displayCode, String displayText, ResolveAction resolveAction) {
        this.statusType = statusType;
        this.errorCode = errorCode;
        this.extraInfo = extraInfo;
        // A null displayText is stored as an empty string.
        this.displayResult = new HyprDisplayResult(displayCode, displayText == null ? "" : displayText);
        this.resolveAction = resolveAction;
    }

    /** A failure with display code and text, caused by a failure of a lower layer. */
    public HyprStatusResult(@NonNull StatusType statusType, int errorCode, String extraInfo,
                            int displayCode, String displayText,
                            HyprStatusResult lowerLevelHyprStatusResult) {
        this(statusType, errorCode, extraInfo, displayCode, displayText, ResolveAction.CONTACT_SUPPORT);
        this.lowerLevelHyprStatusResult = lowerLevelHyprStatusResult;
    }

    /** A copy of this result and of its chain of lower-level results. */
    @NonNull
    public HyprStatusResult copy() {
        // A fresh display result is built from this one's code and text, so changing the copy's
        // display leaves the original alone.
        HyprStatusResult copy = new HyprStatusResult(statusType, errorCode, extraInfo,
                getDisplayCode(), getDisplayText(), resolveAction);
        // Each lower level is copied through its own copy, so the new chain shares no status
        // result with the old one; versionRules, though, is the same object in both.
        copy.lowerLevelHyprStatusResult = lowerLevelHyprStatusResult == null ? null
                : lowerLevelHyprStatusResult.copy();
        copy.statusExtraData = statusExtraData == null ? null : statusExtraData.copy();
        copy.httpExceptionErrorCode = httpExceptionErrorCode;
        copy.successPayload = successPayload;
        copy.traceId = traceId;
        copy.versionRules = versionRules;
        copy.remainingOfflineAccessTokenCount = remainingOfflineAccessTokenCount;
        copy.failedAaid = failedAaid;
        return copy;
    }

    public boolean isSuccess() {
        return errorCode == HyprErrorCodes.HYPR_SUCCESS;
    }

    /** True when this result or a lower-level one tells of a user cancel. */
    public boolean isCancel() {
        // Checks every level, so a cancel deep in the chain makes the whole result a cancel; for
        // example, a FIDO_CLIENT failure whose lower result has type HYPR_BACK_PRESSED returns
        // true.
        for (HyprStatusResult r = this; r != null; r = r.lowerLevelHyprStatusResult) {
            if (r.errorCode == HyprErrorCodes.HYPR_ERROR_CODE_CANCEL
                    || r.statusType == StatusType.HYPR_BACK_PRESSED) {
                return true;
            }
        }
        return false;
    }

    /** The deepest result of the chain of lower-level results (this one if there is none). */
    @NonNull
    public HyprStatusResult getLowestLevelHyprStatusResult() {
        HyprStatusResult r = this;
        // Follows the links down to a result with no lower level; for a chain top, middle, bottom
        // it returns bottom.
        while (r.lowerLevelHyprStatusResult != null) {
            r = r.lowerLevelHyprStatusResult;
        }
        return r;
    }

    public int getLowestLevelDisplayCode() {
        return getLowestLevelHyprStatusResult().getDisplayCode();
    }

    public String getLowestLevelDisplayText() {
        return getLowestLevelHyprStatusResult().getDisplayText();
    }

    public String getLowestLevelExtraInfo() {
        return getLowestLevelHyprStatusResult().getExtraInfo();
    }

    /** The aaid of the deepest result that names a failed one. */
    public String getLowestLevelAaid() {
        String aaid = null;
        // Walks the whole chain and keeps overwriting, so the deepest non-null failedAaid wins.
        // For "a1", null, "c1" from top to bottom it returns "c1"; with the bottom one null it
        // returns "a1"; it returns null when no level names one.
        for (HyprStatusResult r = this; r != null; r = r.lowerLevelHyprStatusResult) {
            if (r.failedAaid != null) {
                aaid = r.failedAaid;
            }
        }
        return aaid;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public HyprDisplayResult getDisplayResult() {
        return displayResult;
    }

    public int getDisplayCode() {
        // Needs no null check, because every constructor sets displayResult.
        return displayResult.getDisplayCode();
    }

    public void setDisplayCode(int displayCode) {
        displayResult.setDisplayCode(displayCode);
    }

    public String getDisplayText() {
        return displayResult.getDisplayText();
    }

    public void setDisplayText(String displayText) {
        displayResult.setDisplayText(displayText);
    }

    public ResolveAction getResolveAction() {
        return resolveAction;
    }

    public void setResolveAction(ResolveAction resolveAction) {
        this.resolveAction = resolveAction;
    }

    public HyprStatusResult getLowerLevelHyprStatusResult() {
        return lowerLevelHyprStatusResult;
    }

    public void setLowerLevelHyprStatusResult(HyprStatusResult lowerLevelHyprStatusResult) {
        // Replaces everything below this result, not just the next level.
        this.lowerLevelHyprStatusResult = lowerLevelHyprStatusResult;
    }

    public HyprStatusExtraData getStatusExtraData() {
        return statusExtraData;
    }

    public void setStatusExtraData(HyprStatusExtraData statusExtraData) {
        this.statusExtraData = statusExtraData;
    }

    public int getHttpExceptionErrorCode() {
        return httpExceptionErrorCode;
    }

    public void setHttpExceptionErrorCode(int httpExceptionErrorCode) {
        this.httpExceptionErrorCode = httpExceptionErrorCode;
    }

    public String getSuccessPayload() {
        return successPayload;
    }

    public void setSuccessPayload(String successPayload) {
        this.successPayload = successPayload;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public HyprVersionRules getVersionRules() {
        return versionRules;
    }

    public void setVersionRules(HyprVersionRules versionRules) {
        this.versionRules = versionRules;
    }

    public int getRemainingOfflineAccessTokenCount() {
        return remainingOfflineAccessTokenCount;
    }

    public void setRemainingOfflineAccessTokenCount(int remainingOfflineAccessTokenCount) {
        this.remainingOfflineAccessTokenCount = remainingOfflineAccessTokenCount;
    }

    public String getFailedAaid() {
        return failedAaid;
    }

    public void setFailedAaid(String failedAaid) {
        this.failedAaid = failedAaid;
    }

    @NonNull
    @Override
    public String toString() {
        // The display result's text follows the ResolveAction value directly; the trace id and
        // HTTP code appear only when they are set.
        String result = " ||| StatusType: " + statusType + " ||| ErrorCode: " + errorCode
                + " ||| ExtraInfo: " + extraInfo + " ||| ResolveAction: " + resolveAction
                + displayResult + (traceId == null ? "" : "TraceId: " + traceId + " ||| ")
                + (httpExceptionErrorCode == HyprErrorCodes.HYPR_NOT_SET ? "" : "HttpCode: " + httpExceptionErrorCode + " ||| ")
                + statusExtraData;
        if (lowerLevelHyprStatusResult != null) {
            // Recurses into the lower result's toString, so the text holds every level, top first.
            result += " ||| LowerLevel:" + lowerLevelHyprStatusResult;
        }
        return result;
    }
}
