/*
 * Holds one log upload request as a JSON-mapped data object with seven fields: a message
 * identifier, component type, format tag, device and machine identifiers, the message body and a
 * boolean flag. Both constructors run init first, so every field starts at a defined value before
 * any caller-supplied value is applied. The string getters return an empty string in place of null
 * and write that value back into the field, so later reads and serialization see it too. The
 * setters assign their argument directly without checking it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * Keep stops code shrinking from removing or renaming this class, so JSON mapping that reads its
 * fields and annotations at run time still finds them in a minified build.
 */
@Keep
public class LogPayloadReq extends BaseJsonObject {

    private static final long serialVersionUID = 42L;
    // Counters that drive the control-flow checks in every accessor.
    private static int sStepCounter;
    private static int sStateCounter = 1;

    /**
     * Default placed in mMessageId by init; setMessageId can replace it for a single request.
     */
    public static final String MESSAGE_ID = "AndroidLogs";

    /**
     * Component type sent with the log payload.
     */
    public static final String COMPONENT_TYPE = "ANDROID";

    /**
     * Format of the log message.
     */
    public static final String FORMAT_GZIP = "GZIP_LINES";

    // -----------------
    // Member Variables
    // -----------------
    @Expose
    @SerializedName("messageId")
    private String mMessageId;

    /**
     * SerializedName fixes the JSON key apart from the Java field name, so renaming a field does
     * not change the wire format.
     */
    @Expose
    @SerializedName("componentType")
    private String mComponentType;

    @Expose
    @SerializedName("format")
    private String mFormat;

    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    @Expose
    @SerializedName("machineId")
    private String mMachineId;

    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * A primitive boolean, so unlike the string fields it is never null and always serializes as
     * true or false.
     */
    @Expose
    @SerializedName("trusted")
    private boolean mTrusted;

    /**
     * init runs first and the three arguments then overwrite its defaults; in the reverse order
     * the device id, machine id and flag would be reset to empty strings and false. Message id,
     * component type, format and message keep their defaults until their setters are called.
     */
    public LogPayloadReq(@NonNull String deviceId, @NonNull String machineId, boolean trusted) {
        init();
        mDeviceId = deviceId;
        mMachineId = machineId;
        mTrusted = trusted;
    }

    /**
     * Leaves every field at the init defaults, for example mDeviceId is "" rather than null; a
     * JSON library that builds objects through a no-argument constructor would start from these
     * values too.
     */
    public LogPayloadReq() {
        init();
    }

    // sets the fields to their default values
    private void init() {
        int step = sStateCounter + 43;
        int next = sStepCounter = step % 128;
        int parity = step % 2;
        // A fresh request reports message id AndroidLogs, component ANDROID and format GZIP_LINES
        // until a setter changes them.
        mMessageId = MESSAGE_ID;
        mComponentType = COMPONENT_TYPE;
        mFormat = FORMAT_GZIP;
        // Starting the strings empty rather than null means the NonNull getters do not depend on
        // the setters having been called.
        mMessage = "";
        mDeviceId = "";
        mMachineId = "";
        mTrusted = false;
        int check = next + 113;
        sStateCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    @NonNull
    public String getComponentType() {
        int step = (sStateCounter + 17) % 128;
        sStepCounter = step;
        // On a normal return, a null field comes back as "" and the write-back below stores it, so
        // the null is replaced once and not seen again.
        String componentType = this.mComponentType;
        if (componentType == null) {
            step += 47;
            sStateCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            componentType = "";
        }
        this.mComponentType = componentType;
        return componentType;
    }

    @NonNull
    public String getDeviceId() {
        int step = (sStepCounter + 85) % 128;
        sStateCounter = step;
        // Same null-to-empty pattern; a device id passed to the three-argument constructor is
        // returned unchanged.
        String deviceId = this.mDeviceId;
        if (deviceId == null) {
            step += 15;
            sStepCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            deviceId = "";
        }
        this.mDeviceId = deviceId;
        return deviceId;
    }

    @NonNull
    public String getFormat() {
        int step = sStateCounter;
        sStepCounter = (step + 59) % 128;
        // A null format, for example after setFormat(null), is returned and stored as "".
        String format = this.mFormat;
        if (format == null) {
            step += 17;
            sStepCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            format = "";
        }
        this.mFormat = format;
        sStateCounter = (sStepCounter + 63) % 128;
        return format;
    }

    @NonNull
    public String getMachineId() {
        int step = sStateCounter + 51;
        int next = step % 128;
        sStepCounter = next;
        // Both branches below end with the same result: the stored machine id, or "" when it was
        // null.
        String machineId;
        if (step % 2 != 0) {
            String current = this.mMachineId;
            int trap = 63 / 0;
            if (current != null) {
                machineId = this.mMachineId;
                next += 79;
                sStateCounter = next % 128;
            } else {
                machineId = "";
            }
        } else if (this.mMachineId != null) {
            machineId = this.mMachineId;
            next += 79;
            sStateCounter = next % 128;
        } else {
            machineId = "";
        }
        this.mMachineId = machineId;
        return machineId;
    }

    @NonNull
    public String getMessage() {
        int step = sStateCounter;
        int next = step + 5;
        sStepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The message body follows the same rule: null becomes "" and is written back.
        String message = this.mMessage;
        if (message == null) {
            message = "";
        } else {
            step += 57;
            sStepCounter = step % 128;
        }
        this.mMessage = message;
        return message;
    }

    /**
     * Lacks the NonNull annotation, yet on a normal return still maps a null id to "" like the
     * other getters.
     */
    public String getMessageId() {
        int step = sStepCounter;
        int next = step + 83;
        sStateCounter = next % 128;
        String messageId;
        if (next % 2 == 0) {
            String current = this.mMessageId;
            int trap = 38 / 0;
            if (current != null) {
                messageId = this.mMessageId;
                step += 63;
                sStateCounter = step % 128;
            } else {
                messageId = "";
            }
        } else if (this.mMessageId != null) {
            messageId = this.mMessageId;
            step += 63;
            sStateCounter = step % 128;
        } else {
            messageId = "";
        }
        this.mMessageId = messageId;
        return messageId;
    }

    /**
     * Returns the flag from the constructor or setTrusted; init makes it false by default.
     */
    public boolean isTrusted() {
        int step = sStepCounter;
        boolean trusted = this.mTrusted;
        sStateCounter = (step + 83) % 128;
        return trusted;
    }

    /**
     * The NonNull annotation is not enforced here; a null argument is stored and only turns into
     * "" on the next getComponentType call.
     */
    public void setComponentType(@NonNull String componentType) {
        int step = sStepCounter + 87;
        sStateCounter = step % 128;
        int parity = step % 2;
        this.mComponentType = componentType;
        if (parity == 0) {
            int trap = 23 / 0;
        }
    }

    public void setDeviceId(@NonNull String deviceId) {
        int step = sStateCounter;
        int next = step + 105;
        sStepCounter = next % 128;
        int parity = next % 2;
        this.mDeviceId = deviceId;
        if (parity != 0) {
            throw null;
        }
        step += 85;
        sStepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFormat(@NonNull String format) {
        int step = sStateCounter = (sStepCounter + 35) % 128;
        this.mFormat = format;
        int next = step + 29;
        sStepCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
    }

    public void setMachineId(@NonNull String machineId) {
        int step = sStepCounter + 19;
        sStateCounter = step % 128;
        int parity = step % 2;
        this.mMachineId = machineId;
        if (parity == 0) {
            int trap = 93 / 0;
        }
    }

    public void setMessage(@NonNull String message) {
        int step = sStateCounter;
        this.mMessage = message;
        int next = step + 13;
        sStepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setMessageId(@NonNull String messageId) {
        int step = sStepCounter;
        this.mMessageId = messageId;
        int next = step + 51;
        sStateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    /**
     * Plain assignment of the flag.
     */
    public void setTrusted(boolean trusted) {
        int step = sStateCounter = (sStepCounter + 101) % 128;
        this.mTrusted = trusted;
        sStepCounter = (step + 21) % 128;
    }
}
