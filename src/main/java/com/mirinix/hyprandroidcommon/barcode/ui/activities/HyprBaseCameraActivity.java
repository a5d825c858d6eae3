/*
 * Base for camera scan screens. onCreate inflates the layout named by the subclass's getLayoutId
 * and wires button_fallback so that a tap ends the activity with
 * RESULT_CODE_NO_CAMERA_QR_FALLBACK. A string resource controls whether the manual QR fallback is
 * on, and updateManualQrFallbackVisibility uses it to show or hide the button. setBackground picks
 * an alternate background from mExtraData's skin flags. Subclasses must set mImageBackground and
 * mExtraData before setBackground runs.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

/**
 * Base class with common functions between the barcode capture/qr code implementations.
 */
public abstract class HyprBaseCameraActivity extends HyprBaseActivity {
    // Counters that drive the control flow checks
    private static int stepCounter = 1;
    private static int stateCounter;


    //==============================================================================================
    // Base Activity Implementation
    //==============================================================================================

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before any findViewById here or in subclasses, otherwise the
        // lookups return null.
        setContentView(getLayoutId());

        /**
         * Setup the qr_fallback_button click event
         */
        final Button fallbackButton = findViewById(R.id.button_fallback);
        // A layout without a fallback button is allowed; in that case no listener is attached.
        if (fallbackButton != null) {
            stepCounter = (stateCounter + 89) % 128;
            fallbackButton.setOnClickListener(createFallbackListener());
        }

        int step = stateCounter + 67;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }


    /**
     * Creates the click listener for the fallback button.
     */
    @NonNull
    private View.OnClickListener createFallbackListener() {
        int step = stepCounter + 79;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        View.OnClickListener listener = view -> {
              onFallbackClicked(view);
        };
        stateCounter = (stepCounter + 23) % 128;
        return listener;
    }

    public Boolean isManualQrFallbackOn() {
        final int step = stateCounter + 85;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            TextUtils.isEmpty(getResources().getString(R.string.hypr_common_qr_fallback_enabled_override));
            throw null;
        }

        String string = getResources().getString(R.string.hypr_common_qr_fallback_enabled_override);
        boolean enabled = false;
        // Only the resource text true, in any letter case, can turn the fallback on. An empty
        // string or any other text leaves it off.
        if (!TextUtils.isEmpty(string) && string.equalsIgnoreCase("true")) {
            int next = stateCounter + 3;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                enabled = true;
            }
            enabled ^= true;
        }

        return Boolean.valueOf(enabled);
    }

    //==============================================================================================
    // BaseCameraActivity Internal Methods
    //==============================================================================================

    /**
     * Applies the current UI background based on user options. Can only be called after UI is created.
     */
    public void setBackground() {
        if (App.isShowDebug(this, -1L)) {
            this.mExtraData.isUiSkinAlt1();
            this.mExtraData.isUiSkinAlt2();
        }

        // If the layout root or mImageBackground is missing, the method does nothing and the
        // default background stays.
        final View layout = findViewById(R.id.layout_barcode_activity);

        /**
         * If any of the fields are null abort.
         */
        if (layout != null && this.mImageBackground != null) {
            // Alt1 wins when both skin flags are set. When neither is set, the layout keeps its
            // default background and the image view stays visible.
            if (this.mExtraData.isUiSkinAlt1()) {
                applyBackground(layout, R.drawable.hypr_common_one_primary_alt_1_background);
                return;
            }
            if (this.mExtraData.isUiSkinAlt2()) {
                int step = stateCounter + 91;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    applyBackground(layout, R.drawable.hypr_common_one_primary_alt_2_background);
                    throw null;
                }
                applyBackground(layout, R.drawable.hypr_common_one_primary_alt_2_background);
                stepCounter = (stateCounter + 93) % 128;
            }
        }
    }

    public void updateManualQrFallbackVisibility() {
        int step = stateCounter + 103;
        stepCounter = step % 128;
        int visibility = View.VISIBLE;
        View uiQrFallback;
        if (step % 2 == 0) {
            uiQrFallback = findViewById(R.id.button_fallback);
            boolean fallbackOn = isManualQrFallbackOn();
            int trap = 28 / 0;
            if (!fallbackOn) {
                stepCounter = (stateCounter + 47) % 128;
                // INVISIBLE keeps the button's space in the layout, unlike the GONE that
                // HyprBarcodeActivity.hideFallbackButton uses.
                visibility = View.INVISIBLE;
            }
        } else {
            uiQrFallback = findViewById(R.id.button_fallback);
            if (!isManualQrFallbackOn()) {
                stepCounter = (stateCounter + 47) % 128;
                visibility = View.INVISIBLE;
            }
        }
        uiQrFallback.setVisibility(visibility);
    }

    private void applyBackground(@NonNull final View uiLayout,
                                 final int defaultBackgroundId) {
        /*
          Apply the given background image
         */
        stateCounter = (stepCounter + 9) % 128;
        App.isShowDebug(this, -1L);

        // The drawable replaces the layout's own background, and the image view is then hidden,
        // leaving the drawable as the only visible background.
        uiLayout.setBackground(ContextCompat.getDrawable(this, defaultBackgroundId));
        /*
          Hide the background image view
         */
        this.mImageBackground.setVisibility(View.GONE);

        int step = stateCounter + 91;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the layout resource used by this activity.
     *
     * @return the layout resource ID
     */
    public abstract int getLayoutId();


    private void onFallbackClicked(final View view) {
        stateCounter = (stepCounter + 35) % 128;

        // The result has no data intent. HyprBarcodeActivity turns this code from its scanner
        // children into HYPR_ACT_RES_CODE_QR_FALLBACK.
        setResult(RESULT_CODE_NO_CAMERA_QR_FALLBACK);
        finish();

        int step = stateCounter + 85;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * This is built from the runtime class name, so each subclass gets its own tag, for example
     * SCAN_CM_HyprBarcodeActivity.
     */
    protected final String LOG_TAG = ("SCAN_CM_" + getClass().getSimpleName());
    /**
     * The bundle key under which HyprBarcodeActivity saves and restores mExtraData.
     */
    protected static final String PERSONA_EXTRA_DATA = "OP_DATA_KEY";
    protected static final int RESULT_CODE_NO_CAMERA_QR_FALLBACK = 2;
    protected ImageView mImageBackground;
    /**
     * Set by the subclass while it is created. setBackground dereferences it without a null check.
     */
    protected HyprPersonaExtraData mExtraData;
}
