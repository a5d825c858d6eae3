package app.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.common.semanticsContentDescription
import app.components.textbutton.TextButton
import app.image.ResourceImage
import app.image.PainterImage
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.Dimens
import app.ui.theme.getAppColors
import app.ui.textbody2.TextBody2Neutral80RegularStyledText
import components.text.subtitle1.TextSubtitle1Neutral80BoldText
import com.mivania.components.shimmer

/**
 * Displays a card with an optional icon on the left, a title, and an optional description.
 * The entire card is clickable, triggering the provided `onClick` lambda.
 *
 * @param modifier The modifier to be applied to the card.
 * @param title The text to be displayed as the title of the card.
 * @param description The text to be displayed as the description of the card.
 * @param icon The resource ID of the icon to be displayed on the left side of the card. Can be null.
 * @param showBorder A boolean indicating whether to display a border around the card.
 * @param onClick The lambda function to be executed when the card is clicked.
 * @param isLoading Indicates if the content is in a loading state.
 * @param shimmerColor The color of the shimmer effect when in loading state.
 * @param isVisible Controls the visibility of the card with animation.
 * @param buttonText An optional button text to display below the description.
 * @param titleModifier Optional modifier for the title.
 * @param descriptionModifier Optional modifier for the description.
 * @param backgroundColor The background color of the card.
 * @param trailingIcon Optional icon to display at the end of the description.
 * @param buttonColor The color of the text button.
 */
@Composable
fun CardWithIconLeftTitle(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    icon: Int? = null,
    showBorder: Boolean = true,
    onClick: () -> Unit = NoOpCallback, // Default value of onClick lambda
    isLoading: Boolean = false,
    shimmerColor: Color = MaterialTheme.getAppColors().placeholderColor,
    isVisible: Boolean = true,
    buttonText: String? = null,
    titleModifier: Modifier? = null,
    descriptionModifier: Modifier? = null,
    backgroundColor: Color = MaterialTheme.getAppColors().cardBackground,
    trailingIcon: Int? = null,
    buttonColor: Color = MaterialTheme.getAppColors().buttonTextColor,
) {
    // A null icon yields a null painter, so no image and no gap before the title. This wrapper
    // defaults backgroundColor to cardBackground, while CardContent defaults it to
    // placeholderColor.
    CardContent(
        modifier = modifier,
        title = title,
        description = description,
        painter = icon?.let { painterResource(it) },
        showBorder = showBorder,
        onClick = onClick, // Pass the onClick lambda to CardContent
        buttonText = buttonText,
        isLoading = isLoading,
        shimmerColor = shimmerColor,
        isVisible = isVisible,
        titleModifier = titleModifier,
        descriptionModifier = descriptionModifier,
        backgroundColor = backgroundColor,
        trailingIcon = trailingIcon,
        buttonColor = buttonColor,
    )
}

/**
 * Displays a card with content customizable by custom painter, title, and description.
 * Supports loading state and animations for appearances.
 *
 * @param modifier The modifier to be applied to the card.
 * @param title The text to be displayed as the title.
 * @param description The text to be displayed as the description, optional.
 * @param painter The painter resource for the image, optional.
 * @param showBorder Indicates whether to show a border around the card.
 * @param onClick Callback fired when the card is clicked.
 * @param buttonText An optional button text to display below the description.
 * @param isLoading Indicates if the content is in a loading state.
 * @param shimmerColor The color of the shimmer effect when in loading state.
 * @param isVisible Controls the visibility of the card with animation.
 */
@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    painter: Painter? = null,
    showBorder: Boolean = true,
    onClick: () -> Unit = NoOpAction,
    buttonText: String? = null,
    isLoading: Boolean = false,
    shimmerColor: Color = MaterialTheme.getAppColors().placeholderColor,
    isVisible: Boolean = true,
    titleModifier: Modifier? = null,
    descriptionModifier: Modifier? = null,
    backgroundColor: Color = MaterialTheme.getAppColors().placeholderColor,
    trailingIcon: Int? = null,
    buttonColor: Color = MaterialTheme.getAppColors().buttonTextColor,
) {
    // Only the enter transition is set; hiding uses AnimatedVisibility's default exit.
    AnimatedVisibility(visible = isVisible, enter = fadeIn()) {
        AppCard(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // The card stays clickable while loading, so taps still register, but onClick
                    // runs only once loading is false.
                    if (!isLoading) {
                        onClick()
                    }
                },
            showBorder = showBorder,
            color = backgroundColor,
        ) {
            // The Box lets the loading shimmer below use matchParentSize to cover the whole
            // content row. It is drawn last, so it sits on top.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Dimens.dimenSlot6,
                            vertical = Dimens.dimenSlot6,
                        ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The spacer sits inside this let so that a card without an image has no
                    // leading gap.
                    painter?.let {
                        PainterImage(
                            painter = it,
                            contentDescription = "CardImage",
                        )
                        with(RowSpacer) {
                            rowSpacer4()
                        }
                    }

                    Column {
                        // The "CardTitle" description is applied before the caller's
                        // titleModifier; a null titleModifier adds nothing.
                        TextSubtitle1Neutral80BoldText(
                            text = title,
                            modifier = Modifier
                                .semanticsContentDescription("CardTitle")
                                .then(titleModifier ?: Modifier),
                        )
                        // IntrinsicSize.Min makes both child columns as tall as the taller one, so
                        // fillMaxHeight works. It also lets the weighted spacer push the button to
                        // the bottom.
                        Row(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // With weight(1f) here and on the trailing column, a trailing icon
                            // gets half the row width. Without one, the text column takes the full
                            // width.
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                            ) {
                                // The gap above the description is added only when a description
                                // exists, so a title-only card has no trailing space.
                                description?.let {
                                    with(ColumnSpacer) {
                                        spacer2()
                                    }
                                    TextBody2Neutral80RegularStyledText(
                                        text = it,
                                        modifier = Modifier
                                            .semanticsContentDescription("CardDescription")
                                            .then(descriptionModifier ?: Modifier),
                                    )
                                }

                                // Add space between description and the button
                                Spacer(modifier = Modifier.weight(1f))

                                // Because of the weighted spacer above, the button sits at the
                                // bottom of the row's height, not directly under the description.
                                buttonText?.let {
                                    with(ColumnSpacer) {
                                        spacer2()
                                    }
                                    TextButton(
                                        text = it,
                                        color = buttonColor,
                                    )
                                }
                            }
                            // This column shares the row equally with the text column and centers
                            // the icon horizontally within its half.
                            trailingIcon?.let {
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                        .align(Alignment.CenterVertically),
                                ) {
                                    Row(
                                        modifier = Modifier.align(Alignment.CenterHorizontally), // Center horizontally
                                        verticalAlignment = Alignment.Top, // Align the image to the top
                                    ) {
                                        ResourceImage(resId = it)
                                    }
                                }
                            }
                        }
                    }
                }

                // matchParentSize sizes the shimmer to the Box without changing the Box's own
                // size, so the card does not grow while loading.
                if (isLoading) {
                    Spacer(
                        modifier = Modifier
                            .matchParentSize()
                            .shimmer(
                                color = shimmerColor,
                            ),
                    )
                }
            }
        }
    }
}
