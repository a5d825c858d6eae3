/*
 * Binds concrete implementations to the interfaces other code asks for. Every provider except the
 * API one returns its argument unchanged, so each of them is only an upcast.
 * MeldavexRemoteRepository is exposed twice, once as PageSource and once as MeldavexHeroApi. The
 * API provider instead builds a component around a new NetworkModule and takes the API from it.
 */
package app.di

import app.analytics.meldavex.MeldavexAnalytics
import app.data.CountryCodesSource
import app.di.data.CountryCodesRepository
import app.di.data.PageSource
import app.di.data.MeldavexRemoteRepository
import app.di.data.MeldavexRepositoryImpl
import app.di.data.MeldavexUserPreferences
import app.di.data.SessionStore
import app.network.ApiComponent
import app.network.NetworkModule
import app.meldavex.api.AccountApi
import app.meldavex.api.MeldavexHeroApi
import app.meldavex.api.PartnerApi
import app.meldavex.api.RefreshListener
import app.rewards.view.RewardsView
import com.mivania.meldavex.data.net.MeldaVexApiV3

class DataModule {

    fun provideCountryRepository(
        countryDataRepository: CountryCodesRepository
    ): CountryCodesSource = countryDataRepository

    fun provideMeldaVexRepository(
        meldaVexDataRepository: MeldavexRepositoryImpl
    ): AccountApi = meldaVexDataRepository

    /**
     * Analytics is handed out as RewardsView, the type AnalyticsTracker wraps.
     */
    fun provideAnalytics(
        analyticsHelper: MeldavexAnalytics
    ): RewardsView = analyticsHelper

    fun provideMeldaVexCache(
        meldavexCache:SessionStore
    ):PartnerApi = meldavexCache

    /**
     * The same MeldavexRemoteRepository type is also bound as MeldavexHeroApi below.
     */
    fun provideMeldaVexDataSource(
        meldavexClient:MeldavexRemoteRepository
    ):PageSource = meldavexClient

    fun provideMeldaVexClient(
        meldavexClient:MeldavexRemoteRepository
    ):MeldavexHeroApi = meldavexClient

    /**
     * Each call builds a new NetworkModule and component before reading the API.
     */
    fun provideMeldaVexApi(
        builder : ApiComponent.ApiComponentBuilder
    ) : MeldaVexApiV3 = builder.setModule(NetworkModule()).build().getApi()

    fun provideUserPreferencesRepository(
        userPreferencesRepositoryImpl: MeldavexUserPreferences
    ): RefreshListener = userPreferencesRepositoryImpl

    companion object
}
