/*
 * Carries the settings of a progress screen as a Serializable object, so it can be put into a
 * Bundle or an Intent extra. The public constructors fill in defaults and forward to the private
 * one that sets every field. Texts not given become empty strings, and OperationMode.None is used
 * when no operation is named. Only the cancel button flag and the stay-tuned flag can change after
 * construction; every other field is final.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress;

import java.io.Serializable;

/**
 * What a progress screen shows: the kind of spinner, three lines of text, the texts shown once
 * cancelling started, which buttons are visible, and the operation in progress.
 */
public class HyprProgressFragmentData implements Serializable {
    /**
     * This is the fixed version number for Java serialization. Objects stored under an
     * incompatible earlier layout fail to deserialize unless this number is kept in step with
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    public enum DisplayProgressMode {
        HYPR_ONE_BLUE,
        SPINNER_LARGE,
        SPINNER_SMALL
    }

    /**
     * None is the value used by every constructor that takes no OperationMode parameter.
     */
    public enum OperationMode {
        None,
        InitialLicenseSetup,
        AddLicenseSetup,
        DeleteRemoteDevice,
        DeleteUserProfile,
        ReceiveQrPayload,
        ResetAppProfile,
        DeleteAppProfile,
        ResetApp
    }

    private final DisplayProgressMode displayProgressMode;
    private final String textTop;
    private final String textMiddle;
    private final String textBottom;
    private final String cancelTextTop;
    private final String cancelTextMiddle;
    private final String cancelTextBottom;
    private final boolean progressVisible;
    /**
     * Not final, so setCancelButtonVisible can show or hide the cancel button on the same object
     * after it was built.
     */
    private boolean cancelButtonVisible;
    private final boolean offlinePinButtonVisible;
    /**
     * No constructor sets this flag, so it starts false and only setStayTunedVisible changes it.
     */
    private boolean stayTunedVisible;
    private final OperationMode operationMode;

    /**
     * Example: new HyprProgressFragmentData(SPINNER_LARGE, ResetApp) gives all six texts as empty
     * strings, the progress indicator visible, the cancel and offline-PIN buttons hidden, and
     * ResetApp as the operation.
     */
    public HyprProgressFragmentData(DisplayProgressMode displayProgressMode, OperationMode operationMode) {
        this(displayProgressMode, "", "", "", "", "", "", true, false, false, operationMode);
    }

    public HyprProgressFragmentData(DisplayProgressMode displayProgressMode, String textTop, String textMiddle,
                                    String textBottom, boolean progressVisible, boolean cancelButtonVisible) {
        this(displayProgressMode, textTop, textMiddle, textBottom, progressVisible, cancelButtonVisible, OperationMode.None);
    }

    public HyprProgressFragmentData(DisplayProgressMode displayProgressMode, String textTop, String textMiddle,
                                    String textBottom, boolean progressVisible, boolean cancelButtonVisible,
                                    OperationMode operationMode) {
        // Leaves the three cancel texts empty and hides the offline-PIN button.
        this(displayProgressMode, textTop, textMiddle, textBottom, "", "", "", progressVisible,
                cancelButtonVisible, false, operationMode);
    }

    public HyprProgressFragmentData(DisplayProgressMode displayProgressMode, String textTop, String textMiddle,
                                    String textBottom, String cancelTextTop, String cancelTextMiddle,
                                    String cancelTextBottom, boolean progressVisible, boolean cancelButtonVisible,
                                    boolean offlinePinButtonVisible) {
        // This is the only public way to set cancel texts or show the offline-PIN button, and it
        // always sets OperationMode.None.
        this(displayProgressMode, textTop, textMiddle, textBottom, cancelTextTop, cancelTextMiddle, cancelTextBottom,
                progressVisible, cancelButtonVisible, offlinePinButtonVisible, OperationMode.None);
    }

    /**
     * Private, so every object is built through one of the public constructors and their defaults.
     */
    private HyprProgressFragmentData(DisplayProgressMode displayProgressMode, String textTop, String textMiddle,
                                     String textBottom, String cancelTextTop, String cancelTextMiddle,
                                     String cancelTextBottom, boolean progressVisible, boolean cancelButtonVisible,
                                     boolean offlinePinButtonVisible, OperationMode operationMode) {
        this.displayProgressMode = displayProgressMode;
        this.textTop = textTop;
        this.textMiddle = textMiddle;
        this.textBottom = textBottom;
        this.cancelTextTop = cancelTextTop;
        this.cancelTextMiddle = cancelTextMiddle;
        this.cancelTextBottom = cancelTextBottom;
        this.progressVisible = progressVisible;
        this.cancelButtonVisible = cancelButtonVisible;
        this.offlinePinButtonVisible = offlinePinButtonVisible;
        this.operationMode = operationMode;
    }

    public DisplayProgressMode getDisplayProgressMode() { return displayProgressMode; }

    public String getTextTop() { return textTop; }

    public String getTextMiddle() { return textMiddle; }

    public String getTextBottom() { return textBottom; }

    public String getCancelTextTop() { return cancelTextTop; }

    public String getCancelTextMiddle() { return cancelTextMiddle; }

    public String getCancelTextBottom() { return cancelTextBottom; }

    public boolean isProgressVisible() { return progressVisible; }

    public boolean isCancelButtonVisible() { return cancelButtonVisible; }

    public void setCancelButtonVisible(boolean cancelButtonVisible) { this.cancelButtonVisible = cancelButtonVisible; }

    public boolean isOfflinePinButtonVisible() { return offlinePinButtonVisible; }

    public boolean isStayTunedVisible() { return stayTunedVisible; }

    public void setStayTunedVisible(boolean stayTunedVisible) { this.stayTunedVisible = stayTunedVisible; }

    public OperationMode getOperationMode() { return operationMode; }
}
