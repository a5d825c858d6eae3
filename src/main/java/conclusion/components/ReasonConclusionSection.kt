/*
 * Renders a titled, expandable card that lists conclusions from a view state. Each conclusion
 * appears as markdown text, with an optional read-more link and markdown bullet points. Every
 * markdown block uses the same Markwon instance the caller passes in. Nothing is drawn, not even
 * the leading spacer, when the conclusion list is null or empty. An optional section id is put in
 * front of every test tag and adds nothing when null.
 */
package conclusion.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.conclusion.ConclusionSectionViewState
import app.factories.toTestTag
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens
import app.ui.textbody2.TextBody2Neutral80
import app.ui.textbody2.TextBody2SecondaryClickable
import components.divider.DividerNeutral40
import io.noties.markwon.Markwon
import app.navigation5.StringIds as RenbeTorStrings
import ui.markdown.TextMarkdown

/**
 * Extension on ColumnScope, so it must be called inside a Column, which receives the spacer and
 * card directly.
 */
@Composable
public fun ColumnScope.ReasonConclusionSectionComposeView(
  state: ConclusionSectionViewState,
  onReadMoreClick: (String) -> Unit,
  markwon: Markwon,
  conclusionSectionId: String? = null,
) {
  val conclusions = state.data.conclusions

  // isNullOrEmpty handles both null and empty, and because conclusions is a local val it is
  // smart-cast to non-null inside this block.
  if (!conclusions.isNullOrEmpty()) {
    with(ColumnSpacer) { spacer4() }
    ExpandableCard(
      header = {
        TextBody2Neutral80.body2Neutral80BoldText(
          state.data.title,
          modifier = Modifier
            .weight(1f)
            .testTag(
              StringIds.test_tag_symptom_checker_conclusions_title.toTestTag(
                conclusionSectionId.orEmpty(),
              ),
            ),
        )
      },
      expandableContent = {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.dimenSlot6),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // The index feeds the test tags: with section id "a" and index 2 the suffix is "a2", and
          // with a null id it is just "2".
          conclusions.forEachIndexed { index, conclusion ->
            TextMarkdown(
              text = conclusion.text,
              textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
              markwon = markwon,
              testTag = StringIds.test_tag_symptom_checker_conclusions_explanation.toTestTag(
                "${conclusionSectionId.orEmpty()}$index",
              ),
            )
            // The read-more link is shown only when explanation is non-null, and a click passes
            // that explanation string, not the conclusion text, to onReadMoreClick.
            conclusion.explanation?.let { explanation ->
              TextBody2SecondaryClickable(
                AnnotatedString(stringResource(RenbeTorStrings.sc_conclusion_read_more)),
                modifier = Modifier.testTag(
                  StringIds.test_tag_symptom_checker_conclusions_readme.toTestTag(
                    "${conclusionSectionId.orEmpty()}$index",
                  ),
                ),
              ) {
                onReadMoreClick(explanation)
              }
            }
            // Each bullet row gets a spacer above it, and its tag suffix joins the conclusion and
            // bullet indexes with an underscore, e.g. "a2_0" for the first bullet of the third
            // conclusion.
            conclusion.bullets.forEachIndexed { bulletIndex, bullet ->
              with(ColumnSpacer) { spacer2() }
              Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
              ) {
                with(RowSpacer) { rowSpacer2() }
                TextBody2Neutral80.body2Neutral80RegularStyled("•")
                with(RowSpacer) { rowSpacer2() }
                TextMarkdown(
                  text = bullet,
                  textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                  markwon = markwon,
                  testTag = StringIds.test_tag_symptom_checker_conclusions_bullet_text.toTestTag(
                    "${conclusionSectionId.orEmpty()}${index}_$bulletIndex",
                  ),
                )
              }
            }
            // This spacer follows every conclusion, including the last, and only the divider and
            // the spacer after it are skipped for the final one.
            with(ColumnSpacer) { spacer4() }
            // Divider only between conclusions, not after the last one
            if (index != conclusions.lastIndex) {
              DividerNeutral40()
              with(ColumnSpacer) { spacer4() }
            }
          }
        }
      },
      expanded = state.initiallyExpanded,
    )
  }
}
