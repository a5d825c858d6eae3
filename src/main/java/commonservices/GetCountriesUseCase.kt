/*
 * A suspending use case that returns country codes from CountryCodesSource, run on the dispatcher
 * that DispatcherProvider supplies.
 */
package commonservices

import app.data.CountryCodesSource
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetCountriesUseCase(
    private val countryRepository: CountryCodesSource,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, List<String>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): List<String> = getCountries(params)

    /**
     * A null from the source becomes an empty list, so callers never receive null.
     */
    private suspend fun getCountries(params: UseCaseParams): List<String> =
        countryRepository.getCountryCodes() ?: listOf()
}
