/*
 * Renders the body of a bottom sheet with rounded top corners. It stacks an optional image, a
 * title, a message and a primary contained button, plus an outlined secondary button only when a
 * secondary text resource is given. Each element gets a test tag only when its tag id is non-null;
 * otherwise a plain Modifier is chained in its place. The secondary button goes through a
 * resource-id overload, which resolves the string and hands off to the String overload that draws
 * the actual button.
 */
package com.mivania.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.testTagFormatted
import app.factories.TestAccessibilityId
import app.image.AppImage
import app.components.textbutton.TextButtonSecondary
import app.ui.buttons.ContainedButton
import app.ui.feedback.textH6Neutral80
import app.text.body1.TextBody1Neutral80Regular
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.theme.Dimens

/**
 * onSecondaryButtonClick defaults to a no-op. A caller who passes secondaryButtonTextResId without
 * a handler therefore gets a visible button whose click does nothing.
 */
@Composable
fun VhiBottomSheet(
    @DrawableRes imageResId: Int? = null,
    @StringRes titleResId: Int,
    message: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit = {},
    @StringRes primaryButtonTextResId: Int,
    @StringRes secondaryButtonTextResId: Int? = null,
    textAlign: TextAlign = TextAlign.Center,
    @StringRes titleTestTagResId: Int? = null,
    @StringRes messageTestTagId: Int? = null,
    @StringRes primaryButtonTestTagResId: Int? = null,
    @StringRes secondaryButtonTestTagResId: Int? = null,
) {
    // Everything sits inside AppTheme, so MaterialTheme.colorScheme.background and getAppColors
    // below read colours from that theme.
    AppTheme {
        // Only the two top corners are rounded, while the bottom corners are square at 0.dp.
        // Background is applied before padding, so the fill covers the padded area as well as the
        // content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(
                        topStart = Dimens.getDimenSlot29(),
                        topEnd = Dimens.getDimenSlot29(),
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(
                    horizontal = Dimens.getDimenSlot6(),
                    vertical = Dimens.getDimenSlot10()
                ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When imageResId is null nothing is emitted, so the title becomes the first item
                // and no space is reserved for the image.
                imageResId?.let {
                    AppImage(
                        id = imageResId,
                        modifier = Modifier.padding(
                            bottom = Dimens.getDimenSlot10()
                        )
                    )
                }
                // The title tag receives both the tag resource and the title resource. With a null
                // tag id, .then(Modifier) leaves the padding chain unchanged.
                textH6Neutral80(
                    text = stringResource(id = titleResId),
                    modifier = Modifier.padding(
                        vertical = Dimens.getDimenSlot4()
                    ).then(
                        if (titleTestTagResId == null) Modifier else Modifier.testTagFormatted(titleTestTagResId,
                            titleResId)
                    ),
                )

                // Unlike the other tags, the message tag is built from the raw message string
                // through TestAccessibilityId.toTestTag rather than from a text resource id.
                TextBody1Neutral80Regular(
                    text = message,
                    modifier = Modifier.padding(
                        bottom = Dimens.getDimenSlot10()
                    ).then(if(messageTestTagId == null) Modifier else  Modifier
                        .testTag(TestAccessibilityId.toTestTag(messageTestTagId, message))),
                    align = textAlign
                )
                // The primary button is always shown. Without a tag id it gets a bare Modifier, so
                // no width or padding is set here, unlike the secondary button.
                ContainedButton(
                    onClick = onPrimaryButtonClick,
                    textId = primaryButtonTextResId,
                    modifier = if (primaryButtonTestTagResId == null) Modifier else Modifier.testTagFormatted(primaryButtonTestTagResId,
                        primaryButtonTextResId)
                    ,
                )
                // The secondary button, its spacing and its tag all depend on this check. A
                // secondaryButtonTestTagResId passed without secondaryButtonTextResId has no
                // effect.
                if (secondaryButtonTextResId != null) {
                    VhiContainedOutlineButton(
                        onClick = onSecondaryButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top=Dimens.getDimenSlot8(),
                                bottom=Dimens.getDimenSlot4(),).then(
                                if (secondaryButtonTestTagResId == null) Modifier else Modifier.testTagFormatted(secondaryButtonTestTagResId,
                                    secondaryButtonTextResId)
                            ),
                        text = secondaryButtonTextResId
                    )
                }
            }
        }
    }
}

/**
 * This overload resolves the string resource in composition and delegates to the String overload,
 * so both overloads render the same button.
 */
@Composable
fun VhiContainedOutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    enabled: Boolean = true,
) {
    VhiContainedOutlineButton(
        modifier = modifier,
        text = stringResource(id = text),
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
fun VhiContainedOutlineButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
) {
    // The fixed height is appended after the caller's modifier. The container colour switches
    // between buttonContainer and buttonContainerDisabled according to enabled, while the content
    // colour stays the same in both states.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .height(Dimens.getDimenSlot16()),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (enabled) MaterialTheme.getAppColors().buttonContainer else MaterialTheme.getAppColors().buttonContainerDisabled,
            contentColor = MaterialTheme.getAppColors().buttonContent,
        )
    ) {
        TextButtonSecondary(text)
    }
}
