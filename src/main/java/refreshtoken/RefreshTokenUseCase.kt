/*
 * refresh decrypts the stored token, then passes the plain value to SaveRefreshTokenFlow. Both
 * steps run inline (async false) in the caller's coroutine.
 */
package refreshtoken

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class RefreshTokenUseCase(
    private val refreshTokenInteractor: SaveRefreshTokenFlow,
    private val decryptRefreshTokenInteractor: DecryptRefreshTokenInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Any?, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: Any?): Any? {
        refresh(parameters as UseCaseParams)
        return Unit
    }

    suspend fun refresh(params: UseCaseParams) {
        // This is null when no token is saved, and then the !! below throws.
        val token = InteractorExecutor.execute(decryptRefreshTokenInteractor, false) as String?
        refreshTokenInteractor.withDispatcher(token!!, false)
    }
}
