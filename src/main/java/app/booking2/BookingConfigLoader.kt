/*
 * Builds the women's health dashboard data by first fetching the service eligibility and then
 * reading the remote config, copying its fields into DataForDashboard. The first policy's
 * reference becomes the policy number. Both item lists are sorted by their order value before
 * being reduced to their descriptions. Work runs on the dispatcher taken from the provider.
 */
package app.booking2

import app.model.EligibilitiesContent
import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.dratevo.DataForDashboard
import app.dratevo.DefaultOrderedItem
import app.repository.WhRemoteConfigRepository
import app.common3.DispatcherProvider

/**
 * Loader to create a Dashboard Context and include WH Dashboard data
 */
class BookingConfigLoader constructor(
    // Repository used to obtain WH Config
    private val whRemoteConfigRepository: WhRemoteConfigRepository,
    // Obtain the current Insurance Policy
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams?, DataForDashboard>(dispatcherProvider.dispatcher()) {

    /**
     * Eligibility is fetched before the remote config, and a null result or empty policy list
     * leaves policyNumber null instead of failing.
     */
    override suspend fun execute(params: UseCaseParams?) =
        getEligibilitiesForServiceUtilInteractor.withDispatcher(SupportService.WomenHealth, false).let { eligibility ->
            val policy = (eligibility as EligibilitiesContent?)?.policies?.firstOrNull()
            val remoteConfig = whRemoteConfigRepository.getRemoteConfig()
            // A missing banner becomes an empty string, so the dashboard always gets a non-null
            // banner.
            val banner = remoteConfig.announcementBanner ?: ""

            // sortedWith is stable, so items with equal order keep their config order, and orders
            // 2 and 1 put the order-1 description first.
            val whatWeTreatItem = remoteConfig.whatWeTreatItems.sortedWith(ItemNameComparator())
                .map { treatItem -> treatItem.description }
            // When the config has no don't-treat list, whatWeDontTreat stays null rather than
            // becoming an empty list.
            val whatWeDontTreatItem =
                remoteConfig.whatWeDontTreatItems?.sortedWith(ItemNameComparatorSecond())
                    ?.map { it.description }

            DataForDashboard(
                announcementBanner = banner,
                whatWeDontTreat = whatWeDontTreatItem,
                whatWeTreatItems = whatWeTreatItem,
                whatWeDoCopy = remoteConfig.whatWeDoCopy,
                registrationProcess = remoteConfig.registrationProcess,
                yourConsultation1 = remoteConfig.yourConsultation1,
                yourConsultation2 = remoteConfig.yourConsultation2,
                yourConsultation3 = remoteConfig.yourConsultation3,
                yourConsultation4 = remoteConfig.yourConsultation4,
                openingHours = remoteConfig.openingHours,
                cardDescription = remoteConfig.serviceIntroSummary,
                webFormUrl = remoteConfig.webFormUrl,
                mode = remoteConfig.mode,
                policyNumber = policy?.reference
            )
        }
    /**
     * Comparator that sorts [DefaultOrderedItem]s by order values.
     */
    private class ItemNameComparator : Comparator<DefaultOrderedItem> {
        /**
         * compareValues places a null order before any non-null one.
         */
        override fun compare(left: DefaultOrderedItem, right: DefaultOrderedItem) =
            compareValues(left.order, right.order)
    }

    /**
     * Uses the same ascending-order rule as ItemNameComparator and sorts the don't-treat list.
     */
    private class ItemNameComparatorSecond : Comparator<DefaultOrderedItem> {
        override fun compare(left: DefaultOrderedItem, right: DefaultOrderedItem) =
            compareValues(left.order, right.order)
    }
}
