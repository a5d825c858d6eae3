/*
 * Hands a DynamicUiItem straight to the remote config repository's fetchDynamicUi and returns
 * whatever it yields, untyped as Any?, on the dispatcher from DispatcherProvider.
 */
package app.usecase

import app.data.RemoteDynamicConfigRepository
import app.common3.DispatcherProvider
import app.dynamicui.DynamicUiItem
import app.usecase2.CoroutineUseCase

class DynamicUiUseCase(
    private val dynamicUiRepository: RemoteDynamicConfigRepository,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<DynamicUiItem, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: DynamicUiItem) = getDynamicUi(params)

    suspend fun getDynamicUi(dynamicUiItem: DynamicUiItem) =
        dynamicUiRepository.fetchDynamicUi(dynamicUiItem)
}
