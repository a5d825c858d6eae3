/*
 * Builds one markdown guide string from the partner details. For each partner it writes a heading,
 * the description, a terms subheading with bulleted terms and a card subheading with instruction
 * lines, and it turns bracketed web addresses into markdown links.
 */
package app.feature.factory

import app.domain.meldavex.GetMeldavexPartnersDetails
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.setDispatcher
import app.common3.DispatcherProvider
import resources.StaticResProvider

class GetPartnerGuideUseCase(
    private val getMeldavexPartners: GetMeldavexPartnersDetails,
    private val staticResourceProvider: StaticResProvider,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, String>(
    dispatcherProvider.dispatcher(),
) {

    override suspend fun execute(params: UseCaseParams): String {
        val partnersResult = getMeldavexPartners.setDispatcher(shouldRefresh = false)
        // If there are no partners, the loop never runs and the result is an empty string.
        val guideText = buildString {
            // Both labels are read once and reused for every partner; the asterisks put each
            // subheading in italics.
            val cardText = staticResourceProvider.cardText
            val termsText = staticResourceProvider.termsText
            partnersResult.forEach { partner ->
                appendHeading(partner.cyteRel.name)
                append(partner.description)
                appendLine()

                appendSubheading("*$termsText*")

                // A null terms or instructions list skips only those lines, and the subheading
                // above it is still written.
                partner.terms?.forEach { term ->
                    appendBullet(formatLinks(term))
                }

                appendSubheading("*$cardText*")

                partner.instructions?.forEach { instruction ->
                    append(formatLinks(instruction))
                    appendLine()
                }
            }
        }
        return guideText
    }

    // Turns the bracketed URL found in the text into a markdown link.
    fun formatLinks(value: String) =
        FIELD_LINK_REGEX
            .find(value)
            ?.value
            .orEmpty()
            .substringAfter("(")
            .substringBefore(")")
            .let { url ->
                value.replace(
                    regex = FIELD_LINK_REGEX,
                    replacement = "([$url]($url))",
                )
            }

    private companion object {
        /**
         * Matches an http or https address in parentheses, so "see (U)" becomes "see ([U](U))";
         * text with no match comes back unchanged.
         */
        val FIELD_LINK_REGEX = Regex(
            // language=regexp
            "\\(https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)\\)",
        )
    }
}
