package com.mirinix.hyprandroidcommon.crypto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the data that needs to be included in the offline tokens JSON object.
 */
@Keep
public class OfflineTokens {

    /**
     * Branch state shared by all instances; some values make the accessors throw.
     */
    private static int branchSeed = 1;
    /**
     * Static, so Gson leaves it out of the serialized JSON.
     */
    private static int branchCounter;

    /**
     * The version.
     */
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Offline tokens.
     */
    @Expose
    @SerializedName("offlineTokens")
    private List<OfflineToken> offlineTokens;

    /**
     * Default constructor with empty fields.
     */
    public OfflineTokens() {
        super();
        initFields();
    }

    /**
     * Constructor
     *
     * @param version       version
     * @param offlineTokens offline tokens
     */
    public OfflineTokens(@NonNull String version, @NonNull List<OfflineToken> offlineTokens) {
        // Defaults are overwritten right away. The given list is stored by reference.
        initFields();
        this.version = version;
        this.offlineTokens = offlineTokens;
    }

    /**
     * Initialize all fields
     */
    private void initFields() {
        this.version = "";
        this.offlineTokens = new ArrayList<>();
        int i = branchSeed;
        // Equals branchSeed + 107. There is no throwing path here.
        branchCounter = ((i & 107) + (i | 107)) % 128;
    }

    /**
     * @return Offline tokens.
     */
    @NonNull
    public List<OfflineToken> getOfflineTokens() {
        int i = branchSeed;
        int i2 = ((i ^ 41) + ((i & 41) << 1)) % 128;
        branchCounter = i2;
        List<OfflineToken> list = this.offlineTokens;
        branchSeed = ((i2 & 43) + (i2 | 43)) % 128;
        return list;
    }

    /**
     * @return The version.
     */
    @NonNull
    public String getVersion() {
        int i = branchCounter;
        String str = this.version;
        // Equals i + 73. An even sum reaches 0 / 0 and throws ArithmeticException.
        int i2 = (i ^ 73) + ((i & 73) << 1);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 0 / 0;
        }
        return str;
    }

    /**
     * @param offlineTokens offline tokens
     */
    public void setOfflineTokens(@NonNull List<OfflineToken> offlineTokens) {
        int i = branchCounter;
        this.offlineTokens = offlineTokens;
        branchSeed = ((i & 43) + (i | 43)) % 128;
    }

    /**
     * @param version version
     */
    public void setVersion(@NonNull String version) {
        int i = branchCounter;
        int i2 = (i & 7) + (i | 7);
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        // The version is stored before the check, so it stays set when ArithmeticException is
        // thrown for an even sum.
        this.version = version;
        if (i3 == 0) {
            int i4 = 26 / 0;
        }
        // Replaces the branchSeed written above with i + 121.
        i += 121;
        branchSeed = i % 128;
    }
}
