/*
 * Shows the multi-auth screen. The fragment takes a HyprMultiAuthFragmentData from its arguments
 * and picks a title string and an icon from the user-verification value of its MultiAuthInfo. When
 * the OK button is pressed, it hands that authenticator's AAID to HyprMultiAuthPresenter, which
 * closes the activity with it as the result. The data object travels under the bundle key
 * "FragmentDataState" through newInstance, parseArguments, onSaveInstanceState and saveArgs, so
 * that key must stay the same in all four places. Views are bound in onViewCreated, while the
 * presenter is created and the header filled in onResume, so the OK handler exists only after the
 * presenter does.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.fidoclientmultiauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public class HyprMultiAuthFragment extends HyprBaseFragment implements HyprBaseScreenView {
    private static int flowCounter = 0;
    private static int flowState = 1;
    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();
    private HyprMultiAuthFragmentData fragmentData;
    //Header data
    private TextView titleText;
    private ImageView titleIcon;
    private Button okButton;
    //View that gets the alt 2 skin background
    private View multiAuthBackground;
    //Background image, hidden for the alt 2 skin
    private ImageView backgroundImage;

    //Presenter
    private HyprMultiAuthPresenter presenter;


    /**
     * Switches to the alt 2 skin only when both background views were bound, a context exists, and
     * the extra data asks for it. In that case the container gets the alt 2 drawable and the
     * background image is taken out of layout with GONE; otherwise the layout's own background
     * stays. getExtraData() is dereferenced without a null check, so extra data must be set
     * whenever fragmentData is.
     */
    private void applyBackground() {
        flowState = (flowCounter + 97) % 128;
        if (multiAuthBackground != null && backgroundImage != null) {
            flowState = (flowCounter + 31) % 128;
            if (getContext() != null && this.fragmentData != null && this.fragmentData.getExtraData().isUiSkinAlt2()) {
                flowCounter = (flowState + 57) % 128;
                multiAuthBackground.setBackground(getContext().getResources().getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                backgroundImage.setVisibility(View.GONE);
                flowCounter = (flowState + 41) % 128;
            }
        }
    }

    /**
     * Passes the data through the arguments bundle rather than a constructor, so it survives the
     * fragment being recreated by the framework, and parseArguments reads it back from there.
     */
    public static HyprMultiAuthFragment newInstance(HyprMultiAuthFragmentData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", data);

        HyprMultiAuthFragment fragment = new HyprMultiAuthFragment();
        fragment.setArguments(bundle);
        flowCounter = (flowState + 117) % 128;
        return fragment;
    }

    /**
     * Returns the userVerify value of the MultiAuthInfo, or -1 when there is no fragment data or
     * no MultiAuthInfo. A value of -1 matches none of the flag cases in getTitle or
     * getTitleImageResId, so those fall through to an empty title and no icon.
     */
    private long getUserVerifyFlags() {
        flowCounter = (flowState + 111) % 128;
        if (flowCounter % 2 != 0) {
            int value = 21 / 0;
            if (this.fragmentData == null) {
                return -1L;
            }
        } else {
            if (this.fragmentData == null) {
                return -1L;
            }
        }
        if (this.fragmentData.getMultiAuthInfo() != null) {
            flowCounter = (flowState + 87) % 128;
            if (flowCounter % 2 != 0) {
                this.fragmentData.getMultiAuthInfo().getUserVerify();
                int value = 90 / 0;
            }
            return this.fragmentData.getMultiAuthInfo().getUserVerify();
        }

        return -1;
    }

    /**
     * Looks up the five views by id; any view the layout lacks stays null, and applyBackground and
     * updateUi check each one for null before using it.
     */
    private void bindViews(View view) {
        flowState = (flowCounter + 85) % 128;
        backgroundImage = (ImageView) view.findViewById(R.id.image_fragment_background);
        multiAuthBackground = view.findViewById(R.id.hypr_multi_auth_background);
        titleIcon = (ImageView) view.findViewById(R.id.hypr_image_title_icon);
        titleText = (TextView) view.findViewById(R.id.hypr_text_multi_auth_title);
        okButton = (Button) view.findViewById(R.id.hypr_button_ok);

        int counter2 = flowCounter + 117;
        flowState = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fills the header from the current data every time it runs. The icon is set only for a
     * resource id of zero or more, so the -1 returned for values without an icon leaves the
     * layout's icon in place. For example, a value of 4 sets the PIN icon and the passcode title,
     * while 8 keeps the default icon and shows the voiceprint title.
     */
    private void updateUi() {
        applyBackground();
        if (titleIcon != null && getTitleImageResId() >= 0) {
            flowState = (flowCounter + 67) % 128;
            if (flowState % 2 == 0) {
                titleIcon.setImageResource(getTitleImageResId());
                throw null;
            }
            titleIcon.setImageResource(getTitleImageResId());
            flowState = (flowCounter + 39) % 128;
        }

        if (titleText != null) {
            flowState = (flowCounter + 87) % 128;
            titleText.setText(getTitle());
        }

        // Setting the listener again on each resume replaces the earlier one, so a single click
        // calls onContinue only once.
        if (okButton != null) {
            okButton.setOnClickListener(v -> {
                // call on ok click
                onContinue();
            });
        }
    }

    public String getAaid() {
        flowCounter = (flowState + 93) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        if (this.fragmentData != null) {
            flowCounter = (flowState + 119) % 128;
            if (flowCounter % 2 != 0) {
                this.fragmentData.getMultiAuthInfo();
                throw null;
            }
            if (this.fragmentData.getMultiAuthInfo() != null) {
                return this.fragmentData.getMultiAuthInfo().getAaid();
            }
        }
        flowCounter = (flowState + 65) % 128;
        return "";
    }

    @Override
    public int getFragmentLayout() {
        flowCounter = (flowState + 59) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        return R.layout.hypr_common_fragment_fidoclient_multi_auth;
    }

    @Override
    public String getTagName() {
        flowState = (flowCounter + 121) % 128;
        if (flowState % 2 == 0) {
            this.getClass().getSimpleName();
            int value = 39 / 0;
        }
        return this.getClass().getSimpleName();
    }

    //Picks the title from the user verification flags

    public String getTitle() {
        // Needs the base activity as a Context for the string lookups and returns an empty string
        // without one. Each comparison below calls getUserVerifyFlags again and matches by exact
        // equality, so a combined value such as 6 (2 | 4) matches no case and gives an empty
        // title.
        Context context = getBaseActivity();

        if (context != null) {
            if (App.isShowDebug(context, -1L)) {
                getUserVerifyFlags();
                flowCounter = (flowState + 7) % 128;
            }

            if (1L == getUserVerifyFlags()) {
                return context.getString(R.string.hypr_multi_auth_title_presence);
            }
            if (2L == getUserVerifyFlags()) {
                flowState = (flowCounter + 53) % 128;
                if (flowState % 2 == 0) {
                    context.getString(R.string.hypr_multi_auth_title_fingerprint);
                    throw null;
                }
                return context.getString(R.string.hypr_multi_auth_title_fingerprint);
            }
            if (4L == getUserVerifyFlags()) {
                flowCounter = (flowState + 79) % 128;
                String title = context.getString(R.string.hypr_multi_auth_title_passcode);
                flowState = (flowCounter + 93) % 128;
                return title;
            }
            if (8L == getUserVerifyFlags()) {
                return context.getString(R.string.hypr_multi_auth_title_voiceprint);
            }
            if (16L == getUserVerifyFlags()) {
                return context.getString(R.string.hypr_multi_auth_title_faceprint);
            }
            if (32L == getUserVerifyFlags()) {
                return context.getString(R.string.hypr_multi_auth_title_location);
            }
            if (64L == getUserVerifyFlags()) {
                return context.getString(R.string.hypr_multi_auth_title_eyeprint);
            }
            if (128L == getUserVerifyFlags()) {
                flowState = (flowCounter + 119) % 128;
                return context.getString(R.string.hypr_multi_auth_title_pattern);
            }
            if (256L == getUserVerifyFlags()) {
                flowCounter = (flowState + 65) % 128;
                if (flowCounter % 2 != 0) {
                    context.getString(R.string.hypr_multi_auth_title_handprint);
                    throw null;
                }
                return context.getString(R.string.hypr_multi_auth_title_handprint);
            }
            // Both 512 and 1024 end with an empty title, the same as an unknown value or -1.
            if (512L == getUserVerifyFlags()) {
                flowState = (flowCounter + 91) % 128;
                return "";
            }
            if (1024L == getUserVerifyFlags()) {
                flowState = (flowCounter + 47) % 128;
            }
        }
        return "";
    }

    /**
     * Only the values 2, 4 and 16 have icons (the touch, PIN and face drawables). Every other
     * value, and a missing activity, returns -1, which updateUi treats as no icon.
     */
    public int getTitleImageResId() {
        HyprBaseActivity context = this.getBaseActivity();
        if (context != null) {
            if (App.isShowDebug(context, -1L)) {
                getUserVerifyFlags();
                flowState = (flowCounter + 17) % 128;
            }
            if (1L == getUserVerifyFlags()) {
                flowState = (flowCounter + 79) % 128;
                if (flowState % 2 == 0) {
                    throw null;
                }
                return -1;
            }
            if (2L == getUserVerifyFlags()) {
                flowCounter = (flowState + 125) % 128;
                return R.drawable.hypr_common_gen_rect_title_touch_icon;
            }
            if (4L == getUserVerifyFlags()) {
                return R.drawable.hypr_common_gen_rect_title_pin_icon;
            }
            if (8L == getUserVerifyFlags()) {
                flowState = (flowCounter + 39) % 128;
                if (flowState % 2 == 0) {
                    int value = 35 / 0;
                }
                return -1;
            }
            if (16L == getUserVerifyFlags()) {
                return R.drawable.hypr_common_gen_rect_title_face_icon;
            }
            if (32L == getUserVerifyFlags()) {
                return -1;
            }
            if (64L == getUserVerifyFlags()) {
                int counter2 = flowCounter + 19;
                flowState = counter2 % 128;
                if (counter2 % 2 == 0) {
                    throw null;
                }
                return -1;
            }
            if (128L == getUserVerifyFlags()) {
                return -1;
            }
            if (256L == getUserVerifyFlags()) {
                return -1;
            }
            if (512L == getUserVerifyFlags()) {
                return -1;
            }
            getUserVerifyFlags();
        }
        return -1;
    }

    //Logic for onContinue on click
    public void onContinue() {
        flowState = (flowCounter + 79) % 128;
        if (flowState % 2 == 0) {
            getBaseActivity();
            throw null;
        }
        // Without an attached base activity the click is dropped. Otherwise the presenter finishes
        // the activity with the current AAID, which relies on onResume having created the
        // presenter before it wired the button.
        HyprBaseActivity context = this.getBaseActivity();
        if (context != null) {
            presenter.onContinue(context, this.getAaid());
        }
        flowCounter = (flowState + 3) % 128;
    }

    /**
     * Creates the presenter only once per fragment instance. It then refreshes the header and
     * records the SHOW_UI_MULTI_AUTH timestamp, but only while a base activity is attached, so a
     * resume without one leaves the views untouched.
     */
    @Override
    public void onResume() {
        flowCounter = (flowState + 115) % 128;
        if (flowCounter % 2 != 0) {
            super.onResume();
            int value = 17 / 0;
            if (this.presenter == null) {
                this.presenter = new HyprMultiAuthPresenter(this);
            }
        } else {
            super.onResume();
            if (this.presenter == null) {
                this.presenter = new HyprMultiAuthPresenter(this);
            }
        }
        HyprBaseActivity context = this.getBaseActivity();
        if (context != null) {
            this.updateUi();
            HyprPerf.getInstance().addTimestamp(context, HyprTimestampType.SHOW_UI_MULTI_AUTH,
                    16777216L, null, this.logTag, "Show UI MultiAuth" , "");
        }
        flowState = (flowCounter + 37) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes the data under the same key the arguments use before super saves, so the saved state
     * carries it too; when fragmentData is null nothing is added.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (this.fragmentData != null) {
            flowCounter = (flowState + 45) % 128;
            outState.putSerializable("FragmentDataState", this.fragmentData);
            flowState = (flowCounter + 21) % 128;
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores saved state before binding the views; binding only looks the views up, and filling
     * them is left to updateUi in onResume.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        flowCounter = (flowState + 105) % 128;
        if (flowCounter % 2 != 0) {
            super.onViewCreated(view, savedInstanceState);
            this.restoreBundle(savedInstanceState);
            this.bindViews(view);
            int value = 4 / 0;
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.restoreBundle(savedInstanceState);
            this.bindViews(view);
        }
    }

    /**
     * Takes the data only when the key holds a HyprMultiAuthFragmentData. A missing key, a value
     * of another type, or null args all leave fragmentData as it was.
     */
    @Override
    public void parseArguments(Bundle args) {
        flowCounter = (flowState + 83) % 128;
        super.parseArguments(args);
        if (args != null) {
            flowCounter = (flowState + 31) % 128;
            if (flowCounter % 2 != 0) {
                args.containsKey("FragmentDataState");
                throw null;
            }
            if (args.containsKey("FragmentDataState") && args.get("FragmentDataState") instanceof HyprMultiAuthFragmentData) {
                flowState = (flowCounter + 71) % 128;
                HyprMultiAuthFragmentData hyprMultiAuthFragmentData = (HyprMultiAuthFragmentData) args.get("FragmentDataState");
                this.fragmentData = hyprMultiAuthFragmentData;
                if (flowState % 2 == 0) {
                    throw null;
                }
            }
        }
    }

    /**
     * Copies the current data back into the existing arguments before super.saveArgs, so later
     * changes to fragmentData survive a recreate from arguments. With no arguments set, nothing is
     * written.
     */
    @Override
    public void saveArgs() {
        Bundle args = this.getArguments();
        if (args != null) {
            flowCounter = (flowState + 47) % 128;
            if (this.fragmentData != null) {
                flowCounter = (flowState + 67) % 128;
                if (flowCounter % 2 != 0) {
                    args.putSerializable("FragmentDataState", this.fragmentData);
                    throw null;
                }
                args.putSerializable("FragmentDataState", this.fragmentData);
            }
        }
        super.saveArgs();
        flowState = (flowCounter + 45) % 128;
    }
}
