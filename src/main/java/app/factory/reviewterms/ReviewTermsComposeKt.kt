/*
 * Renders the review-terms screen as stateless Compose UI. The switch position and the alert's
 * visibility come from ReviewTermsViewState, and every user action goes out through a callback, so
 * the caller must update that state for the switch or dialog to change. The screen stacks a
 * toolbar, heading and description, a terms button, the terms switch, a privacy-policy sentence
 * and a next button, then overlays an alert while showValidationAlert is true. PrivacyPolicyText
 * builds an annotated string whose clickable span carries the policy link and maps tap offsets
 * back to that link.
 */
package app.factory.reviewterms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.common.setTestTag
import com.mivania.components.AppAlertDialog
import com.mivania.components.VhiTextButtonButtonSecondary as AppTextButton
import com.mivania.components.VhiLabelledSwitch as LabelledSwitch
import app.components.ToolbarWithIconResource
import app.ui.feedback.TextH6Primary
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.macro7
import app.theme.textButtonIndent
import app.ui.buttons.ContainedButton
import app.ui.text.AppendClickableLink
import app.ui.text.AppendWithColor as AppendWithColorResource
import app.ui.text.getStringAnnotation
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.resources3.StringIds
import termsres.Str

/**
 * Every callback defaults to a no-op, so a preview can pass only the state. onNextClick receives
 * the switch value as it stands at click time, which leaves deciding whether to raise the alert to
 * the caller.
 */
@Composable
public fun ReviewTermsComposeView(vmState: ReviewTermsViewState, onBackClick: () -> Unit = {}, onTermsAndConditionsClick: () -> Unit = {}, onTermsCheckedChange: (Boolean) -> Unit = {}, onPolicySpanClick: (String) -> Unit = {}, onNextClick: (Boolean) -> Unit = {}, onAlertDismiss: () -> Unit = {}) {
    AppTheme {
        Column {
            // ColumnSpacer is the receiver here, so the spacerN() calls below resolve against it.
            with(ColumnSpacer) {
                ToolbarWithIconResource(
                    title = Str.r_tc_title,
                    onBackClick = onBackClick
                )
                Column(modifier = Modifier.padding(horizontal = macro7)) {
                    spacer8()
                    TextH6Primary(Str.r_tc_screen_title, Modifier.setTestTag(StringIds.test_tag_positive_mind_review_the_terms))
                    spacer2()
                    TextBody1Neutral80(Str.r_tc_screen_description, Modifier.setTestTag(StringIds.test_tag_positive_mind_review_terms_description))
                }
                spacer2()
                AppTextButton(
                    textRes = Str.r_tc_button_terms_condition,
                    modifier = Modifier.padding(start = textButtonIndent).setTestTag(StringIds.test_tag_positive_mind_review_terms_and_conditions),
                    onClick = onTermsAndConditionsClick
                )
                spacer2()
                Column(modifier = Modifier.padding(horizontal = macro7)) {
                    // The switch only reports the new value; it stays at vmState.isTermsChecked
                    // until the caller feeds back an updated state.
                    LabelledSwitch(
                        Str.r_tc_switch_terms_condition,
                        checked = vmState.isTermsChecked,
                        onCheckedChange = onTermsCheckedChange,
                        color = MaterialTheme.getAppColors().switchColor
                    )
                    spacer8()
                    PrivacyPolicyText(
                        policySpanClick = onPolicySpanClick
                    )
                    spacer8()
                    ContainedButton(
                        textId = Str.r_tc_button_next,
                        onClick = {
                            onNextClick(vmState.isTermsChecked)
                        },
                        modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_review_terms_next)
                    )
                }
                // Dismissing and confirming both call onAlertDismiss, so the caller must clear
                // showValidationAlert in that handler or the dialog keeps showing on every
                // recomposition.
                if (vmState.showValidationAlert) {
                    AppAlertDialog(
                        onDismissRequest = onAlertDismiss,
                        message = Str.r_tc_alert_message,
                        confirmButton = StringIds.ok,
                        onConfirmClick = onAlertDismiss
                    )
                }
            }
        }
    }
}

@Composable
public fun PrivacyPolicyText(policySpanClick: (String) -> Unit) {
    // Read once and used both as the visible link text and as the annotation tag that the tap
    // handler looks up.
    val policy = stringResource(Str.r_tc_vhi_policy_2)
    // The policy text doubles as the annotation tag; its value is the link.
    val annotated = buildAnnotatedString {
        val link = stringResource(Str.r_tc_vhi_policy_link)
        AppendWithColorResource(MaterialTheme.getAppColors().textColor, Str.r_tc_vhi_policy_1)
        append(" ")
        pushStringAnnotation(policy, link)
        AppendClickableLink(policy, link)
    }
    // A tap on the plain prefix finds no annotation under the tag and does nothing; a tap inside
    // the link span passes the stored link string to policySpanClick.
    TextCaptionNeutral80(
        annotated,
        Modifier.setTestTag(StringIds.test_tag_positive_mind_review_terms_confirm_identity),
        { offset ->
            annotated.getStringAnnotation(policy, offset)?.let { policySpanClick(it) }
        }
    )
}
