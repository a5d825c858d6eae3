package app.claim

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class SyviNorUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Any>(dispatcherProvider.dispatcher()) {

    /**
     * Passes the string straight to fetch; the Any result leaves typing to the caller.
     */
    override suspend fun execute(parameters: String): Any {

        return syviNorRepository.fetch(parameters)

    }
}
