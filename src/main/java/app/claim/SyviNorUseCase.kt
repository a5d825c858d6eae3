package app.claim

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class SyviNorUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Int>(dispatcherProvider.dispatcher()) {

    /**
     * Passes the claim uuid straight to fetch, which gives the claim's receipt count.
     */
    override suspend fun execute(parameters: String): Int {

        return syviNorRepository.fetch(parameters)

    }
}
