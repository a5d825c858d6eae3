/*
 * Shows a screen asking the user to accept a transaction: it fills an amount text and a question
 * text from serialized fragment data, and sends OK and Cancel taps to a presenter. The data comes
 * in under the "FragmentDataState" bundle key through newInstance and is read back in
 * parseArguments. saveArgs and onSaveInstanceState write it again under that key so it survives
 * recreation. onViewCreated looks up the views and fills the texts. onResume creates the presenter
 * if there is none, then binds the click listeners, so listeners are attached only once the views
 * and the presenter both exist.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;

@Keep
public class HyprAcceptTransactionFragment extends HyprBaseFragment implements HyprBaseScreenView {
    private TextView amountText;
    private TextView questionText;

    private View okButton;
    private View cancelButton;

    @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
    protected HyprAcceptTransactionPresenter mPresenter;
    protected HyprAcceptTransactionBaseFragmentData mFragmentData;

    /**
     * Any BaseFragmentData is accepted here, but parseArguments only picks up a
     * HyprAcceptTransactionBaseFragmentData. With any other subtype, mFragmentData stays null and
     * both text views keep whatever the layout gives them.
     */
    public static HyprAcceptTransactionFragment newInstance(final BaseFragmentData fragmentData) {
        final Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", fragmentData);
        final HyprAcceptTransactionFragment fragment = new HyprAcceptTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.hypr_common_fragment_accept_transaction;
    }

    @Override
    public void saveArgs() {
        final Bundle args = getArguments();
        // The current data is written back into the arguments before the base class handles them,
        // so a later parseArguments reads the latest state. Nothing is written when either the
        // arguments or the data are null.
        if (args != null && mFragmentData != null) {
            args.putSerializable("FragmentDataState", mFragmentData);
        }
        super.saveArgs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created lazily on the first resume and reused on later resumes. Calling
        // setPresenter earlier installs one and skips this creation.
        if (mPresenter == null) {
            final HyprBaseActivity baseActivity = getBaseActivity();
            if (baseActivity != null) {
                App.isShowDebug(baseActivity, -1L);
            }
            final HyprAcceptTransactionPresenter presenter = new HyprAcceptTransactionPresenter(this);
            setPresenter(presenter);
        }
        // This runs on every resume. setOnClickListener replaces any earlier listener on the same
        // button, so listeners do not pile up.
        bindClickListeners();
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        if (mFragmentData != null) {
            outState.putSerializable("FragmentDataState", mFragmentData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreBundle(savedInstanceState);
        initViews(view);
    }

    @Override
    public void parseArguments(final Bundle args) {
        super.parseArguments(args);
        if (args == null) {
            return;
        }

        // The instanceof check rejects a null value or a different BaseFragmentData subtype stored
        // under the key. In either case mFragmentData keeps its previous value.
        if (args.containsKey("FragmentDataState") && args.get("FragmentDataState") instanceof HyprAcceptTransactionBaseFragmentData) {
            mFragmentData = (HyprAcceptTransactionBaseFragmentData) args.get("FragmentDataState");
        }
    }

    /**
     * The texts are refreshed again here. Listeners are attached only when an activity is
     * attached, and the activity captured now is the one passed to the presenter on every later
     * click.
     */
    private void bindClickListeners() {
        updateTexts();
        final HyprBaseActivity activity = getBaseActivity();
        if (activity != null) {
            if (okButton != null && mPresenter != null) {
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mPresenter is checked again at click time because setPresenter can
                        // change the field after binding.
                        if (mPresenter != null) {
                            mPresenter.onOk(activity);
                        }
                    }
                });
            }
            if (cancelButton != null && mPresenter != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.onCancel(activity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Each view is updated only when its value is non-null and non-empty, so an empty string
     * leaves the text already shown.
     */
    private void updateTexts() {
        if (questionText != null && mFragmentData != null && mFragmentData.getTransactionText() != null
                && !mFragmentData.getTransactionText().isEmpty()) {
            questionText.setText(mFragmentData.getTransactionText());
        }
        if (amountText != null && mFragmentData != null && mFragmentData.getTransactionAmount() != null
                && !mFragmentData.getTransactionAmount().isEmpty()) {
            amountText.setText(mFragmentData.getTransactionAmount());
        }
    }

    public void setPresenter(final HyprAcceptTransactionPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * If a view is missing from the layout, findViewById returns null, and the null checks in
     * updateTexts and bindClickListeners then skip that view.
     */
    private void initViews(final View rootView) {
        amountText = rootView.findViewById(R.id.text_transaction_amount);
        questionText = rootView.findViewById(R.id.text_transaction_question);
        okButton = rootView.findViewById(R.id.button_ok);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        updateTexts();
    }
}
