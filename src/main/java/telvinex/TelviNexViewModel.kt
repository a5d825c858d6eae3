/*
 * Exposes every DevelopmentFlag with its locally stored on/off value as view state and writes
 * toggles back. refreshFlags runs at construction and rebuilds the whole list from the store.
 * updateFlag saves the new value and, for flags with a user property, reports it to analytics and
 * starts a remote config fetch. It then changes the matching entry in state.
 */
package telvinex

import analytics.AnalyticsManager
import app.common3.BaseViewModel
import app.data.RemoteConfig
import flags.DevelopmentFlag
import app.storage.BooleanStore

class TelviNexViewModel(
    private val telviNexLocalStore: BooleanStore,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<TelviNexViewState>() {

    init {
        refreshFlags()
    }

    fun refreshFlags() {
        // The list follows the declaration order of DevelopmentFlag entries.
        updateState { state ->
            state.copy(
                developmentFlags = DevelopmentFlag.entries.map { flag ->
                    DevelopmentFlagViewState(
                        id = flag.id,
                        text = flag.text,
                        value = telviNexLocalStore.get(flag.id),
                        remoteConfigUserProperty = flag.remoteConfigUserProperty
                    )
                }
            )
        }
    }

    /**
     * Only the entry whose id matches changes, so an unknown id is still stored but leaves the
     * list as it was.
     */
    fun updateFlag(id: String, value: Boolean, userProperty: String?) {
        telviNexLocalStore.set(id, value)
        userProperty?.let {
            // The value is sent as the string "true" or "false".
            analyticsManager.setUserProperty(it, value.toString())
            remoteConfig.fetch()
        }
        updateState { state ->
            state.copy(
                developmentFlags = state.developmentFlags.map { flag ->
                    flag.copy(value = if (flag.id == id) value else flag.value)
                }
            )
        }
    }

    override fun createInitialState(): TelviNexViewState = TelviNexViewState()
}
