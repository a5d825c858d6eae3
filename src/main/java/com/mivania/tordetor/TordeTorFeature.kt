/*
 * Feature whose two use-case fields are filled by injection; it starts no activity, and clearing
 * user data runs both use cases one after the other.
 */
package com.mivania.tordetor

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature
import app.receipt2.ClearFileCacheUseCase
import app.receipt2.UploadReceiptsUseCase
import app.usecase2.execute
import javax.inject.Inject

@Keep
class TordeTorFeature : Feature {

    /**
     * lateinit, so calling clearUserData before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clearLocalStorageInteractor: UploadReceiptsUseCase

    @Inject
    lateinit var deleteAllFilesInteractor: ClearFileCacheUseCase

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        // Nothing to start for this feature.
    }

    override suspend fun clearUserData() {
        execute(clearLocalStorageInteractor, false)
        execute(deleteAllFilesInteractor, false)
    }
}
