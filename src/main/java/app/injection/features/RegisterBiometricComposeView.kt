/*
 * Renders the biometric opt-in screen: a toolbar with an empty title above a scrollable, centered
 * column with an icon, title, description, an opt-in button and a decline text button. The caller
 * owns all behaviour; the three callbacks default to no-ops, and the only state read is the error
 * flag of RegisterBiometricViewState. While that flag is true a snackbar is layered at the bottom
 * of the same Box. Its action and its timeout both call onErrorDismiss, so the caller must clear
 * the flag there for the snackbar to leave.
 */
package app.injection.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.testTagResource
import app.common.verticalSafeScroll
import com.mivania.components.AppSnackBar
import com.mivania.components.TextButtonSecondaryRes
import com.mivania.components.TitleOnlyToolbar
import app.image.ResourceImage
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80Regular as body1Neutral80dpResource
import app.text2.TextH5PrimaryComposables.primaryResource as h5PrimaryResource
import app.theme.screenPadding
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.resources3.StringIds.common_empty_string
import app.resources3.StringIds.test_tag_btn_register_your_biometrics_no_thanks
import app.resources3.StringIds.test_tag_btn_register_your_biometrics_opt_in_now
import app.resources3.StringIds.test_tag_icn_register_your_biometrics
import app.resources3.StringIds.test_tag_lbl_register_your_biometrics
import app.resources3.StringIds.test_tag_lbl_register_your_biometrics_desc
import stringres.DrawableIds
import stringres.StringIds

/**
 * Stateless: every tap goes to a callback and nothing is remembered here, so previews or tests can
 * pass just vmState.
 */
@Composable
fun RegisterBiometricComposeView(
    vmState: RegisterBiometricViewState,
    onOptIn: () -> Unit = {},
    onNoThanks: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
) {
    AppTheme {
        // Box stacks its children, so the snackbar column below draws over the screen content
        // instead of pushing it aside.
        Box {
            Column {
                TitleOnlyToolbar(common_empty_string)
                // Background is applied before padding, so the neutral color also covers the
                // horizontal screen padding.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.appColors.neutral00)
                        .fillMaxSize()
                        .padding(horizontal = screenPadding)
                        .verticalSafeScroll()
                        .imePadding(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spacer helpers are ColumnScope extensions declared on ColumnSpacer
                    with(ColumnSpacer) {
                        spacer8()
                        // Each element gets a test tag from string resources so UI tests can find
                        // it.
                        ResourceImage(
                            DrawableIds.ic_biometrics,
                            Modifier.testTagResource(test_tag_icn_register_your_biometrics),
                        )
                        spacer8()
                        h5PrimaryResource(
                            StringIds.register_biometric_title,
                            Modifier.testTagResource(test_tag_lbl_register_your_biometrics),
                        )
                        spacer4()
                        body1Neutral80dpResource(
                            StringIds.register_biometric_message,
                            Modifier.testTagResource(test_tag_lbl_register_your_biometrics_desc),
                        )
                        spacer8()
                        ContainedButton(
                            onClick = onOptIn,
                            modifier = Modifier.testTagResource(test_tag_btn_register_your_biometrics_opt_in_now),
                            textId = StringIds.register_biometric_button_opt_in,
                        )
                        spacer4()
                        TextButtonSecondaryRes(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTagResource(test_tag_btn_register_your_biometrics_no_thanks),
                            onClick = onNoThanks,
                            textRes = StringIds.register_biometric_button_no_thanks,
                        )
                        spacer4()
                        // Reserves bottom space equal to the system bars' height so the last
                        // button can scroll clear of the navigation bar.
                        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                    }
                }
            }
            // Composed only while the flag is set; recomposing with false removes the snackbar.
            if (vmState.showBiometricError) {
                // fillMaxHeight followed by wrapContentHeight(Bottom) takes the full height but
                // places the snackbar at the bottom edge.
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.Bottom),
                ) {
                    // The dismiss action and the timeout both call onErrorDismiss, so either ends
                    // the error the same way.
                    AppSnackBar(
                        content = RegisterBiometricSingletons.errorMessageLambda,
                        onAction = onErrorDismiss,
                        onTimeout = onErrorDismiss,
                    )
                }
            }
        }
    }
}
