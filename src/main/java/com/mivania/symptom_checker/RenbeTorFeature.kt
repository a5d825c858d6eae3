/*
 * Feature whose only working hook is clearUserData, which runs the injected storage-clearing
 * interactor with false; startActivity always throws UnsupportedOperationException.
 */
package com.mivania.symptom_checker

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature
import interactors.ClearRenbeTorLocalStorageInteractor
import app.usecase2.execute
import javax.inject.Inject

@Keep
class RenbeTorFeature : Feature {
    /**
     * Set by RenbeTorInjector.injectFeature; reading it earlier throws.
     */
    @Inject
    lateinit var clearRenbeTorLocalStorageInteractor: ClearRenbeTorLocalStorageInteractor

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        throw UnsupportedOperationException()
    }

    override suspend fun clearUserData() {
        clearRenbeTorLocalStorageInteractor.execute(false)
    }
}
