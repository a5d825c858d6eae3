package features.otp

import app.common3.DispatcherProvider
import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import com.mivania.usermgmt.domain.interactors.OtpFetchException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Constructor of Interactor for [FetchOtpPinInteractor]
 *
 * @param oneTimePasswordRepositoryOld The repository providing the flow of OTP messages
 * @param dispatcherProvider The provider of context used to handle coroutines
 */
internal class FetchOtpPinInteractor(
    oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    private val parseSmsToGetPinInteractor: ParseSmsToGetPinInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Flow<String>>(dispatcherProvider.dispatcher()) {

    private val oneTimePasswordRepository: OneTimePasswordRepository = oneTimePasswordRepositoryOld
    /**
     * Function to fetch the Pin
     */
    override suspend fun execute(queryParams: UseCaseParams): Flow<String> =
        try {
            // Only the call to fetchOtpFlow and the wrapping run here. The returned flow is cold,
            // so exceptions raised while collecting it, parse failures included, reach the
            // collector unwrapped rather than as OtpFetchException.
            oneTimePasswordRepository.fetchOtpFlow().fetchPin(parseSmsToGetPinInteractor)
        } catch (e: Exception) {
            throw OtpFetchException(e)
        }

}

private fun Flow<String>.fetchPin(
    parseSmsToGetPinInteractor: ParseSmsToGetPinInteractor
): Flow<String> =
    object : Flow<String> {
        // Nothing runs until collected. Each upstream SMS is parsed and its pin emitted, in order,
        // before the next message is taken.
        override suspend fun collect(collector: FlowCollector<String>) {
            this@fetchPin.collect {
                collector.emit(parseSmsToGetPinInteractor.withDispatcher(it, false))
            }
        }

    }
