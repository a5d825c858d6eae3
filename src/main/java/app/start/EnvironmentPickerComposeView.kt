/*
 * Lets the user pick an environment instance and then one of its suites from two stacked
 * dropdowns, and passes both to a callback when the save button is pressed. The outer composable
 * holds the chosen index, instance and suite as remembered state. The instance dropdown reports an
 * index and an instance, which resets the suite to the new instance's first one, and the suite
 * dropdown reports a suite. Each dropdown keeps its own expanded flag. The suite dropdown also
 * keeps the position of the last tapped suite, so its label follows its own taps rather than the
 * outer state.
 */
package app.start

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.textbody2.body2Neutral80RegularStyled
import app.ui.theme.getAppColors

/**
 * The callback defaults to a no-op object, so a caller that passes none gets a save button that
 * does nothing.
 */
@Composable
fun EnvironmentsPickerComposeView(
    viewState: EnvironmentsPickerViewState,
    onSelect: (EnvironmentInstance, EnvironmentSuite) -> Unit = NoOpEnvironmentSuiteCallback
) {
    // Starts on the third environment, so viewState.environments needs at least three entries;
    // remember has no key here, so a later viewState does not reset this choice.
    var environmentIndex by remember { mutableIntStateOf(2) }

    // Kept next to environmentIndex so the save click gets the instance itself; both are set
    // together in the instance callback below.
    var selectedEnvironment by remember {
        mutableStateOf(viewState.environments[2])
    }

    // Defaults to the first suite of the starting environment, so that environment must list at
    // least one suite.
    var selectedSuite by remember {
        mutableStateOf(viewState.environments[2].suites.first())
    }

    Column(
        modifier = Modifier.background(MaterialTheme.getAppColors().screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label is read through environmentIndex from the current viewState on each
        // recomposition.
        EnvironmentInstanceDropDownView(
            viewState.environments[environmentIndex].name,
            viewState.environments
        ) { i, environment ->
            environmentIndex = i
            selectedEnvironment = environment
            // Switching instance always falls back to its first suite. For example, choosing index
            // 1 sets environmentIndex to 1, and the suite dropdown gets that instance's list and
            // resets its own index to 0, so its label and selectedSuite agree.
            selectedSuite = environment.suites.first()
        }

        EnvironmentSuiteDropdownView(
            viewState.environments[environmentIndex].suites
        ) { suite ->
            selectedSuite = suite
        }

        with(ColumnSpacer) { Spacer1() }

        // Sends whatever pair is held at click time, so nothing is sent while the user only
        // browses the menus.
        ContainedButton(
            onClick = { onSelect(selectedEnvironment, selectedSuite) },
            modifier = Modifier.padding(horizontal = AppDimens.getDimenSlot6()),
            textId = StringIds.common_button_save
        )

        with(ColumnSpacer) { Spacer2() }
    }
}

/**
 * Shows the given text as the current choice and, on tap, a menu of all instance names; the caller
 * decides the new text, since this view keeps only whether the menu is open.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun EnvironmentInstanceDropDownView(
    selectedText: String,
    items: List<EnvironmentInstance> = emptyList(),
    onSelect: (Int, EnvironmentInstance) -> Unit = NoOpInstanceChangeCallback,
) {
    var isExpanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(vertical = AppDimens.getDimenSlot4())
                .clickable {
                    // Tapping the row toggles the flag, so a second tap closes an open menu.
                    isExpanded = !isExpanded
                }
        ) {
            body2Neutral80RegularStyled(
                selectedText,
                modifier = Modifier
                    .padding(
                        horizontal = AppDimens.getDimenSlot6(),
                    )
                    .fillMaxWidth()
                    .weight(1f)
            )

            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        end = AppDimens.getDimenSlot8(),
                    ),
                tint = MaterialTheme.getAppColors().iconTint
            )
        }

        // Dismissing, for example by tapping outside, closes the menu without calling onSelect.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
            },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
        ) {
            // Passes the list position along with the instance, so the caller can store the index
            // without searching for it.
            items.forEachIndexed { index, s ->
                DropdownMenuItem(
                    text = {
                        body2Neutral80RegularStyled(
                            s.name,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    },
                    onClick = {
                        isExpanded = false
                        onSelect(
                            index,
                            s
                        )
                    }
                )
            }
        }
    }
}

/**
 * Lists the suites and shows the last tapped one; unlike the instance dropdown it tracks its own
 * choice, so the caller passes no selected text.
 */
@Suppress("LongMethod")
@Composable
fun EnvironmentSuiteDropdownView(
    items: List<EnvironmentSuite> = emptyList(),
    onSelect: (EnvironmentSuite) -> Unit = NoOpSuiteChangeCallback,
) {

    var isExpanded by remember { mutableStateOf(false) }

    // Position of the last picked suite. A menu tap changes it, and a new items list resets it.
    var suiteIndex by remember(items) {
        mutableIntStateOf(0)
    }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(vertical = AppDimens.getDimenSlot4())
                .clickable {
                    isExpanded = !isExpanded
                }
        ) {
            // With one suite the label is always that suite; otherwise it is read at suiteIndex,
            // so items must not be empty.
            val selectedText = when {
                items.size == 1 -> {
                    items.first().suiteName
                }
                else -> {
                    items[suiteIndex].suiteName
                }
            }

            body2Neutral80RegularStyled(
                selectedText,
                modifier = Modifier
                    .padding(horizontal = AppDimens.getDimenSlot6())
                    .fillMaxWidth()
                    .weight(1f),

                )

            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier.padding(
                    end = AppDimens.getDimenSlot8()
                ),
                tint = MaterialTheme.getAppColors().iconTint
            )

            // Unlike the instance menu, this one sits inside the Row and is limited to 80 percent
            // of the available width.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = {
                    isExpanded = false
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth(0.8F)
            ) {
                // suiteIndex is updated before onSelect runs, so the label changes even when the
                // callback is the no-op default.
                items.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        text = {
                            body2Neutral80RegularStyled(
                                s.suiteName,
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                        },
                        onClick = {
                            isExpanded = false
                            suiteIndex = index
                            onSelect(s)
                        }
                    )
                }
            }
        }
    }
}
