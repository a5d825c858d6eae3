/*
 * Shows a QA screen that lists development flags from the view model's state as switches, with a
 * button that relaunches the app. onCreate collects the view model's state and redraws
 * TelviNexComposeView each time it changes. Toggling a row sends the flag's id, its inverted value
 * and its remote config user property to updateFlag. The new state then redraws the list.
 */
package com.mivania.app.qa

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.buttons.ContainedButton
import com.mivania.app.ext.InjectionActivity
import app.common.observeAsState
import com.mivania.components.VhiLabelledSwitch
import app.components.ToolbarWithIconResource
import app.theme.AppDimens
import components.divider.DividerNeutral40
import telvinex.TelviNexViewModel
import telvinex.TelviNexViewState
import app.resources2.StringRes2
import app.spacers.ColumnSpacer
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.common3.ViewModelFactory
import javax.inject.Inject

class TelviNexActivity : InjectionActivity() {

    /**
     * The factory lambda runs only on the first read of viewModel, which happens during
     * composition in onCreate. The injected factory must be set by then, or reading the lateinit
     * property throws.
     */
    private val viewModel: TelviNexViewModel by viewModels { factory }

    @Inject
    lateinit var factory: ViewModelFactory

    @Composable
    fun TelviNexComposeView(viewState: TelviNexViewState) {
        AppTheme {
            Column(
                Modifier
                    .background(MaterialTheme.getAppColors().background)
                    .fillMaxSize()
            ) {
                ToolbarWithIconResource(
                    title = StringRes2.qa_utils_title,
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    onBackClick = { finish() }
                )

                // weight(1f) gives this scrolling list only the height left between the toolbar
                // and the button, so the restart button stays at the bottom however many flags
                // there are.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = AppDimens.dimenSlot6,
                            vertical = AppDimens.dimenSlot10
                        )
                        .weight(1f)
                ) {
                    TextSubtitle1Neutral80BoldRes(res = StringRes2.qa_utils_development_flags)
                    ColumnSpacer.spacer4(this)
                    DividerNeutral40()
                    viewState.developmentFlags.forEach {
                        // Tapping anywhere on the row toggles the flag, the same as the switch
                        // does. Both send the negation of the value in the current state, so a row
                        // showing true requests false.
                        Column(modifier = Modifier.clickable {
                            viewModel.updateFlag(it.id, !it.value, it.remoteConfigUserProperty)
                        }) {
                            VhiLabelledSwitch(
                                title = it.text,
                                checked = it.value,
                                onCheckedChange = { _ -> viewModel.apply {
                                    updateFlag(it.id, !it.value, it.remoteConfigUserProperty)
                                } },
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.secondary
                            )
                            DividerNeutral40()
                        }
                    }
                }
                ContainedButton(
                    onClick = { restartApp() },
                    modifier = Modifier
                        .padding(AppDimens.dimenSlot6)
                        .fillMaxWidth(),
                    textId = StringRes2.qa_utils_start_application
                )
            }
        }
    }

    // Relaunches the app from its launch activity and closes this screen
    private fun restartApp() {
        // getLaunchIntentForPackage returns null when the package has no launch activity. In that
        // case nothing is started, but this screen still finishes.
        with(baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)) {
            if (this != null) {
                // If the launch activity is already in the task, CLEAR_TOP removes the activities
                // above it instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // observeAsState makes this block recompose whenever the view model emits a new state.
            val viewState by viewModel.observeAsState()
            TelviNexComposeView(viewState)
        }
    }
}
