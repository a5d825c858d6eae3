package com.mivania.meldavex

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.feature.factory.ResetMeldavexDataUseCase
import app.navigation.Feature
import com.mivania.meldavex.dagger.MeldavexFeatureInjector
import javax.inject.Inject

@Keep
class MeldavexFeatureImpl : Feature {

    @Inject
    lateinit var injector: MeldavexFeatureInjector

    @Inject
    lateinit var clearMeldavexCaches: ResetMeldavexDataUseCase

    /**
     * The Meldavex screens open inside the authenticated navigation, so this feature has no
     * activity of its own.
     */
    override fun startActivity(activity: Activity, bundle: Bundle?) {
        throw UnsupportedOperationException()
    }

    /**
     * Resets the Meldavex cache and user preferences when the user's data is cleared.
     */
    override suspend fun clearUserData() {
        clearMeldavexCaches()
    }
}
