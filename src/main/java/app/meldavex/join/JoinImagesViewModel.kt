/*
 * Loads the join-screen images. loadJoinImages runs the use case in viewModelScope through
 * SafeLauncher, turns each returned URL string into a Firebase StorageReference, and on success
 * replaces the state with Loaded holding that list. Only success updates state, so it stays Idle
 * until a load succeeds.
 */
package app.meldavex.join

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.feature.factory.FetchRemoteImagesUseCase
import com.google.firebase.storage.FirebaseStorage

class JoinImagesViewModel(
    private val getMeldavexJoinImageUrlsInteractor: FetchRemoteImagesUseCase,
    private val firebaseStorage: FirebaseStorage,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<JoinState>() {

    override fun createInitialState() = JoinState.Idle

    fun loadJoinImages() {
        with(interactorRunner) {
            launchSafely(
                viewModelScope,
                block = {
                    getMeldavexJoinImageUrlsInteractor().map { imageUrl ->
                        firebaseStorage.getReferenceFromUrl(imageUrl)
                    }
                },
                onSuccess = { imageStorageRefs ->
                    updateState { JoinState.Loaded(imageStorageRefs) }
                }
            )
        }
    }
}
