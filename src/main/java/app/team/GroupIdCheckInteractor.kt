/*
 * Reports whether a group id is set by running GetGroupIdInteractor and comparing its result with
 * the string "0".
 */
package app.team

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class GroupIdCheckInteractor(
    private val getGroupIdInteractor: GetGroupIdInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): Boolean {
        val groupId: String = InteractorExecutor.execute(getGroupIdInteractor, false)
        // Only the exact string "0" yields false; values such as "00" or " 0" yield true.
        return groupId != "0"
    }
}
