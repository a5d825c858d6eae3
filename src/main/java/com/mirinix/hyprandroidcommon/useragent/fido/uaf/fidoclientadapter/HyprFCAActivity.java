/*
 * Hosts the FCA operations staged by HyprFCA. On resume, and on each returned activity result, it
 * builds a fresh HyprFCAActivityProcessor, FcaOperations and HyprFidoClientManager and lets the
 * processor act on this activity. When the activity finishes, it tears down the Retrofit generator
 * and the HyprUA instance.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.RetrofitGenerator;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;

@Keep
public final class HyprFCAActivity extends HyprBaseActivity {

    // ------------------------------------------------------------------
    // Private APIs
    // ------------------------------------------------------------------

    private void runProcessor(@NonNull final HyprFCAActivityProcessor activityProcessor, @NonNull final FcaOperations fcaOperations, final @NonNull HyprFidoClientManager hyprFidoClientManager) {
        // Uses the process overload that takes the client manager itself; this is the path taken
        // on resume rather than on a returned result.
        activityProcessor.process(this, fcaOperations, hyprFidoClientManager);
    }

    // passes the client manager's mapping of the activity result to the processor
    private void handleActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data, @NonNull final HyprFCAActivityProcessor activityProcessor, @NonNull final FcaOperations fcaOperations, @NonNull final HyprFidoClientManager hyprFidoClientManager) {
        activityProcessor.process(this, fcaOperations, hyprFidoClientManager.onActivityResult(this, requestCode, resultCode, data));
    }

    // ------------------------------------------------------------------
    // Interface Callbacks
    // ------------------------------------------------------------------

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // super.onActivityResult is not called, and the lint warning for that is suppressed. Every
        // result, whatever its request code, goes to the client manager for mapping.
        this.handleActivityResult(requestCode, resultCode, data, new HyprFCAActivityProcessor(), FcaOperations.create(), new HyprFidoClientManager());
    }

    @Override
    public final void onActivityResume() {
        super.onActivityResume();
        // Runs after the base class resume handling, so every resume starts the processor again
        // with new helper objects.
        this.runProcessor(new HyprFCAActivityProcessor(), FcaOperations.create(), new HyprFidoClientManager());
    }

    @Override
    public final void onPause() {
        // Teardown happens only when the activity is finishing, not on a pause that leaves it
        // alive, such as another activity covering it.
        if (isFinishing()) {
            App.isShowDebug(this, -1);

            RetrofitGenerator.destroy();
            HyprUA.getInstance().destroy();
        }
        super.onPause();
    }

    /**
     * super is not called, so the default back handling does not run.
     */
    @Override
    public final void onBackPressed() {
        // ~ no back key support
    }

}
