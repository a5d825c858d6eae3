package conclusionscreen

import app.common3.DispatcherProvider
import app.conclusion2.ConclusionReport
import app.conclusion2.ReportId
import app.domain.TraversalRepository
import app.usecase2.CoroutineUseCase

/**
 * The conclusion report of a finished traversal, for the symptom checker's conclusion screen.
 */
class GetDataForConclusionScreenInteractor(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ReportId, ConclusionReport>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: ReportId): ConclusionReport = renbeTorRepository.getConclusionReport(params)
}
